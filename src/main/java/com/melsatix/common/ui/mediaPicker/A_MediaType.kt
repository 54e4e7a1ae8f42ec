package com.melsatix.common.ui.mediaPicker

/**
 * What the picker offers; the int values (1 图片, 2 视频, 3 全部) travel in intents and are the
 * media viewer's item types.
 */
enum class A_MediaType(private val value: Int) {
    IMAGE(1), VIDEO(2), IMAGE_AND_VIDEO(3);

    /**
     * Use this, not ordinal: the values start at 1 and are the ones written into intents.
     */
    fun toIntValue(): Int = value

    companion object {
        /**
         * Unknown values fall back to IMAGE_AND_VIDEO.
         */
        fun fromIntValue(value: Int): A_MediaType = values().firstOrNull { it.value == value } ?: IMAGE_AND_VIDEO
    }
}

package com.melsatix.common.baidu_face.util

/**
 * 人脸采集图片(Base64)在页面间传递: 图片太大不走 Intent
 */
class IntentUtil private constructor() {

    private var base64Img: String = ""

    private var secBase64Img: String = ""

    fun setBase64Img(img: String) {
        base64Img = img
    }

    fun getBase64Img(): String = base64Img

    fun setSecBase64Img(img: String) {
        secBase64Img = img
    }

    fun getSecBase64Img(): String = secBase64Img

    companion object {
        /**
         * One instance per process. Each image reads as "" until it is first set, and keeps its
         * value until overwritten.
         */
        private val intentUtil by lazy { IntentUtil() }

        fun getInstance(): IntentUtil = intentUtil
    }
}

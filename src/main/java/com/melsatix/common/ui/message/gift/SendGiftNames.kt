/*
 * Reduces a slash-separated path to its last segment with .svga and .png removed.
 */
package com.melsatix.common.ui.message.gift

/**
 * 获取文件名
 * */
fun String.getPngName(): String {
    return getSvgName()
}

/**
 * 获取SVG文件名称
 * */
fun String.getSvgName(): String {
    if (isBlank()) {
        return ""
    }
    // For example, "a/b/gift.svga" becomes "gift".
    return split("/").last().replace(".svga", "").replace(".png", "")
}

package com.melsatix.common.bean

/**
 * 访客（我浏览过的女性用户或者浏览过我的女性用户）
 */
data class BrowserWoman(
    val image: String,
    val age: Int,
    val distance: Long,
    val nick: String,
    val msg: String
)

package com.melsatix.common.bean

/**
 * All fields are plain integers with no range checks here.
 */
data class WaitTime(
    /**
     * 月 日
     */
    val date: Int,

    /**
     * 小时
     */
    val hour: Int,

    /**
     * 分钟
     */
    val minute: Int,

    /**
     * 秒
     */
    val second: Int,
)

package com.melsatix.common.utilities

object StringUtil {
    /**
     * 第 index 个字符, 没有时为空串(验证码逐位显示)
     */
    @JvmStatic
    fun getIndexChart(str: String?, index: Int): String = str?.getOrNull(index)?.toString() ?: ""
}

package com.melsatix.common.baidu_face.util

/**
 * 实名信息校验
 */
object IDCardUtil {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    private const val CHECK_CODES = "10X98765432"

    /**
     * 姓名: 2-15 个汉字, 可含间隔号(少数民族姓名)
     */
    fun checkName(name: String): Boolean = name.matches(Regex("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$")) &&
            name.length in 2..15

    /**
     * 18 位身份证号: 前 17 位数字, 出生日期有效, 末位校验码正确(x 不分大小写)
     */
    fun checkIdCardNum(num: String): Boolean {
        // Uppercased first so a lowercase x check character passes.
        val id = num.uppercase()
        if (!id.matches(Regex("^\\d{17}[\\dX]$"))) return false
        val month = id.substring(10, 12).toInt()
        val day = id.substring(12, 14).toInt()
        // Only ranges are checked: month 1..12 and day 1..31, whatever the month.
        if (month !in 1..12 || day !in 1..31) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        // The remainder indexes CHECK_CODES; for example, a sum of 35 gives 35 % 11 = 2, so the
        // last character must be 'X'.
        return CHECK_CODES[sum % 11] == id[17]
    }
}

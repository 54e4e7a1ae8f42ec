/*
 * Holds a dispatch queue snapshot: number, start time, subsidy amounts, push counters and IP
 * location; showDiscount tells whether the normal fee exceeds the current one.
 */
package com.melsatix.core.bean

data class WaitMessage(
    /**
     * 当前号码
     */
    var num: Int,

    /**
     * 开始派单时间
     */
    val time: WaitTime,

    /**
     * 补贴元
     */
    val money: WaitMoney,

    /**
     * 剩余推送次数
     */
    val surplus: Int,

    /**
     * 累计推送次数
     */
    var countNum: Int,

    /**
     * 首页IP
     */
    val ipLocation: String,
) {
    fun showDiscount(): Boolean {
        // 金额按数值比较，无法解析时按字符串比较
        val old = money.oldMoney.toBigDecimalOrNull()
        val current = money.money.toBigDecimalOrNull()
        // Example: old 10.5 and current 9 give true, while plain string comparison would give
        // false.
        if (old != null && current != null) return old > current
        // This comparison follows character order, so "9" counts as greater than "10".
        return money.oldMoney > money.money
    }
}

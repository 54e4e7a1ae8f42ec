/*
 * Bundles queue counts, wait time and prices; showDiscount reports whether the old price is higher
 * than the current one.
 */
package com.melsatix.common.bean

data class WaitMessage(
    var num: Int,//下一个
    val time: WaitTime,
    val money: WaitMoney,
    val surplus: Int,//队列人数
    var countNum: Int,//总数
    val ipLocation: String//当前登陆地址
){
    fun showDiscount(): Boolean{
        val oldValue = money.oldMoney.toDoubleOrNull()
        val newValue = money.money.toDoubleOrNull()
        if (oldValue != null && newValue != null) {
            return oldValue > newValue
        }
        // Non-numeric prices are compared as strings, so an old "9" counts as higher than a new
        // "10".
        return money.oldMoney.compareTo(money.money) > 0
    }
}

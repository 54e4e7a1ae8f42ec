/*
 * Pairs a current price with an earlier one, both as strings.
 */
package com.melsatix.common.bean

data class WaitMoney(
    val money: String,
    val oldMoney: String
)

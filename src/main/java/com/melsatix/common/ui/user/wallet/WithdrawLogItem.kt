/*
 * One withdrawal-log entry, with a default value for every field.
 */
package com.melsatix.common.ui.user.wallet

data class WithdrawLogItem(
    val refundMoney: Double = 0.0,
    val status: Int = 0,
    val time: String = ""
)

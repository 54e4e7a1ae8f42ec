/*
 * A plain data holder for one withdrawal log row; every field has a default.
 */
package com.melsatix.core.ui.user.wallet

data class WithdrawLogItem(
    val refundMoney: Double = 0.0,
    val status: Int = 0,
    val time: String = ""
)

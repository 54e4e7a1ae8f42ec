/*
 * Holds one top-up amount as display text and its mutable selection flag.
 */
package com.melsatix.core.ui.user.wallet

data class WalletChargeItem(
    val money: String,
    var isChecked: Boolean = false
)

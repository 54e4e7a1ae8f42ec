/*
 * Holds one amount label and its mutable selected flag for the charge grid.
 */
package com.melsatix.common.ui.user.wallet

data class WalletChargeItem(val money: String, var isChecked: Boolean = false)

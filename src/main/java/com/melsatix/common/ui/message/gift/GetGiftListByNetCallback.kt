/*
 * A callback that takes a string and does nothing with it.
 */
package com.melsatix.common.ui.message.gift

internal object GetGiftListByNetCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}

/*
 * Sets candy's showCandy flag to false when invoked, selecting the integral list.
 */
package com.melsatix.common.ui.message.gift

class FgtMyCandyShowCandyOff(
    private val candy: FgtMyCandy
) : () -> Unit {
    override fun invoke() {
        candy.showCandy.value = false
    }
}

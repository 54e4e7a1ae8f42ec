/*
 * Sets candy's showCandy flag to true when invoked, selecting the candy list.
 */
package com.melsatix.common.ui.message.gift

class FgtMyCandyShowCandyOn(
    private val candy: FgtMyCandy
) : () -> Unit {
    override fun invoke() {
        candy.showCandy.value = true
    }
}

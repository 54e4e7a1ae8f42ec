/*
 * Invocable action that charges the given item through candy's doCharge.
 */
package com.melsatix.common.ui.message.gift

class CandyItemChargeAction(
    private val candy: FgtMyCandy,
    private val item: FgtMyCandy.ChargeBean
) : () -> Unit {
    override fun invoke() {
        candy.doCharge(item)
    }
}

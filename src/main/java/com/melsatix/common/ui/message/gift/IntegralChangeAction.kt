/*
 * Function object that forwards a click to candy.doIntegralChange for item.
 */
package com.melsatix.common.ui.message.gift

class IntegralChangeAction(
    private val candy: FgtMyCandy,
    private val item: FgtMyCandy.IntegralBean
) : () -> Unit {
    override fun invoke() {
        candy.doIntegralChange(item)
    }
}

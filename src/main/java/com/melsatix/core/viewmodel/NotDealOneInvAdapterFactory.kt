/*
 * Returns a newly constructed NotDealOneInvAdapter on every invocation.
 */
package com.melsatix.core.viewmodel

internal object NotDealOneInvAdapterFactory : () -> NotDealOneInvAdapter {
    override fun invoke(): NotDealOneInvAdapter {
        return NotDealOneInvAdapter()
    }
}

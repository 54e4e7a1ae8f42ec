/*
 * Singleton function object that returns a new NotDealOneInvAdapter on every call.
 */
package com.melsatix.common.viewmodel

internal object NotDealOneInvAdapterProvider : () -> NotDealOneInvAdapter {
    override fun invoke() = NotDealOneInvAdapter()
}

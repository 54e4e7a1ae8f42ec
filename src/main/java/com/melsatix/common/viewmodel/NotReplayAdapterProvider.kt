/*
 * Singleton function object that returns a new NotReplayAdapter on every call.
 */
package com.melsatix.common.viewmodel

internal object NotReplayAdapterProvider : () -> NotReplayAdapter {
    override fun invoke() = NotReplayAdapter()
}

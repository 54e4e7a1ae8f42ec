/*
 * Returns a newly constructed NotReplayAdapter each time it is invoked.
 */
package com.melsatix.core.viewmodel

internal object NotReplayAdapterFactory : () -> NotReplayAdapter {
    override fun invoke(): NotReplayAdapter {
        return NotReplayAdapter()
    }
}

/*
 * A shared no-argument click callback that does nothing when invoked.
 */
package com.melsatix.common.ui.user.fragment

internal object OpenMaskClickListener : () -> Unit {
    override fun invoke() {}
}

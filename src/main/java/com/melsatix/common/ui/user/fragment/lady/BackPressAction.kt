/*
 * Zero-argument callback that forwards each invocation to the fragment's backPress.
 */
package com.melsatix.common.ui.user.fragment.lady

class BackPressAction(private val fragment: FgtLadyStep2) : Function0<Unit> {
    override fun invoke() {
        fragment.backPress()
    }
}

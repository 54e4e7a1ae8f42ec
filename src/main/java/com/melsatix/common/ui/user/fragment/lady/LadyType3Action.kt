/*
 * Callback that sets the fragment's ladyType value to 3 on each invocation.
 */
package com.melsatix.common.ui.user.fragment.lady

class LadyType3Action(private val fragment: FgtLadyStep2) :Function0<Unit> {
    override fun invoke() {
        fragment.ladyType.value = 3
    }
}

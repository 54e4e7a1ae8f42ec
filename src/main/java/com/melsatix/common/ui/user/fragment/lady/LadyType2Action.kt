/*
 * Callback that sets the fragment's ladyType value to 2 on each invocation.
 */
package com.melsatix.common.ui.user.fragment.lady

class LadyType2Action(private val fragment: FgtLadyStep2) :Function0<Unit>{
    override fun invoke() {
        fragment.ladyType.value = 2
    }
}

/*
 * Zero-argument callback that starts the fragment's submission through doSubmit on each
 * invocation.
 */
package com.melsatix.common.ui.user.fragment.lady

class SubmitAction(private val fragment: FgtLadyStep2) :Function0<Unit>{
    override fun invoke() {
        fragment.doSubmit()
    }
}

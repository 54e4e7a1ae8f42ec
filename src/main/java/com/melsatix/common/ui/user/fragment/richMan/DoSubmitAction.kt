/*
 * Adapts the step's doSubmit into a () -> Unit callback that forwards each call unchanged.
 */
package com.melsatix.common.ui.user.fragment.richMan

/**
 * Step3: doSubmit
 */
class DoSubmitAction(
    private val step: FgtRichManStep3
) : () -> Unit {

    override fun invoke() {
        step.doSubmit()
    }
}

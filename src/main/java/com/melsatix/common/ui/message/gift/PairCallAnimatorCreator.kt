/*
 * Gives an AnyLayer layer a bottom slide, entering from the bottom edge and leaving toward it,
 * with both animators built by AnimatorHelper for the target view.
 */
package com.melsatix.common.ui.message.gift

import android.animation.Animator
import android.view.View
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

class PairCallAnimatorCreator : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator {
        return AnimatorHelper.createBottomInAnim(target)
    }

    override fun createOutAnimator(target: View): Animator {
        return AnimatorHelper.createBottomOutAnim(target)
    }
}

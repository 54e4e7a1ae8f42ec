// Stand-in for AnyLayer 3.x (JitPack com.github.goweii:AnyLayer, not served): slide in from and out
// to the bottom edge.
package per.goweii.anylayer.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

object AnimatorHelper {
    @JvmStatic
    fun createBottomInAnim(target: View): Animator {
        val parent = target.parent as View
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, (parent.height - target.top).toFloat(), 0f)
    }

    @JvmStatic
    fun createBottomOutAnim(target: View): Animator {
        val parent = target.parent as View
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, (parent.height - target.top).toFloat())
    }
}

// Stand-in for AnyLayer 3.x (JitPack com.github.goweii:AnyLayer, not served): a layer shown in its
// own full-screen window: the content view on a coloured background, with data binding on show,
// dismiss listeners and optional in/out animators.
package per.goweii.anylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

open class Layer(protected val context: Context) {
    val viewHolder = ViewHolder(FrameLayout(context))
    protected var child: View? = null
    protected var cancelableOnTouchOutside = true
    protected var cancelableOnClickKeyBack = true
    private var dataBinder: DataBinder? = null
    private val dismissListeners = mutableListOf<OnDismissListener>()
    private var animatorCreator: AnimatorCreator? = null
    private var dismissing = false
    protected val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)

    init {
        dialog.setContentView(viewHolder.parent)
        // The layer's own background colour is the only dimming.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) dismiss()
            true
        }
        viewHolder.parent.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && cancelableOnTouchOutside) {
                val rect = Rect()
                child?.getHitRect(rect)
                if (!rect.contains(event.x.toInt(), event.y.toInt())) dismiss()
            }
            true
        }
        // Compose content looks its owners up in the view tree: give it the activity's.
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        dialog.window?.decorView?.let { decor ->
            (ctx as? LifecycleOwner)?.let { ViewTreeLifecycleOwner.set(decor, it) }
            (ctx as? ViewModelStoreOwner)?.let { ViewTreeViewModelStoreOwner.set(decor, it) }
            (ctx as? SavedStateRegistryOwner)?.let { ViewTreeSavedStateRegistryOwner.set(decor, it) }
        }
    }

    val isShown: Boolean
        get() = dialog.isShowing && !dismissing

    fun show() = show(true)

    fun show(withAnim: Boolean) {
        if (isShown) return
        dialog.show()
        dataBinder?.bindData(this)
        val target = child ?: return
        // After layout, so the animator sees the content's place.
        if (withAnim) animatorCreator?.let { target.post { it.createInAnimator(target).start() } }
    }

    fun dismiss() = dismiss(true)

    fun dismiss(withAnim: Boolean) {
        if (!isShown) return
        dismissing = true
        dismissListeners.forEach { it.onDismissing(this) }
        val animator = child?.let { if (withAnim) animatorCreator?.createOutAnimator(it) else null }
        if (animator == null) {
            dismissed()
        } else {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = dismissed()
            })
            animator.start()
        }
    }

    private fun dismissed() {
        dialog.dismiss()
        dismissing = false
        dismissListeners.forEach { it.onDismissed(this) }
    }

    fun <V : View> getView(id: Int): V? = viewHolder.parent.findViewById(id)

    protected fun setDataBinder(binder: DataBinder) {
        dataBinder = binder
    }

    protected fun addOnDismissListener(listener: OnDismissListener) {
        dismissListeners.add(listener)
    }

    protected fun setAnimatorCreator(creator: AnimatorCreator) {
        animatorCreator = creator
    }

    /** parent: the full-screen view that holds the content. */
    class ViewHolder(val parent: ViewGroup)

    fun interface DataBinder {
        fun bindData(layer: Layer)
    }

    interface OnDismissListener {
        fun onDismissing(layer: Layer)
        fun onDismissed(layer: Layer)
    }

    interface AnimatorCreator {
        fun createInAnimator(target: View): Animator
        fun createOutAnimator(target: View): Animator
    }
}

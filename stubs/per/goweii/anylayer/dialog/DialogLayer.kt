// Stand-in for AnyLayer 3.x (JitPack com.github.goweii:AnyLayer, not served): the dialog layer and
// its builder methods, each returning the layer.
package per.goweii.anylayer.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import per.goweii.anylayer.Layer

class DialogLayer(context: Context) : Layer(context) {
    private var gravity = Gravity.CENTER

    fun contentView(layoutId: Int) =
        contentView(LayoutInflater.from(context).inflate(layoutId, viewHolder.parent, false))

    fun contentView(view: View) = apply {
        child?.let { viewHolder.parent.removeView(it) }
        child = view
        val params = view.layoutParams?.let { FrameLayout.LayoutParams(it) } ?: FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = gravity
        viewHolder.parent.addView(view, params)
    }

    fun backgroundColorInt(color: Int) = apply { viewHolder.parent.setBackgroundColor(color) }

    fun backgroundColorRes(colorRes: Int) = backgroundColorInt(context.getColor(colorRes))

    fun gravity(gravity: Int) = apply {
        this.gravity = gravity
        child?.let { (it.layoutParams as FrameLayout.LayoutParams).gravity = gravity }
    }

    fun compatSoftInput(compat: Boolean) = apply {
        if (compat) dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun cancelableOnTouchOutside(cancelable: Boolean) = apply { cancelableOnTouchOutside = cancelable }

    fun cancelableOnClickKeyBack(cancelable: Boolean) = apply { cancelableOnClickKeyBack = cancelable }

    fun bindData(binder: Layer.DataBinder) = apply { setDataBinder(binder) }

    fun onDismissListener(listener: Layer.OnDismissListener) = apply { addOnDismissListener(listener) }

    fun animator(creator: Layer.AnimatorCreator) = apply { setAnimatorCreator(creator) }
}

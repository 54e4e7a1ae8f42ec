package solbevel.solution.fragmentation_swipeback_kt.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

/**
 * Swipe back for an activity: call [onCreate] after super.onCreate and [onPostCreate] after
 * super.onPostCreate. The activity's theme should have a translucent window, or nothing shows
 * under it while it is dragged.
 */
class SwipeBackActivityDelegate(private val activity: FragmentActivity) {

    /**
     * Made together with the delegate, so the setters work at once; it joins the window only in
     * onPostCreate.
     */
    val swipeBackLayout = SwipeBackLayout(activity)

    fun onCreate(savedInstanceState: Bundle?) {
        // Both the window and the decor backgrounds are cleared, so whatever lies under the
        // activity shows while it is dragged.
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.window.decorView.background = null
    }

    fun onPostCreate(savedInstanceState: Bundle?) {
        swipeBackLayout.attachToActivity(activity)
    }

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.setEnableGesture(enable)
    }

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) {
        swipeBackLayout.setEdgeLevel(edgeLevel)
    }

    fun setEdgeLevel(widthPixel: Int) {
        swipeBackLayout.setEdgeLevel(widthPixel)
    }

    /**
     * True only with an empty fragment back stack; otherwise the fragments go back first.
     */
    fun swipeBackPriority(): Boolean = activity.supportFragmentManager.backStackEntryCount == 0
}

package solbevel.solution.fragmentation_swipeback_kt.core

import android.os.Bundle
import android.view.View
import solbevel.solution.fragmentation_kt.SupportFragment
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout
import solbevel.solution.fragmentation_swipeback_kt.windowBackgroundRes

/**
 * Swipe back for a fragment: [onCreate] from the fragment's onCreate, [attachToSwipeBack] with the
 * view made in onCreateView, [onViewCreated] from onViewCreated.
 */
class SwipeBackFragmentDelegate(private val fragment: SupportFragment) {

    /**
     * Null before onCreate; until then every setter below does nothing.
     */
    var swipeBackLayout: SwipeBackLayout? = null
        private set

    fun onCreate(savedInstanceState: Bundle?) {
        swipeBackLayout = SwipeBackLayout(fragment.requireContext())
    }

    fun attachToSwipeBack(view: View): View {
        // Called before onCreate, the view comes back unwrapped and no swipe back is set up.
        val layout = swipeBackLayout ?: return view
        layout.attachToFragment(fragment, view)
        return layout
    }

    /**
     * With [autoSetBackgroundColor], content without a background gets the fragment's
     * defaultBackgroundColor (or the window background), so the fragment under it does not show
     * through.
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?, autoSetBackgroundColor: Boolean) {
        if (!autoSetBackgroundColor) return
        // When onCreateView returned the wrapper, the background goes on its first child, not on
        // the layout itself.
        val content = (view as? SwipeBackLayout)?.getChildAt(0) ?: view
        // A background already set by the layout or by code is kept.
        if (content.background != null) return
        val color = fragment.supportDelegate.defaultBackgroundColor
        // 0 is taken to mean no default colour, so the theme's window background is used instead.
        if (color != 0) {
            content.setBackgroundColor(color)
        } else {
            content.setBackgroundResource(content.context.windowBackgroundRes())
        }
    }

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout?.setEnableGesture(enable)
    }

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) {
        swipeBackLayout?.setEdgeLevel(edgeLevel)
    }

    fun setEdgeLevel(widthPixel: Int) {
        swipeBackLayout?.setEdgeLevel(widthPixel)
    }

    fun setParallaxOffset(offset: Float) {
        swipeBackLayout?.setParallaxOffset(offset)
    }
}

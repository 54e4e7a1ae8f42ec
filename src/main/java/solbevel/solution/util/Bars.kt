package solbevel.solution.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Height in pixels of the navigation bar now shown, 0 when there is none. */
fun Activity.getNavigationBarHeight(): Int =
    ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

/**
 * A new wrapper on each call; it holds no state of its own.
 */
fun Activity.getStatusBar() = StatusBar(this)

class StatusBar(private val activity: Activity) {
    /**
     * With [insert] the content is laid out under a transparent status bar; without it, below
     * the bar as usual.
     */
    @Suppress("DEPRECATION")
    fun insert2StatusBar(insert: Boolean) {
        val decor = activity.window.decorView
        if (insert) {
            activity.window.statusBarColor = Color.TRANSPARENT
            // Only these two flags are added; the other systemUiVisibility bits are kept.
            decor.systemUiVisibility = decor.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            // Clears just the two flags set above; the status bar colour stays transparent.
            decor.systemUiVisibility = decor.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
    }
}

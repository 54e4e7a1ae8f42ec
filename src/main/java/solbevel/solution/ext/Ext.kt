package solbevel.solution.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.fragment.app.Fragment
import solbevel.solution.delegate.fragmentArgument
import kotlin.properties.ReadWriteProperty

/** A property kept in the fragment's arguments under its name. */
fun <T> argument(): ReadWriteProperty<Fragment, T> = fragmentArgument()

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

/**
 * Makes the view answer touches [sizeDp] dp around it, through its parent's touch delegate (one
 * per parent).
 */
fun View.expandTouchArea(sizeDp: Int = 10) {
    val parent = parent as? View ?: return
    parent.post {
        val size = (sizeDp * resources.displayMetrics.density).toInt()
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-size, -size)
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

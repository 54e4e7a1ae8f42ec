package solbevel.solution.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding made by [viewBinder] on first read (once the content view is set) and kept.
 */
class ActivityViewBindingProperty<in A : Activity, out T : ViewBinding>(
    private val viewBinder: (A) -> T
) : ReadOnlyProperty<A, T> {

    private var binding: T? = null

    /**
     * The first read creates the binding; every later read returns that same instance.
     */
    override fun getValue(thisRef: A, property: KProperty<*>): T =
        binding ?: viewBinder(thisRef).also { binding = it }
}

/** The root of the view set with setContentView. */
fun Activity.findRootView(): View =
    findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

package solbevel.solution.fragmentation_kt

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Activity side of the Fragmentation pattern: loads root fragments, switches between them and
 * sends a back press to the visible fragment before popping or finishing.
 */
open class SupportActivity : AppCompatActivity() {

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        // A one-element array shown at position 0, so the single fragment is visible.
        supportFragmentManager.loadRoots(containerId, 0, arrayOf(toFragment))
    }

    fun loadMultipleRootFragment(
        containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment
    ) {
        supportFragmentManager.loadRoots(containerId, showPosition, toFragments)
    }

    fun showHideFragment(showFragment: ISupportFragment) {
        supportFragmentManager.showHide(showFragment)
    }

    /**
     * Pops the top fragment of this activity's back stack.
     */
    fun pop() {
        // Asynchronous: the pop runs with the next pending transactions.
        supportFragmentManager.popBackStack()
    }

    /**
     * The visible fragment hears the back press first, then its parents; if none captures it,
     * [onBackPressedSupport] runs.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Starts from the deepest visible fragment, found through nested child managers.
        var fragment = supportFragmentManager.activeFragment()
        while (fragment != null) {
            // Only an explicit false stops the press; a fragment that is not an ISupportFragment
            // passes it on to its parent.
            if ((fragment as? ISupportFragment)?.onBackPressedSupport() == false) return
            fragment = fragment.parentFragment
        }
        onBackPressedSupport()
    }

    /**
     * Pops a started fragment while there is one, otherwise finishes the activity.
     */
    open fun onBackPressedSupport() {
        // Counts only this activity's own back stack, not those of child managers.
        if (supportFragmentManager.backStackEntryCount > 0) {
            pop()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }
}

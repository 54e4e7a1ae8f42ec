package solbevel.solution.fragmentation_kt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds all [fragments] to [containerId], hiding every one but the one at [showPosition]. Root
 * fragments are not on the back stack.
 */
internal fun FragmentManager.loadRoots(
    containerId: Int, showPosition: Int, fragments: Array<out ISupportFragment>
) {
    val transaction = beginTransaction()
    fragments.forEachIndexed { index, fragment ->
        transaction.add(containerId, fragment as Fragment)
        // A showPosition outside the array leaves every fragment hidden.
        if (index != showPosition) transaction.hide(fragment)
    }
    // One commit, so all roots appear together; commit is asynchronous.
    transaction.commit()
}

/**
 * Shows [showFragment] and hides every other fragment of its container.
 */
internal fun FragmentManager.showHide(showFragment: ISupportFragment) {
    val show = showFragment as Fragment
    val transaction = beginTransaction().show(show)
    // Siblings are fragments with the same id, which for fragments added to a container is that
    // container's id.
    fragments.filter { it !== show && it.id == show.id }.forEach { transaction.hide(it) }
    transaction.commit()
}

/**
 * The fragment a back press goes to first: the last shown fragment, looked up again among its own
 * children.
 */
internal fun FragmentManager.activeFragment(): Fragment? {
    // The last match is the most recently added; fragments that are not ISupportFragments are
    // skipped.
    val top = fragments.lastOrNull { it is ISupportFragment && it.isResumed && !it.isHidden }
        ?: return null
    // Looks into the children first and falls back to top when none of them qualifies.
    return top.childFragmentManager.activeFragment() ?: top
}

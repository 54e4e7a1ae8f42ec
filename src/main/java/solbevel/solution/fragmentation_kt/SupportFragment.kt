package solbevel.solution.fragmentation_kt

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment side of the Fragmentation pattern: starts fragments over itself (optionally for a
 * result), pops, loads and switches child root fragments, and reports when it becomes visible to
 * the user (first time: [lazyInit]).
 */
open class SupportFragment : Fragment(), ISupportFragment {

    override val supportDelegate = SupportFragmentDelegate()

    private var supportVisible = false
    private var lazyInitDone = false

    /**
     * Adds [toFragment] to this fragment's container over it, hiding this one, on the back stack.
     */
    fun start(toFragment: ISupportFragment) {
        // The container is this fragment's id, so the new fragment is stacked in the same
        // container. One back stack entry undoes both the add and the hide.
        parentFragmentManager.beginTransaction()
            .add(id, toFragment as Fragment)
            .hide(this)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Like [start]; when [toFragment] is popped, this fragment's [onFragmentResult] gets
     * [requestCode] and what it set with [setFragmentResult].
     */
    fun startForResult(toFragment: ISupportFragment, requestCode: Int) {
        val to = toFragment as Fragment
        // The request code and the starter go into the started fragment's arguments, so both
        // survive recreation. putFragment stores a key the manager resolves back, not the object.
        to.arguments = (to.arguments ?: Bundle()).apply {
            putInt(KEY_REQUEST_CODE, requestCode)
            // Stored with parentFragmentManager, the same manager that start adds to and that
            // onDestroy reads it back from.
            parentFragmentManager.putFragment(this, KEY_FROM, this@SupportFragment)
        }
        start(toFragment)
    }

    /**
     * Sets the result handed to the fragment that started this one for a result.
     */
    fun setFragmentResult(resultCode: Int, data: Bundle?) {
        // A fragment without arguments was not started for a result; then nothing is stored.
        val args = arguments ?: return
        args.putInt(KEY_RESULT_CODE, resultCode)
        args.putBundle(KEY_RESULT_DATA, data)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {}

    /**
     * Pops the top of the back stack this fragment is in.
     */
    fun pop() {
        parentFragmentManager.popBackStack()
    }

    fun loadMultipleRootFragment(
        containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment
    ) {
        childFragmentManager.loadRoots(containerId, showPosition, toFragments)
    }

    fun showHideFragment(showFragment: ISupportFragment) {
        childFragmentManager.showHide(showFragment)
    }

    override fun onBackPressedSupport(): Boolean = true

    /** 只进行一次，第一次对用户可见时调用 */
    open fun lazyInit() {}

    /** 从不可见到可见时调用 */
    open fun onVisible() {}

    /** 从可见到不可见时调用 */
    open fun onInvisible() {}

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed but hidden, or sits under a parent that is not visible, does
        // not count as visible.
        if (!isHidden && parentVisible()) dispatchVisible(true)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the resumed state always counts as invisible; if already invisible, the call is
        // dropped.
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide or show before resume is left to onResume.
        if (isResumed) dispatchVisible(!hidden && parentVisible())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Popped (not destroyed along with the activity): hand the result to the starter.
        val args = arguments
        // isRemoving tells a pop apart from destruction along with the activity; only a fragment
        // started for a result carries KEY_REQUEST_CODE.
        if (isRemoving && args != null && args.containsKey(KEY_REQUEST_CODE)) {
            // as? drops a starter that is not an ISupportFragment.
            val from = parentFragmentManager.getFragment(args, KEY_FROM) as? ISupportFragment
            from?.onFragmentResult(
                args.getInt(KEY_REQUEST_CODE),
                args.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED),
                args.getBundle(KEY_RESULT_DATA)
            )
        }
    }

    private fun parentVisible(): Boolean {
        val parent = parentFragment ?: return true
        // A plain Fragment parent counts as visible when it is not hidden; a SupportFragment
        // parent counts by its own tracked visibility.
        return (parent as? SupportFragment)?.supportVisible ?: !parent.isHidden
    }

    private fun dispatchVisible(visible: Boolean) {
        // Repeats are dropped, so onVisible and onInvisible strictly alternate.
        if (supportVisible == visible) return
        supportVisible = visible
        if (visible) {
            if (!lazyInitDone) {
                // Set before lazyInit runs, so a visibility change from inside it cannot run
                // lazyInit a second time.
                lazyInitDone = true
                lazyInit()
            }
            onVisible()
        } else {
            onInvisible()
        }
        // Shown children follow their parent.
        childFragmentManager.fragments.forEach {
            // Only resumed, shown children follow; a hidden child stays invisible until its own
            // show.
            if (it is SupportFragment && it.isResumed && !it.isHidden) it.dispatchVisible(visible)
        }
    }

    private companion object {
        const val KEY_REQUEST_CODE = "fragmentation_request_code"
        const val KEY_FROM = "fragmentation_from"
        const val KEY_RESULT_CODE = "fragmentation_result_code"
        const val KEY_RESULT_DATA = "fragmentation_result_data"
    }
}

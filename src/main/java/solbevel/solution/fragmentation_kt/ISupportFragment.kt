package solbevel.solution.fragmentation_kt

import android.os.Bundle

/**
 * A fragment the Fragmentation-style helpers can load, show, start and pop. Implementations must
 * be [androidx.fragment.app.Fragment]s.
 */
interface ISupportFragment {

    /**
     * Each fragment's own settings object.
     */
    val supportDelegate: SupportFragmentDelegate

    /**
     * Called on a back press while this fragment is the visible one (or the parent of it).
     * Returns true to let the back press go on (to the parent, then the activity pops or
     * finishes), false when this fragment has captured it.
     */
    fun onBackPressedSupport(): Boolean

    /**
     * Receives what a fragment started with startForResult set with setFragmentResult, once that
     * fragment is popped; [RESULT_CANCELED] and null data if it set nothing.
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?)

    companion object {
        // The same values as Activity.RESULT_CANCELED and Activity.RESULT_OK.
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1
    }
}

/*
 * Fragment base that inflates layoutId through DataBinding instead of the parent's plain
 * inflation, ties the binding to the fragment's lifecycle, and wraps the root for swipe back when
 * enabled.
 */
package solbevel.solution.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingSupportFragment<B : ViewDataBinding> : BaseSupportFragment() {

    lateinit var binding: B
        protected set

    val isBind: Boolean
        get() = ::binding.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        if (swipeBack) {
            return attachToSwipeBack(binding.root)
        }
        return binding.root
    }

}

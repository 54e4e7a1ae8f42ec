/*
 * Activity base that sets its content view through DataBinding from getContentViewID; the parent
 * skips its own setContentView because useBinding is fixed to true.
 */
package solbevel.solution.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingSupportActivity<B : ViewDataBinding> : BaseSupportActivity() {

    lateinit var binding: B
        protected set

    final override val useBinding: Boolean = true


    val isBind: Boolean
        get() = ::binding.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewID())
    }

}

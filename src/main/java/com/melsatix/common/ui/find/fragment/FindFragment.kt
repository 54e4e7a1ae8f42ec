/*
 * Hosts four child list fragments in one container and switches between them from a FindTab,
 * showing the entry to MyPackageTaskActivity only on the first tab. The selected index is kept in
 * lastIndex, which is saved to and read back from the instance state bundle so the same child is
 * loaded and selected after recreation. Reselecting the current tab does not switch; it posts the
 * tab's index on the EventBus under EVENT_KEY_REFRESH_CHILD.
 */
package com.melsatix.common.ui.find.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.databinding.FragmentFindBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.base.BaseXmlBindingFragment
import com.melsatix.common.ui.find.task.MyPackageTaskActivity
import com.melsatix.common.ui.view.FindTab
import com.melsatix.common.viewmodel.MainViewModel
import com.melsatix.common.viewmodel.MainViewModelFactory
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.internals.AnkoInternals

class FindFragment : BaseXmlBindingFragment<FragmentFindBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = FindFragment()

        /**
         * Key for posting a reselected tab's index; receivers must listen on this same key.
         */
        const val EVENT_KEY_REFRESH_CHILD = "findfragment_event_key_refresh_child"

    }

    /**
     * Index into fgts of the visible child, so 0 to 3; starts at the first child.
     */
    private var lastIndex: Int = 0

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            lastIndex = savedInstanceState.getInt("lastIndex", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastIndex", lastIndex)
    }

    private val mainViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(),MainViewModelFactory())[MainViewModel::class.java]
    }

    override val layoutId: Int
        get() = R.layout.fragment_find

    override fun lazyInit() {
        binding.tvMyPackageTask.setOnClickListener {
            AnkoInternals.internalStartActivity(requireActivity(), MyPackageTaskActivity::class.java, emptyArray())
        }
        val fgts = arrayOf<BaseStatusFragment<*>>(
            FindTaskFragment.newInstance(),
            FindInvitationFragment.newInstance(),
            FindTypeMarkFragment.newInstance(),
            FindRouteFragment.newInstance()
        )
        loadMultipleRootFragment(R.id.fgt_container_find, lastIndex, *fgts)
        binding.tab.setOnSelectedChangeListener(object : FindTab.OnSelectedChangeListener {
            override fun onChange(index: Int) {
                // index must be 0 to 3 to match fgts; lastIndex is updated here so the choice is
                // saved with the instance state.
                showHideFragment(fgts[index])
                lastIndex = index
                showMyPackageTask(index == 0)
            }

            override fun onReSelected(index: Int) {
                EventBus.getInstance().with<Int>(EVENT_KEY_REFRESH_CHILD).postValue(index)
            }

        })
        // After a 300 ms delay the tab is set to lastIndex, so after a restore the tab matches the
        // child loaded above.
        binding.tab.postDelayed({
            binding.tab.setCurrent(lastIndex)
        }, 300)

        mainViewModel.getInfo()
    }

    private fun showMyPackageTask(show:Boolean = true) {
        binding.tvMyPackageTask.isVisible = show
    }

}

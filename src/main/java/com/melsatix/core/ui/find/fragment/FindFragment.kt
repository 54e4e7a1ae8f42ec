/*
 * Hosts four child list fragments in one container and switches between them from a tab bar,
 * keeping the selected index in lastIndex across saved state. lazyInit builds the children, loads
 * them with lastIndex visible and wires the tab listener. It then selects that tab after a 300 ms
 * delay and asks the shared MainViewModel for info. Reselecting a tab posts its index on the event
 * bus so a child can refresh. The "my package task" entry is shown only on the first tab.
 */
package com.melsatix.core.ui.find.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melsatix.core.R
import com.melsatix.core.databinding.FragmentFindBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseFragment
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.find.task.MyPackageTaskActivity
import com.melsatix.core.ui.view.FindTab
import com.melsatix.core.viewmodel.MainViewModel
import com.melsatix.core.viewmodel.MainViewModelFactory
import com.melsatix.core.viewmodel.ShareModeProvider
import org.jetbrains.anko.internals.AnkoInternals
import solbevel.solution.fragmentation_kt.ISupportFragment

class FindFragment : BaseFragment<FragmentFindBinding>() {

    companion object {
        /**
         * Event bus key whose posted value is the index of the tab that was reselected.
         */
        const val EVENT_KEY_REFRESH_CHILD = "findfragment_event_key_refresh_child"

        @JvmStatic
        fun newInstance() = FindFragment()
    }

    /**
     * Built with ShareModeProvider's instance as the store owner, so every caller using that owner
     * gets the same MainViewModel.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory())[MainViewModel::class.java]
    }
    /**
     * Index of the visible child, saved and restored under the "lastIndex" key, and 0 by default.
     */
    private var lastIndex = 0

    override fun getLayoutId() = R.layout.fragment_find

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores only when a bundle exists, so on a first launch the index stays at 0.
        savedInstanceState?.let { lastIndex = it.getInt("lastIndex", 0) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastIndex", lastIndex)
    }

    override fun lazyInit() {
        binding.tvMyPackageTask.setOnClickListener {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                MyPackageTaskActivity::class.java,
                arrayOf<Pair<String, Any?>>()
            )
        }

        // Array order must match the tab order, because onChange uses the tab index straight as an
        // array index.
        val statusFragments = arrayOf<BaseStatusFragment>(
            //默认
            FindTaskFragment.newInstance(),
            //邀请
            FindInvitationFragment.newInstance(),
            FindTypeMarkFragment.newInstance(),
            //按路线
            FindRouteFragment.newInstance()
        )
        // lastIndex chooses which child starts visible, so a restored index shows the same child
        // again.
        loadMultipleRootFragment(R.id.fgt_container_find, lastIndex, *statusFragments)

        binding.tab.setOnSelectedChangeListener(object : FindTab.OnSelectedChangeListener {
            override fun onChange(index: Int) {

                // The index must be within 0..3; a larger one throws.
                showHideFragment(statusFragments[index])
                lastIndex = index
                // The package task entry belongs only to the task tab at index 0.
                showMyPackageTask(index == 0)
            }

            override fun onReSelected(index: Int) {
                EventBus.getInstance().with<Int>(EVENT_KEY_REFRESH_CHILD).postValue(index)
            }
        })

        binding.tab.postDelayed({ binding.tab.setCurrent(lastIndex) }, 300)

        mainViewModel.getInfo()
    }

    private fun showMyPackageTask(show: Boolean = true) {
        binding.tvMyPackageTask.visibility = if (show) View.VISIBLE else View.GONE
    }

}

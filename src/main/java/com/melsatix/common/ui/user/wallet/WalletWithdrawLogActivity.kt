/*
 * Shows the user's withdrawal records as a paged list. Pull-to-refresh calls netLoad, and reaching
 * the list end asks getWithdrawLog(true) for the next page. Every result posted to dataList is
 * passed to the adapter's setLoadData, which decides whether to replace the list, append to it or
 * end paging.
 */
package com.melsatix.common.ui.user.wallet

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityWalletWithdrawLogBinding
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity

class WalletWithdrawLogActivity :
        BaseStatusViewBindingActivity<ActivityWalletWithdrawLogBinding>() {

    private val withdrawLogViewModel by viewModels<WalletWithdrawLogViewModel> {
        WalletWithdrawLogViewModelFactory()
    }
    private val rvAdapter: WalletWithdrawLogAdapter by lazy {
        WalletWithdrawLogAdapter()
    }

    /**
     * The base class drives its loading and status views from the view model returned here.
     */
    override fun onLoad(): BaseLoadingViewModel {
        return withdrawLogViewModel
    }

    override fun onBindAfter() {
        binding.srl.setOnRefreshListener {
            withdrawLogViewModel.netLoad()
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            withdrawLogViewModel.getWithdrawLog(true)
        }
        // Set before the adapter is attached, so an empty first result shows this layout instead
        // of a blank list.
        rvAdapter.setEmptyView(R.layout.empty_view)
        binding.rv.adapter = rvAdapter
        withdrawLogViewModel.dataList.observe(this, Observer {
            // Cleared for every result, whether it came from a refresh or from a load-more.
            binding.srl.isRefreshing = false
            rvAdapter.setLoadData(it)
        })
    }

    override fun activityTitle(): String {
        return "提现记录"
    }

    override fun getLayoutId() = R.layout.activity_wallet_withdraw_log
}

/*
 * Screen listing past withdrawals. Pull-to-refresh calls netLoad, and reaching the end of the list
 * calls getWithdrawLog(true). Every dataList emission stops the refresh spinner and goes to the
 * adapter's setLoadData, which replaces, appends, ends or fails the list. onLoad hands the view
 * model to the base class, which uses it for loading status.
 */
package com.melsatix.core.ui.user.wallet

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityWalletWithdrawLogBinding
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity

/**
 * 类描述：提现记录
 */
class WalletWithdrawLogActivity : BaseStatusViewBindingActivity<ActivityWalletWithdrawLogBinding>() {
    override fun getLayoutId() = R.layout.activity_wallet_withdraw_log

    private val withdrawLogViewModel by viewModels<WalletWithdrawLogViewModel>{ WalletWithdrawLogViewModelFactory() }

    override fun onLoad(): BaseLoadingViewModel = withdrawLogViewModel

    /**
     * The adapter is lazy, so it is first built when onBindAfter wires it to the RecyclerView.
     */
    private val rvAdapter by lazy { WalletWithdrawLogAdapter() }

    override fun onBindAfter() {
        binding.srl.setOnRefreshListener {
            withdrawLogViewModel.netLoad()
        }
        with(binding.rv){
            layoutManager = LinearLayoutManager(this@WalletWithdrawLogActivity)
            with(rvAdapter){
                loadMoreModule.setOnLoadMoreListener {
                    withdrawLogViewModel.getWithdrawLog(true)
                }
                setEmptyView(R.layout.empty_view)
            }
            adapter = rvAdapter
        }
        withdrawLogViewModel.dataList.observe(this){
            // The spinner is cleared for every emission, including load-more and failed results.
            binding.srl.isRefreshing = false
            rvAdapter.setLoadData(it)
        }

    }

    override fun activityTitle() = "提现记录"

}

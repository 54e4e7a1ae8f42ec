/*
 * Binds each withdrawal record row to its time, its amount formatted by moneyTrans, and a status
 * label with a matching colour. A record with status 2 opens WithdrawFailActivity when tapped.
 * setLoadData turns each LoadData result into list and load-more footer updates.
 */
package com.melsatix.common.ui.user.wallet

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.setStopFastClickListener
import org.jetbrains.anko.startActivity

class WalletWithdrawLogAdapter : BaseQuickAdapter<WithdrawLogItem, BaseViewHolder>(
        R.layout.item_withdraw_log), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WithdrawLogItem) {
        holder.getView<TextView>(R.id.tv_time)
                .text = item.time
        holder.getView<TextView>(R.id.tv_money)
                .text = item.refundMoney.moneyTrans()
        val statusTv = holder.getView<TextView>(R.id.tv_status)
        // Status 0 is under review and 1 is success. Any other value gets the failed text and red
        // colour.
        statusTv.text = when (item.status) {
            0 -> "审核中"
            1 -> "提现成功"
            else -> "提现失败，查看原因"
        }
        statusTv.setTextColor(
                Color.parseColor(
                        when (item.status) {
                            0 -> "#727272"
                            1 -> "#2CD836"
                            else -> "#FF0000"
                        }
                )
        )
        holder.itemView.setStopFastClickListener {
            // Only status 2 navigates. Other non-0/1 codes show the failed label but do nothing on
            // tap.
            if (item.status == 2) {
                it.context.startActivity<WithdrawFailActivity>()
            }
        }
    }

    /**
     * The empty view is enabled, and load-more fires automatically even when the first page does
     * not fill the screen.
     */
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    fun setLoadData(
            loadData: LoadData<List<WithdrawLogItem>>,
            goneLoadMore: Boolean = false
    ) {
        // load state 1 means the request failed
        if (loadData.loadState == 1) {
            // Marks the load-more footer as failed. The list data is left unchanged.
            loadMoreModule.loadMoreFail()
        } else {
            if (loadData.loadMore) {
                // The footer is reset before the page is checked. An empty or null page then ends
                // paging, with the end footer kept visible unless goneLoadMore is true.
                loadMoreModule.loadMoreComplete()
                if (loadData.data.isNullOrEmpty()) {
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                } else {
                    addData(loadData.data)
                }
            } else {
                // A non-load-more result replaces the whole list and scrolls back to the first
                // row, so a refresh always starts at the top.
                setList(loadData.data)
                recyclerView.scrollToPosition(0)
            }
        }
    }
}

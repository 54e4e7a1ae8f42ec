/*
 * Binds withdrawal log rows and applies paged results from the view model. convert maps status 0,
 * 1 and any other value to pending, success or failure text with a matching colour. Only rows with
 * status 2 open WithdrawFailActivity on click. setLoadData first checks loadState 1, which marks
 * load-more as failed. Otherwise, a load-more result appends its rows or ends paging when empty,
 * and any other result replaces the list.
 */
package com.melsatix.core.ui.user.wallet

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.ui.adapter.MeetYouLoadMoreView
import com.melsatix.core.utilities.moneyTrans
import com.melsatix.core.utilities.setStopFastClickListener
import org.jetbrains.anko.startActivity

class WalletWithdrawLogAdapter : BaseQuickAdapter<WithdrawLogItem,BaseViewHolder>(R.layout.item_withdraw_log)
    ,LoadMoreModule {

    init {
        // With the empty layout set by the activity, an empty list shows that view instead of
        // blank space.
        setUseEmpty(true)
        loadMoreModule.run {
            loadMoreView = MeetYouLoadMoreView()
            // Loading more starts by itself when the last row comes into view, even if the first
            // page does not fill the screen.
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
        }
    }

    override fun convert(holder: BaseViewHolder, item: WithdrawLogItem) {
        holder.getView<TextView>(R.id.tv_time).text = item.time
        holder.getView<TextView>(R.id.tv_money).text = item.refundMoney.moneyTrans()
        val status = item.status
        holder.getView<TextView>(R.id.tv_status).run {
            text = when(status){
                0 -> "审核中"
                1 -> "提现成功"
                else -> "提现失败，查看原因"
            }
            setTextColor(
                Color.parseColor(
                when(status){
                    0 -> "#727272"
                    1 -> "#2CD836"
                    else -> "#FF0000"
                })
            )
        }
        holder.itemView.setStopFastClickListener {
            // Only the exact value 2 reacts to clicks; other non-0/1 values show the failure text
            // without opening anything.
            if (item.status==2){
                it.context.startActivity<WithdrawFailActivity>()
            }
        }
    }

    /**
     * goneLoadMore is passed to loadMoreEnd. With the default false, the end-of-list footer stays
     * visible.
     */
    fun setLoadData(loadData: LoadData<List<WithdrawLogItem>>,goneLoadMore: Boolean = false){
        when(loadData.loadState){
            1 -> {
                loadMoreModule.loadMoreFail()
                return
            }
        }
        if (loadData.loadMore){
            // Completing first resets the loading footer before the empty check decides whether
            // paging ends.
            loadMoreModule.loadMoreComplete()
            if (loadData.data.isNullOrEmpty()){
                loadMoreModule.loadMoreEnd(goneLoadMore)
                return
            }

            addData(loadData.data)
        }else{
            setList(loadData.data)
            // A full reload jumps back to the first row, so the new list is seen from its start.
            recyclerView.scrollToPosition(0)
        }
    }
}

/*
 * Shows invitation items in a list that can load more pages. convert fills each row with a
 * description built from nick and type, the address, the date, a payment line chosen from payType
 * and sex, and a rounded avatar. setLoadData takes each page result: a failed load marks load-more
 * as failed, a load-more result appends items or ends paging, and a fresh result replaces the list
 * and scrolls to the top.
 */
package com.melsatix.common.viewmodel

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.NotDealOneInvItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView
import com.melsatix.common.ui.glide.GlideRoundTransform

class NotDealOneInvAdapter :
    BaseQuickAdapter<NotDealOneInvItem.NotDealOneInvItemData, BaseViewHolder>(
        R.layout.item_dialog_multi_deal_one_inv,
        ArrayList(),
    ),
    LoadMoreModule {

    /**
     * Shows the empty view when there are no items. More pages load automatically, but not when
     * the first page does not fill the screen.
     */
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun convert(holder: BaseViewHolder, item: NotDealOneInvItem.NotDealOneInvItemData) {
        // Type 4 and any unknown type get the same activity text as type 1.
        holder.getView<TextView>(R.id.tv_des).text = "${item.nick}邀请您一起${when(item.type){
            1 -> "逛学校"
            2 -> "泡吧"
            3 -> "逛景点"
            5 -> "吃饭"
            else -> "逛学校"
        }}"
        holder.getView<TextView>(R.id.tv_location).text = item.address
        holder.getView<TextView>(R.id.tv_time).text = item.date
        // An unknown payType falls back to the payType 1 text. Here sex 1 picks one pronoun and
        // every other value picks the other.
        holder.getView<TextView>(R.id.tv_money).text = when(item.payType.toInt()){
            1 -> "${if (item.sex == 1) "他" else "她"}请客"
            2 -> "AA"
            3 -> "我请客"
            else -> "${if (item.sex == 1) "他" else "她"}请客"
        }
        // Rounds the avatar corners with radius 5 and uses the same placeholder while loading and
        // on error.
        Glide.with(holder.getView<ImageView>(R.id.iv_header))
            .load(CommonInfo.getOtherHeader(item.image, item.image_mask))
            .transform(GlideRoundTransform(5))
            .placeholder(CommonInfo.getOtherHeaderPlaceholder())
            .error(CommonInfo.getOtherHeaderPlaceholder())
            .into(holder.getView(R.id.iv_header))
    }

    fun setLoadData(loadData: LoadData<NotDealOneInvItem?>, goneLoadMore: Boolean = false) {
        val newList = loadData.data?.list ?: emptyList()
        // A failed load returns before the list is changed.
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // Only an empty list ends paging; a null list passes this check and appends nothing.
            // goneLoadMore controls whether the end footer is hidden.
            if (loadData.data?.list?.size == 0) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
                return
            }
            addData(newList)
        } else {
            setList(newList)
            recyclerView.scrollToPosition(0)
        }
    }

}

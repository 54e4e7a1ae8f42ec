/*
 * Fills rows of a paged list of pending invitations and takes each loaded page of results. convert
 * builds each row from one item: an invite sentence from nick and type, the address and date, a
 * payer label and a rounded avatar loaded with Glide. setLoadData reads a LoadData result and
 * either flags a failed load, appends a later page, ends paging on an empty page, or replaces the
 * whole list and scrolls to the top.
 */
package com.melsatix.core.viewmodel

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.NotDealOneInvItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.adapter.MeetYouLoadMoreView
import com.melsatix.core.ui.glide.GlideRoundTransform

class NotDealOneInvAdapter : BaseQuickAdapter<NotDealOneInvItem.NotDealOneInvItemData, BaseViewHolder>(R.layout.item_dialog_multi_deal_one_inv, ArrayList()), LoadMoreModule {

    init {
        // Shows the adapter's empty view when there are no items.
        setUseEmpty(true)
        loadMoreModule.apply {
            loadMoreView = MeetYouLoadMoreView()
            isAutoLoadMore = true
            // Load-more does not fire when the first page doesn't fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: NotDealOneInvItem.NotDealOneInvItemData) {

        // Types 2, 3 and 5 have their own activity phrase; any other type, unknown values
        // included, gets the else phrase.
        holder.getView<TextView>(R.id.tv_des).text = "${item.nick}邀请您一起${when (item.type) {
            2 -> {
                "泡吧"
            }
            3 -> {
                "逛景点"
            }
            5 -> {
                "吃饭"

            }
            else -> {
                "逛学校"
            }
        }}"

        holder.getView<TextView>(R.id.tv_location).text = item.address
        holder.getView<TextView>(R.id.tv_time).text = item.date

        // Types 2 and 3 get fixed labels; any other value gives a host-pays label whose pronoun is
        // male for sex 1 and female for any other sex.
        holder.getView<TextView>(R.id.tv_money).text = when (item.payType.toInt()) {
            2 -> {
                "AA"
            }
            3 -> {
                "我请客"
            }
            else -> {
                "${if (item.sex == 1) "他" else "她"}请客"
            }
        }

        holder.getView<ImageView>(R.id.iv_header).let {
            Glide.with(it).load(CommonInfo.getOtherHeader(item.image, item.image_mask)).apply {
                transform(GlideRoundTransform(5))
                // The same placeholder is used while loading and on error.
                placeholder(CommonInfo.getOtherHeaderPlaceholder())
                error(CommonInfo.getOtherHeaderPlaceholder())
            }.into(it)
        }

    }


    fun setLoadData(loadData: LoadData<NotDealOneInvItem>, goneLoadMore: Boolean = false) {
        val list = loadData.data?.list ?: emptyList()
        if (loadData.loadState == 1) {
            // The current items stay as they are.
            loadMoreModule.loadMoreFail()
        } else {
            if (loadData.loadMore) {
                loadMoreModule.loadMoreComplete()
                // A null list does not equal size 0, so it reaches addData with the empty fallback
                // and appends nothing.
                if (loadData.data?.list?.size == 0) {
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                } else {
                    addData(list)
                }
            } else {
                // A first or refreshed page replaces every item.
                setList(list)
                recyclerView.scrollToPosition(0)
            }
        }
    }
}

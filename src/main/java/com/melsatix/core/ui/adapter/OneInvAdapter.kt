/*
 * Binds invitation rows: a sentence built from the nick and activity type, the place, the time,
 * who pays, the avatar, and controls that depend on status. justShowMyInv switches the wording to
 * invitations the user sent and hides the chat and accept actions. setLoadData passes each result
 * to the load-more module: a failure marks the load failed, an empty extra page ends paging, a
 * non-empty one is appended, and any other load replaces the list. Clicks on the registered child
 * views reach the host through the adapter's child-click listener.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.R.ViewIds
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.OneInvListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.glide.GlideRoundTransform

class OneInvAdapter(data: MutableList<OneInvListItem>?, private val justShowMyInv: Boolean = false)
    : BaseQuickAdapter<OneInvListItem, BaseViewHolder>(R.layout.item_one_inv, data),
        LoadMoreModule {
    /**
     * Shows the empty view when the list is empty. Loads the next page automatically at the end of
     * the list, but not while the first page is shorter than the screen.
     */
    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addChildClickViewIds(ViewIds.tv_chat,
            ViewIds.tv_accept, ViewIds.tv_accept_yet,ViewIds.cl_bg,ViewIds.iv_header)
    }

    override fun convert(holder: BaseViewHolder, item: OneInvListItem) {
        // For example, justShowMyInv with nick "A" and type 3 gives "邀请A一起逛景点". A null nick
        // becomes empty, and any type other than 2, 3 or 5 falls to the last label.
        holder.getView<TextView>(ViewIds.tv_des).text =
            (if (justShowMyInv) "邀请${item.nick ?: ""}" + "一起" else
                "${item.nick ?: ""}邀请您一起") +
                        when (item.type.toInt()) {
            2 -> "泡吧"
            3 -> "逛景点"
            5 -> "吃饭"
            else -> "逛学校"
        }
        holder.getView<TextView>(ViewIds.tv_location).text = item.address
        holder.getView<TextView>(ViewIds.tv_time).text = item.date
        holder.getView<TextView>(ViewIds.tv_money).run {
            // payType 2 shows "AA". Otherwise a male current user sees "我请客", and anyone else sees
            // 他 or 她, picked by item.sex (1 gives 他).
            text = when(item.payType.toInt()){
                2 -> "AA"
                else -> if(CommonInfo.isMan()){
                    "我请客"
                }else{
                    "${if(item.sex == 1) "他" else "她"}请客"
                }
            }
        }

        // The divider, chat and accept views appear only for pending invitations (status 0) that
        // the user received.
        holder.getView<View>(ViewIds.v_center).visibility =
            if (item.status == 0 && !justShowMyInv) View.VISIBLE else View.GONE
        holder.getView<TextView>(ViewIds.tv_chat).visibility =
            if (item.status == 0 && !justShowMyInv) View.VISIBLE else View.GONE
        holder.getView<TextView>(ViewIds.tv_accept).visibility =
            if (item.status == 0 && !justShowMyInv) View.VISIBLE else View.GONE

        holder.getView<TextView>(ViewIds.tv_accept_yet).apply {
            // In sent mode, status 1 is accepted, 0 is waiting and any other value is refused. In
            // received mode, anything but 1 reads as refused. That text shows only when status is
            // not 0.
            text = if (justShowMyInv) when {
                item.status == 1 -> "对方已接受你的邀请"
                item.status == 0 -> "等待对方接受"
                else -> "对方已拒绝你的邀请"
            } else when {
                item.status == 1 -> "已接受"
                else -> "已拒绝"
            }
            visibility =
                if (item.status != 0 || justShowMyInv) View.VISIBLE else View.GONE
        }
        holder.getView<ImageView>(ViewIds.iv_header).run {
            Glide.with(this).load(item.showUrl)
                .transform(GlideRoundTransform(5))
                .placeholder(CommonInfo.getHeaderPlaceholder(item.sex, false))
                .error(CommonInfo.getHeaderPlaceholder(item.sex, false))
                .into(this)
        }
    }

    fun setLoadData(loadData: LoadData<List<OneInvListItem>>, goneLoadMore: Boolean = false) {
        // loadState 1 counts as a failure, and nothing is added.
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // On a load-more result, data must not be null, or the !! throws.
            if (loadData.data!!.size == 0) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
                return
            }
            this.addData(loadData.data!!)
        } else {
            // A fresh load replaces everything and scrolls back to the top.
            this.setList(loadData.data)
            this.recyclerView.scrollToPosition(0)
        }
    }
}

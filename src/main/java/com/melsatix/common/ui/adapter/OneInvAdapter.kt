/*
 * Lists invitations in a paged list, filling each row with the invitation wording, place, time,
 * who pays, status controls and a rounded avatar. The justShowMyInv flag switches between
 * invitations the user sent and invitations the user received. Sent rows are worded as the user
 * inviting and never show the chat or accept controls. Pages arrive through setLoadData, which
 * replaces the list and scrolls to the top, appends to it, or sets the load-more footer to failed
 * or ended. Clicks on the chat, accept, accepted label, background and avatar views go to the
 * adapter's child-click listener.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.OneInvListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.glide.GlideRoundTransform

/**
 * 一起邀请
 */
class OneInvAdapter(data: MutableList<OneInvListItem>?, private val justShowMyInv: Boolean = false) : BaseQuickAdapter<OneInvListItem, BaseViewHolder>(R.layout.item_one_inv, data), LoadMoreModule {

    /**
     * An empty list shows the empty view. More rows load automatically at the end of scrolling,
     * but not when the first page is too short to fill the screen.
     */
    init {
        isUseEmpty = true
        loadMoreModule.run {
            loadMoreView = MeetYouLoadMoreView()
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }
        addChildClickViewIds(R.id.tv_chat, R.id.tv_accept, R.id.tv_accept_yet,R.id.cl_bg,R.id.iv_header)
    }


    /**
     * The wording starts one way for sent rows and another for received rows, and a null nick
     * becomes empty. Types 2, 5 and 3 each add their own activity word, and every other type gets
     * the last one. The payer label is AA for payType 2. Otherwise it is the first-person text
     * when CommonInfo.isMan() is true, and if not, a third-person text picked by sex: 1 selects
     * the first form, and null counts as 2.
     */
    override fun convert(holder: BaseViewHolder, item: OneInvListItem) {
        //邀请文案
        holder.getView<TextView>(R.id.tv_des).text = (if (justShowMyInv) "邀请${item.nick ?: ""}一起" else "${item.nick ?: ""}邀请您一起") + when (item.type.toInt()) {
            //泡吧,,,,邀请我一起去喝酒
            2 -> "泡吧"
            //去约会,,,,邀请我一起去吃饭
            5 -> "吃饭"
            //去约会,,,,邀请我一起去游玩
            3 -> "逛景点"
            else -> "逛学校"
        }
        //位置
        holder.getView<TextView>(R.id.tv_location).text = item.address
        //时间
        holder.getView<TextView>(R.id.tv_time).text = item.date
        //请客方
        holder.getView<TextView>(R.id.tv_money).text = if (item.payType.toInt()==2) "AA" else if (CommonInfo.isMan()) "我请客" else if (item.sex ?: 2 == 1) "他请客" else "她请客"
        //接受邀请
        holder.getView<View>(R.id.v_center).visibility = if (item.status == 0 && !justShowMyInv) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_chat).visibility = if (item.status == 0 && !justShowMyInv) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_accept).visibility = if (item.status == 0 && !justShowMyInv) View.VISIBLE else View.GONE
        //是否接受
        holder.getView<TextView>(R.id.tv_accept_yet).run {
            // This is the exact inverse of the three views above, so the label shows whenever
            // those controls are hidden.
            visibility = if (item.status == 0 && !justShowMyInv) View.GONE else View.VISIBLE
            // Sent rows have three wordings: status 1, status 0 and anything else. Received rows
            // only show this label when status is not 0, so they read accepted for 1 and rejected
            // for any other value.
            text = if (justShowMyInv) {
                if (item.status == 1) "对方已接受你的邀请" else if (item.status == 0) "等待对方接受" else "对方已拒绝你的邀请"
            } else {
                if (item.status == 1) "已接受" else "已拒绝"
            }
        }
        //头像
        Glide.with(holder.getView<ImageView>(R.id.iv_header)).load(item.showUrl).transform(GlideRoundTransform(5)).placeholder(CommonInfo.getHeaderPlaceholder(item.sex, false)).error(CommonInfo.getHeaderPlaceholder(item.sex, false)).into(holder.getView<ImageView>(R.id.iv_header))

    }


    /**
     * 适配加载更多回调数据
     * goneLoadMore 到底后是否隐藏加载更多视图
     */
    fun setLoadData(loadData: LoadData<List<OneInvListItem>>, goneLoadMore: Boolean = false) {
        // loadState 1 puts the footer into its fail state, and the payload is ignored.
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        // data must be non-null on this path because !! throws otherwise. An empty page ends
        // paging, and goneLoadMore decides whether the footer is hidden.
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else {
                addData(loadData.data!!)
            }
        } else {
            // A first page or a refresh replaces the whole list and scrolls back to the top.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)

        }
    }
}

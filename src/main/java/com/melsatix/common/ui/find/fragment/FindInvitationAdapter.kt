/*
 * Binds invitation items into list rows and feeds server pages into the list through the load-more
 * module. convert fills each row and chooses the join and see buttons from three things: whether
 * the item's time has passed, its type and its sign flag. setEnterInv sets one item's sign and
 * rebinds that row, so convert redraws its join button as signed up.
 */
package com.melsatix.common.ui.find.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindFilterItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.getNick

class FindInvitationAdapter :
    BaseQuickAdapter<FindFilterItem, BaseViewHolder>(R.layout.item_find_invitation), LoadMoreModule {

    /**
     * Shows the empty layout when there is no data, and loads more automatically but not while the
     * first page does not fill the screen. Registering tv_join and tv_see lets a child click
     * listener on this adapter receive taps on them.
     */
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.find_empty_view)
        addChildClickViewIds(R.id.tv_join, R.id.tv_see)
    }

    override fun convert(holder: BaseViewHolder, item: FindFilterItem) {
        val isOverTime = TimeUtil.isOverTime(item.time)
        TimeUtil.timeIsToday(item.time ?: "")
        val havVip = true
        val default = CommonInfo.getHeaderPlaceholder(item.sex, havVip)
        holder.getViewOrNull<ImageView>(R.id.iv_header)
            ?.let {
                Glide.with(it)
                    .load(item.showPicWithoutVideo)
                    .transform(CircleCrop())
                    .placeholder(default)
                    .error(default)
                    .into(it)
            }
        //昵称
        holder.getViewOrNull<TextView>(R.id.tv_user_name)?.apply {
            text = item.nick.getNick(7)
        }
        //vip
        holder.getViewOrNull<ImageView>(R.id.iv_vip)?.apply {
            visibility = if (
                CommonInfo.otherIsDiamondVip(item.vipLevel)
                || CommonInfo.otherIsNormalVip(item.sex, item.vipLevel)
            ) View.VISIBLE else View.GONE
            // The badge is visible for diamond or normal VIP, and the diamond icon is used
            // whenever diamond applies.
            setImageResource(
                if (CommonInfo.otherIsDiamondVip(item.vipLevel)) R.drawable.icon_diamond_vip else R.drawable.icon_vip
            )
        }
        //年龄地址
        holder.getViewOrNull<TextView>(R.id.tv_user_des)?.apply {
            val age = item.age ?: ""
            val city = item.city ?: ""
            // Example: age "25" and city "Shanghai" give "25岁 | Shanghai", an age alone gives
            // "25岁", and otherwise the city, possibly empty, is shown.
            this.text = when {
                age.isNotBlank() && city.isNotBlank() -> age + "岁 | " + city
                age.isNotBlank() -> age + "岁"
                else -> city
            }
        }
        //项目描述
        val tvDes = holder.getView<TextView>(R.id.tv_des)
        val tvTime = holder.getView<TextView>(R.id.tv_time).apply {
            isVisible = true
        }
        tvDes.text = item.name
        tvTime.text = if (item.time.isNullOrEmpty()) {
            "未知"
        } else {
            TimeUtil.findFormat(item.time)
        }

        // Example: "200.00" shows "预算200", "0.00" reduces to "0" and shows "预算不限", and null or
        // empty shows "预算未知". Every ".00" in the string is removed, not only a trailing one.
        holder.getView<TextView>(R.id.tv_money).text =
            "预算" + (item.money.let {
                if (it.isNullOrEmpty()) {
                    "未知"
                } else {
                    it.replace(".00", "")
                }
            }.let {
                if (it == "0") {
                    "不限"
                } else {
                    it
                }
            })

        // An expired invitation of type 1 or 2 hides the join button and shows the see button only
        // when the invitation's user is not the current user's id.
        if (isOverTime && (item.type == 1 || item.type == 2)) {//失效的邀请
            holder.getViewOrNull<TextView>(R.id.tv_join)?.isVisible = false
            holder.getViewOrNull<TextView>(R.id.tv_see).apply {
                this?.setBackgroundResource(R.drawable.dynamic_invitation_like)
                this?.isVisible = item.user != CommonInfo.getUserInfo()?.userId
            }
        } else {

            holder.getViewOrNull<TextView>(R.id.tv_see)?.isVisible = isOverTime
            holder.getViewOrNull<TextView>(R.id.tv_join)?.apply {
                isVisible = !isOverTime
                // canJoin is written back onto the item and is true only when the item has not
                // expired and its sign is 0.
                item.canJoin = !isOverTime && item.sign == 0
                setBackgroundResource(
                    when {
                        isOverTime -> R.drawable.dynamic_invitation_overtime
                        item.sign == 0 -> R.drawable.dynamic_invitation_like
                        else -> R.drawable.dynamic_invitation_yet
                    }
                )
                text = when {
                    isOverTime -> "已过期"
                    item.sign == 0 -> "报名"
                    else -> "已报名"
                }
                setTextColor(
                    when {
                        isOverTime -> {
                            Color.parseColor("#B3B3B3")

                        }
                        item.sign == 0 -> {
                            Color.parseColor("#CDA877")
                        }
                        else -> {
                            Color.parseColor("#FFFFFF")
                        }
                    }
                )
            }

        }


    }

    /**
     * Sets sign to 1 on the item at a data position unless its type is 3, and does nothing for an
     * out-of-range position. headerLayoutCount is added to turn the data position into an adapter
     * position.
     */
    fun setEnterInv(position: Int) {
        val item = data.getOrNull(position)
        if (item != null && item.type != 3) {
            item.sign = 1
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    fun setLoadData(loadData: LoadData<out List<FindFilterItem>?>, goneLoadMore: Boolean = false) {
        when (loadData.loadState) {
            // loadState 1 only puts the load-more footer into its failed state and leaves the data
            // unchanged.
            1 -> loadMoreModule.loadMoreFail()
            else -> {
                // A load-more page first ends the loading state. An empty page then marks the end
                // of the data, with goneLoadMore deciding whether the footer is hidden, and a
                // non-empty page is appended.
                if (loadData.loadMore) {
                    loadMoreModule.loadMoreComplete()
                    if (loadData.data?.isEmpty()!!) {
                        loadMoreModule.loadMoreEnd(goneLoadMore)
                    } else {
                        addData(loadData.data!!)
                    }
                } else {

                    // A page that is not load-more replaces the whole list and scrolls back to the
                    // top.
                    this.setList(loadData.data)
                    recyclerView.scrollToPosition(0)
                }

            }
        }
    }
}

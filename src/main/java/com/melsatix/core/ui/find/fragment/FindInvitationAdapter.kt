/*
 * Binds invitation items to list rows and drives paging through the load-more module. For each
 * row, convert fills in the avatar, name, VIP badge, age and city, title, time and budget. It then
 * picks the join and see buttons' visibility, background, text and colour from expiry, type and
 * sign. setEnterInv marks a row as signed up and rebinds it. setLoadData routes each page result
 * to a failure, an end, an append or a full replace.
 */
package com.melsatix.core.ui.find.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.FindFilterItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.adapter.MeetYouLoadMoreView
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.getNick

class FindInvitationAdapter :
    BaseQuickAdapter<FindFilterItem, BaseViewHolder>(R.layout.item_find_invitation), LoadMoreModule {

    /**
     * An empty view appears when the list is empty. More items load automatically, but not when
     * the first page doesn't fill the screen. Taps on tv_join and tv_see go to the child click
     * listener.
     */
    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.find_empty_view)
        addChildClickViewIds(R.id.tv_join, R.id.tv_see)
    }

    override fun convert(holder: BaseViewHolder, item: FindFilterItem) {
        val timeImm = TimeUtil.isOverTime(item.time)
        val time = item.time.orEmpty()
        val day = TimeUtil.timeIsToday(time)


        // The placeholder also serves as the error image, so a failed load still shows a
        // sex-specific header.
        val ph = CommonInfo.getHeaderPlaceholder(item.sex, true)
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.let {
            Glide.with(it)
                .load(item.showPicWithoutVideo)
                .transform(CircleCrop())
                .placeholder(ph)
                .error(ph)
                .into(it)
        }

        holder.getViewOrNull<TextView>(R.id.tv_user_name)?.let {
            it.text = item.nick.getNick(7)
        }

        // The badge shows for diamond or normal VIPs, and the diamond icon wins when both apply.
        holder.getViewOrNull<ImageView>(R.id.iv_vip)?.let {
            it.visibility = if (CommonInfo.otherIsDiamondVip(item.vipLevel) || CommonInfo.otherIsNormalVip(
                    item.sex,
                    item.vipLevel
                )
            ) View.VISIBLE else View.GONE
            it.setImageResource(if (CommonInfo.otherIsDiamondVip(item.vipLevel)) R.drawable.icon_diamond_vip else R.drawable.icon_vip)
        }

        holder.getViewOrNull<TextView>(R.id.tv_user_des)?.let {
            val birthday = item.age.orEmpty()
            val city = item.city.orEmpty()

            // For example, age "25" with city "X" gives "25岁 | X", age alone gives "25岁", and
            // otherwise the city is shown, which may be empty.
            it.text = when {
                birthday.isNotBlank() && city.isNotBlank() -> "$birthday岁 | $city"
                birthday.isNotBlank() -> "${birthday}岁"
                else -> city
            }
        }


        val desView = holder.getView<TextView>(R.id.tv_des)

        val timeView = holder.getView<TextView>(R.id.tv_time).apply {
            visibility = View.VISIBLE
        }
        desView.text = item.name
        timeView.text = if (item.time.isNullOrEmpty()) "未知" else TimeUtil.findFormat(item.time)

        val moneyText = holder.getView<TextView>(R.id.tv_money)
        // For example, "100.00" becomes "100", and "0.00" becomes "0", which renders as "预算不限"; a
        // null or empty value gives "预算未知".
        val money = if (item.money.isNullOrEmpty()) "未知" else item.money.replace(".00", "")
        moneyText.text = "预算" + if (money == "0") "不限" else money

        var bg = R.drawable.dynamic_invitation_like

        // An expired item of type 1 or 2 hides join, and shows see unless the invitation's user is
        // the current user.
        if (timeImm && (item.type == 1 || item.type == 2)) {
            holder.getViewOrNull<TextView>(R.id.tv_join)?.let {
                it.visibility = View.GONE
            }
            holder.getViewOrNull<TextView>(R.id.tv_see)?.let {
                it.setBackgroundResource(bg)
                it.visibility = if (item.user == CommonInfo.getUserInfo()?.userId) View.GONE else View.VISIBLE
            }
        } else {
            // In every other case, see appears only when expired and join appears only when not
            // expired.
            holder.getViewOrNull<TextView>(R.id.tv_see)?.let {
                it.visibility = if (timeImm) View.VISIBLE else View.GONE
            }

            holder.getViewOrNull<TextView>(R.id.tv_join)?.let {
                it.visibility = if (timeImm) View.GONE else View.VISIBLE

                // canJoin is true only when the item is not expired and sign is 0, and it is
                // stored on the item for later click handling.
                item.canJoin = !(timeImm || item.sign != 0)

                // Background choice: overtime if expired, "yet" if sign is non-zero, and the
                // default "like" otherwise.
                if (timeImm) {
                    bg = R.drawable.dynamic_invitation_overtime
                } else {
                    when (item.sign) {
                        0 -> {}
                        else -> bg = R.drawable.dynamic_invitation_yet
                    }
                }
                it.setBackgroundResource(bg)

                // The text and colour follow the same three cases in the same order: expired, not
                // signed, signed.
                var infoText = when {
                    timeImm -> "已过期"
                    item.sign == 0 -> "报名"
                    else -> "已报名"
                }

                it.text = infoText
                it.setTextColor(
                    when {
                        timeImm -> Color.parseColor("#B3B3B3")
                        item.sign == 0 -> Color.parseColor("#CDA877")
                        else -> Color.parseColor("#FFFFFF")
                    }
                )

            }
        }


    }

    /**
     * Ignores positions out of range and items of type 3. Setting sign to 1 makes the next convert
     * show "已报名", and adding the header count turns the data index into the adapter position.
     */
    fun setEnterInv(position: Int) {
        data.getOrNull(position)?.takeIf { it.type != 3 }?.let {
            it.sign = 1
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    /**
     * loadState 1 marks the load as failed. A load-more result must carry non-null data: an empty
     * page ends paging, passing goneLoadMore to loadMoreEnd, and a non-empty page is appended. Any
     * other result replaces the list and scrolls to the top.
     */
    fun setLoadData(loadData: LoadData<List<FindFilterItem>>, goneLoadMore: Boolean = false) {
        when {
            loadData.loadState == 1 -> {
                loadMoreModule.loadMoreFail()
            }

            loadData.loadMore -> {
                loadMoreModule.loadMoreComplete()
                if (loadData.data!!.isEmpty()) {
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                } else {
                    addData(loadData.data!!)
                }
            }

            else -> {
                setList(loadData.data)
                recyclerView.scrollToPosition(0)
            }
        }
    }

}

/*
 * Binds FindFilterItem entries into item_find_mark rows that show a round avatar, a shortened
 * nick, an age and city line, a mark image, a name and an end time, plus a tv_see button whose
 * taps reach the child-click listener. Pages arrive through setLoadData, which either replaces the
 * list or appends to it and ends paging. setEnterInv marks a single row as entered and redraws it.
 */
package com.melsatix.core.ui.find.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.utilities.getNick

/**
 * 标签adapter
 */
class FindTypeMarkAdapter() :
    BaseQuickAdapter<FindFilterItem, BaseViewHolder>(R.layout.item_find_mark), LoadMoreModule {

    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        //第一页如果不够一页就不显示没有更多数据布局
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.find_empty_view)
        addChildClickViewIds(R.id.tv_see)
    }

    override fun convert(holder: BaseViewHolder, item: FindFilterItem) {
        // The avatar placeholder is chosen by sex and is shown both while loading and on error.
        val defRes: Int = CommonInfo.getHeaderPlaceholder(item.sex, true)
        //头像
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.apply {
            Glide.with(this).load(item.showPicWithoutVideo).transform(CircleCrop())
                .placeholder(defRes).error(defRes).into(this)
        }

        //昵称
        holder.getViewOrNull<TextView>(R.id.tv_user_name)?.apply {
            text = item.nick.getNick(limit = 4)
        }

        holder.getViewOrNull<TextView>(R.id.tv_user_des)?.apply {
            val age = item.age ?: ""
            val city = item.city ?: ""
            // Only the non-blank parts are joined: age 25 with a city gives "25岁 | city", age 25
            // alone gives "25岁", and otherwise the city is shown, which may be empty.
            val ageAndCity = when {
                age.isNotBlank() && city.isNotBlank() -> {
                    "$age岁 | $city"
                }

                age.isNotBlank() -> {
                    "$age岁"
                }

                else -> {
                    city
                }
            }
            text = ageAndCity
        }

        //邀约圖標
        val des = holder.getView<TextView>(R.id.tv_des)
        val time = holder.getView<TextView>(R.id.tv_time)
        //显示时间
        time.isVisible = true

        // A cType that is null or not numeric falls back to 0 when the default mark image is
        // picked.
        val defaultMarkRes = CommonInfo.getMarkTypeDefRes(item.cType?.toIntOrNull() ?: 0)
        val address = holder.getView<ImageView>(R.id.iv_address)

        Glide.with(address).load(item.iImage).transform(GlideRoundTransform(5))
            .placeholder(defaultMarkRes).error(defaultMarkRes).into(address)

        des.text = item.name

        time.text = item.endTime

        //预约邀约按钮
        holder.getViewOrNull<TextView>(R.id.tv_see)?.apply {
            setBackgroundResource(R.drawable.dynamic_invitation_like)
            // The button is hidden when the item belongs to the logged-in user, and it is set on
            // every bind because row views are reused.
            isGone = item.user == CommonInfo.userInfo?.userId
        }

    }

    /**
     * 设置已进入状态
     */
    fun setEnterInv(position: Int) {
        data.getOrNull(position)?.apply {
            // Items of type 3 are left unchanged.
            if (this.type != 3) {
                sign = 1
                // The adapter position is the data position plus the header count, so the offset
                // is added.
                notifyItemChanged(position + headerLayoutCount)
            }
        }
    }

    /**
     * 设置分页数据
     */
    fun setLoadData(loadData: LoadData<List<FindFilterItem>>, goneLoadMore: Boolean = false) {
        // A failed load is checked first, then load-more, and anything else counts as a refresh.
        if (loadData.loadState == 1) loadMoreModule.loadMoreFail()
        else if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // On load-more the data must be non-null, and an empty page ends paging, with
            // goneLoadMore deciding whether the end view is hidden.
            if (loadData.data!!.isEmpty()) loadMoreModule.loadMoreEnd(goneLoadMore)
            else addData(loadData.data)
        } else {
            setList(loadData.data)
            // A refresh replaces the whole list and scrolls back to the top.
            recyclerView.scrollToPosition(0)
        }
    }
}

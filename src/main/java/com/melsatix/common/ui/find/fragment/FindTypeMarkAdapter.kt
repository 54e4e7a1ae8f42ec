/*
 * Binds FindFilterItem rows for a list that has auto load-more and an empty view, and applies
 * LoadData results to that list. convert fills in the avatar, the nick, age and city, an image
 * with a type-based placeholder, the name and the end time, and hides the see button on the
 * current user's own items. setLoadData handles a failed page, a load-more append, the end of data
 * and a full refresh, and setEnterInv marks one row and redraws it.
 */
package com.melsatix.common.ui.find.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.utilities.getNick

class FindTypeMarkAdapter :
    BaseQuickAdapter<FindFilterItem, BaseViewHolder>(R.layout.item_find_mark), LoadMoreModule {
    init {
        isUseEmpty = true

        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        this.setEmptyView(R.layout.find_empty_view)
        addChildClickViewIds(R.id.tv_see)
    }

    override fun convert(holder: BaseViewHolder, item: FindFilterItem) {
        val defaultPic = CommonInfo.getHeaderPlaceholder(item.sex, true)
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.let {
            Glide.with(it)
                .load(item.showPicWithoutVideo)
                .transform(CircleCrop())
                .placeholder(defaultPic)
                .error(defaultPic)
                .into(it)
        }
        holder.getViewOrNull<TextView>(R.id.tv_user_name)?.let {
            it.text = item.nick.getNick(4)
        }
        holder.getViewOrNull<TextView>(R.id.tv_user_des)?.let {
            val age = item.age ?: ""
            val city = item.city ?: ""
            // Blank parts are dropped: an age of 25 with a blank city shows "25岁", a blank age
            // with a city shows only the city, and if both are blank the text is empty.
            it.text = if (age.isNotBlank() && city.isNotBlank())
                "${age}岁 | $city"
            else
                if (age.isNotBlank())
                    "${age}岁"
                else city
        }

        val content = holder.getView<TextView>(R.id.tv_des)
        val markType = holder.getView<TextView>(R.id.tv_time)
        markType.visibility = View.VISIBLE

        // A missing or non-numeric cType falls back to type 0 when choosing the placeholder.
        val defaultRes = CommonInfo.getMarkTypeDefRes(item.cType?.toIntOrNull() ?: 0)
        Glide.with(holder.getView<ImageView>(R.id.iv_address))
            .load(item.iImage)
            .transform(GlideRoundTransform(5))
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(holder.getView(R.id.iv_address))

        content.text = item.name
        markType.text = item.endTime
        holder.getViewOrNull<TextView>(R.id.tv_see)?.let { textView ->
            textView.setBackgroundResource(R.drawable.dynamic_invitation_like)
            textView.visibility =
                if (item.user == CommonInfo.userInfo?.userId) View.GONE
                else View.VISIBLE
        }
    }

    fun setEnterInv(position: Int) {
        data.getOrNull(position)?.let {
            if (it.type != 3) {
                it.sign = 1
                // Positions in data do not include header rows, so the header count is added to
                // get the adapter position; rows of type 3 are left unchanged.
                notifyItemChanged(position + headerLayoutCount)
            }
        }
    }

    fun setLoadData(loadData: LoadData<out List<FindFilterItem>?>, goneLoadMore: Boolean = false) {
        // Load state 1 reports a failed page and leaves the current list as it is.
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // An empty load-more page ends paging, and goneLoadMore is passed to loadMoreEnd to
            // decide whether the end footer is hidden.
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else addData(loadData.data)
        } else {
            // A refresh replaces the whole list and scrolls back to the top.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}

/*
 * Renders ContactItem rows and drives paging for the contact list. convert fills each row through
 * data binding and toggles the VIP and real-user badges. setLoadData turns each LoadData from the
 * view model into a list replace, an append, or a load-more state change.
 */
package com.melsatix.common.ui.message.contact

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.ContactItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.databinding.ItemContactBinding
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView

class ContactAdapter(data: MutableList<ContactItem>?) :
    BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.item_contact, data),
    LoadMoreModule {
    /**
     * Turns on the empty view, and makes load-more fire automatically at the list end, but not
     * when the first page does not fill the screen.
     */
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addChildClickViewIds(R.id.cl_content, R.id.iv_header, R.id.iv_chat)
    }


    override fun convert(holder: BaseViewHolder, item: ContactItem) {
        val itemBinding: ItemContactBinding? = DataBindingUtil.bind(holder.itemView)
        itemBinding?.contact = item
        // getViewOrNull lets a badge be skipped when the row layout lacks its view. The VIP badge
        // shows only when enableVip() is true, and the real-user badge only when isFace is 1.
        val iv_vip = holder.getViewOrNull<ImageView>(R.id.ivVip)
        if (null != iv_vip) {
            iv_vip.visibility = if (item.enableVip()) View.VISIBLE else View.GONE
            iv_vip.setImageResource(item.vipRes)
        }
        val iv_real_user = holder.getViewOrNull<ImageView>(R.id.ivRealUser)
        if (null != iv_real_user) {
            iv_real_user.visibility = if (item.isFace == 1) View.VISIBLE else View.GONE

        }

    }

    fun setLoadData(
        loadData: LoadData<MutableList<ContactItem>>,
        goneLoadMore: Boolean = false
    ) {
        // loadState 1 marks a failed load
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        // A load-more result first closes the pending load. An empty page then marks the end, so a
        // request that returns zero items stops further loading, and goneLoadMore decides whether
        // the footer hides.
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.size == 0) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
                return
            }
            addData(loadData.data)
        } else {
            // A refresh replaces every row and scrolls back to the top.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}

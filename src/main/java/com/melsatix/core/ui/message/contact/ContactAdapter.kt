/*
 * Renders ContactItem rows from item_contact through data binding, and applies paged results to
 * the list with load-more states. The init block sets up the empty view, a custom load-more footer
 * and automatic load-more. It also registers three child view ids so their clicks reach the
 * activity's item-child listener. setLoadData maps each LoadData onto one of three outcomes: a
 * failed load, an appended page, or a full replacement of the list.
 */
package com.melsatix.core.ui.message.contact

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.ContactItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.databinding.ItemContactBinding
import com.melsatix.core.ui.adapter.MeetYouLoadMoreView

class ContactAdapter(data: MutableList<ContactItem>?) :
    BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.item_contact, data), LoadMoreModule {


    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // With false, load-more is not triggered when the first page does not fill the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false)
        addChildClickViewIds(
            R.ViewIds.cl_content,
            R.ViewIds.iv_header,
            R.ViewIds.iv_chat,
        )

    }

    override fun convert(holder: BaseViewHolder, item: ContactItem) {
        // A null binding result skips only this step; the VIP and real-user views below are still
        // updated.
        DataBindingUtil.bind<ItemContactBinding>(holder.itemView)?.apply {
            contact = item
        }

        holder.getViewOrNull<ImageView>(R.ViewIds.ivVip)?.apply {
            visibility = if (item.enableVip()) View.VISIBLE else View.GONE
            // vipRes is applied even when the icon is hidden.
            setImageResource(item.vipRes)

        }

        holder.getViewOrNull<ImageView>(R.ViewIds.ivRealUser)?.apply {
            visibility = if (item.isFace == 1) View.VISIBLE else View.GONE
        }

    }

    /**
     *  设置加载数据状态
     */
    fun setLoadData(
        loadData: LoadData<List<ContactItem>>,
        goneLoadMore: Boolean = false
    ) {
        // load state 1: loading failed
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }

        if (loadData.loadMore) {
            // The current load finishes before the empty check, so an empty page then ends paging;
            // with goneLoadMore true, the footer is hidden.
            loadMoreModule.loadMoreComplete()
            // A null data list on a load-more result throws here.
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else {
                addData(loadData.data)
            }
        } else {
            // Without loadMore, the list is replaced and scrolled back to the top.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)

        }
    }
}

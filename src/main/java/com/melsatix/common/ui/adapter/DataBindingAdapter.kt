/*
 * BaseQuickAdapter with its load-more module that writes each item into variable brId and applies
 * the binding at once. setLoadData routes a page result in four ways. A loadState of 1 marks
 * load-more as failed, and an empty load-more page ends paging, with goneLoadMore hiding the
 * footer. A non-empty load-more page is appended, and a refresh replaces the list and scrolls back
 * to the top.
 */
package com.melsatix.common.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsatix.common.bean.LoadData

open class DataBindingAdapter<T, DB : ViewDataBinding>(
    private val brId: Int, private val layoutResId: Int, data: List<T>? = null,
    private val pageSize: Int = 20
) :
    BaseQuickAdapter<T, BaseDataBindingHolder<DB>>(layoutResId, data?.toMutableList()), LoadMoreModule {

    init {
        loadMoreModule.apply {
            loadMoreView = MeetYouLoadMoreView()
            isAutoLoadMore = true
            // Load-more is not triggered while the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun convert(holder: BaseDataBindingHolder<DB>, item: T) {
        holder.dataBinding?.setVariable(brId, item)
        holder.dataBinding?.executePendingBindings()
    }

    fun setLoadData(loadData: LoadData<out List<T>?>, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // Load-more pages must carry non-null data; a refresh passes null straight to setList.
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else {
                addData(loadData.data!!)
            }
        } else {
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}

/*
 * BaseQuickAdapter subclass that binds each item to the variable brId through the holder's data
 * binding, with the library's load-more module set up at construction. setLoadData feeds page
 * results in: a failure marks load-more as failed, a later page either appends items or ends
 * paging when it is empty, and a first page replaces the list and scrolls back to the top.
 */
package com.melsatix.core.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsatix.core.bean.LoadData

open class DataBindingAdapter<T, DB : ViewDataBinding>(
    private val brId: Int,
    val layoutResId: Int,
    data: MutableList<T>? = null,
    private val pageSize: Int = 20
) :
    BaseQuickAdapter<T, BaseDataBindingHolder<DB>>(layoutResId, data), LoadMoreModule {

    init {
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.setAutoLoadMore(true)
        // Load-more is not triggered while the first page does not fill the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false)
    }


    override fun convert(holder: BaseDataBindingHolder<DB>, item: T) {
        holder.dataBinding?.setVariable(brId, item)
        holder.dataBinding?.executePendingBindings()
    }

    fun setLoadData(loadData: LoadData<MutableList<T>?>, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
        } else {
            if (loadData.loadMore) {
                // The load-more state is completed before checking for an empty page, so an empty
                // later page then switches to the end state.
                loadMoreModule.loadMoreComplete()
                if (loadData.data!!.size == 0) {
                    // goneLoadMore is passed to the library and decides whether the end footer
                    // stays visible.
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                } else{
                    addData(loadData.data!!)
                }
            }else{
                setList(loadData.data)
                // Scrolling back to the top requires the adapter to already be attached to a
                // RecyclerView.
                recyclerView.scrollToPosition(0)
            }
        }
    }
}

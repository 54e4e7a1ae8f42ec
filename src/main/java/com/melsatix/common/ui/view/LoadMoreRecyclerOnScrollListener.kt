package com.melsatix.common.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore with the next page number (starting at 2) when a downward scroll reaches the
 * last item; no further call is made until the item count has grown, i.e. the page has arrived.
 * The layout manager is a LinearLayoutManager (or GridLayoutManager).
 */
abstract class LoadMoreRecyclerOnScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    /**
     * Starts true, so the first call waits until the list has items.
     */
    private var loading = true
    private var currentPage = 1

    abstract fun onLoadMore(current_page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and passes with no vertical movement never trigger a load.
        if (dy <= 0) return
        val totalItemCount = layoutManager.itemCount
        // Any layout manager that is not a LinearLayoutManager throws here.
        val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // E.g. 20 items with position 19 visible gives page 2. An empty page never grows the
        // count, so no further page is asked for.
        if (!loading && lastVisible >= totalItemCount - 1) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }
}

/*
 * Feeds a child's vertical drags into a refresh header and a load-more footer. Pre-scroll takes
 * drag that would shrink a visible indicator before the child scrolls, and post-scroll takes the
 * drag the child left over to pull an indicator out. Both go through onScroll, which updates
 * offsets in launched coroutines and reports how much it used. When the finger lifts, an indicator
 * pulled past its trigger switches its state to busy and fires its callback.
 */
package io.solbevel.compose.custom.refreshlayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.Drag
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class SwipeRefreshAndLoadMoreNestedScrollConnection(
    private val refreshState: SwipeRefreshState,
    private val onRefresh: () -> Unit,
    private val loadMoreEnable: Boolean = true,
    private val loadMoreState: SwipeLoadMoreState,
    private val onLoadMore: () -> Unit,
    private val coroutineScope: CoroutineScope
) : NestedScrollConnection {

    /**
     * The header offset moves by half the drag; the footer path moves one to one and does not use
     * this.
     */
    private val dragMultiplier = 0.5f//默认阻尼，可改

    /**
     * While false, both scroll callbacks consume nothing, so the child gets every drag.
     */
    var enabled: Boolean = false
    var loaMoreTrigger: Float = 0f
    var refreshTrigger: Float = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (!enabled)
            Offset.Zero
        else if (refreshState.isRefreshing)
            Offset.Zero
        else if (source == Drag && available.y < 0 && refreshState.indicatorOffset != 0f)
            onScroll(available, true)
        else if (loadMoreEnable && loadMoreState.isLoading)
            Offset.Zero
        else if (loadMoreEnable && source == Drag && available.y > 0 && loadMoreState.indicatorOffset != 0f)
            onScroll(available, true)
        else Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        swipeLog("post,${available.y}")
        return if (!enabled)
            Offset.Zero
        else if (refreshState.isRefreshing)
            Offset.Zero
        else if (source == Drag && available.y > 0) {
            onScroll(available, false)
        } else if (loadMoreEnable && loadMoreState.isLoading)
            Offset.Zero
        else if (loadMoreEnable && source == Drag && available.y < 0)
            onScroll(available, false)
        else Offset.Zero
    }

    private fun onScroll(available: Offset, isDealPre: Boolean): Offset {
        swipeLog("onScroll,${available.y}")
        //如果不是刷新状态
        if (if (isDealPre) available.y <= 0 else available.y > 0) {//refresh
            refreshState.swipeInProgress = true
            // Vertical scroll (touch interaction)
            val newOffset =
                (available.y * dragMultiplier + refreshState.indicatorOffset).coerceAtLeast(0f)

            val dragConsumed = newOffset - refreshState.indicatorOffset

            swipeLog("onScroll-header,${available.y},newOffset:$newOffset,dragConsumed:$dragConsumed,refreshState.indicatorOffset:${refreshState.indicatorOffset}")

            // A change under half a pixel is ignored, and the child keeps the whole drag.
            return if (abs(dragConsumed) >= 0.5f) {
                coroutineScope.launch {
                    refreshState.dispatchScrollDelta(dragConsumed)
                }
                Offset(
                    x = 0f,
                    y = dragConsumed / dragMultiplier
                )
            } else {
                Offset.Zero
            }
        } else {//loadMore
            loadMoreState.swipeInProgress = true
            // Vertical scroll (touch interaction)
            val newOffset = (available.y + loadMoreState.indicatorOffset).coerceAtMost(0f)
            val dragConsumed = newOffset - loadMoreState.indicatorOffset

            swipeLog("onScroll-footer:dragConsumed:$dragConsumed,loadMoreState.indicatorOffset:${loadMoreState.indicatorOffset}")

            return if (abs(dragConsumed) >= 1f) {
                coroutineScope.launch {
                    loadMoreState.dispatchScrollDelta(dragConsumed)
                }
                Offset(
                    x = 0f,
                    y = dragConsumed
                )
            } else {
                Offset.Zero
            }
        }
    }

    /**
     * A header at or beyond refreshTrigger starts refreshing, and a footer whose distance reaches
     * loaMoreTrigger starts loading.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        swipeLog("onPreFling-${refreshState.isRefreshing},${refreshState.indicatorOffset},$refreshTrigger" + ";loadMore:${loadMoreState.isLoading},${loadMoreState.indicatorOffset},${loadMoreState.loadMoreTrigger}")

        if (!refreshState.isRefreshing && refreshState.indicatorOffset >= refreshTrigger) {
            swipeLog("onRefresh")
            refreshState.isRefreshing = true
            onRefresh()
        }
        refreshState.swipeInProgress = false
        if (!loadMoreState.isLoading && abs(loadMoreState.indicatorOffset) >= loaMoreTrigger) {
            swipeLog("onLoadMore")
            loadMoreState.isLoading = true
            onLoadMore()
        }
        loadMoreState.swipeInProgress = false
        // Returning zero leaves the whole fling velocity to the child.
        return Velocity.Zero
    }

}

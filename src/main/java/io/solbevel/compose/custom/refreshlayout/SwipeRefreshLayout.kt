package io.solbevel.compose.custom.refreshlayout

import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Debug messages under the tag SwipeRefreshLayout.
 */
internal fun swipeLog(msg: String) {
    Log.d("SwipeRefreshLayout", msg)
}

/**
 * 下拉刷新、上拉加载: pulling the content down past the header's height starts [onRefresh],
 * pulling it up past the footer's height at the end starts [onLoadMore]. [refreshing] and
 * [loadMore] are the caller's flags: while one is true its header or footer stays in view, and
 * once it is false again the header or footer slides back out of view.
 *
 * The content moves with the pull. Scrollable content passes on the drag it does not use
 * itself; content that does not scroll can be pulled as a whole.
 */
@Composable
fun SwipeRefreshLayout(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    loadMore: Boolean,
    onLoadMore: () -> Unit,
    header: @Composable (SwipeRefreshState) -> Unit = classicHeaderContent,
    footer: @Composable (SwipeLoadMoreState) -> Unit = classicFooterContent,
    content: @Composable () -> Unit,
) {
    // Header and footer are 60dp high: pulling that far triggers, twice that is the limit.
    val trigger = with(LocalDensity.current) { 60.dp.toPx() }
    // At density 3 this is a 180 px trigger and a 360 px limit.
    val refreshState = rememberSwipeRefreshState(refreshing, trigger, trigger * 2)
    val loadMoreState = rememberSwipeLoadMoreState(loadMore, trigger, trigger * 2)
    // The connection is remembered once, so it reaches the caller's latest lambdas through these.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when a state or the scope changes, not on each recomposition.
    val connection = remember(refreshState, loadMoreState, coroutineScope) {
        SwipeRefreshAndLoadMoreNestedScrollConnection(
            refreshState = refreshState,
            onRefresh = { currentOnRefresh() },
            loadMoreState = loadMoreState,
            onLoadMore = { currentOnLoadMore() },
            coroutineScope = coroutineScope
        )
    }
    // Set on every composition, so the connection always uses the current triggers.
    connection.enabled = true
    connection.refreshTrigger = refreshState.refreshTrigger
    connection.loaMoreTrigger = loadMoreState.loadMoreTrigger

    // When a swipe ends, or a flag changes, the header and footer go to their resting place:
    // in view while refreshing or loading, out of view otherwise.
    LaunchedEffect(refreshState.swipeInProgress, refreshState.isRefreshing) {
        // While a finger is down the drag owns the offset; the header returns only after release.
        if (!refreshState.swipeInProgress) {
            refreshState.animateOffsetTo(if (refreshState.isRefreshing) refreshState.refreshTrigger else 0f)
        }
    }
    LaunchedEffect(loadMoreState.swipeInProgress, loadMoreState.isLoading) {
        if (!loadMoreState.swipeInProgress) {
            // The footer's resting offset is negative: the content stays raised by the footer's
            // height while loading.
            loadMoreState.animateOffsetTo(if (loadMoreState.isLoading) -loadMoreState.loadMoreTrigger else 0f)
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .clipToBounds()
            .nestedScroll(connection)
            // Consumes nothing: it only hands drags on content that does not scroll to the
            // connection.
            .scrollable(rememberScrollableState { 0f }, Orientation.Vertical)
    ) {
        // The content moves by both offsets, following the header down and the footer up.
        Box(Modifier.offsetY { refreshState.indicatorOffset + loadMoreState.indicatorOffset }) {
            content()
        }
        // The header rests just above the top edge, the footer just below the bottom edge.
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .offsetY { height -> refreshState.indicatorOffset - height }
        ) {
            // The header gets the state, so it can draw itself from the offset and the refreshing
            // flag.
            header(refreshState)
        }
        // A negative offset lifts the footer from below the bottom edge into view.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .offsetY { height -> loadMoreState.indicatorOffset + height }
        ) {
            footer(loadMoreState)
        }
    }
}

/**
 * Places the element lower by [offset] pixels, given its own measured height; read at
 * placement, so a moving offset does not recompose.
 */
private fun Modifier.offsetY(offset: (height: Int) -> Float) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size stays the measured size, so the offset moves only the drawing, never the
    // parent's layout.
    layout(placeable.width, placeable.height) {
        placeable.place(0, offset(placeable.height).roundToInt())
    }
}

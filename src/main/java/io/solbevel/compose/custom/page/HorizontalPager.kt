package io.solbevel.compose.custom.page

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Receiver of a [HorizontalPager]'s page content.
 */
interface PagerScope

/**
 * One stateless scope object is shared by every page.
 */
private object PagerScopeImpl : PagerScope

/**
 * Shows one page at a time, full width; a horizontal swipe moves to the next or previous page
 * and settles on a whole page. Only the pages in view are composed.
 */
@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable PagerScope.(page: Int) -> Unit,
) {
    // onSizeChanged gives the state its page width; until then pageSize is 0 and drags are
    // ignored.
    Box(
        modifier
            .clipToBounds()
            .onSizeChanged { state.pageSize = it.width }
            .draggable(
                state.draggableState,
                Orientation.Horizontal,
                onDragStopped = { velocity -> state.settle(velocity) }
            )
    ) {
        val position = state.position
        // At most two pages: position 1.25 composes pages 1 and 2, position 2.0 only page 2; pages
        // beyond pageCount are dropped.
        val pages = (floor(position).toInt()..ceil(position).toInt()).filter { it in 0 until state.pageCount }
        for (page in pages) {
            // Keyed by page number, so a page keeps its state while its slot in this loop changes.
            key(page) {
                // Page 2 at position 1.25 with 400 px pages sits 300 px from the left edge.
                Box(
                    Modifier
                        .fillMaxSize()
                        .offset { IntOffset(((page - state.position) * state.pageSize).roundToInt(), 0) }
                ) {
                    PagerScopeImpl.content(page)
                }
            }
        }
    }
}

package io.solbevel.compose.custom.page

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * State of a [HorizontalPager]: the number of pages and the page the pager has settled on.
 */
class PagerState(pageCount: Int) {

    /**
     * rememberPagerState sets this on every composition.
     */
    var pageCount by mutableStateOf(pageCount)
        internal set

    /**
     * The page shown once a swipe has settled; it does not change while the pages are dragged.
     */
    var currentPage by mutableStateOf(0)
        private set

    /**
     * Scroll position in pages: 1.25 shows a quarter of page 2 beside page 1.
     */
    internal var position by mutableStateOf(0f)
        private set

    /**
     * Width of one page in pixels, set by the pager when it is measured.
     */
    internal var pageSize = 0

    // A drag to the left (negative delta) moves towards the next page.
    internal val draggableState = DraggableState { delta ->
        if (pageSize > 0) position = (position - delta / pageSize).coerceIn(0f, lastPage.toFloat())
    }

    /**
     * Never below 0, so coerceIn keeps a valid range with no pages and position stays 0.
     */
    private val lastPage get() = (pageCount - 1).coerceAtLeast(0)

    /**
     * Ends a drag: a fling faster than one page a second turns to the page in its direction,
     * a slower release goes to the nearest page.
     */
    internal suspend fun settle(velocity: Float) {
        // Velocity is in px per second, so pageSize px/s is one page a second. From 1.2, a left
        // fling goes to 2, a right fling to 1, and a slow release to 1.
        val target = when {
            velocity < -pageSize -> ceil(position)
            velocity > pageSize -> floor(position)
            else -> position.roundToInt().toFloat()
        }.toInt().coerceIn(0, lastPage)
        // Running inside drag() shares the draggable's lock with touch drags, so the two never
        // move position at once.
        draggableState.drag {
            // Converts px/s to pages a second, negated because position grows as the content moves
            // left; coerceAtLeast(1) avoids dividing by zero before measuring.
            animate(position, target.toFloat(), -velocity / pageSize.coerceAtLeast(1)) { value, _ ->
                position = value
            }
        }
        // Set only after the animation has run, so currentPage never shows a page in transit.
        currentPage = target
    }
}

@Composable
fun rememberPagerState(pageCount: Int): PagerState {
    val state = remember { PagerState(pageCount) }
    state.pageCount = pageCount
    return state
}

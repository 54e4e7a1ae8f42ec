/*
 * Holds the footer's drag offset and load-more status as Compose state. dispatchScrollDelta damps
 * each drag through getSlingShotOffset and snaps the Animatable, while animateOffsetTo animates it
 * to a target; one MutatorMutex lets only one of them move the offset at a time. Each move ends by
 * recomputing footerState from isLoading, swipeInProgress and the offset.
 */
package io.solbevel.compose.custom.refreshlayout

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class SwipeLoadMoreState(isLoading: Boolean, loadingTrigger: Float, maxDrag: Float) {

    private val _indicatorOffset = Animatable(0f)

    private val mutatorMutex = MutatorMutex()

    val indicatorOffset get() = _indicatorOffset.value

    /**
     * The maximum distance the footer can be dragged before the drag is damped.
     */
    var maxDrag by mutableStateOf(maxDrag)
        internal set

    /**
     * The distance the footer needs to be dragged in order to load more.
     */
    var loadMoreTrigger by mutableStateOf(loadingTrigger)
        internal set

    var isLoading by mutableStateOf(isLoading)
        internal set

    var swipeInProgress by mutableStateOf(false)
        internal set

    var footerState by mutableStateOf(LoadMoreState.PullUpToLoad)
        internal set

    /**
     * 结束 或 重置 底部状态
     */
    internal suspend fun animateOffsetTo(offset: Float) {
        // Runs at default priority, so a drag or another call cancels it; a cancelled animateTo
        // skips updateFooterState.
        mutatorMutex.mutate {
            _indicatorOffset.animateTo(offset)
            updateFooterState()
        }
    }

    internal suspend fun dispatchScrollDelta(delta: Float) {
        // UserInput priority lets a drag cancel a running animateOffsetTo; each delta is added to
        // the current offset before damping.
        mutatorMutex.mutate(MutatePriority.UserInput) {

            val newOffset = getSlingShotOffset(
                (indicatorOffset + delta),
                maxDrag
            )
            _indicatorOffset.snapTo(newOffset)

            updateFooterState()
        }
    }

    /**
     * 通过刷新状态 计算底部加载 状态
     */
    private fun updateFooterState() {
        // isLoading wins over everything; ReleaseToLoad is only reached during a swipe, comparing
        // the absolute offset so either drag direction counts.
        val curState = when {
            isLoading -> LoadMoreState.Loading
            swipeInProgress -> {
                when {
                    // 上拉距离已达到加载距离
                    abs(indicatorOffset) >= loadMoreTrigger -> LoadMoreState.ReleaseToLoad
                    else -> LoadMoreState.PullUpToLoad
                }
            }

            else -> LoadMoreState.PullUpToLoad
        }
        footerState = curState
        swipeLog("footerState:${curState.name},$indicatorOffset,$loadMoreTrigger")
    }

    /**
     * Offsets within maxOffsetY pass through unchanged; past it the excess adds a damped extra,
     * e.g. maxOffsetY 100, offsetY 150 gives slingShotPercent 0.5, tension 0.109375, extraMove
     * 43.75, result 143.75; the excess counts only up to 2×maxOffsetY.
     */
    private fun getSlingShotOffset(offsetY: Float, maxOffsetY: Float): Float {
        val percent = (offsetY / maxOffsetY).coerceAtMost(1f)
        val extraOffset = abs(offsetY) - maxOffsetY
        val slingShotPercent = max(0f, min(extraOffset, maxOffsetY * 2) / maxOffsetY)
        val slingShotDistance = maxOffsetY * 2f
        val tensionPercent = (slingShotPercent / 4) - (slingShotPercent / 4).pow(2)
        val extraMove = slingShotDistance * tensionPercent * 2f
        return (maxOffsetY * percent + extraMove)
    }
}

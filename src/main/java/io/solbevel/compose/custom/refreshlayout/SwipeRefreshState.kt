package io.solbevel.compose.custom.refreshlayout

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the pull-down header's offset and its flags. Every offset change goes through one mutex,
 * so a drag and an animation never move the header at the same time.
 */
class SwipeRefreshState(isRefreshing: Boolean, refreshTrigger: Float, maxDrag: Float) {

    private val _indicatorOffset = Animatable(0f)

    private val mutatorMutex = MutatorMutex()

    /**
     * How far the header is pulled down, from 0 to maxDrag.
     */
    val indicatorOffset get() = _indicatorOffset.value

    /**
     * The furthest the header can be pulled down.
     */
    var maxDrag by mutableStateOf(maxDrag)
        internal set

    /**
     * The distance the header needs to be pulled down in order to refresh.
     */
    var refreshTrigger by mutableStateOf(refreshTrigger)
        internal set

    var isRefreshing by mutableStateOf(isRefreshing)
        internal set

    var swipeInProgress by mutableStateOf(false)
        internal set

    /**
     * Refreshing wins over the offset: while refreshing, the header reads Refreshing at any pull
     * distance. Reaching refreshTrigger exactly already counts as ReleaseToRefresh.
     */
    val headerState: RefreshHeaderState
        get() = when {
            isRefreshing -> RefreshHeaderState.Refreshing
            indicatorOffset >= refreshTrigger -> RefreshHeaderState.ReleaseToRefresh
            else -> RefreshHeaderState.PullDownToRefresh
        }

    /**
     * 结束 或 重置 头部位置
     */
    internal suspend fun animateOffsetTo(offset: Float) {
        // Default priority, so a later animateOffsetTo cancels an earlier one, and a drag cancels
        // either.
        mutatorMutex.mutate {
            _indicatorOffset.animateTo(offset)
        }
    }

    internal suspend fun dispatchScrollDelta(delta: Float) {
        // A drag outranks a running animateOffsetTo and cancels it.
        mutatorMutex.mutate(MutatePriority.UserInput) {
            // Clamped, so the offset stays within 0..maxDrag; e.g. offset 90, delta 30 and maxDrag
            // 100 give 100.
            _indicatorOffset.snapTo((indicatorOffset + delta).coerceIn(0f, maxDrag))
        }
    }
}

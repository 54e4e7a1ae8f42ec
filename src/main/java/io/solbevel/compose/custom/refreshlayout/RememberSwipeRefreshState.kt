/*
 * Remembers one swipe refresh state and keeps it in step with the caller's latest values.
 */
package io.solbevel.compose.custom.refreshlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSwipeRefreshState(
    isRefreshing: Boolean,
    minScrollDistance: Float, maxScrollDistance: Float
): SwipeRefreshState {
    val state = remember {
        SwipeRefreshState(isRefreshing, minScrollDistance, maxScrollDistance)
    }
    // remember runs its block only once, so later argument changes reach the state only through
    // these assignments.
    state.isRefreshing = isRefreshing
    state.refreshTrigger = minScrollDistance
    state.maxDrag = maxScrollDistance
    return state
}

/*
 * Keeps one SwipeLoadMoreState across recompositions, then copies the current arguments into it
 * each time so changed parameters reach the remembered state.
 */
package io.solbevel.compose.custom.refreshlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSwipeLoadMoreState(
    isLoading: Boolean,
    loadingTrigger: Float,
    maxDrag: Float
): SwipeLoadMoreState {

    val state = remember {
        SwipeLoadMoreState(isLoading, loadingTrigger, maxDrag)
    }
    state.isLoading = isLoading
    state.loadMoreTrigger = loadingTrigger
    state.maxDrag = maxDrag
    return state
}

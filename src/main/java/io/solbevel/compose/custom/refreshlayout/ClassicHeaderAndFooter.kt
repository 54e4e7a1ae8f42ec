package io.solbevel.compose.custom.refreshlayout

import androidx.compose.runtime.Composable
import io.solbevel.compose.custom.refreshlayout.footer.ClassicFooter
import io.solbevel.compose.custom.refreshlayout.header.ClassicRefreshHeader

/**
 * Footer content that shows a [ClassicFooter] for the given [SwipeLoadMoreState].
 */
internal val classicFooterContent: @Composable (SwipeLoadMoreState) -> Unit = { swipeLoadMoreState ->
    ClassicFooter(swipeLoadMoreState)
}

/**
 * Header content that shows a [ClassicRefreshHeader] for the given [SwipeRefreshState].
 */
internal val classicHeaderContent: @Composable (SwipeRefreshState) -> Unit = { swipeRefreshState ->
    ClassicRefreshHeader(swipeRefreshState)
}

/*
 * Picks which composable fills a page from its current PageState.
 */
package io.solbevel.compose.common.state

import androidx.compose.runtime.Composable

/**
 * 设置页面状态
 */
@Composable
fun SetStatePage(pageState: PageState, onErrorClick: () -> Unit, content: @Composable () -> Unit) {
    // PageSuccess<*> matches any type argument, and its data is not passed to content.
    when (pageState) {
        is PageLoading -> LoadingContent()

        is PageError -> ErrorContent(onErrorClick = onErrorClick)

        is PageSuccess<*> -> content()
    }
}

/*
 * Copies the pager's current page index into SendGift's shared currentPage state.
 */
package com.melsatix.common.ui.message.gift

import io.solbevel.compose.custom.page.PagerState

fun syncCurrentPage(pagerState: PagerState) {
    SendGift.currentPage.value = pagerState.currentPage
}

/*
 * Opens the pair-call gift panel and passes its result to sendSocketMsg.
 */
package com.melsatix.common.ui.message.chat

import com.melsatix.common.ui.message.gift.SendGift

//弹出送礼物面板
internal fun ChatActivity.showGiftLayer() {
    // A non-numeric uid becomes 0.
    SendGift.showPairCallGiftLayer(
        this,
        chattingViewModel.uid.toIntOrNull() ?: 0,
        appKey,
        false,
    ) { sendSocketMsg(it) }
}

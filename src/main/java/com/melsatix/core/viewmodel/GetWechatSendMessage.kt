/*
 * Turns a WeChat-number response into an incoming text chat message saved under the other user,
 * then posts the response's msg.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.data.db.Chat
import com.melsatix.core.bean.MsgType
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.utilities.TimeUtil

suspend fun OtherUserInfoViewModel.getWechatSendMessage(wxRes: BaseResponse) {
    // Returns without saving or posting anything when no user info is loaded.
    val otherUserInfo = otherUserInfo.value ?: return
    // The as cast binds tighter than +, so data is cast to String before concatenation and a
    // non-String payload throws here.
    val chatItem = Chat(
        targetKey = otherUserInfo.appKey,
        msgType = MsgType.OTHER_TEXT.value,
        content = "我的微信号是:" + wxRes.data as String,
        time = TimeUtil.currentString(),
        width = "",
        isSend = false
    )
    chatRepository.saveMessage(
        chat = chatItem,
        targetName = otherUserInfo.nick,
        targetImage = otherUserInfo.imageMask
    )
    // postValue lets this run from a background thread.
    seeWechatHi.postValue(wxRes.msg)
}

/*
 * Turns a fetched WeChat number into a stored text message in the local chat with the other user,
 * then passes the response's msg to seeWechatHi.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.utilities.TimeUtil

class OtherUserInfoViewModelCatWxNumber (
    private val model: OtherUserInfoViewModel,
    val wxResNumber: BaseResponse<String>,
    ) {
    suspend operator fun invoke() {
        // Without loaded profile data, nothing is saved or posted.
        val otherUser = model.otherUserInfo.value ?: return
        val chat = Chat(
            otherUser.appKey, MsgType.TEXT.value,
            "我的微信号是:${wxResNumber.data}", TimeUtil.currentString(),
            "", false
        )
        model.chatRepository.saveMessage(
            chat,
            otherUser.nick,
            otherUser.imageMask
        )
        model.seeWechatHi.postValue(wxResNumber.msg)
    }
}

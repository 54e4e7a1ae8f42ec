/*
 * Saves the WeChat lookup result as a text chat with the displayed user, then posts the response
 * message to seeWechatHi.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.utilities.TimeUtil
import kotlinx.coroutines.CoroutineScope

class WechatSaveMessageAction(
    private val viewModel: OtherUserInfoViewModel,
    private val wxRes: BaseResponse<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Does nothing when no user info is loaded; inside, appKey, nick and imageMask come from
        // that user.
        viewModel.otherUserInfo.value?.run {
            viewModel.chatRepository.saveMessage(
                Chat(
                    appKey,
                    MsgType.TEXT.value,
                    "\u6211\u7684\u5fae\u4fe1\u53f7\u662f:" + wxRes.data,
                    TimeUtil.currentString(),
                    "",
                    false
                ), nick, imageMask
            )
            // Posted only after the save returns.
            viewModel.seeWechatHi.postValue(wxRes.msg)
        }
    }
}

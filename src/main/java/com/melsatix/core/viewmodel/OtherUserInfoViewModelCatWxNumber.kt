package com.melsatix.core.viewmodel

import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.MsgType
import com.melsatix.core.data.db.Chat
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OtherUserInfoViewModel.catWxNumber()= viewModelScope.launch {
        val wxResNumber=catch {
            // The fetch needs otherUserInfo set; the message below is saved only when data is
            // present.
            userRepository.getWxNumber(otherUserInfo.value!!.id)
        }
        withContext(Dispatchers.IO) {
            // Nothing is saved or posted when the other user's info is gone
            otherUserInfo.value?.run {
                if (wxResNumber.data != null) {
                val chat = Chat(appKey,
                    MsgType.OTHER_TEXT.value,
                    "我的微信号是:${wxResNumber.data}",
                    TimeUtil.currentString(),
                    "",false)
                // The number is stored as a text message from the other user, with their nick and
                // image.
                chatRepository.saveMessage(
                    chat,nick,imageMask
                )
                }
                // postValue is used because this runs on the IO thread.
                seeWechatHi.postValue(wxResNumber.msg)
            }
        }
}

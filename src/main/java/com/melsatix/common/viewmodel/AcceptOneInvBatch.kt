/*
 * Accepts a list of pending one-time invitations, then posts a tip message to each person whose
 * acceptance succeeded. If the daily allowance check fails, acceptOneInvAction runs on the main
 * dispatcher and nothing is accepted. Otherwise each item goes through acceptOneInvitation,
 * successes gather in acceptOneInvSuccessSet, every gathered item gets a chat saved locally and
 * sent over the web socket, and batchAcceptDone runs last on the main dispatcher.
 */
package com.melsatix.common.viewmodel

import androidx.fragment.app.FragmentActivity
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.NotDealOneInvItem
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun GlobalDialogViewModel.acceptOneInvBatch(
    scope: CoroutineScope,
    aty: FragmentActivity,
    data: List<NotDealOneInvItem.NotDealOneInvItemData>
) {
    SupportUtil.mark(aty, "accept_invitation")
    //判断今日一次约条还能不能进行
    if (!OneInvViewModel.canUserOneInv()) {
        withContext(Dispatchers.Main) {
            acceptOneInvAction(aty)
        }
        return
    }
    //接受所有人的邀请，并记录成功的，用来给服务器回发消息
    data.forEach {
        val response = scope.catch { acceptOneInvitation(this, it) }
        if (response.getSuccess()) acceptOneInvSuccessSet.add(it)
        // Requests run one after another with 80 ms between them, so five items take at least 400
        // ms.
        delay(80)
    }
    //使用另一个接口给接受成功的人回信息
    acceptOneInvSuccessSet.forEach { item ->
        //接受邀约成功，发消息
        val msgChat = Chat(
            item.appkey,
            MsgType.TIP.value,
            "${CommonInfo.userInfo?.nick ?: ""}接受了${item.nick ?: ""}的邀约",
            TimeUtil.currentString(),
            RequestRandom.generatorSocketFlag()
        )

        //以下是发送消息
        chatRepository.saveMessage(
            msgChat,
            item.nick,
            CommonInfo.getOtherHeader(item.image, item.image_mask)
        )
        // Text, type and flag come from msgChat, so the socket message carries the same flag as
        // the saved record.
        val msg = SendSocketMessage(
                2,
                to = item.appkey,
                data = msgChat.data,
                msgType = MsgType.msgType2SocketType(msgChat.msgType),
                flag = msgChat.flag
            )
        OkhttpWebSocketClient.instance.send(msg)
        delay(50)
    }
    withContext(Dispatchers.Main) {
        batchAcceptDone(this@acceptOneInvBatch)
    }

}

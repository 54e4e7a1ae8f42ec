/*
 * Accepts a batch of pending invitations off the main thread. It first logs a mark event and
 * checks OneInvViewModel.canUserOneInv, then sends one accept request per item and collects the
 * successes in the view model's shared acceptOneInvSuccessSet. For each entry in that set it saves
 * a local tip chat and pushes the same message over the web socket. It finally reports completion
 * on the main thread.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.bean.MsgType
import com.melsatix.core.bean.NotDealOneInvItem
import com.melsatix.core.bean.SendSocketMessage
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.Chat
import com.melsatix.core.data.net.socket.OkhttpWebSocketClient
import com.melsatix.core.utilities.RequestRandom
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BatchAcceptOneInvJob(
    private val viewModel: GlobalDialogViewModel,
    private val aty: FragmentActivity,
    private val data: List<NotDealOneInvItem.NotDealOneInvItemData>
) {

    suspend fun run(scope: CoroutineScope) {

        SupportUtil.mark(
            aty,
            "accept_invitation"
        )

        // When the check fails, the view model is told on the main thread and no accept request is
        // sent.
        if (!OneInvViewModel.canUserOneInv()) {
            withContext(Dispatchers.Main){
                viewModel.batchAcceptOneInvNotAllowed(aty)
            }
            return
        }

        for (item in data) {
            // Each request runs inside scope.catch, so every item's result is checked on its own,
            // and only successful items are added to the set.
            val requestResult = scope.catch {
                viewModel.acceptOneInvRequest(item, aty, scope)
            }
            if (requestResult.getSuccess()) {
                viewModel.acceptOneInvSuccessSet.add(item)
            }
            // Waits 80 ms between requests, so a batch of 10 items spends 800 ms in these delays.
            delay(80)
        }

        // Iterates the whole shared set rather than this run's data, so any entries already in it
        // are processed too.
        for (item in viewModel.acceptOneInvSuccessSet) {

            // Builds a tip saying the current user accepted the inviter's invitation, with blank
            // names where a nick is null. The flag comes from RequestRandom and is reused for the
            // socket message.
            val chat = Chat(
                socketFlag = item.appkey,
                msgType = MsgType.TIP.value,
                data = "${CommonInfo.getUserInfo()?.nick ?: ""}接受了${(item.nick ?: "")}的邀约",
                sendTime = TimeUtil.currentString(),
                flag = RequestRandom.generatorSocketFlag()
            )

            // The tip is stored locally before it is sent.
            viewModel.chatRepository.saveMessage(
                chat,
                item.nick,
                CommonInfo.getOtherHeader(item.image, item.image_mask)
            )

            // Copies the chat's data and flag, and maps its message type through
            // SupportUtil.msgTypeToSocketType.
            val sendSocketMessage = SendSocketMessage(
                toUserId = item.appkey,
                data = chat.data,
                type = SupportUtil.msgTypeToSocketType(chat.msgType),
                flag = chat.flag,
                disableSave = 2
            )

            OkhttpWebSocketClient.getInstance().send(sendSocketMessage)
            delay(50)
        }
        // Runs only after every tip has been sent.
        withContext(Dispatchers.Main) {
            viewModel.batchAcceptOneInvFinished(aty)
        }
    }

}

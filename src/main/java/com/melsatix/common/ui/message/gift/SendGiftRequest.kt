/*
 * Gives the selected gift to a user and, on success, mirrors it on the main thread. It runs
 * afterSuccess, hands a self-gift chat record addressed to toAppKey to SendGift's chat callback,
 * plays the gift's animation and closes the gift layer. A failure only shows the message in a
 * toast.
 */
package com.melsatix.common.ui.message.gift

import android.widget.Toast
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.db.Chat
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.toJson
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.sendGift(
    toUserID: Int,
    afterSuccess: (String) -> Unit,
    toAppKey: String
) {
    val result = catch {
        // Needs a selected gift ID, such as the one loadGiftList sets, because the !! fails while
        // the ID is still null.
        InjectorFactory.provideUserRepository().giveGift(SendGift.sendGiftID.value!!, toUserID)
    }
    withContext(Dispatchers.Main) {
        if (result.getSuccess()) {
            afterSuccess(result.msg)
            // The chat content is the gift's SVG name, its name and the recipient ID, serialized
            // to JSON.
            val chat = Chat(
                toAppKey,
                MsgType.SELF_GIFT.value,
                SendGift.SendGiftBean(
                    SendGift.giftSvgName,
                    SendGift.giftName,
                    toUserID
                ).toJson(),
                TimeUtil.currentString(),
                RequestRandom.generatorSocketFlag()
            )
            SendGift.chatCallback?.invoke(chat)
            AnimationFromAssetsActivity.start(SendGift.giftSvgName)
            SendGift.giftLayer?.dismiss()
        } else {
            Toast.makeText(MeetYouApplication.instance, result.msg, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Click handler that sends a one-to-one red packet to the viewed user. Sending is allowed only
 * when the two users' sexes differ or the current user's sex is unknown.
 */
package com.melsatix.common.ui.user

import android.view.View
import android.widget.Toast

import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.SupportUtil

internal class RedPacketClickListener(
    private val otherUserInfo: OtherUserInfo,
    private val activity: OtherUserInfoActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        // CommonInfo.userInfo may be null, and then sex is null as well.
        val sex = CommonInfo.userInfo?.sex
        val otherSex = otherUserInfo.sex
        // A null own sex skips the check and sends. Equal values, such as both users having the
        // same code, fall to the toast instead.
        if (sex == null || sex != otherSex) {
            // The analytics mark is recorded before the chat helper sends the packet.
            SupportUtil.mark(activity, "detail_s_red_packet")
            ChatHelper.sendOne2OneRedPacket(
                activity,
                otherUserInfo.nick,
                otherUserInfo.id,
                otherUserInfo.appKey
            )
        } else {
            // The toast says a red packet can't be sent to this person for now and suggests
            // chatting with someone of the opposite sex.
            Toast.makeText(
                activity,
                "暂时不能和TA发红包，找个异性聊天吧～",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

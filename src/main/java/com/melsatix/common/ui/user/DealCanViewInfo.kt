/*
 * Handles a request to open another user's profile page. The repository-based overload loads the
 * profile through loadOtherUserInfo, switches to the main thread, and passes the response to the
 * response-based overload. That overload opens the profile only on success when the genders
 * differ. On failure, text in the server message selects the result: a same-gender dialog, an
 * upgrade dialog leading to a VIP screen, or a toast.
 */
package com.melsatix.common.ui.user

import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import com.melsatix.common.utilities.PopUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * The success branch and the first failure case call OtherUserInfoActivity on the caller's thread;
 * only the two upgrade dialogs switch to Main themselves.
 */
suspend fun dealCanViewInfo(
        infoRes: BaseResponse<OtherUserInfo>, activity: FragmentActivity,
        uID: String, userAppKey: String, atyTitle: String,
        areSelf: Boolean, isFromChat: Boolean
) {
    if (infoRes.getSuccess()) {
        // Profiles of the viewer's own gender are not opened
        if (infoRes.data?.sex == CommonInfo.userInfo?.sex) {
            // This branch is also taken when both sex values are null, because Kotlin's == treats
            // two nulls as equal.
            OtherUserInfoActivity.showSameGenderDlg(activity)
        } else {
            OtherUserInfoActivity.doShowInfo(activity, uID, userAppKey, atyTitle, areSelf, isFromChat)
        }
    } else {
        // Failures are told apart only by substrings of msg, so each branch depends on the exact
        // server wording; any other message falls through to the toast.
        if (infoRes.msg.contains("暂不支持查看对方主页")) {
            OtherUserInfoActivity.showSameGenderDlg(activity)
        } else if (infoRes.msg.contains("仅限钻石会员查看")) {
            withContext(Dispatchers.Main) {
                // The dialog is non-cancelable and its dismiss listener does nothing; the confirm
                // callback opens DiamondVipActivity before dismissing.
                val dlg = PopUtil.createTextDialog(
                        activity, "升级钻石会员",
                        "该用户设置了\n仅限钻石会员查看详情资料",
                        cancelable = false,
                        onDismissListener = DialogInterface.OnDismissListener {}
                ) { _, dialog ->
                    activity.startActivity<DiamondVipActivity>()
                    dialog.dismiss()
                }
                dlg.show()
            }

        } else if (infoRes.msg.contains("仅限认证会员查看")) {
            withContext(Dispatchers.Main) {
                val dlg = PopUtil.createTextDialog(
                        activity, "升级认证会员",
                        "该用户设置了\n仅限认证会员查看详情资料",
                        cancelable = false,
                        onDismissListener = DialogInterface.OnDismissListener {}
                ) { _, dialog ->
                    NormalVipActivity.start(activity, "查看特殊用户资料")
                    dialog.dismiss()
                }

                dlg.show()
            }
        } else {
            // The toast uses the application instance as its context, not the activity passed in.
            Toast.makeText(MeetYouApplication.instance, infoRes.msg, Toast.LENGTH_SHORT).show()
        }
    }
}

internal suspend fun dealCanViewInfo(
    findRepository: FindRepository,
    uID: String,
    userAppKey: String,
    aty: FragmentActivity,
    atyTitle: String,
    areSelf: Boolean,
    isFromChat: Boolean
) {
    // coroutineScope returns only after its async child completes, so await just reads the
    // finished response; the load is not run in parallel with anything.
    val result = coroutineScope {
        async {
            loadOtherUserInfo(findRepository, uID, userAppKey)
        }
    }.await()
    // Dialogs and activity launches in dealCanViewInfo must run on the main thread.
    withContext(Dispatchers.Main) {
        dealCanViewInfo(result, aty, uID, userAppKey, atyTitle, areSelf, isFromChat)
    }
}

/*
 * Sends an invitation notice for the profile in otherUserInfo, showing loading around the call. On
 * success it shows the reply and sets noticeFaceFlag to 1. On errCode 3 it offers a dialog whose
 * confirm button opens FaceAuthActivity.
 */
package com.melsatix.core.viewmodel

import android.view.View
import com.melsatix.core.ui.user.FaceAuthActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.startActivity

/**
 * 发送去认证
 */
suspend fun OtherUserInfoViewModel.faceAuthFlow(scope: CoroutineScope, view: View) {
    uiState.value = 8//显示加载
    val response = catch(scope, {
        // Needs otherUserInfo to hold a value, since the id is read with a non-null assertion;
        // passes true where upAlbumFlow passes false.
        findRepository.sendNoticeInvit(true, otherUserInfo.value!!.id)
    })
    uiState.value = 9//隐藏加载
    if (response.success) {//成功
        toast(response.msg)
        otherUserInfo.postValue(otherUserInfo.value?.copy(noticeFaceFlag = 1))
    } else {
        if (response.errCode == 3) {
            val context = view.context
            val dialog = PopUtil.createTextDialog(
                context,
                "去认证",
                response.msg,
                sureFun = { _, _ ->
                    view.context.startActivity<FaceAuthActivity>()
                })
            dialog.show()
        }
    }
}

/*
 * Works like faceAuthFlow but passes false as the notice flag. On success it sets
 * noticeUploadImgFlag to 1 on a copy of the profile. On errCode 3 its dialog's confirm button
 * posts true on an EventBus channel instead of opening an activity.
 */
package com.melsatix.core.viewmodel

import android.view.View
import com.melsatix.core.event.EventBus
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

/**
 * 发送去上传相册
 */
suspend fun OtherUserInfoViewModel.upAlbumFlow(scope: CoroutineScope, view: View) {
    uiState.value = 8//显示加载
    val response = catch(scope, {
        // Requires otherUserInfo to hold a value, because the id is read with a non-null
        // assertion.
        findRepository.sendNoticeInvit(false, otherUserInfo.value!!.id)
    })
    uiState.value = 9//隐藏加载
    if (response.success) {//成功
        toast(response.msg)
        otherUserInfo.postValue(otherUserInfo.value?.copy(noticeUploadImgFlag = 1))
    } else {
        if (response.errCode == 3) {
            val context = view.context
            val dialog = PopUtil.createTextDialog(
                context,
                "去上传",
                response.msg,
                sureFun = { _, _ ->
                    EventBus.getInstance().with<Boolean>("evetn_user_info_inv_up_header_userinfofragment").postValue(true)
                })
            dialog.show()
        }
    }
}

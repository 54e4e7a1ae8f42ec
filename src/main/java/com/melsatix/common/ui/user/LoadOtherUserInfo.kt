/*
 * Fetches another user's profile on the IO dispatcher, passing the cached location from
 * CommonInfo, and turns any thrown exception into a failure response instead of propagating it.
 */
package com.melsatix.common.ui.user

import android.util.Log
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOtherUserInfo(findRepository: FindRepository, uID: String, userAppKey: String): BaseResponse<OtherUserInfo> = withContext(Dispatchers.IO) {
    try {
        findRepository.getUserInfo(
                uID, userAppKey,
                CommonInfo.lat,
                CommonInfo.lng
        )
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Catching Exception also catches CancellationException, so a cancelled request returns
        // this NET_CANCEL response too.
        BaseResponse<OtherUserInfo>().apply {
            errCode = ResponseCode.NET_CANCEL
            msg = "请求出错"
            Log.e("请求出错", "请求取消")
        }
    }
}

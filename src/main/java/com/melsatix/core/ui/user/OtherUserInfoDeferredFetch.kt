package com.melsatix.core.ui.user

import android.util.Log
import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.net.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the other user's profile on the IO dispatcher; any failure becomes an error response with code 21.
internal suspend fun fetchOtherUserInfo(
	findRepository: FindRepository,
	uID: String,
	userAppKey: String,
): BaseResponse<OtherUserInfo> = withContext(Dispatchers.IO) {
	// Catching Exception also catches coroutine cancellation, so a cancelled fetch returns code 21
	// instead of propagating.
	try {
		findRepository.getUserInfo(uID, userAppKey, CommonInfo.lat, CommonInfo.lng)
	} catch (e: Exception) {
		e.printStackTrace()
		BaseResponse<OtherUserInfo>().apply {
			errCode = 21
			msg = "请求出错"
			Log.e("请求出错", "请求取消")
		}
	}
}

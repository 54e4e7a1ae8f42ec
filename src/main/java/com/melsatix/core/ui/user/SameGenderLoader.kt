package com.melsatix.core.ui.user

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Fetches the profile first, then opens it only when the sexes differ; a null profile or null own
 * info counts as a sex value in the comparison.
 */
internal suspend fun CoroutineScope.loadIsSameGender(
	findRepository: FindRepository,
	uID: String,
	userAppKey: String,
	aty: FragmentActivity,
	atyTitle: String?,
	areSelf: Boolean,
) {
	// The async is awaited at once, so the fetch runs sequentially within this scope.
	val deferredInfo = async { fetchOtherUserInfo(findRepository, uID, userAppKey) }
	val infoRes = deferredInfo.await()
	withContext(Dispatchers.Main) {
		if (infoRes.getSuccess()) {
			// Only profiles of the opposite sex may be opened
			if (infoRes.data?.sex != CommonInfo.userInfo?.sex) {
				OtherUserInfoActivity.doShowInfo(aty, uID, userAppKey, atyTitle, areSelf)
			} else {
				showSameGenderDlg(aty)
			}
		} else {
			// The server refuses same-sex profiles with this message; show the dialog instead of a toast
			if (!infoRes.msg.contains("暂不支持查看对方主页")) {
				Toast.makeText(MeetYouApplication.getInstance(), infoRes.msg, Toast.LENGTH_SHORT).show()
			} else {
				showSameGenderDlg(aty)
			}
		}
	}
}

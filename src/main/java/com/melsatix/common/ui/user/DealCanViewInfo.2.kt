package com.melsatix.common.ui.user

import androidx.fragment.app.FragmentActivity

import com.melsatix.common.data.FindRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun dealCanViewInfo(
    findRepository: FindRepository,
    uID: String,
    userAppKey: String,
    aty: FragmentActivity,
    atyTitle: String,
    areSelf: Boolean,
    isFromChat: Boolean
) {
    // The async inside coroutineScope is awaited after the scope returns, so the fetch runs
    // sequentially; a failure propagates to the caller.
    val result = coroutineScope {
        async {
            findRepository.getOtherUserInfo(uID, userAppKey)
        }
    }.await()
    // Dialogs and activity launches in showDealResult must run on the main thread.
    withContext(Dispatchers.Main) {
        showDealResult(result, aty, uID, userAppKey, atyTitle, areSelf, isFromChat)
    }
}

/*
 * Requests the profile for the current uid and userAppKey at CommonInfo's coordinates, run through
 * catch.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

internal suspend fun OtherUserInfoViewModel.loadOtherUserInfo(scope: CoroutineScope) =
    scope.catch {
        findRepository.getUserInfo(
            uid,
            userAppKey,
            CommonInfo.lat,
            CommonInfo.lng
        )
    }

package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.data.CommonRepository
import com.melsatix.common.utilities.catch__2

import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the video at the current videoFilePath, with the upload call wrapped in catch__2.
 */
suspend fun CoroutineScope.videoDeferred(commonRepository: CommonRepository, fragment: FgtLadyStep2) =
    catch__2 {
        commonRepository.uploadVideoFile(fragment.videoFilePath.value)
    }

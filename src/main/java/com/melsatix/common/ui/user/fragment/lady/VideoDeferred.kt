package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.data.CommonRepository
import com.melsatix.common.utilities.catch

import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the video at the current videoFilePath, with the upload call wrapped in catch.
 */
suspend fun CoroutineScope.videoDeferred(commonRepository: CommonRepository, fragment: FgtLadyStep2) =
    catch {
        commonRepository.uploadVideoFile(fragment.videoFilePath.value)
    }

package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.data.CommonRepository
import com.melsatix.common.utilities.catch

import kotlinx.coroutines.CoroutineScope

/**
 * Uploads the introduce video, with the upload call wrapped in catch.
 */
suspend fun CoroutineScope.introduceDeferred(commonRepository: CommonRepository, fragment: FgtLadyStep2) =
    catch {
        commonRepository.uploadVideoFile(fragment.introduceVideo)
    }

/*
 * Uploads the mask image file through commonRepository inside scope.catch and returns the upload
 * result.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

private suspend fun RegisterViewModel.uploadMaskFile(
    scope: CoroutineScope,
    imageMask: String
) = scope.catch {
    commonRepository.uploadImageFile(imageMask)
}

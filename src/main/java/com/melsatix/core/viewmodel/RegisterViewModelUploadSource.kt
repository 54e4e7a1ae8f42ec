/*
 * Uploads the source image file through commonRepository inside scope.catch and returns that
 * result.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

private suspend fun RegisterViewModel.uploadSourceFile(
    scope: CoroutineScope,
    image: String
) = scope.catch {
    commonRepository.uploadImageFile(image)
}

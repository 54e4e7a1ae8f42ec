/*
 * Saves the registering user's profile by uploading the avatar, then the mask image if present,
 * then sending the profile fields with both server paths and the image size. A failed upload
 * passes the message to toast, clears loading and returns before saving. After a successful save,
 * any sex value other than 1 marks an event, sets areSaveMessage and finishes the Activity, while
 * 1 sets saveSuccess.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.view.View
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

/**
 * 保存用户资料
 */
internal suspend fun RegisterViewModel.saveUserMessage(view: View, scope: CoroutineScope) {
    loading.value = true
    var imageMaskServerPath: String? = null
    val imageResponse = scope.catch { commonRepository.uploadImageFile(imageUrl.value!!) }
    // The size is read from the local image path rather than from the upload response, and it is
    // read before the upload result is checked.
    var size = BitmapUtil.getWidthAndHeight(imageUrl.value!!)
    if (imageResponse.errCode != 0) {
        toast("上传用户头像失败:${imageResponse.msg}")
        loading.value = false
        return
    }
    // The mask is uploaded only when imageMaskUrl is non-empty; otherwise imageMaskServerPath
    // stays null.
    if (!imageMaskUrl.isNullOrEmpty()) {
        val response = scope.catch { commonRepository.uploadImageFile(imageMaskUrl!!) }
        if (response.errCode != 0) {
            toast("上传用户头像失败:${response.msg}")
            loading.value = false
            return
        } else {
            imageMaskServerPath = response.data!!.path
        }
    }
    val response = scope.catch {
        registerRepository.saveRegisterUserMessage(
            randomNickname.value!!,
            customNickname.value!!,
            height.value!!, birth.value!!,
            weight, imageResponse.data!!.path,
            imageMaskServerPath, size = size
        )
    }
    if (response.getSuccess()) {
        if (sex.value != 1) {
            SupportUtil.mark(view.context, "reg_female_15")
            areSaveMessage.value = true
            (view.context as Activity).finish()
        } else {
            saveSuccess.value = true
        }
    } else {
        toast(response.msg)
    }
    loading.value = false
}

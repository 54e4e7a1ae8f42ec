/*
 * Runs a face check on an image and reports the outcome through isSuccess. faceAuth picks one of
 * two repository calls by isCheckOldFace. Each call launches a coroutine on viewModelScope that
 * raises loading, wraps the request in catch, and on success posts true to the "update_user_info"
 * event channel before setting isSuccess. Failures show the result message as a toast.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.UserRepository
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class FaceAuthViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {

    /**
     * Read when faceAuth is called, so it must be set beforehand to choose the repository call.
     */
    var isCheckOldFace = false
    val isSuccess = MutableLiveData<Boolean>()

    fun faceAuth(image: String) {
        if (isCheckOldFace) checkOldFace(image)
        else checkFace(image)
    }

    val sex = 1

    private fun checkFace(image: String) {
        viewModelScope.launch {
            loading.value = true
            val result = catch {
                userRepository.checkFace(image)
            }
            if (result.getSuccess()) {
                EventBus.getInstance().with<Boolean>("update_user_info").value = true
                isSuccess.value = true
            } else {
                toast(result.msg)
                if (isCheckOldFace)
                    CommonInfo.loadOut()

                // A failure still reports true when its message contains a specific phrase, so
                // that reply is treated like a pass.
                isSuccess.value = result.msg.contains("\u5df2\u901a\u8fc7\u4eba\u8138\u68c0\u6d4b")
            }
            loading.value = false
        }
    }

    private fun checkOldFace(image: String) {
        viewModelScope.launch {
            loading.value = true
            val result = catch {
                userRepository.checkOldFace(image)
            }
            if (result.getSuccess()) {
                EventBus.getInstance().with<Boolean>("update_user_info").value = true
                isSuccess.value = true
            } else {
                // Unlike checkFace, a failure here leaves isSuccess unset, so its observers
                // receive no new value.
                toast(result.msg)
            }
            loading.value = false
        }
    }
}

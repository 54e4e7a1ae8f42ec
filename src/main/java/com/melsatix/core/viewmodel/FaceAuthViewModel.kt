/*
 * Runs a face check on an image string, choosing the old-face or new-face repository call by
 * isCheckOldFace. While the check runs, loading is true. On success it posts true to the
 * update_user_info event and to isSuccess; otherwise it toasts the server message.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.UserRepository
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class FaceAuthViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {

    //是否验证旧脸 true：旧脸  false：新脸
    var isCheckOldFace = false

    //性别
    val sex = 1
    /**
     * The UI observes this. The old-face path sets it only on success, while a failed new-face
     * check may also post false here.
     */
    val isSuccess = MutableLiveData<Boolean>()

    fun faceAuth(image: String) {
        // The flag is read when faceAuth is called, so set it before calling.
        if (isCheckOldFace) {
            //验证旧脸
            checkOldFace(image)
        } else {
            checkFace(image)
        }
    }


    private fun checkOldFace(image: String) {
        viewModelScope.launch {
            loading.value = true
            val response = catch { userRepository.checkOldFace(image) }
            //通过
            if (response.getSuccess()) {
                EventBus.instance.with("update_user_info").value = true
                isSuccess.value = true
            } else {
                toast(response.msg)
            }
            // Cleared after either branch, so loading ends whether or not the check passed.
            loading.value = false
        }
    }


    private fun checkFace(image: String) {
        viewModelScope.launch {
            loading.value = true
            val response = catch { userRepository.checkFace(image) }
            //通过
            if (response.getSuccess()) {
                EventBus.instance.with("update_user_info").value = true
                isSuccess.value = true
            } else {
                // After the toast, isSuccess is posted false unless the message contains the fixed
                // text tested below.
                toast(response.msg)
                if (isCheckOldFace) {
                    CommonInfo.loadOut()
                }
                //已通过人脸检测时也视为成功
                isSuccess.value = response.msg.contains("\u5df2\u901a\u8fc7\u4eba\u8138\u68c0\u6d4b")
            }
            loading.value = false
        }
    }
}

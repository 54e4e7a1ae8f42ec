/*
 * Checks the WeChat ID held in wx and saves it through userRepository. On success, the cached user
 * info gets the new ID and success becomes true. On failure, the server's message is shown as a
 * toast.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.launch

class SetWechatViewModel(private val userRepository: UserRepository) :
    BaseAndroidViewModel() {
    var isRegister = false
    val wx = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()

    fun setWe() {
        // Null or empty input, and IDs that SupportUtil.isRightWx rejects, stop here with a toast
        // before loading changes or any request is made.
        if (wx.value.isNullOrEmpty()) {
            toast("微信号为空")
            return
        }
        if (!SupportUtil.isRightWx(wx.value!!)) {
            toast("微信号格式不正确")
            return
        }
        viewModelScope.launch {
            loading.value = true
            val res = catch__2 { userRepository.setWx(wx.value!!) }
            if (!res.getSuccess()) {
                toast(res.msg)
            } else {
                // The cached profile is updated only when CommonInfo.userInfo is non-null.
                CommonInfo.userInfo?.weixin = wx.value!!
                success.value = true
            }
            loading.value = false
        }
    }
}

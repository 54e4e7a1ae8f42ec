/*
 * Checks the WeChat ID held in wx, sends it through UserRepository and, on success, writes it into
 * the cached CommonInfo.userInfo and sets success for observers. Both checks run before any
 * coroutine starts, and loading brackets only the request.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.SupportUtil
import kotlinx.coroutines.launch

class SetWechatViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {
    var isRegister: Boolean = false
    val wx = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()

    fun setWe() {
        if (wx.value.isNullOrEmpty()) {
            toast("微信号为空")
            return
        }
        // wx.value cannot be null here, because the check above returns on null or empty.
        if (!SupportUtil.isRightWx(wx.value!!)) {
            toast("微信号格式不正确")
            return
        }
        viewModelScope.launch {
            loading.value = true
            val response = catch { userRepository.setWx(wx.value!!) }
            if (!response.getSuccess()) {
                toast(response.msg)
            } else {
                // If userInfo is null, the cache update is skipped but success is still set.
                CommonInfo.userInfo?.weixin = wx.value!!
                success.value = true
            }
            loading.value = false
        }
    }


}

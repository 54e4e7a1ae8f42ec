/*
 * Runs a one-tap phone login: getPhoneNumber exchanges a token for a phone number through
 * commonRepository, then registerLoginByPhone registers or logs in that number with the optional
 * uuid through registerRepository. Success is published on registerRes, and any failed step shows
 * a toast and posts false to registerFail. phone must be set before registration runs.
 */
package com.melsatix.core.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.RegisterV2
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.RegisterRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class SplashViewModel(private val commonRepository: CommonRepository, private val registerRepository: RegisterRepository) :
    BaseAndroidViewModel() {
    var phone: String? = null
    var uuid: String? = null
    val registerRes = MutableLiveData<RegisterV2>()
    val registerFail = MutableLiveData<Boolean>()
    var token: String = ""

    /**
     * An empty token only shows a toast and returns, with no loading state or network call.
     */
    fun getPhoneNumber(token: String) {
        if (token.isEmpty()) {
            "未获取到token,一键登录失败".toast()
            return
        }
        this.token = token
        viewModelScope.launch {
            loading.value = true
            val it = catch { commonRepository.getMobile(token) }
            if (it.getSuccess()) {
                phone = it.data
                // Registration starts its own coroutine, so loading is cleared below without
                // waiting for it.
                registerLoginByPhone()
            } else {
                it.msg.toast()
                registerFail.value = false
            }
            loading.value = false
        }
    }

    /**
     * Precondition: phone must be non-null, or the !! throws inside the coroutine.
     */
    fun registerLoginByPhone() {
        viewModelScope.launch {

            val it = catch { registerRepository.registerByLocalPhone(phone!!, uuid = uuid) }
            if (it.getSuccess()) {
                registerRes.value = it.data
            } else {
                it.msg.toast()
                registerFail.value = false
            }

        }
    }

    /**
     * Sends the error with device model, manufacturer and OS release; a null uuid is sent as an
     * empty string, and the result is discarded.
     */
    fun pushError(errCode: String, errorMsg: String) {
        viewModelScope.launch {
            catch { commonRepository.pushError(uuid ?: "", Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE, errorMsg, errCode) }
        }
    }

}

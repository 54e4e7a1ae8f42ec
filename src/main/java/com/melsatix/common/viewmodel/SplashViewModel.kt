/*
 * Drives a one-tap phone login. A token is traded for a mobile number, and that number is then
 * used to register or log in, with the outcome published through LiveData for the UI.
 * getPhoneNumber must run first, because registerLoginByPhone reads the phone it stores, and uuid
 * should be set beforehand since the registration and error report both send it.
 */
package com.melsatix.common.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.RegisterV2
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.RegisterRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class SplashViewModel(
    private val commonRepository: CommonRepository,
    private val registerRepository: RegisterRepository
) : BaseAndroidViewModel() {
    /**
     * Receives the registration data only when the register call succeeds.
     */
    val registerRes = MutableLiveData<RegisterV2>()

    /**
     * Either failing step posts false here, and nothing in this class posts true.
     */
    val registerFail = MutableLiveData<Boolean>()

    var uuid: String? = null

    //一键注册token
    var token: String = ""
    var phone: String? = null

    fun getPhoneNumber(token: String) {
        // An empty token stops with a toast, so no request is made.
        if (token.isEmpty()) {
            toast("未获取到token,一键登录失败")
            return
        }
        this.token = token
        viewModelScope.launch {
            loading.value = true
            val resp = catch { commonRepository.getMobile(token) }
            if (resp.getSuccess()) {
                phone = resp.data
                registerLoginByPhone()
            } else {
                toast(resp.msg). also {
                    registerFail.value = false
                }
            }
            // Registration runs in its own coroutine, so loading is cleared without waiting for
            // it.
            loading.value = false
        }
    }

    fun registerLoginByPhone() {
        viewModelScope.launch {
            val resp = catch {
                // phone!! throws if this runs before getPhoneNumber has stored a number.
                registerRepository.registerByLocalPhone(phone!!, uuid = uuid)
            }
            if (resp.getSuccess()) {
                registerRes.value = resp.data
            } else {
                toast(resp.msg).also {
                    registerFail.value = false
                }
            }
        }
    }

    // 上报错误信息
    fun pushError(errCode: String, errorMsg: String) {
        viewModelScope.launch {
            catch {
                // The report's result is ignored, and the device details come from Build.
                commonRepository.pushError(
                    uuid = uuid ?: "",
                    model = Build.MODEL,
                    manufacturer = Build.MANUFACTURER,
                    version = Build.VERSION.RELEASE,
                    errMsg = errorMsg,
                    errCode = errCode
                )
            }
        }
    }

}

/*
 * Backs a settings screen: it builds a version label once at construction, runs the
 * account-removal and auto-open calls on UserRepository in viewModelScope with the inherited
 * loading flag raised around each call, and reports results through LiveData and toasts.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.BuildConfig
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class SettingViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {

    val isSuccess = MutableLiveData<Boolean>()
    val setAutoSuccess = MutableLiveData<Boolean>()
    val versionStr = MutableLiveData<String>()

    init {
        versionStr.postValue(getVer())
    }

    fun getVer(): String {
        return StringBuilder().apply {
            // The label is a fixed prefix, then the first two characters of the channel, then
            // ".online" if the build flag is set, then a trailing space; a channel shorter than
            // two characters makes substring throw.
            append("当前版本 3.9.1").append(".").append(
                SupportUtil.getChannel().substring(0, 2)).append(if (BuildConfig.USE_ONLINE_HOST) ".online" else "").append(" ")
        }.toString()
    }

    fun recycleUser() {
        viewModelScope.launch {
            loading.value = true
            // catch returns a result object whose getSuccess and msg choose between the success
            // path and the error toast.
            val result = catch {
                userRepository.recycleUser()
            }
            loading.value = false
            if (result.getSuccess()) {
                toast("注销成功")
                isSuccess.value = true
            }else {
                toast(result.msg)
            }

        }
    }

    fun setAuto(value : Int) {
        viewModelScope.launch {
            // Posting false first lets observers see a false-then-true change on every call; true
            // is posted after loading ends, whatever the result.
            setAutoSuccess.postValue(false)
            loading.value = true
            val result = catch {
                userRepository.autoOpenSet(value)
            }
            loading.value = false
            setAutoSuccess.postValue(true)


        }
    }

}

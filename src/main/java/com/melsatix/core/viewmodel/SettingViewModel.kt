/*
 * Holds the settings screen state: a version label posted once at construction, and two actions
 * that each launch a coroutine, set the shared loading flag around a repository call wrapped in
 * catch, then report through LiveData or a toast.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.BuildConfig
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class SettingViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {
    val isSuccess = MutableLiveData<Boolean>()
    val setAutoSuccess = MutableLiveData<Boolean>()

    val versionStr = MutableLiveData<String>()

    fun getVer(): String {
        // SupportUtil.channel needs at least two characters, because substring(0,2) keeps only its
        // first two.
        return "当前版本 3.8.6" + "."+SupportUtil.channel.substring(0,2)+
                (if(BuildConfig.USE_ONLINE_HOST) ".online" else "")+
        " "
    }

    init{
        versionStr.postValue(getVer())
    }

    fun recycleUser() {
        viewModelScope.launch {
            loading.value = true
            val response = catch{ userRepository.recycleUser() }
            loading.value = false

            if (response.getSuccess()) {
                toast("注销成功")
                isSuccess.value = true
            } else {
                toast(response.msg)
            }
        }
    }
    fun setAuto(value:Int){
        viewModelScope.launch {
            // Posting false first gives observers a false-then-true pair on each call; true is
            // posted whatever autoOpenSet returns.
            setAutoSuccess.postValue(false)
            loading.value = true
            catch{ userRepository.autoOpenSet(value) }
            loading.value = false
            setAutoSuccess.postValue(true)
        }
    }

}

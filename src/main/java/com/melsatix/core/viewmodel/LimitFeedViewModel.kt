/*
 * Checks two user-entered fields and sends them through the repository as feedback, exposing the
 * outcome as LiveData for a view to observe.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class LimitFeedViewModel(private val commonRepository: CommonRepository) : BaseAndroidViewModel() {


    val phone = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()
    fun onSubmit() {
        // Both fields must be non-empty before a request starts; otherwise a toast is shown and
        // nothing is sent.
        if (phone.value.isNullOrEmpty() || content.value.isNullOrEmpty()) {
            toast("反馈内容和联系方式不能为空")
            return
        }
        viewModelScope.launch {
            loading.value = true
            val response = catch { commonRepository.feedBack(phone.value!!, content.value!!) }
            if (response.getSuccess()) {
                success.value = true
            }
            // The response message is toasted on failure too; success is set only when the
            // response succeeds.
            toast(response.msg)
            loading.value = false
        }
    }
}

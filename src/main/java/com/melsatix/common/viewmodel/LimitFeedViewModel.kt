/*
 * Validates a phone number and feedback text held in LiveData, then submits them through the
 * repository in viewModelScope while toggling loading and toasting the response message.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.`catch`
import kotlinx.coroutines.launch

class LimitFeedViewModel(private val commonRepository: CommonRepository) : BaseAndroidViewModel() {

    val phone = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()

    fun onSubmit() {
        // A value of only spaces is not empty, so it passes this check.
        if (phone.value.isNullOrEmpty() || content.value.isNullOrEmpty()) {
            toast("反馈内容和联系方式不能为空")
            return
        }
        viewModelScope.launch {
            loading.value = true
            val response = `catch` {
                commonRepository.feedBack(phone.value!!, content.value!!)
            }
            // success is only ever set to true here and is never reset to false.
            if (response.getSuccess()) {
                success.value = true;
            }
            // The message is toasted whether or not the submission succeeded.
            toast(response.msg)
            loading.value = false
        }
    }

}

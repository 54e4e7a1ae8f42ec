/*
 * Sends a report about the user in uid, with the type code and the message text. If an image is
 * set, it is uploaded first, and its returned path goes with the report. The loading flag brackets
 * the whole flow. reportSuccess turns true only when the server accepts the report.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.launch

class ReportViewModel(private val commonRepository: CommonRepository) :
    BaseAndroidViewModel() {
    val msg = MutableLiveData("")
    val image = MutableLiveData<String>()
    val reportSuccess = MutableLiveData<Boolean>()
    private var imagePath: String? = null
    var uid = ""
    var type = 1

    fun report() {
        // Returns early while a request is already running, so repeated taps do not send duplicate
        // reports.
        if (loading.value!!) return
        loading.value = true
        viewModelScope.launch {
            // The upload runs only when an image is set. A failed upload shows its message, clears
            // loading and ends the coroutine without sending the report.
            image.value?.let {
                val upload = catch__2 { commonRepository.uploadImageFile(it) }
                if (!upload.getSuccess()) {
                    toast(upload.msg)
                    loading.value = false
                    return@launch
                }
                imagePath = upload.data!!.path
            }
            val res = catch__2 { commonRepository.report(type, uid, msg.value, imagePath) }
            toast(res.msg)
            if (res.getSuccess()) reportSuccess.value = true
            loading.value = false
        }
    }
}

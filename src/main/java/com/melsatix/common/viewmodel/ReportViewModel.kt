package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class ReportViewModel(private val commonRepository: CommonRepository) : BaseAndroidViewModel() {
    var uid: String = ""
    var type: Int = 1
    val msg = MutableLiveData<String>("")
    val image = MutableLiveData<String>()
    private var imagePath: String? = null
    val reportSuccess = MutableLiveData<Boolean>()

    fun report() {
        // Guards against a second report while one is running; the flag is set before the
        // coroutine starts, so rapid taps cannot launch twice.
        if (loading.value!!) return
        loading.value = true
        viewModelScope.launch {
            // Upload the attached image first, if any, and report with its server path
            imagePath = null
            image.value?.let {
                val imageResp = catch { commonRepository.uploadImageFile(it) }
                if (!imageResp.getSuccess()) {
                    toast(imageResp.msg)
                    loading.value = false
                    // A failed upload aborts the whole report, so no report is sent without its
                    // image.
                    return@launch
                } else {
                    // imagePath is cleared at the start of each call, so a later report without
                    // an image sends no path.
                    imagePath = imageResp.data!!.path
                }
            }
            val response = catch { commonRepository.report(type, uid, msg.value, imagePath) }
            toast(response.msg)
            // reportSuccess only ever becomes true here; a failure leaves it unchanged.
            if (response.getSuccess()) reportSuccess.value = true
            loading.value = false
        }
    }
}

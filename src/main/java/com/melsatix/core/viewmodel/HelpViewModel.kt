/*
 * Validates feedback text and phone from bound LiveData, uploads any chosen local images
 * concurrently, then submits the feedback with the uploaded paths. Uploads are awaited in slot
 * order, and the first failed upload stops the submission. The loading flag covers only the upload
 * phase, and success is set only when the final feedback call succeeds.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.UploadBean
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.safeApiCall
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HelpViewModel(private val commonRepository: CommonRepository) : BaseAndroidViewModel() {

    /**
     * Sent with the feedback; a value of 1 selects a different success message than any other
     * value.
     */
    var type = 0

    val content = MutableLiveData("")
    val phone = MutableLiveData("")

    val success = MutableLiveData<Boolean>()

    /**
     * An empty string marks an unused slot, and each non-empty slot starts one upload.
     */
    val image1 = MutableLiveData("")
    val image2 = MutableLiveData("")
    val image3 = MutableLiveData("")


    fun feedBack() {
        if (content.value.isNullOrEmpty()) {
            toast("请填写内容")
            return
        }
        if (phone.value.isNullOrEmpty()) {
            toast("请填写内容")
            return
        }

        viewModelScope.launch {
            loading.value = true
            // Upload the selected images in parallel, then join their paths with commas
            val uploads = arrayListOf<Deferred<BaseResponse<UploadBean>>>()
            if (!image1.value.isNullOrEmpty()) {
                uploads.add(async { safeApiCall { commonRepository.uploadImageFile(image1.value!!) } })
            }
            if (!image2.value.isNullOrEmpty()) {
                uploads.add(async { safeApiCall { commonRepository.uploadImageFile(image2.value!!) } })
            }
            if (!image3.value.isNullOrEmpty()) {
                uploads.add(async { safeApiCall { commonRepository.uploadImageFile(image3.value!!) } })
            }

            val sb = StringBuilder()
            for (upload in uploads) {
                val awaitResult = upload.await()
                if (awaitResult.getSuccess()) {
                    // Each path gets a trailing comma, so paths a and b build "a,b,".
                    sb.append(awaitResult.data?.path + ",")
                } else {
                    loading.value = false
                    toast("上传图片失败")
                    return@launch
                }
            }
            var images = sb.toString()
            // Drops the final comma, turning "a,b," into "a,b"; with no uploads the string stays
            // empty and null is sent instead.
            if (images.isNotEmpty()) {
                images = images.substring(0, images.length - 1)
            }
            loading.value = false

            val result =
                safeApiCall { commonRepository.feedBack(if (phone.value.isNullOrEmpty()) null else phone.value!!, content.value!!, type,if (images.isNotEmpty()) images else  null) }

            // Observers of success react only here, while a failure shows the server's message and
            // leaves success unchanged.
            if (result.getSuccess()) {
                toast(if (type == 1) "提交成功，我们会尽快处理" else "感谢您的反馈")
                success.value = true
            } else {
                toast(result.msg)
            }
        }
    }

}

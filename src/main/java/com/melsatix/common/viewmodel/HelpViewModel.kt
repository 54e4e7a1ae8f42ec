/*
 * Collects a feedback form in LiveData fields and submits it in feedBack. The method checks that
 * content and phone are filled, uploads each non-empty image path at the same time, and joins the
 * returned paths with commas. It then sends the feedback through CommonRepository. Any failed
 * upload stops the run before the feedback is sent, and a successful send sets success to true.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.UploadBean
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HelpViewModel(private val commonRepository: CommonRepository) : BaseAndroidViewModel() {
    /**
     * Passed unchanged to the repository; the value 1 picks a different success toast.
     */
    var type = 0
    val content = MutableLiveData("")
    val phone = MutableLiveData("")
    val image1 = MutableLiveData("")
    val image2 = MutableLiveData("")
    val image3 = MutableLiveData("")
    /**
     * Stays null until a send succeeds, and is only ever set to true.
     */
    val success = MutableLiveData<Boolean?>()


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
            // Each filled image slot starts its own async upload right away, so up to three
            // uploads run in parallel.
            val list = arrayListOf<Deferred<BaseResponse<UploadBean>>>()
            if (image1.value.isNullOrEmpty().not())
                list.add(
                    async {
                        catch {
                            commonRepository.uploadImageFile(image1.value!!)
                        }
                    }
                )
            if (image2.value.isNullOrEmpty().not())
                list.add(
                    async {
                        catch {
                            commonRepository.uploadImageFile(image2.value!!)
                        }
                    }
                )
            if (image3.value.isNullOrEmpty().not())
                list.add(
                    async {
                        catch {
                            commonRepository.uploadImageFile(image3.value!!)
                        }
                    }
                )
            val sb = StringBuilder()
            // Results are awaited in slot order, so paths join as image1, image2, image3. The
            // first failed upload clears loading, shows a toast and ends the coroutine.
            list.forEach {
                val result = it.await()
                if (result.getSuccess()) {
                    sb.append(result.data?.path).append(",")
                } else {
                    loading.value = false
                    toast("上传图片失败")
                    return@launch
                }
            }

            // For example, two uploads give "a,b,", which becomes "a,b". With no images the result
            // is empty and null is sent instead.
            val s = sb.toString()
            // drop the trailing separator
            val fileString = if (s.isNotEmpty()) s.substring(0, s.lastIndex) else ""

            loading.value = false
            val result = catch {
                // The early checks ensure content is non-empty, so the !! on content.value holds
                // here.
                commonRepository.feedBack(
                    if (phone.value.isNullOrEmpty().not()) phone.value!! else null,
                    content.value!!,
                    type,
                    if (fileString.isNotEmpty()) fileString else null
                )
            }
            if (result.getSuccess()) {
                toast(
                    if (type == 1) "提交成功，我们会尽快处理" else "感谢您的反馈"
                )
                success.value = true
            } else {
                // On failure, success stays unchanged, so the form can be sent again.
                toast(
                    result.msg
                )
            }
        }
    }
}

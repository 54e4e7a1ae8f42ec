/*
 * Uploads a user's photo or video and records it in the album. The caller first sets image,
 * optional imageMask and isFace, then calls uploadPhoto, or calls uploadVideo with a file path.
 * Each call shows the shared loading flag while it runs, posts an UploadPhotoAndVideoResult to
 * upResult, and on a successful add fires the "album_update" event. For an uploaded mask with
 * errCode 0 and an empty url, or with errCode 3, uploadPhoto base64-encodes the local mask file
 * and reports it through pushError.
 */
package com.melsatix.core.utilities

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.melsatix.core.bean.ImgJson
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseAndroidViewModel

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UploadPhotoAndVideoViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository,
    var uuid: String? = null,
    val appKey: String = CommonInfo.userInfo?.appKey ?: ""
) :
    BaseAndroidViewModel() {
    /**
     * File path of the photo; uploadPhoto needs it non-null (it uses !!) and clears it after the
     * uploads finish.
     */
    var image: String? = null
    /**
     * Optional mask file path; if it is null or empty, no mask is uploaded and the mask path in
     * the result is "".
     */
    var imageMask: String? = null
    val upResult = MutableLiveData<UploadPhotoAndVideoResult>()
    /**
     * Passed as the last argument to addAlbum for photos only; videos always pass 0.
     */
    var isFace = 0
    fun uploadVideo(videoPath: String) {
        viewModelScope.launch {
            loading.value = true
            val responseVideo = catch { commonRepository.uploadVideoFile(videoPath) }
            // If the file upload fails, the album entry is skipped and no result is posted, so
            // observers of upResult see nothing for this call.
            if (!responseVideo.getSuccess()) {
                loading.value = false
                toast(responseVideo.msg)
                return@launch
            }
            val responseAdd = catch {
                userRepository.addAlbum(
                    responseVideo.data!!.path, null,
                    2, BitmapUtil.getVideoWidthAndHeight(videoPath), 0
                )
            }
            loading.value = false
            if (responseAdd.getSuccess()) {
                // Set only after addAlbum succeeds, not after the file upload alone.
                EventBus.getInstance().with<Boolean>("album_update").value = true
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        true, 2,
                        responseVideo.data!!.path
                    )
                )
                toast("上传成功")
            } else {
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        false, 2,
                        responseVideo.data!!.path
                    )
                )
                toast("上传失败")
            }
        }
    }

    fun uploadPhoto() {
        viewModelScope.launch {
            loading.value = true

            // Read before the uploads start, because image is cleared further down.
            val widthAndHeight = BitmapUtil.getWidthAndHeight(image!!)

            // The photo and mask uploads run concurrently, and both are awaited before any result
            // is checked.
            val asyncImage = async { catch { commonRepository.uploadImageFile(image!!) } }

            val asyncImageMask = if (imageMask.isNullOrEmpty()) {
                null
            } else {
                Log.e("上传图片model参数", imageMask!!)
                async { catch { commonRepository.uploadImageFile(imageMask!!) } }
            }
            val responseImage = asyncImage.await()
            val responseImageMask = asyncImageMask?.await()

            Log.e("上传图片model", Gson().toJson(responseImageMask))
            // Both error branches read imageMask, so they must run before it is set to null below.
            if (responseImageMask!=null&& responseImageMask.errCode==0 && responseImageMask?.data?.url.isNullOrEmpty()) {
                val key = appKey
                val image = imageToBase64(imageMask)
                val json = ImgJson(key, image)
                val errorMsg = Gson().toJson(json)
                pushError("300",errorMsg)
            }else if(responseImageMask!=null&&responseImageMask.errCode==3){
                val key = appKey
                val image = imageToBase64(imageMask)
                val json = ImgJson(key, image)
                val errorMsg = Gson().toJson(json)
                pushError("333",errorMsg)
            }
            image = null
            imageMask = null
            // Either upload failing fails the whole call; a missing mask (null response) does not
            // count as a failure.
            if (!responseImage.getSuccess() || (responseImageMask != null && !responseImageMask.getSuccess())) {
                toast("上传失败")
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        false, 1,
                        "", ""
                    )
                )
                loading.value = false
                return@launch
            }

            val responseAdd = catch {
                // Photos are added with type 0, but the posted result uses type 1.
                userRepository.addAlbum(
                    responseImage.data!!.path, responseImageMask?.data?.path,
                    0, widthAndHeight, isFace
                )
            }
            if (!responseAdd.getSuccess()) {
                toast("上传失败")
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        false, 1,
                        "", ""
                    )
                )
            } else {
                EventBus.getInstance().with<Boolean>("album_update").value = true
                // The success result uses type 1, like the failure results for photos.
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        true, 1,
                        responseImage.data!!.path, responseImageMask?.data?.path ?: ""
                    )
                )
            }
            loading.value = false
        }
    }
     /*
     *图片转base64
     ***/
    private fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`!!.available())
            //写入数组
            `is`.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // The stream is closed even when reading fails; an error on close is only printed.
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return result
    }
    /**
     * Sends the error with device model, manufacturer and OS release; a null uuid is sent as "".
     * The response is only logged, so a failed report does not change the upload outcome.
     */
    suspend fun pushError(errCode: String, errorMsg: String){
        val responsePush = catch {
            commonRepository.pushError(uuid?:"",Build.MODEL,Build.MANUFACTURER,
                Build.VERSION.RELEASE, errorMsg,errCode)
        }
        Log.e("上传错误",Gson().toJson(responsePush))
    }
}

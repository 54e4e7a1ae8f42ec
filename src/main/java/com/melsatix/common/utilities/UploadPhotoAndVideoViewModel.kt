/*
 * Uploads a user's video or photo through CommonRepository, then registers the uploaded file as an
 * album entry through UserRepository. Each upload runs in its own coroutine, sets loading to true
 * for the work, reports the outcome on upResult, and fires the "album_update" event when the album
 * entry is created. For photos, the caller must set image, and optionally imageMask and isFace,
 * before calling uploadPhoto; both paths are cleared once the uploads finish. When the mask upload
 * gives certain error results, the mask file is Base64-encoded and reported through pushError.
 */
package com.melsatix.common.utilities

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.melsatix.common.bean.ImgJson
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseAndroidViewModel

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * uuid is sent with error reports, or "" if null; appKey falls back to "" when there is no user
 * info and goes into the error payload.
 */
class UploadPhotoAndVideoViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository,
    var uuid: String? = null,
    val appKey: String = CommonInfo.userInfo?.appKey ?: "",
) : BaseAndroidViewModel() {
    /**
     * Observers get a success flag, a type (2 for video, 1 for photo) and the uploaded paths.
     */
    val upResult = MutableLiveData<UploadPhotoAndVideoResult>()

    /**
     * Must be non-null when uploadPhoto runs, or the !! calls throw.
     */
    var image: String? = null
    var imageMask: String? = null
    /**
     * Passed unchanged as the last addAlbum argument for photos; videos always pass 0.
     */
    var isFace = 0

    // 上传视频
    fun uploadVideo(videoPath: String) {
        viewModelScope.launch {
            loading.value = true
            // catch wraps the call so a failure comes back as a result whose getSuccess() is false
            // instead of throwing.
            val resultUpVideo = catch {
                commonRepository.uploadVideoFile(videoPath)
            }
            if (!resultUpVideo.getSuccess()) {
                loading.value = false
                toast(resultUpVideo.msg)
                return@launch
            }
            // The album entry uses the uploaded server path, no mask, type 2 and the local file's
            // dimensions.
            val resultCreateVideo = catch {
                userRepository.addAlbum(
                    resultUpVideo.data!!.path,
                    null,
                    2,
                    BitmapUtil.getVideoWidthAndHeight(videoPath),
                    0
                )
            }
            loading.value = false
            if (resultCreateVideo.getSuccess()) {
                // Other screens listening on "album_update" refresh after a successful add.
                EventBus.getInstance().with<Boolean>("album_update").value = true
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        true,
                        2,
                        resultUpVideo.data!!.path
                    )
                )
                toast("上传成功")
            } else {
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        false,
                        2,
                        resultUpVideo.data!!.path
                    )
                )
                toast("上传失败")
            }
        }
    }

    // 上传图片
    fun uploadPhoto() {
        viewModelScope.launch {
            loading.value = true
            // Dimensions are read from the local file here, before image is cleared further down.
            val wh = BitmapUtil.getWidthAndHeight(image!!)
            //图片校验
            val upImg =
                async {
                    catch {
                        commonRepository.uploadImageFile(image!!)
                    }
                }
            // With no mask, upImgMask is null, so resultUpImgMask is null and the when below
            // matches no branch.
            val upImgMask = if (imageMask.isNullOrEmpty()) {
                null
            } else {
                Log.e("上传图片model参数", imageMask!!)
                async { catch { commonRepository.uploadImageFile(imageMask!!) } }
            }
            val resultUpImg = upImg.await()
            val resultUpImgMask = upImgMask?.await()
            Log.e("上传图片model", Gson().toJson(resultUpImgMask))
            // Error code 0 with a missing or empty url is reported as "300", and code 3 as "333",
            // each with the mask file's Base64. These reports do not change the success check
            // below.
            when (resultUpImgMask?.errCode) {
                0 -> {
                    val a = resultUpImgMask.data?.url
                    if (a == null || a.isEmpty()) {
                        // 原图片异常
                        val base64 = imageToBase64(imageMask)
                        val base = ImgJson(appKey, base64)
                        pushError("300", Gson().toJson(base))
                    }
                }

                3 -> {
                    val base64 = imageToBase64(imageMask)
                    val base = ImgJson(appKey, base64)
                    pushError("333", Gson().toJson(base))
                }
            }
            // Cleared on every outcome, so each new upload must set image again.
            image = null
            imageMask = null
            // Fails if the main upload failed, or if a mask upload was tried and failed; having no
            // mask is not a failure.
            if (!resultUpImg.getSuccess() || resultUpImgMask != null && !resultUpImgMask.getSuccess()) {
                toast("上传失败")
                upResult.postValue(
                    UploadPhotoAndVideoResult(
                        false,
                        1,
                        "",
                        ""
                    )
                )
                loading.value = false
            } else {
                val resultCreatePhoto = catch {
                    userRepository.addAlbum(
                        resultUpImg.data!!.path,
                        resultUpImgMask?.data?.path,
                        0,
                        wh,
                        isFace
                    )
                }
                if (!resultCreatePhoto.getSuccess()) {
                    toast("上传失败")
                    upResult.postValue(
                        UploadPhotoAndVideoResult(
                            false,
                            1,
                            "",
                            ""
                        )
                    )
                } else {
                    EventBus.getInstance().with<Boolean>("album_update").value = true
                    // A successful photo upload posts type 1, the same value its failures post.
                    upResult.postValue(
                        UploadPhotoAndVideoResult(
                            true,
                            1,
                            resultUpImg.data!!.path,
                            resultUpImgMask?.data?.path ?: ""
                        )
                    )
                }
                loading.value = false
            }
        }
    }


    /**
     * Reads the whole file into memory, sizing the buffer from available(). Returns null for a
     * null or empty path or on any exception, and closes the stream in finally.
     */
    private fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var ins: InputStream? = null
        var imgFile: String? = null
        try {
            ins = FileInputStream(path!!)
            val data = ByteArray(ins.available())
            ins.read(data)
            imgFile = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return imgFile
    }

    /**
     * Sends the code, the message and the device model, maker and OS release; the result is only
     * logged, whether it succeeded or not.
     */
    suspend fun pushError(
        errCode: String,
        errorMsg: String
    ) {
        catch {
            commonRepository.pushError(
                uuid ?: "",
                Build.MODEL,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE,
                errorMsg,
                errCode
            )
        }.run {
            Log.e("上传错误", Gson().toJson(this))
        }
    }
}

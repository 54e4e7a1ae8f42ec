/*
 * Wraps a Retrofit API interface in a single shared repository, with most methods forwarding their
 * arguments straight to the matching API call. The upload methods each build a multipart part
 * named "file" and send it through the same upload endpoint. Images are first compressed to JPEG.
 * Videos over 5 MB go through a callback-based compressor, whose result is brought back into the
 * suspend function through a one-slot Channel. The only state the repository holds is the API
 * instance it is built with.
 */
package com.melsatix.core.data

import android.graphics.Bitmap
import com.google.gson.JsonObject
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.AmapLatLng
import com.melsatix.core.bean.AmapLatLngDes
import com.melsatix.core.bean.IpNet
import com.melsatix.core.bean.Province
import com.melsatix.core.bean.SelectItem
import com.melsatix.core.bean.UpdateItem
import com.melsatix.core.bean.UploadBean
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.data.net.IApi
import com.melsatix.core.data.net.RetrofitFactory
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.size
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The constructor is private, so the lazily built companion instance is the only way to get a
 * repository.
 */
class CommonRepository private constructor(private val iApi: IApi) {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the API is fetched from RetrofitFactory once,
         * on first access, even under concurrent callers.
         */
        val instance: CommonRepository by lazy {
            return@lazy CommonRepository(
                RetrofitFactory.instance.api
            )
        }
    }


    suspend fun uploadImageFile(filePath: String): BaseResponse<UploadBean> {
        val file = File(filePath)
        // 使用压缩库对图片进行压缩 设置压缩格式和文件大小
        val compressFile: File =
            Compressor.compress(MeetYouApplication.instance, file) {
                format(Bitmap.CompressFormat.JPEG)
                // 1024000 bytes is the size limit handed to the compressor, slightly under 1 MiB
                // (1048576 bytes).
                size(1024000) // 1 MB
            }

        // The "image/jpg" media type matches the JPEG format forced above.
        val requestFile =
            compressFile.asRequestBody(
                "image/jpg".toMediaTypeOrNull()
            )
        val body =
            MultipartBody.Part.createFormData("file", compressFile.name, requestFile)
        return iApi.upload(body)
    }

    /**
     * Files up to 5 MB are uploaded unchanged; larger ones are compressed first. A response with
     * errCode -1 is returned without uploading when the compressed result exceeds 50 MB, or when
     * compression fails or is cancelled and the original exceeds 50 MB.
     */
    suspend fun uploadVideoFile(filePath: String): BaseResponse<UploadBean> {
        val compressPath =
            MeetYouApplication.instance.cacheDir.absoluteFile.path + "/compress${Random.nextInt(10000)}.mp4"
        // 定义压缩的file
        var compressFile = File(compressPath)
        if (compressFile.exists()) {
            compressFile.delete()
        }
        val file = File(filePath)
        // 1024 * 1024 * 5 = 5242880 bytes, so a 6 MB video is compressed while a 4 MB one is
        // uploaded as is.
        if (file.length() > 1024 * 1024 * 5) {
            // The listener callbacks are not suspend functions, so each launches a coroutine to
            // send; with a buffer of one, the first result is stored until receive picks it up.
            val channel = Channel<Int>(1)
            com.abedelazizshe.lightcompressorlibrary.VideoCompressor.start(
                filePath,
                compressPath,
                object :
                    com.abedelazizshe.lightcompressorlibrary.CompressionListener {
                    override fun onCancelled() {
                        GlobalScope.launch {
                            channel.send(-1)
                        }
                    }

                    override fun onFailure(failureMessage: String) {
                        // Deletes the partial output so a failed compression leaves nothing behind
                        // in the cache.
                        if (compressFile.exists()) {
                            compressFile.delete()
                        }
                        GlobalScope.launch {
                            channel.send(-1)
                        }
                    }

                    override fun onProgress(percent: Float) {

                    }

                    override fun onStart() {

                    }

                    override fun onSuccess() {
                        GlobalScope.launch {
                            channel.send(1)
                        }
                    }

                },
                com.abedelazizshe.lightcompressorlibrary.VideoQuality.HIGH,
                isMinBitRateEnabled = true,
                keepOriginalResolution = true
            )
            // Suspends until a callback sends; only the first value is read, with 1 meaning
            // success and -1 meaning failure or cancellation.
            val receive = channel.receive()
            if (receive == 1) {
                // 1024 * 1024 * 50 = 52428800 bytes.
                if (compressFile.length() > 1024 * 1024 * 50) {
                    val baseResponse = BaseResponse<UploadBean>()
                    baseResponse.errCode = -1
                    baseResponse.msg = "视频太大啦，换个小点的试试！"
                    return baseResponse
                }
            } else if (receive == -1) {
                // When compression did not succeed, an original of 50 MB or less is uploaded in
                // its place.
                if (file.length() > 1024 * 1024 * 50) {
                    val baseResponse = BaseResponse<UploadBean>()
                    baseResponse.errCode = -1
                    baseResponse.msg = "视频压缩失败！"
                    return baseResponse
                }
                compressFile = file
            }


        } else {
            compressFile = file
        }
        val requestFile =
            compressFile.asRequestBody(
                "video/mp4".toMediaTypeOrNull()
            )
        val body =
            MultipartBody.Part.createFormData("file", compressFile.name, requestFile)
        return iApi.upload(body)
    }

    /**
     * Audio is sent without compression and always labelled "audio/wav", whatever the file's
     * actual format.
     */
    suspend fun uploadAudioFile(filePath: String): BaseResponse<UploadBean> {
        val file = File(filePath)
        val requestFile =
            file.asRequestBody(
                "audio/wav".toMediaTypeOrNull()
            )
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return iApi.upload(body)
    }

    suspend fun getCityListForRoute(): BaseResponse<JsonObject> {
        return iApi.getCity()
    }

    suspend fun getCity(): List<Province> {
        return iApi.city()
    }

    suspend fun report(
        type: Int,
        reportUid: String,
        msg: String? = null,
        image: String? = null
    ): BaseResponse<Any> {
        return iApi.report(type, reportUid, msg, image)
    }

    suspend fun getOccCategory(isAll: Boolean = true, type: Int = 2): BaseResponse<List<SelectItem>> {
        return iApi.getOccupation(isAll, type)
    }

    suspend fun source(source: String): BaseResponse<Any> {
        return iApi.source(source)
    }


    suspend fun feedBack(
        phone: String,
        content: String,
        type: Int,
        image: String? = null
    ): BaseResponse<Any> {
        return iApi.feedBack(phone, content, type, image)
    }

    /**
     * This two-argument overload calls the API's feedback method, not the feedBack method used by
     * the four-argument version.
     */
    suspend fun feedBack(
        phone: String,
        content: String
    ): BaseResponse<Any> {
        return iApi.feedback(phone, content)
    }

    suspend fun checkString(key: String): BaseResponse<Any> {
        return iApi.checkString(key)
    }

    suspend fun appUpdate(): BaseResponse<UpdateItem> {
        return iApi.appUpdate()
    }

    suspend fun getMobile(token: String): BaseResponse<String> {
        return iApi.getMobile(token)
    }

    /**
     * Not a suspend function; the caller gets a Retrofit Call and decides whether to execute or
     * enqueue it.
     */
    fun downloadUrl(url: String): Call<ResponseBody> {
        return iApi.downloadFileUrl(url)
    }

    suspend fun getLocationByNet(): IpNet {
        return iApi.getLocationByNet()
    }

    suspend fun getAmapLatLng(lng: Double, lat: Double): AmapLatLng {
        // Longitude comes first: lng 116.4 and lat 39.9 are sent as "116.4,39.9".
        return iApi.getAmapLatLng("${lng},${lat}")
    }

    suspend fun getAmapLatLngDes( location:String): AmapLatLngDes {
        return iApi.getAmapLatLngDes(location)
    }

    suspend fun pushError(
        uuid: String,
        model: String,
        manufacturer: String,
        version: String,
        errMsg: String,
        errCode: String
    ): BaseResponse<Any> {
        // The six strings are passed through in the same order they are received.
        return iApi.pushError(uuid, model, manufacturer, version, errMsg, errCode)
    }

    suspend fun getPayType(): BaseResponse<Int> {
        return iApi.getPayType()
    }


}

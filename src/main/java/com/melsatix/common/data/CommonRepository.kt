/*
 * Wraps the remote API for shared app features and prepares media files before uploading them.
 * Images are compressed to JPEG, and videos larger than 5 MB are compressed first, with a size
 * check on the result. Every upload ends in the same multipart "file" call. The other methods pass
 * their arguments straight through to the API. One shared instance is built on first use by the
 * companion object.
 */
package com.melsatix.common.data

import android.graphics.Bitmap
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.google.gson.JsonObject
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.AmapLatLng
import com.melsatix.common.bean.AmapLatLngDes
import com.melsatix.common.bean.IpNet
import com.melsatix.common.bean.Province
import com.melsatix.common.bean.SelectItem
import com.melsatix.common.bean.UpdateItem
import com.melsatix.common.bean.UploadBean
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.IApi
import com.melsatix.common.data.net.RetrofitFactory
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
 * The private constructor means callers get the shared instance from getInstance(). They never
 * supply their own IApi.
 */
class CommonRepository private constructor(private val iApi: IApi){

    suspend fun uploadImageFile(filePath :String): BaseResponse<UploadBean> {
        // The compressor writes a new JPEG copy and returns it. The size constraint keeps
        // re-compressing until the file is at most 1,024,000 bytes or the library stops trying.
        val compress = Compressor.compress(MeetYouApplication.getInstance(), File(filePath)) {
            format(Bitmap.CompressFormat.JPEG)
            size(1_024_000) // 1 MB
        }
        val body = compress.asRequestBody("image/jpg".toMediaTypeOrNull())
        // The part name "file" is the same for image, video and audio uploads. The file name sent
        // is the compressed copy's name, not the source's.
        val part = MultipartBody.Part.createFormData("file", compress.name, body)

        return iApi.upload(part)
    }

    suspend fun uploadVideoFile(filePath :String): BaseResponse<UploadBean> {

        // The output goes to the cache directory with a random suffix from 0 to 9999. Any leftover
        // file with that name is deleted first so the compressor starts from an empty target.
        val path = MeetYouApplication.getInstance().cacheDir.absoluteFile.path + "/compress${Random.nextInt(10000)}.mp4"
        var compressFile = File(path)
        if (compressFile.exists()) {
            compressFile.delete()
        }
        val srcFile = File(filePath)
        // The threshold is 5,242,880 bytes. A file of exactly that size goes to the else branch
        // and is uploaded unchanged.
        if (srcFile.length() > 5 * 1024 * 1024) {
            // 1 = compressed, -1 = compression failed or cancelled
            val channel: Channel<Int> = Channel(1)
            // Compression runs in the background and reports through the listener. This function
            // learns the outcome only through the channel.
            VideoCompressor.start(filePath, path, object : CompressionListener {
                override fun onStart() {}

                override fun onSuccess() {
                    // The callbacks are not suspend functions, so a coroutine is launched to send
                    // into the channel. With capacity 1, that send completes even before receive()
                    // runs.
                    GlobalScope.launch {
                        channel.send(1)
                    }
                }

                override fun onFailure(failureMessage: String) {
                    if (compressFile.exists()) {
                        compressFile.delete()
                    }
                    GlobalScope.launch {
                        channel.send(-1)
                    }
                }

                override fun onProgress(percent: Float) { }

                override fun onCancelled() {
                    GlobalScope.launch {
                        channel.send(-1)
                    }
                }

            }, VideoQuality.HIGH, isMinBitRateEnabled = true, keepOriginalResolution = true)

            // This suspends until onSuccess, onFailure or onCancelled sends a value. onProgress
            // and onStart send nothing.
            when (channel.receive()) {
                1 -> {
                    // The 50 MB limit is 52,428,800 bytes. A compressed file above it returns
                    // errCode -1 without uploading.
                    if (compressFile.length() > 50 * 1024 * 1024) {
                        val bean = BaseResponse<UploadBean>()
                        bean.errCode = -1
                        bean.msg = "视频太大啦，换个小点的试试！"
                        return bean
                    }
                }
                -1 -> {
                    // On failure or cancel, a source of up to 50 MB is uploaded uncompressed. For
                    // example, a 30 MB source falls back to itself, while an 80 MB source returns
                    // errCode -1.
                    if (srcFile.length() > 50 * 1024 * 1024) {
                        val bean = BaseResponse<UploadBean>()
                        bean.errCode = -1
                        bean.msg = "视频压缩失败！"
                        return bean
                    }
                    compressFile = srcFile
                }
            }
        } else {
            compressFile = srcFile
        }


        val body = compressFile.asRequestBody("video/mp4".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", compressFile.name, body)
        return iApi.upload(part)
    }

    suspend fun uploadAudioFile(filePath :String): BaseResponse<UploadBean> {
        val compress = File(filePath)
        // Audio is sent as-is, with no compression or size check.
        val body = compress.asRequestBody("audio/wav".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", compress.name, body)

        return iApi.upload(part)
    }

    suspend fun getCityListForRoute(): BaseResponse<JsonObject> {
        return iApi.getCity()
    }

    suspend fun getCity(): List<Province> {
        return iApi.city()
    }

    suspend fun report(type: Int ,reportUid : String, msg : String? = null, image : String? = null): BaseResponse<*> {
        return iApi.report(type, reportUid , msg, image)
    }

    suspend fun getOccCategory(isAll: Boolean = true,type : Int = 2): BaseResponse<List<SelectItem>> {
        return iApi.getOccupation(isAll, type)
    }

    suspend fun source(source : String): BaseResponse<*> {
        return iApi.source(source)
    }

    suspend fun feedBack(phone : String , content : String) : BaseResponse<*>{
        return iApi.feedback(phone, content)
    }

    suspend fun checkString(key : String) : BaseResponse<*>{
        return iApi.checkString(key)
    }

    suspend fun appUpdate() : BaseResponse<UpdateItem>{
        return iApi.appUpdate()
    }

    suspend fun getMobile(token : String): BaseResponse<String> {
        return iApi.getMobile(token)
    }

    /**
     * This is not a suspend function. It returns an unexecuted Call, and the caller must execute
     * or enqueue it.
     */
    fun downloadUrl(url : String): Call<ResponseBody>{
        return iApi.downloadFileUrl(url)
    }

    suspend fun getLocationByNet(): IpNet {
        return iApi.getLocationByNet()
    }

    suspend fun getAmapLatLng(lng : Double , lat : Double): AmapLatLng{
        // Longitude comes first. For example, lng 116.4 and lat 39.9 produce "116.4,39.9".
        return iApi.getAmapLatLng("$lng,$lat")
    }

    suspend fun getAmapLatLngDes(location : String) : AmapLatLngDes{
        return iApi.getAmapLatLngDes(location)
    }

    suspend fun pushError(uuid : String, model : String, manufacturer : String, version : String ,  errMsg : String, errCode: String) : BaseResponse<*>{
        return iApi.pushError(uuid, model, manufacturer, version, errMsg, errCode)
    }


    /**
     * This overload is chosen when a type is passed. Unlike the two-argument feedBack, it allows a
     * null phone and an optional image.
     */
    suspend fun feedBack(phone : String? , content : String , type : Int , image : String? = null) : BaseResponse<*>{
        return iApi.feedBack(phone, content, type ,image)
    }

    //获取充值方式
    suspend fun getPayType():BaseResponse<Int>{
        return iApi.getPayType()
    }





    companion object {
        /**
         * The lazy block runs once, when getInstance() is first called. Kotlin's default lazy mode
         * synchronizes that first call, so concurrent callers receive the same instance.
         */
        private val commonRepository by lazy {
            CommonRepository(RetrofitFactory.getInstance().api)
        }

        fun getInstance(): CommonRepository {
            return commonRepository
        }
    }
}

/*
 * Backs the profile screen: it loads the current user's info and album, uploads images or videos
 * and registers them as album entries, and opens other screens from view click handlers. Each
 * request runs in viewModelScope through catchRequest, and its response is checked with getSuccess
 * before its data is used. Results reach the UI through LiveData fields plus the inherited loading
 * flag and toast. A successful album add posts true on the "album_update" EventBus channel. upload
 * reads the image and imageMask fields, so callers set them first; it clears both once the file
 * uploads finish.
 */
package com.melsatix.core.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melsatix.core.bean.AlbumItem
import com.melsatix.core.bean.ImgJson
import com.melsatix.core.bean.UploadBean
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.ui.other.SettingActivity
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.FaceAuthActivity
import com.melsatix.core.ui.user.MyAlbumActivity
import com.melsatix.core.ui.user.OneInvActivity
import com.melsatix.core.ui.user.UserEditActivity
import com.melsatix.core.ui.user.wallet.WalletActivity
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catchRequest
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class MineViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository,
    var uuid: String? = null,
    val appKey: String = CommonInfo.userInfo?.appKey ?: "",
) : BaseAndroidViewModel() {
    /**
     * Starts at 0 and becomes 1 once a user info request succeeds; nothing here resets it.
     */
    @Volatile
    var pageState = 0
    /**
     * Seeded from the cached CommonInfo.userInfo, so observers have data before loadData returns.
     */
    val userInfo = MutableLiveData(CommonInfo.userInfo)

    val albums: MutableLiveData<List<AlbumItem>> = MutableLiveData()

    /**
     * Set back to true at the start of each getAlbum call and to false once its request returns.
     */
    val albumsLoading = MutableLiveData(true)

    /**
     * True when any loaded album item has type 2, the type uploadVideo sends for videos.
     */
    val albumsHasVideo = MutableLiveData(false)

    /**
     * Local file path of the picture to upload; upload also reads its width and height from it.
     */
    var image: String? = null
    var imageMask: String? = null
    var isFace: Int = 0
    var isOpen = MutableLiveData(false)
    var isNoHeader = MutableLiveData(false)
    /**
     * On success both the shared CommonInfo cache and userInfo are updated, so other readers of
     * CommonInfo see the same user; a failure changes neither, nor pageState.
     */
    fun loadData() {
        viewModelScope.launch {
            val userInfoRes = catchRequest(this) {
                userRepository.getUserInfo()
            }
            if (userInfoRes.getSuccess()) {
                pageState = 1
                userInfoRes.data?.let {
                    CommonInfo.updateUserInfo(it)
                    userInfo.value = it
                }
            }
        }
    }

    /**
     * Two steps: upload the file, then add an album entry with the returned path, type 2 and the
     * video's dimensions. If the first step fails, its message is shown and no album entry is
     * made.
     */
    fun uploadVideo(it: String) {
        viewModelScope.launch {
            loading.value = true
            val uploadVideoRes = catchRequest(this) {
                commonRepository.uploadVideoFile(it)
            }
            if (!uploadVideoRes.getSuccess()) {
                loading.value = false
                toast(uploadVideoRes.msg)
                return@launch
            }
            val uploadRes = catchRequest(this) {
                userRepository.addAlbum(
                    (uploadVideoRes.data!! as UploadBean).path, type = 2,
                    size = BitmapUtil.getVideoWidthAndHeight(it)
                )
            }
            loading.value = false
            if (!uploadRes.getSuccess()) {
                toast("上传失败")
            } else {
                EventBus.getInstance().with<Boolean>("album_update").value = true
                toast("上传成功")
            }
        }
    }

    /**
     * albumsLoading is posted before the coroutine starts so the indicator shows at once. With no
     * user id in CommonInfo the coroutine ends with no request and albumsLoading stays true.
     */
    fun getAlbum() {
        albumsLoading.postValue(true)
        viewModelScope.launch {
            CommonInfo.userInfo?.userId ?: return@launch
            val albumsRes = catchRequest(this) {
                userRepository.getAlbum(CommonInfo.userInfo?.userId!!, 1)
            }
            albumsLoading.postValue(false)
            Log.e("getAlbum", Gson().toJson(albumsRes))
            if (!albumsRes.getSuccess(true)) {
                toast(albumsRes.msg)
                return@launch
            }
            // Null data becomes an empty list, so observers always receive a list.
            albums.value = albumsRes.data ?: mutableListOf()
            // For item types [1, 2, 1] state becomes true; for an empty or null list it stays
            // false.
            var state = false
            albumsRes.data?.let {
                for (item in it) {
                    if (item.type == 2) {
                        state = true
                    }
                }
            }
            albumsHasVideo.postValue(state)
        }
    }

    /**
     * Dimensions come from the local file before uploading. The main image and the optional mask
     * upload concurrently in two async children, and both are awaited before any result is
     * checked.
     */
    fun upload() {
        viewModelScope.launch {
            loading.value = true
            val size = BitmapUtil.getWidthAndHeight(image!!)
            val one = async {
                catchRequest(this) {
                    commonRepository.uploadImageFile(image!!)
                }
            }
            var two: Deferred<Any?>? = null
            if (!imageMask.isNullOrEmpty()) {
                Log.e("上传图片model参数", imageMask!!)
                two = async {
                    catchRequest(this) {
                        commonRepository.uploadImageFile(imageMask!!)
                    }
                }
            }
            val res = one.await() as BaseResponse<UploadBean>
            val maskRes = two?.await() as? BaseResponse<UploadBean>
            Log.e("上传图片model", Gson().toJson(maskRes))
            // Report the mask image when its upload gives no url or returns error code 3
            if (maskRes != null && maskRes.errCode == 0 && maskRes.data?.url.isNullOrEmpty()) {
                // Both branches send appKey and the mask file as Base64 inside ImgJson: code "300"
                // for a missing url, "333" for errCode 3.
                val imgJson = ImgJson(appKey, imageToBase64(imageMask))
                pushError("300", Gson().toJson(imgJson))
            } else if (maskRes != null && maskRes.errCode == 3) {
                val imgJson = ImgJson(appKey, imageToBase64(imageMask))
                pushError("333", Gson().toJson(imgJson))
            }
            // Cleared before the success check, so after a failed upload the caller must set image
            // again before retrying.
            image = null
            imageMask = null
            // Fails when the main upload fails or a mask was uploaded and failed; with no mask,
            // maskRes is null and counts as success.
            if (!res.getSuccess() || !(maskRes?.getSuccess() ?: true)) {
                toast("上传失败")
                loading.value = false
                return@launch
            }
            // Registers the main path, the mask path or null, the dimensions read earlier and
            // isFace.
            val uploadRes = catchRequest(this) {
                userRepository.addAlbum(
                    res.data!!.path,
                    maskRes?.data?.path,
                    size = size,
                    face = isFace
                )
            }
            if (!uploadRes.getSuccess()) {
                toast("上传失败")
            } else {
                EventBus.getInstance().with<Boolean>("album_update").value = true
                toast("上传成功")
            }
            loading.value = false
        }
    }

    fun startVip(view: View) {
        view.context.startActivity<DiamondVipActivity>()
    }

    fun startDynamic(view: View) {
        // Does nothing until user info holding a userId has loaded.
        if (userInfo.value?.userId == null) return
        view.context.startActivity<DynamicActivity>()
    }

    fun startOneInv(view: View) {
        if (userInfo.value?.userId == null) return
        view.context.startActivity<OneInvActivity>()
    }

    fun startAlbum(view: View) {
        view.context.startActivity<MyAlbumActivity>()
    }

    fun startSetting(view: View) {
        view.context.startActivity<SettingActivity>()
    }

    fun startAuth(view: View) {
        // Only an isFace of 0 marks the "mine_verify" event and opens face auth; any other value,
        // or no user info, does nothing.
        if (userInfo.value?.isFace == 0) {
            SupportUtil.mark(view.context, "mine_verify")
            view.context.startActivity<FaceAuthActivity>()
        }
    }

    fun startWallet(view: View) {
        SupportUtil.mark(view.context, "mine_wallet")
        view.context.startActivity<WalletActivity>()
    }

    fun startEdit(view: View) {
        view.context.startActivity<UserEditActivity>()
    }


    /**
     * Sends uuid (empty when null), device model, manufacturer and Android release with the
     * message and code; the response is only logged.
     */
    suspend fun pushError(errCode: String, errorMsg: String) {
        val pushErrorRes =
            catchRequest {
                commonRepository.pushError(
                    uuid ?: "",
                    Build.MODEL,
                    Build.MANUFACTURER,
                    Build.VERSION.RELEASE,
                    errorMsg,
                    errCode
                )
            }
        Log.e("上传错误", Gson().toJson(pushErrorRes))
    }


    /**
     * Returns null for an empty path or a file that cannot be opened. Otherwise it reads into a
     * buffer sized by available() and returns its Base64, or null if reading or encoding throws.
     */
    private fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val inputStream: InputStream? = try {
            FileInputStream(path)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val data: ByteArray
        var result: String? = null
        try {
            val len = inputStream!!.available()
            data = ByteArray(len)
            inputStream.read(data)
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}

/*
 * Backs the user's own profile screen: it loads the current user into a shared cache and LiveData,
 * loads that user's album photos and videos, uploads pictures or videos and registers them as
 * album entries, and opens other screens from click handlers. Repository calls run in
 * viewModelScope, their wrapped responses are checked with getSuccess, and results go to LiveData
 * fields or to the "album_update" event. Before upload() is called, image (and optionally
 * imageMask and isFace) must be set. upload() clears both paths once the uploads return.
 */
package com.melsatix.common.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melsatix.common.AtyContainer
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.bean.ImgJson
import com.melsatix.common.bean.UploadBean
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.User
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.event.EventBus
import com.melsatix.common.liveData.UserInfoLiveData
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.ui.other.SettingActivity
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.user.MyAlbumActivity
import com.melsatix.common.ui.user.OneInvActivity
import com.melsatix.common.ui.user.UserEditActivity
import com.melsatix.common.ui.user.fragment.lady.FgtLady
import com.melsatix.common.ui.user.fragment.lady.FgtLadyPrivilege
import com.melsatix.common.ui.user.fragment.richMan.FgtRichMan
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * uuid is sent with every error report, as an empty string when null. appKey is read from the
 * cached user once, when the object is built, and falls back to empty.
 */
class MineViewModel(
        private val userRepository: UserRepository,
        private val commonRepository: CommonRepository,
        var uuid: String? = null,
        val appKey: String = CommonInfo.userInfo?.appKey ?: ""
) : BaseAndroidViewModel() {

    /**
     * Local file path of the picture that upload() sends. It must be non-null when upload() runs,
     * or the !! calls throw.
     */
    var image: String? = null
    /**
     * Optional second picture. It is uploaded alongside image only when non-empty.
     */
    var imageMask: String? = null
    /**
     * Passed unchanged to addAlbum by upload() and never reset here.
     */
    var isFace = 0

    /**
     * 当前状态  1加载完成
     */
    @Volatile
    var pageState = 0
    var isOpen = MutableLiveData<Boolean>(false)

    var isNoHeader = MutableLiveData<Boolean>(false)
    /**
     * Starts from the cached CommonInfo user and is replaced on each successful loadData.
     */
    val userInfo = MutableLiveData<User>(CommonInfo.userInfo)
    val albums = MutableLiveData<List<AlbumItem>>()
    /**
     * Starts true, so the UI shows loading before the first getAlbum completes.
     */
    val albumsLoading = MutableLiveData<Boolean>(true)

    //相册中是否有视频
    val albumsHasVideo = MutableLiveData<Boolean>(false)
    val video = MutableLiveData<List<AlbumItem>>()
    val videoLoading = MutableLiveData<Boolean>(true)

    /**
     * 因钱包被点击而未完成的可提现数目
     */
    val needTransMoney = MutableLiveData<Double>(0.0)


    /**
     * On success this sets pageState to 1 and writes the user to three places: the CommonInfo
     * cache, this userInfo and the global UserInfoLiveData. On failure nothing changes, and
     * pageState keeps its old value.
     */
    fun loadData() {
        viewModelScope.launch {
            val res = catch { userRepository.getUserInfo() }
            if (res.getSuccess()) {
                pageState = 1
                res.data?.let {
                    CommonInfo.updateUserInfo(it)
                    userInfo.value = res.data
                    UserInfoLiveData.instance.postValue(res.data)
                }
            }
        }
    }

    /**
     * Uploading happens in two steps: the file is uploaded first, then an album entry is added.
     * loading stays true across both steps. A first-step failure shows the server message, and a
     * second-step failure shows a fixed text.
     */
    fun uploadVideo(it: String) {
        viewModelScope.launch {
            loading.value = true
            val res = catch {
                commonRepository.uploadVideoFile(it)
            }

            if (!res.getSuccess()) {
                loading.value = false
                toast(res.msg)
                return@launch
            }

            // The album entry reuses the server path from the first response. type 2 is the same
            // value getAlbum counts as video, and the size is measured from the local file.
            val res2 = catch {
                userRepository.addAlbum(
                    image = res.data!!.path, type = 2,
                    size = BitmapUtil.getVideoWidthAndHeight(it)
                )
            }

            loading.value = false
            if (res2.getSuccess()) {
                // Observers of "album_update" learn that the album changed.
                EventBus.getInstance().with<Boolean>("album_update").value = true
                toast("上传成功")
            } else {
                toast("上传失败")
            }
        }
    }

    /**
     * albumsLoading is set before launch. If no user id is cached, the coroutine returns early and
     * the flag stays true.
     */
    fun getAlbum() {
        albumsLoading.postValue(true)
        viewModelScope.launch {
            if (CommonInfo.userInfo?.userId == null) return@launch
            val res = catch {
                userRepository.getAlbum(CommonInfo.userInfo?.userId!!, 1)
            }
            albumsLoading.postValue(false)
            Log.e("getAlbum", Gson().toJson(res))
            if (!res.getSuccess(true)) {
                toast(res.msg)
                return@launch
            }
            // A null list becomes empty, so observers still receive a value.
            albums.value = res.data ?: arrayListOf()
            // The result is true when any item has type 2. For example, types [1, 2] give true,
            // while null data gives false.
            albumsHasVideo.postValue(res.data?.any { it.type == 2 } ?: false)//是否有视频
        }
    }

    /**
     * This mirrors getAlbum for videos and has the same early return that leaves videoLoading
     * true.
     */
    fun loadVideo() {
        videoLoading.postValue(true)
        viewModelScope.launch {
            if (CommonInfo.userInfo?.userId == null) return@launch
            val res = catch {
                InjectorFactory.provideApi().getVideo(CommonInfo.userInfo?.userId!!, 1)
            }
            videoLoading.postValue(false)

            Log.e("getVideo", Gson().toJson(res))

            if (!res.getSuccess(true)) {
                toast(res.msg)
                return@launch
            }

            video.value = res.data ?: arrayListOf()
        }
    }


    fun upload() {
        viewModelScope.launch {
            loading.value = true

            // The size is read from the local file before any upload starts.
            val widthAndHeight = BitmapUtil.getWidthAndHeight(image!!)

            // Both uploads start with async, so they run concurrently. The main result is awaited
            // first, then the mask result.
            val progress = async {
                catch {
                    commonRepository.uploadImageFile(image!!)
                }
            }
            var progressMask: Deferred<BaseResponse<UploadBean>>? = null
            if (!imageMask.isNullOrEmpty()) {
                Log.e("上传图片model参数", imageMask!!)
                progressMask = async {
                    catch {
                        commonRepository.uploadImageFile(imageMask!!)
                    }
                }
            }

            val res = progress.await()

            val resMask = progressMask?.await()//有可能null

            Log.e("上传图片model", Gson().toJson(resMask))

            // Error reports are sent before the overall success check, so they go out even if the
            // main upload failed. A successful mask response with an empty url is reported as
            // "300", and mask errCode 3 is reported as "333". Each report carries appKey and the
            // mask file's base64.
            if (resMask?.errCode == ResponseCode.SUCCESS) {
                if (resMask.data?.url.isNullOrEmpty()) {
                    pushError(errCode = "300", errorMsg = Gson().toJson(
                        ImgJson(
                            appKey = appKey,
                            base64 = imageToBase64(imageMask)
                        )
                    ))
                }
            } else if (resMask?.errCode == 3) {
                pushError(errCode = "333", errorMsg = Gson().toJson(
                    ImgJson(
                        appKey = appKey,
                        base64 = imageToBase64(imageMask)
                    )
                ))
            }
            // Both paths are cleared whatever the outcome, so a retry needs the paths set again.
            image = null
            imageMask = null
            // A missing mask (resMask null) does not block. Only an attempted mask upload that
            // failed does.
            if (!res.getSuccess() || resMask?.getSuccess() == false) {
                toast("上传失败")
                loading.value = false
                return@launch
            }

            // The mask path is null when no mask was uploaded.
            val res2 = catch {
                userRepository.addAlbum(
                    image = res.data!!.path, imageMask = resMask?.data?.path,
                    isFace = isFace, size = widthAndHeight
                )
            }

            if (!res2.getSuccess()) {
                toast("上传失败")
            } else {
                EventBus.getInstance().with<Boolean>("album_update").value = true
                toast("上传成功")
            }

            // loading is reset after addAlbum on both outcomes.
            loading.value = false
        }
    }

    fun startVip(view: View) {
        view.context.startActivity<DiamondVipActivity>()
    }

    /**
     * Opens only when a user with an id is loaded, otherwise the click does nothing.
     */
    fun startDynamic(view: View) {
        userInfo.value?.let {
            if (it.userId != null) {
                view.context.startActivity<DynamicActivity>()
            }
        }
    }

    fun startOneInv(view: View) {
        userInfo.value?.let {
            if (it.userId != null) {
                view.context.startActivity<OneInvActivity>()
            }
        }
    }

    fun startAlbum(view: View) {
        view.context.startActivity<MyAlbumActivity>()
    }

    fun startVideo(view: View) {
        MyAlbumActivity.startShowVideo(view.context)
    }

    fun startSetting(view: View) {
        view.context.startActivity<SettingActivity>()
    }

    fun startAuth(view: View) {
        // With no loaded user the comparison is false, so the toast path runs. Only an explicit 0
        // opens face authentication.
        if (userInfo.value?.isFace == 0) {
            SupportUtil.mark(view.context, "mine_verify")
            view.context.startActivity<FaceAuthActivity>()
        } else {
            toast("真人认证已完成")
        }
    }

    /**
     * 跳转钱包
     */
    fun startWallet(view: View) {
        // The money string is parsed leniently. For example, "12.5" posts 12.5 for an observer to
        // handle, while "0", "abc" or null opens the wallet.
        val money = userInfo.value?.money?.toDoubleOrNull() ?: 0.0
        if (money > 0) {
            needTransMoney.postValue(money)
        } else {
            SupportUtil.mark(view.context, "mine_wallet")
            AtyContainer.start(view.context, FgtMyCandy())
        }
    }

    /**
     * 跳转女士特权页
     */
    fun startLadyPrivilege(view: View) {
        // Both lady entries record the same "mine_lady" mark.
        SupportUtil.mark(view.context, "mine_lady")
        AtyContainer.start(view.context, FgtLadyPrivilege())
    }

    /**
     * 跳转女士页
     */
    fun startLady(view: View) {
        SupportUtil.mark(view.context, "mine_lady")
        FgtLady.start(view.context)
    }

    fun startRichMan(view: View) {
        SupportUtil.mark(view.context, "mine_rich_man")
        FgtRichMan.start(view.context)
    }

    /**
     * 点击编辑资料
     */
    fun startEdit(view: View) {
        view.context.startActivity<UserEditActivity>()
    }


    /**
     * 上传错误标记
     */
    suspend fun pushError(errCode: String, errorMsg: String) {
        // Device model, manufacturer and Android release are added to every report. The response
        // is only logged, and failures are not shown to the user.
        val res = catch {
            commonRepository.pushError(
                uuid = uuid ?: "",
                errMsg = errorMsg,
                model = Build.MODEL,
                manufacturer = Build.MANUFACTURER,
                version = Build.VERSION.RELEASE,
                errCode = errCode
            )
        }
        Log.e("上传错误", Gson().toJson(res))
    }

    /**
     * 图片转base64
     */
    private fun imageToBase64(path: String?): String? {
        // A null or empty path yields null, so ImgJson then carries no base64.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var inputStream: FileInputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            inputStream = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(inputStream!!.available())
            //写入数组
            inputStream.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT)

        } catch (e: Exception) {
            // Any exception leaves result null, which the caller sends as is.
            e.printStackTrace()
        } finally {
            // The stream is closed whether reading succeeded or not.
            if (null != inputStream) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return result
    }

}

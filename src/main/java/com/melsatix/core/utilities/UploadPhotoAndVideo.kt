/*
 * Runs the pick, mask and upload flow for a photo or a video, and passes each upload result on to
 * this LiveData's own observers. Building the instance subscribes to EventBus channels with no
 * lifecycle. A photo goes from doUp's permission request to ImagePickerActivity, then through
 * IMAGE_PICKER_CHECK_SEND to makeMask and MaskMakeActivity, then through IMAGE_MASK_CREATED_KEY to
 * doUpPhoto. A video goes from the picker through VIDEO_PICKER_CHECK_SEND to doUpVideo. The aty
 * field holds the last activity handed to a public entry point, and the mask page is started from
 * it.
 */
package com.melsatix.core.utilities

import android.Manifest
import android.app.Dialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.ui.user.MaskMakeActivity
import com.melsatix.core.viewmodel.MainViewModel
import com.melsatix.core.viewmodel.MainViewModelFactory
import com.melsatix.core.viewmodel.p
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * 上传照片与视频的聚合类
 */
class UploadPhotoAndVideo private constructor() : LiveData<UploadPhotoAndVideoResult>() {


    companion object {
        private const val TAG = "UploadPhotoAndVideo"
        /**
         * The three keys are handed to the picker and mask pages as extras, and doCreate
         * subscribes to the same keys, so a change on one side has to be made on both.
         */
        private const val IMAGE_PICKER_CHECK_SEND =
            "UploadPhotoAndVideo_event_image_picker_check_send"
        private const val IMAGE_MASK_CREATED_KEY =
            "UploadPhotoAndVideo_event_image_mask_created_key"
        private const val VIDEO_PICKER_CHECK_SEND =
            "UploadPhotoAndVideo_event_video_picker_check_send"

        //单例初始化
        private var instance: UploadPhotoAndVideo? = null

        /**
         * Each call builds a new instance, and its init registers another set of forever
         * observers; the observers of the instance it replaces stay registered.
         */
        fun initInApp() {
            instance = UploadPhotoAndVideo()
        }

        /**
         * Creates the instance on first use, so a caller that never runs initInApp still gets one.
         */
        fun getInstance(): UploadPhotoAndVideo {
            if (instance == null) {
                initInApp()
            }
            return instance!!
        }
    }

    //每次取用时都会创建新的ViewModelStore
    private val viewModelStoreOwner by lazy {
        { ViewModelStore() }
    }

    /**
     * ViewModelProvider reads the store once from the owner lambda, which returns a new
     * ViewModelStore on every call, so this lazy delegate is what keeps one view model per
     * instance.
     */
    private val uploadPhotoAndVideoViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner,
                UploadPhotoAndVideoViewModelFactory()).get(UploadPhotoAndVideoViewModel::class.java)
    }

    private val mainViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner,
                MainViewModelFactory()).get(MainViewModel::class.java)
    }

    /**
     * Replaced on every doUp call; the previous dialog is dismissed first.
     */
    private var uploadLoadingDialog: Dialog? = null

    /**
     * When this is null, makeMask starts no mask page and the selected image is dropped.
     */
    private var aty: FragmentActivity? = null

    /**
     * Called only from init; the observeForever subscriptions are not tied to any lifecycle, and
     * nothing in this class removes them.
     */
    private fun doCreate() {
        //选择图片完成
        EventBus.getInstance().withCleanPre<List<String>>(IMAGE_PICKER_CHECK_SEND)
            .observeForever(makeMask)
        //抠图完成->上传照片
        EventBus.getInstance().withCleanPre<Array<String>>(IMAGE_MASK_CREATED_KEY)
            .observeForever(doUpPhoto)
        //选择视频完成
        EventBus.getInstance().withCleanPre<String>(VIDEO_PICKER_CHECK_SEND)
            .observeForever(doUpVideo)
        //更新用户信息
        EventBus.getInstance().withCleanPre<Boolean>("update_user_info")
            .observeForever(dealGetUserInfo)
        // Upload results from the view model pass through dealUpResult to this LiveData's
        // observers.
        uploadPhotoAndVideoViewModel.upResult.observeForever(dealUpResult)
    }

    //选择照片后的回调，进入抠图页
    private val makeMask = { imageList: List<String> ->
        if (imageList.size > 0) {
            // The mask-created key is passed as maskKey, so the mask page is expected to
            // report to IMAGE_MASK_CREATED_KEY. Only the first selected path is used, which
            // matches the picker limit of 1.
            aty?.startActivity<MaskMakeActivity>("imagePath" to imageList[0], "maskKey" to IMAGE_MASK_CREATED_KEY)
        }
    }

    //真正执行上传操作
    private val doUpPhoto = { pathArray: Array<String> ->
        uploadPhotoAndVideoViewModel.image = pathArray[0]//原图
        uploadPhotoAndVideoViewModel.imageMask = pathArray[1]//去背景图
        var face = 0
        try {
            // A value of "1" gives face 1; text that is not a number, or an array with only two
            // entries, throws here and is caught, so face stays 0.
            face = Integer.parseInt(pathArray[2])
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        uploadPhotoAndVideoViewModel.isFace = face

        uploadPhotoAndVideoViewModel.uploadPhoto()
        //关闭选择器
        EventBus.getInstance().with<Boolean>("image_picker_close").value = true
        EventBus.getInstance().with<Boolean>("image_mask_close").value = true

    }

    //真正执行视频上传操作
    private val doUpVideo = { filePath: String ->
        Log.e(TAG, filePath)
        uploadPhotoAndVideoViewModel.p()
        uploadPhotoAndVideoViewModel.uploadVideo(filePath)
    }

    //处理上传结果
    private val dealUpResult = { result: UploadPhotoAndVideoResult ->
        if (result.success && result.type == 2) {
            // Only a successful type 2 (video) result sets the flag, and toUploadVideo clears it,
            // so true means a video upload has succeeded since the last toUploadVideo call.
            CommonInfo.albumHasVideo = true
        }
        postValue(result)
    }

    //收到更新用户信息事件后重新获取用户资料
    private val dealGetUserInfo = { it: Boolean ->
        mainViewModel.getInfo()
    }

    /**
     * Subscriptions start as soon as getInstance or initInApp constructs the object.
     */
    init {
        doCreate()
    }

    /**
     * Clears only the singleton reference; the next getInstance builds a new instance with fresh
     * subscriptions.
     */
    fun doDestroy() {
        instance = null
    }

    /**
     * An uploadType of 1 means image; any other value is treated as video in the picker title and
     * the dialog text.
     */
    private fun doUp(aty: FragmentActivity?, uploadType: Int) {
        Log.e(TAG, "上传类型:$uploadType,当前依赖的aty:$aty")
        if (aty != null) {
            val permissionList = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // request is asynchronous: the dialog setup after this chain runs at once and does not
            // wait for the user's answer.
            PermissionX.init(aty)
                    .permissions(*permissionList)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "授予存储权限，以便上传媒体文件", "确定", "取消")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要在应用设置中，手动打开存储权限", "确定", "取消")
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // The picker gets both sendKey and videoKey, so an image result goes
                            // to makeMask and a video result goes to doUpVideo.
                            aty.startActivity<ImagePickerActivity>(
                                "title" to if (uploadType == 1) "上传照片" else "上传视频",
                                "limit" to 1,
                                "sendKey" to IMAGE_PICKER_CHECK_SEND,
                                "mediaType" to uploadType,
                                "videoKey" to VIDEO_PICKER_CHECK_SEND,
                                "nextIsClose" to false
                            )
                        } else {
                            // When any permission is refused, a non-cancelable alert is shown, and
                            // its OK button passes aty to SupportUtil.gotoSet.
                            aty.alert {
                                title = "获取存储权限"
                                message = "请允许使用存储以便上传媒体文件哦！"
                                isCancelable = false
                                positiveButton(android.R.string.ok) {
                                    SupportUtil.gotoSet(aty)
                                }
                            }.show()
                        }
                    }

            // Every call also adds one more loading observer bound to aty's lifecycle, which
            // drives the new dialog.
            this.uploadLoadingDialog?.dismiss()
            uploadLoadingDialog =
                PopUtil.createLoadingDialog(aty, "上传${if (uploadType == 1) "图片" else "视频"}中")

            //根据加载状态显示或隐藏上传提示
            uploadPhotoAndVideoViewModel.loading.observe(aty, Observer { show ->
                if (show) {
                    uploadLoadingDialog?.show()
                } else {
                    uploadLoadingDialog?.dismiss()
                }
            })
        }
    }

    /**
     * Keeps the activity so makeMask can later start the mask page from it.
     */
    fun toUploadImage(aty: FragmentActivity?) {
        this.aty = aty
        doUp(this.aty, 1)
    }

    fun toUploadVideo(aty: FragmentActivity?) {
        this.aty = aty
        // Reset before the picker opens, so only a new successful video upload sets it again.
        CommonInfo.albumHasVideo = false
        doUp(this.aty, 2)
    }

    //弹窗提示先上传视频
    fun showUploadVideoDialog(aty: FragmentActivity?) {
        // The field is overwritten even when aty is null; in that case no dialog is shown.
        this.aty = aty
        if (aty != null) {
            PopUtil.createTextDialog(aty,
                    "确定",
                    "请先上传视频",
                    clickListener = { _, it ->
                        toUploadVideo(aty)
                        it.dismiss()
                    }
            ).show()
        }
    }
}

/*
 * Runs a photo or video upload that the user starts, and republishes each upload result as this
 * object's own LiveData. It asks for storage read and write permissions, then opens a media
 * picker. A picked image goes through the mask-making screen before it is uploaded, and a picked
 * video is uploaded directly. One instance is held in the companion, and the public entry points
 * store the calling activity in aty before doUp runs. Upload work and the loading flag come from a
 * view model kept in a private ViewModelStore, so it is not tied to the activity's lifecycle.
 */
package com.melsatix.common.utilities

import android.Manifest
import android.app.Dialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.user.MaskMakeActivity
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert

/**
 * With a private constructor, new instances come only from initInApp.
 */
class UploadPhotoAndVideo private constructor() : LiveData<UploadPhotoAndVideoResult>() {


    companion object {
        private val TAG: String = UploadPhotoAndVideo::class.java.simpleName

        private var current: UploadPhotoAndVideo? = null

        /**
         * Returns the held instance, building one on first access or after doDestroy has cleared
         * it.
         */
        val instance: UploadPhotoAndVideo
            get() {
                if (null == current) {
                    initInApp()
                }
                return current!!
            }

        @JvmName("requireInstance")
        fun getInstance(): UploadPhotoAndVideo = instance

        /**
         * Replaces any existing instance, so observers of the old one stop receiving results.
         */
        fun initInApp() {
            current = UploadPhotoAndVideo()
        }
    }

    /**
     * Clears only the companion reference, and the next access to instance builds a fresh object.
     */
    fun doDestroy() {
        current = null
    }

    private var aty: FragmentActivity? = null

    /**
     * Each call of this lambda builds a new ViewModelStore, and the lazy view model below asks for
     * it only once.
     */
    private val viewModelStoreOwner: () -> ViewModelStore by lazy {
        { ViewModelStore() }
    }
    private val uploadPhotoAndVideoViewModel: UploadPhotoAndVideoViewModel by lazy {
        ViewModelProvider(
            {
                viewModelStoreOwner()
            },
            UploadPhotoAndVideoViewModelFactory()
        ).get(UploadPhotoAndVideoViewModel::class.java)
    }

    /**
     * Marks the album as holding a video only for a successful type 2 result. Every result is then
     * forwarded with postValue.
     */
    private val dealUpResult = { res: UploadPhotoAndVideoResult ->
        // type 2：视频
        if (res.success && res.type == 2) {
            CommonInfo.isAlbumHasVideo = true
        }
        postValue(res)
    }

    private var uploadLoadingDialog: Dialog? = null

    private fun doUploadImage(
        image: String,
        imageMask: String,
        hasFace: Boolean,
    ) {
        uploadPhotoAndVideoViewModel.run {
            this.image = image
            this.imageMask = imageMask
            // The face flag travels to the view model as 1 for true and 0 for false.
            isFace = if (hasFace) 1 else 0
            uploadPhoto()
            // 关闭创建人偶界面
            MaskMakeActivity.close()

        }
    }

    internal fun doUpVideo(
        filePath: String,
    ) {
        Log.e(TAG, filePath)
        uploadPhotoAndVideoViewModel.uploadVideo(filePath)
    }

    internal fun dealMask(fileUrlOrPath: String) {
        // Needs aty to have been set by an entry point, because the !! throws when it is null.
        MaskMakeActivity.start(aty!!, fileUrlOrPath) { image, imageMask, hasFace ->
            doUploadImage(image, imageMask, hasFace)
        }
    }


    /**
     * An uploadType of 1 picks an image, and any other value picks a video of at most 15 as
     * maxDuration. With a null activity the method returns before observing or requesting
     * anything.
     */
    private fun doUp(aty: FragmentActivity?, uploadType: Int) {
        Log.e(TAG, "上传类型:${uploadType},当前依赖的aty:${aty}")
        if (aty == null) {
            return
        }
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // observeForever is not bound to the activity's lifecycle, so results still reach
        // dealUpResult after the activity stops.
        uploadPhotoAndVideoViewModel.upResult.observeForever {
            dealUpResult(it)
        }
        PermissionX.init(aty)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, permission)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = "授予存储权限，以便上传媒体文件"
                scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                val message = "您需要在应用设置中，手动打开存储权限"
                scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    if (uploadType == 1) {
                        AtyMediaPicker.pickImage(aty) {
                            dealMask(it.first().realFilePath)
                        }
                    } else {
                        AtyMediaPicker.pickVideo(aty, maxDuration = 15) {
                            doUpVideo(it.first().realFilePath)
                        }
                    }
                } else {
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
        // Any previous loading dialog is dismissed before a new one, bound to this activity,
        // replaces it.
        uploadLoadingDialog?.dismiss()
        uploadLoadingDialog = PopUtil.createLoadingDialog(
            aty,
            "上传${if (uploadType == 1) "图片" else "视频"}中",
        )
        uploadLoadingDialog?.run {
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }
        // The dialog shows and hides with the view model's loading flag, observed under the
        // activity's lifecycle.
        uploadPhotoAndVideoViewModel.loading.observe(aty, {
            if (it) {
                uploadLoadingDialog?.show()
            } else {
                uploadLoadingDialog?.dismiss()
            }
        })


    }

    fun toUploadImage(aty: FragmentActivity?) {
        this.aty = aty
        doUp(this.aty, 1)
    }

    fun toUploadVideo(aty: FragmentActivity?) {
        this.aty = aty
        // Reset before a video upload, so only a successful video result sets it back to true.
        CommonInfo.isAlbumHasVideo = false
        doUp(this.aty, 2)
    }

    /**
     * Shows a prompt whose confirm button starts a video upload and then closes the prompt.
     */
    fun showUploadVideoDialog(aty: FragmentActivity?) {

        this.aty = aty
        if (aty == null) {
            return
        }
        PopUtil.createTextDialog(
            aty,
            "确定",
            "请先上传视频",
        ) { _, dialog ->
            toUploadVideo(aty)
            dialog.dismiss()
        }.show()
    }
}

/*
 * Backs a media picker screen. loadImageData reads the device's photos, videos or both on the IO
 * dispatcher, chosen by mediaType, and publishes the list in imageData. next acts on the items
 * held in checkImageList. If the first checked item is a video, its length and file are validated
 * before the activity is closed. Otherwise the items become file paths, and the first path may go
 * through face detection before the activity, taken from the clicked view's context, is closed.
 */
package com.melsatix.common.ui.mediaPicker

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.face.FaceDetector

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import solbevel.solution.util.FileUtilW

class MediaPickerViewModel : BaseAndroidViewModel() {
    var imageData: MutableLiveData<List<A_MediaItem>> = MutableLiveData()


    var isMan = false
    var sendKey = ""

    var showExp = false
    var nextIsClose = false
    var checkFace = false
    /**
     * The video branch of next only proceeds when this is non-null.
     */
    var videoKey: String? = null

    /**
     * 检查过的图片
     */
    val checkImageList = MutableLiveData<List<A_MediaItem>>()

    /**
     * 媒体类型
     *
     *
     * 1 图片
     *
     *
     * 2 视频
     *
     *
     * 3 全部
     */
    var mediaType: Int = 1

    fun loadImageData() {
        viewModelScope.launch {
            val l: List<A_MediaItem>? = withContext(Dispatchers.IO) {
                // Only 1 and 2 are matched; 3 or any other value loads photos and videos together.
                when (mediaType) {
                    1 -> {
                        PhotoUtil.getSystemPhotoList(MeetYouApplication.getInstance())
                    }

                    2 -> {
                        PhotoUtil.getSystemVideoList(MeetYouApplication.getInstance())
                    }

                    else -> {
                        PhotoUtil.getSystemPhotoAndVideoList(MeetYouApplication.getInstance())
                    }
                }
            }
            // This runs back on viewModelScope's main dispatcher, so value can be set directly. A
            // null result sets imageData to null.
            imageData.value = l
        }
    }


    /**
     * 点击下一步
     *
     * @param view
     */
    fun next(view: View) {
        if (SupportUtil.isFastClick()) return
        // A null or empty selection does nothing, and the first item's type decides the branch for
        // the whole list.
        checkImageList.value?.takeIf { it.size > 0 }?.let { list ->
            if (list[0].typeA == A_MediaType.VIDEO) {
                videoKey?.let {
                    dealVideo(list[0].realFilePath, list[0].videoDuration, view)
                }

            } else {
                val urlList: MutableList<String> = ArrayList()
                // From Android 10, items with a uri are resolved to a path through FileUtilW.
                // Older versions use realFilePath and skip blank ones, so two items where one path
                // is blank give a one-entry list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    list.forEach {
                        if (it.uri != null) {
                            urlList.add(FileUtilW.getFilePathByUri(view.context , it.uri))
                        } else {
                            urlList.add(it.realFilePath)
                        }
                    }
                } else {
                    list.forEach {
                        if (it.realFilePath.isNotBlank()) {
                            urlList.add(it.realFilePath)
                        }
                    }
                }

                if (checkFace) {
                    val loadingDialog = PopUtil.createLoadingDialog(view.context, "人脸检测中，请稍后")
                    loadingDialog.show()
                    // Only the first path is checked. The second callback argument is ignored, and
                    // the dialog is dismissed whatever the result.
                    FaceDetector.getInstance().checkFace(urlList[0]) { b, s ->
                        loadingDialog.dismiss()
                        // A failed check leaves the screen open.
                        if (b) {
                            if (nextIsClose) {
                                (view.context as Activity).finish()
                            }
                        }
                    }
                } else {
                    if (nextIsClose) {
                        (view.context as Activity).finish()
                    }
                }
            }
        }
    }

    private fun dealVideo(
        realFilePath: String,
        videoDuration: Int,
        view: View
    ) {
        // A duration of 0 is treated as unknown and read from the file, where a result of -1 means
        // the read failed.
        var time = if (videoDuration == 0) {
            SupportUtil.getVideoTime(realFilePath)
        } else videoDuration.toLong()
        if (time == -1L) {
            toast("获取视频长度失败")
            return
        } else if (time > 15) {
            toast("仅支持15秒内视频哦！")
            return
        } else if (!File(realFilePath).exists()) {
            toast("文件不存在！")
            return
        }
        (view.context as Activity).finish()
    }
}

/*
 * Loads the device's photos, videos or both in the background and publishes them to `imageData`
 * for a picker screen. When the user confirms, `next` turns the checked items into file paths and
 * hands them to listeners through `EventBus`, using `sendKey` for images or `videoKey` for a
 * video. `next` reads `checkImageList`, so that list must be filled by the preview screen
 * beforehand. The type of the first checked item decides between the video path through
 * `dealVideo` and the image path. On the image path, an optional face check on the first path can
 * hold back delivery, and `nextIsClose` decides whether the Activity finishes afterwards.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.MediaItem
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.FileUtilsLx
import com.melsatix.core.utilities.PhotoUtil
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.face.FaceDetector

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.setTextColorResource

class ImagePickerViewModel : BaseAndroidViewModel() {
    /**
     * Holds the full media list from `loadImageData`; each load replaces it rather than appending.
     */
    var imageData = MutableLiveData<List<MediaItem>>()
    /**
     * `EventBus` channel on which `next` publishes the image path list, so it must be set before
     * `next` runs.
     */
    var sendKey = ""
    /**
     * Chooses the dialog shown when no face is found. When true, the dialog's submit button still
     * delivers the paths. When false, a toast and a plain dialog appear and nothing is delivered.
     */
    var isMan = false
    var showExp = false
    /**
     * When true, the hosting Activity is finished after image paths are delivered; a delivered
     * video finishes the Activity regardless.
     */
    var nextIsClose = false
    /**
     * `EventBus` key for a picked video; while it is null, `next` does nothing for a selection
     * whose first item has type 1.
     */
    var videoKey: String? = null
    var checkFace = false
    // 图片预览页面最终选中的数据
    val checkImageList = MutableLiveData<List<MediaItem>>()
    /**
     * 1 loads photos, 2 loads videos, and any other value loads the combined list.
     */
    var mediaType = 1

    fun loadImageData() {
        // The query runs on the IO dispatcher, and the result is assigned back on
        // `viewModelScope`'s main dispatcher, which `setValue` requires.
        viewModelScope.launch {
            val list: List<MediaItem> = withContext(Dispatchers.IO) {
                val searchImageList: List<MediaItem> =
                    when (mediaType) {
                        1 -> PhotoUtil.getSystemPhotoList(MeetYouApplication.getInstance())
                        2 -> PhotoUtil.getSystemVideoList(MeetYouApplication.getInstance())
                        else -> PhotoUtil.getSystemPhoneAndVideoList(MeetYouApplication.getInstance())
                    }
                searchImageList
            }
            imageData.value = list
        }
    }

    fun next(view: View) {
        // Drops rapid repeat taps so paths are not published twice.
        if (SupportUtil.isFastClick()) return
        val list = checkImageList.value
        if (list != null && list.size > 0) {
            // Only the first item's type is checked, so a selection whose first entry is type 1 is
            // handled as one video and the other entries are ignored.
            if (list[0].type == 1) {
                val media = list[0]
                if (videoKey != null) {
                    dealVideo(list[0].realFilePath, media.videoDuration, view)
                }
            } else {
                val pathList = ArrayList<String>()
                // From Android Q, items with a uri are resolved to a path through `FileUtilsLx`,
                // and items without one keep `realFilePath` as is. Below Q, null or blank paths
                // are dropped, so `pathList` can be shorter than `list`.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    for (item in list) {
                        if (item.uri != null) {
                            val filePathByUri =
                                FileUtilsLx.getFilePathByUri(
                                    view.context,
                                    item.uri!!
                                )
                            pathList.add(filePathByUri)
                        } else {
                            pathList.add(item.realFilePath)
                        }
                    }
                } else {
                    list.forEach {
                        if (it.realFilePath != null && it.realFilePath.isNotBlank()) {
                            pathList.add(it.realFilePath)
                        }
                    }
                }
                if (checkFace) {
                    val checkDialog =
                        PopUtil.createLoadingDialog(view.context, "人脸检测中，请稍后")
                    checkDialog.show()
                    // Only the first path is checked, and the callback dismisses the loading
                    // dialog before taking either branch.
                    FaceDetector.getInstance().checkFace(pathList[0]) { has, msg ->
                        checkDialog.dismiss()
                        if (has) {
                            EventBus.getInstance().with<List<String>>(sendKey).value = pathList
                            if (nextIsClose) (view.context as Activity).finish()
                        } else {
                            if (isMan) {
                                // The submit button still publishes the paths, letting the user go
                                // on without a detected face. The cancel button is restyled and
                                // relabelled and only closes the dialog.
                                val checkFaceDialog = PopUtil.createTextDialog(
                                    view.context,
                                    "以后再说",
                                    "检测不到人脸，建议更换照片",
                                    R.layout.dialog_normal,
                                    bgRes = R.drawable.dark_round_bg,
                                    onClick = { id, dialog ->
                                        if (id == R.id.btnPopSubmit) {
                                            dialog.dismiss()
                                            EventBus.getInstance().with<List<String>>(sendKey).value =
                                                pathList
                                            if (nextIsClose) (view.context as Activity).finish()
                                        }
                                    })
                                (checkFaceDialog.findViewById<TextView>(R.id.btnPopSubmit)).setTextColorResource(
                                    R.color.cwhite
                                )
                                (checkFaceDialog.findViewById<TextView>(R.id.btnCancel)).apply {
                                    this.setTextColorResource(R.color.colorAppText)
                                    this.setBackgroundResource(R.drawable.verify_button_bg)
                                    text = "立即更换"
                                    setOnClickListener {
                                        checkFaceDialog.dismiss()
                                    }
                                }
                                checkFaceDialog.show()
                            } else {
                                // In this branch the paths are never published, so the user has to
                                // pick again.
                                toast(msg)
                                PopUtil.createTextDialog(
                                    view.context,
                                    "好的",
                                    "检测不到人脸，建议更换照片"
                                )
                                    .show()
                            }
                        }
                    }
                } else {
                    // Without a face check the paths are published at once.
                    EventBus.getInstance().with<List<String>>(sendKey).value = pathList
                    if (nextIsClose) (view.context as Activity).finish()
                }
            }
        }
    }

    /**
     * Uses the stored duration unless it is 0, in which case it reads the length from the file,
     * with -1 meaning the read failed. For example, a stored 0 with a file read of 20 is rejected
     * as over 15. A stored 12 with the file present is published on `videoKey`, and the Activity
     * finishes.
     */
    private fun dealVideo(filePath: String, videoDuration: Int, view: View) {
        var time = 0L
        if (videoDuration == 0) {
            time = SupportUtil.getVideoTime(filePath)
        } else time = videoDuration.toLong()
        if (time==-1L) {
            toast("获取视频长度失败")
            return
        }
        if (time > 15) {
            toast("仅支持15秒内视频哦！")
            return
        }
        if (!File(filePath).exists()) {
            toast("文件不存在！")
            return
        }
        // The `!!` relies on `next` calling this only when `videoKey` is non-null.
        EventBus.getInstance().with<String>(videoKey!!).value = filePath
        (view.context as Activity).finish()
    }
}

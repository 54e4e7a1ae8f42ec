/*
 * Backs an in-app media picker that loads device photos, videos or both off the main thread into
 * imageData, then turns the current selection in checkImageList into a result published on the
 * EventBus. If the first selected item is a video, its single path goes out under videoKey after
 * length and existence checks. Otherwise every selected image path goes out under sendKey,
 * optionally after a face check on the first image. The screen must set mediaType before
 * loadImageData, and the keys and flags before next() runs.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.MediaItem
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.PhotoUtil
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.face.FaceDetector

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.setTextColorResource

import solbevel.solution.util.FileUtilW

/**
 * Holds picker configuration set by the hosting screen plus the loaded and selected media lists.
 */
class ImagePickerViewModel : BaseAndroidViewModel() {

    var videoKey: String? = null
    var imageData = MutableLiveData<List<MediaItem>>()
    var sendKey: String = ""
    var nextIsClose: Boolean = false

    val checkImageList = MutableLiveData<List<MediaItem>>()

    var checkFace: Boolean = false
    var isMan: Boolean = false

    /**
     * Only 1 (photos) and 2 (videos) are matched by loadImageData; any other value loads photos
     * and videos together.
     */
    var mediaType: Int = 1
    var showExp: Boolean = false


    fun loadImageData() {
        viewModelScope.launch {
            // The system media query runs on the IO dispatcher; the result is posted to LiveData
            // back on the main scope.
            val data = withContext(Dispatchers.IO) {
                when (mediaType) {
                    1 -> PhotoUtil.getSystemPhotoList(MeetYouApplication.getInstance())
                    2 -> PhotoUtil.getSystemVideoList(MeetYouApplication.getInstance())
                    else -> PhotoUtil.getSystemPhoneAndVideoList(MeetYouApplication.getInstance())
                }
            }
            imageData.value = data
        }
    }


    /**
     * Click handler that does nothing on a fast repeat click or an empty or null selection. Only
     * the first item's type decides between the video and the image path.
     */
    fun next(view: View) {
        if (SupportUtil.isFastClick()) return
        val listMediaItem = checkImageList.value ?: return
        if (listMediaItem.size <= 0) return
        if (listMediaItem[0].type == 1) {
            //是视频
            val video = listMediaItem[0]
            // When videoKey is null a video selection is ignored and the screen stays open.
            videoKey?.let {
                dealVideo(listMediaItem[0].realFilePath, listMediaItem[0].videoDuration, view)
            }
        } else {
            val listPath = ArrayList<String>()

            // On Android Q and later, items with a uri are resolved to a path through FileUtilW
            // and others use realFilePath even if blank. Earlier versions use realFilePath and
            // drop blank ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                for (it in listMediaItem) {
                    if (it.uri != null) {
                        listPath.add(FileUtilW.getFilePathByUri(view.context, it.uri))
                    } else {
                        listPath.add(it.realFilePath)
                    }
                }
            } else {
                for (it in listMediaItem) {
                    if (it.realFilePath.isNotBlank())
                        listPath.add(it.realFilePath)
                }
            }

            if (checkFace) {
                if (listPath.isEmpty()) return
                //开始人脸检测
                val dialog = PopUtil.createLoadingDialog(view.context, "人脸检测中，请稍后")
                dialog.show()
                // Only listPath[0] is checked, so with three images selected only the first must
                // contain a face for all three to be sent. The loading dialog is dismissed before
                // the result is handled.
                FaceDetector.getInstance().checkFace(listPath[0]) { success, faceInfo ->
                    dialog.dismiss()
                    if (success) {
                        EventBus.getInstance().with<List<String>>(sendKey).value = listPath
                        if (nextIsClose) {
                            (view.context as Activity).finish()
                        }
                    } else {
                        // With isMan set, the user can still send the images anyway from the
                        // dialog's submit button. The relabelled cancel button only closes the
                        // dialog.
                        if (isMan) {
                            val popDialog = PopUtil.createTextDialog(
                                view.context,
                                "以后再说",
                                "检测不到人脸，建议更换照片",
                                R.layout.dialog_normal,
                                btnBgId = R.drawable.dark_round_bg
                            ) { type, _dialog ->
                                if (type == R.id.btnPopSubmit) {
                                    _dialog.dismiss()
                                    EventBus.getInstance().with<List<String>>(sendKey).value = listPath
                                    if (nextIsClose) {
                                        (view.context as Activity).finish()
                                    }
                                }
                            }

                            popDialog.findViewById<TextView>(R.id.btnPopSubmit).run {
                                setTextColorResource(R.color.cwhite)
                            }
                            popDialog.findViewById<TextView>(R.id.btnCancel).run {
                                setTextColorResource(R.color.colorAppText)
                                setBackgroundResource(R.drawable.verify_button_bg)
                                text = "立即更换"
                                setOnClickListener {
                                    popDialog.dismiss()
                                }
                            }

                            popDialog.show()
                        } else {
                            // Without isMan, a failed check shows the detector's message and a
                            // notice, and nothing is published.
                            toast(faceInfo)
                            PopUtil.createTextDialog(
                                view.context,
                                "好的",
                                "检测不到人脸，建议更换照片"
                            ).show()
                        }
                    }
                }
            } else {
                EventBus.getInstance().with<List<String>>(sendKey).value = listPath
                if (nextIsClose) {
                    (view.context as Activity).finish()
                }
            }
        }
    }


    /**
     * A duration of 0 means unknown, so the length is read from the file itself; -1 from that read
     * means failure.
     */
    private fun dealVideo(path: String, duration: Int, v: View) {
        val seconds: Long = if (duration == 0) {
            SupportUtil.getVideoTime(path)
        } else {
            duration.toLong()
        }

        when {
            seconds == -1L -> {
                toast("获取视频长度失败")
                return
            }
            // The limit is inclusive: 15 seconds passes, 16 is rejected with a toast.
            seconds > 15 -> {
                toast("仅支持15秒内视频哦！")
                return
            }
            !File(path).exists() -> {
                toast("文件不存在！")
                return
            }
            else -> {
            }
        }

        // Unlike the image path, a valid video always finishes the activity regardless of
        // nextIsClose.
        EventBus.getInstance().with<String>(videoKey!!).value = path

        (v.context as Activity).finish()
    }


}

/*
 * A picker screen for images and videos that hands the chosen items back through a callback. A
 * caller uses one of the companion entry points, which stores the callback in a shared static
 * field and starts this activity with the options as intent extras. onCreate reads those extras
 * back through argument delegates, sets up the confirm button, and builds a four-column grid. When
 * a picker type is given, it also opens the camera or shows the avatar guide dialog. The grid is
 * filled once file permission is granted, each tap filters the selection into checkedList, and
 * confirming passes that list to the stored callback before the screen closes.
 */
package com.melsatix.common.ui.mediaPicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.databinding.AtyMediaPickerBinding
import com.melsatix.common.ui.mediaPicker.A_MediaType.IMAGE
import com.melsatix.common.ui.mediaPicker.A_MediaType.IMAGE_AND_VIDEO
import com.melsatix.common.ui.mediaPicker.A_MediaType.VIDEO
import com.melsatix.common.utilities.getCameraPermission
import com.melsatix.common.utilities.getFilePermission
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.PopUtil
import com.melsatix.face.FaceDetector

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.toast

import solbevel.solution.delegate.ActivityViewBindingProperty
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.activityArgumentNullable
import solbevel.solution.delegate.findRootView
import solbevel.solution.delegate.set
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.util.FileUtilW

class AtyMediaPicker : BaseMediaPickActivity() {


    companion object {

        /**
         * Holds the callback for the current pick, shared by every instance; each call to
         * pickMedia overwrites it, so only the most recent caller is notified.
         */
        private var mediaPickerCallback: ((List<A_MediaItem>) -> Unit)? = null

        fun pickImage(
            aty: Activity, title: String? = null, pickedImageCallback: (List<A_MediaItem>) -> Unit
        ) {
            pickMedia(aty, IMAGE, title, mediaPickerCallback = pickedImageCallback)
        }

        fun pickImageByCamera(
            aty: Activity, title: String? = null, mediaPickerCallback: (List<A_MediaItem>) -> Unit
        ) {
            pickMedia(aty, IMAGE, title, byCamera = true, mediaPickerCallback = mediaPickerCallback)
        }

        /**
         * maxSize is the largest video file accepted, in MB; 0 means no limit.
         */
        fun pickVideo(
            aty: Activity,
            title: String? = null,
            minVideoDurationSec: Int = 1,
            maxDuration: Int = 600,
            maxSize: Int = 0,
            onPicked: (List<A_MediaItem>) -> Unit
        ) {
            // Only this entry point forwards maxSize; every other entry point leaves it at 0,
            // which turns off the size check in onCheck.
            pickMedia(
                aty, VIDEO, title,
                minVideoDurationSec = minVideoDurationSec,
                maxVideoDurationSec = maxDuration,
                maxSize = maxSize,
                mediaPickerCallback = onPicked
            )
        }

        fun pickVideoByCamera(
            aty: Activity,
            title: String? = null,
            minVideoDurationSec: Int = 1,
            maxVideoDurationSec: Int = 600,
            mediaPickerCallback: (List<A_MediaItem>) -> Unit
        ) {
            pickMedia(
                aty, VIDEO, title, byCamera = true,
                minVideoDurationSec = minVideoDurationSec,
                maxVideoDurationSec = maxVideoDurationSec,
                mediaPickerCallback = mediaPickerCallback
            )
        }

        fun pickImageAndVideo(
            aty: Activity,
            title: String? = null,
            minVideoDurationSec: Int = 1,
            maxVideoDurationSec: Int = 600,
            mediaPickerCallback: (List<A_MediaItem>) -> Unit
        ) {
            pickMedia(
                aty, IMAGE_AND_VIDEO, title,
                minVideoDurationSec = minVideoDurationSec,
                maxVideoDurationSec = maxVideoDurationSec,
                mediaPickerCallback = mediaPickerCallback
            )
        }

        fun pickImageAndVideoByCamera(
            aty: Activity,
            title: String? = null,
            minVideoDurationSec: Int = 1,
            maxVideoDurationSec: Int = 600,
            mediaPickerCallback: (List<A_MediaItem>) -> Unit
        ) {
            pickMedia(
                aty, IMAGE_AND_VIDEO, title, byCamera = true,
                minVideoDurationSec = minVideoDurationSec,
                maxVideoDurationSec = maxVideoDurationSec,
                mediaPickerCallback = mediaPickerCallback
            )
        }

        /**
         * Starts an image-only pick with isPickHeader set, which makes onCreate show the example
         * dialog and, when isMan is false, requires a face check before the pick is accepted.
         */
        fun pickHeader(
            aty: Activity,
            isMan: Boolean,
            title: String = "选择头像",
            mediaPickerCallback: (List<A_MediaItem>) -> Unit
        ) {
            pickMedia(
                aty, IMAGE, title,
                isPickHeader = true,
                isMan = isMan,
                mediaPickerCallback = mediaPickerCallback
            )
        }

        private fun pickMedia(
            aty: Activity,
            type: A_MediaType,
            title: String?,
            byCamera: Boolean = false,
            isPickHeader: Boolean = false,
            isMan: Boolean = false,
            minVideoDurationSec: Int = 1,
            maxVideoDurationSec: Int = 600,
            maxSize: Int = 0,
            mediaPickerCallback: (List<A_MediaItem>) -> Unit
        ) {
            // The callback must be stored before the activity starts, because doPickSuccess reads
            // it from this static field rather than from the intent.
            this.mediaPickerCallback = mediaPickerCallback
            // Each option travels as an extra whose key must match the property name read by the
            // activityArgument delegates below, because that is how the values are read back.
            aty.startActivity(Intent(aty, AtyMediaPicker::class.java).apply {
                set("pickType", type.toIntValue())
                set("byCamera", byCamera)
                set("title", title)
                set("isPickHeader", isPickHeader)
                set("isMan", isMan)
                set("minVideoDurationSec", minVideoDurationSec)
                set("maxVideoDurationSec", maxVideoDurationSec)
                set("maxSize", maxSize)
            })
        }

    }

    override fun getNeedSetStatusBarByBase(): Boolean = true

    override fun getBlackToolBar(): Boolean = true

    override fun getShowLeft(): Boolean = true

    override fun getContentViewID(): Int = R.layout.aty_media_picker

    /**
     * When no title is passed, a VIDEO pick gets the video wording; IMAGE and IMAGE_AND_VIDEO both
     * fall through to the image wording.
     */
    override fun getTitleStr(): String = title ?: "选择${if (pickType == VIDEO.toIntValue()) "视频" else "图片"}文件"

    /**
     * These delegates read the intent extras written in pickMedia, so they are only valid once the
     * activity has its intent.
     */
    private val title: String? by activityArgumentNullable()
    private val isPickHeader: Boolean by activityArgument()
    internal val isMan: Boolean by activityArgument()
    internal val pickType: Int by activityArgument()
    internal val minVideoDurationSec by activityArgument<Int>()
    internal val maxVideoDurationSec by activityArgument<Int>()
    private val maxSize: Int by activityArgument()
    private val byCamera: Boolean by activityArgument()

    private val binding: AtyMediaPickerBinding by ActivityViewBindingProperty { it.findRootView().let { AtyMediaPickerBinding.bind(it) } }

    /**
     * Assigned in renderRv; onCheck and picResult rely on it, so it must be set before any data or
     * camera result arrives.
     */
    internal lateinit var adapter: MediaPickerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvNext.apply {
            background = ShapeBuilder().apply {
                solid("#ff000000")
                corner(26f)
            }.build()
            // Confirms the current selection; the listener is guarded against rapid repeat taps.
            setStopFastClickListener {
                // The face check runs only for an avatar pick when isMan is false; every other
                // case accepts the selection straight away.
                if (isPickHeader && !isMan) {
                    val dialog = PopUtil.createLoadingDialog(requireContext(), "人脸检测中，请稍后")
                    dialog.show()
                    // Only the first checked item is examined; the loading dialog is dismissed in
                    // the result callback before success or failure is handled.
                    FaceDetector.getInstance()
                        .checkFace(checkedList.first().realFilePath) { isSuccess, msg ->
                            dialog.dismiss()
                            if (isSuccess) {
                                doPickSuccess()
                            } else {
                                if (isMan) {
                                    val dialog = PopUtil.createTextDialog(
                                        requireContext(),
                                        "以后再说",
                                        "检测不到人脸，建议更换照片",
                                        R.layout.dialog_normal,
                                        bgRes = R.drawable.dark_round_bg,
                                        dialogCB = { w, dlg ->
                                            if (w == R.id.btnPopSubmit) {
                                                dlg.dismiss()
                                                doPickSuccess()
                                            }
                                        })
                                    dialog.findViewById<TextView>(R.id.btnPopSubmit)
                                        .setTextColorResource(R.color.cwhite)

                                    dialog.findViewById<TextView>(R.id.btnCancel).apply {
                                        setTextColorResource(R.color.colorAppText)
                                        setBackgroundResource(R.drawable.verify_button_bg)
                                        text = "立即更换"
                                        setOnClickListener { dialog.dismiss() }
                                    }

                                    dialog.show()
                                } else {
                                    PopUtil.createTextDialog(
                                        requireContext(),
                                        "好的",
                                        "检测不到人脸，建议更换照片"
                                    ).show()
                                }
                            }
                        }
                } else {
                    doPickSuccess()
                }
            }
        }

        // The camera is opened before the grid is built, so a byCamera pick goes straight to
        // capture while the list still loads behind it.
        if (byCamera) {
            showCamera()
        }
        renderRv()
        if (isPickHeader) {
            showDialog()
        }

    }

    /**
     * Passes the live checkedList to the callback and then closes the screen.
     */
    internal fun doPickSuccess() {
        mediaPickerCallback?.invoke(checkedList)
        finish()
    }


    /**
     * Rebuilt on each check event from the adapter positions, keeping only the items that pass the
     * video limits.
     */
    val checkedList: MutableList<A_MediaItem> = mutableListOf<A_MediaItem>()

    internal fun getData() {
        // Loading starts only after file permission is granted; if it is denied, a toast is shown
        // and the screen closes.
        requireActivity().getFilePermission({
            MeetYouApplication.getAppScope().launch {

                // The pickType extra chooses the query: IMAGE loads photos, VIDEO loads videos
                // within the duration bounds, and any other value loads both.
                val data = when (A_MediaType.fromIntValue(pickType)) {
                    IMAGE -> PhotoUtil.getSystemPhotoList(MeetYouApplication.getInstance())
                    VIDEO -> PhotoUtil.getSystemVideoList(
                        MeetYouApplication.getInstance(),
                        minDuration = minVideoDurationSec,
                        maxDuration = maxVideoDurationSec
                    )
                    else -> PhotoUtil.getSystemPhotoAndVideoList(
                        MeetYouApplication.getInstance(), minDuration = minVideoDurationSec,
                        maxDuration = maxVideoDurationSec
                    )
                }

                // The query runs in the application scope, so the adapter is updated by switching
                // back to the main thread.
                withContext(Dispatchers.Main) {
                    adapter.data.clear()
                    adapter.data.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            }
        }, {
            toast("权限被拒绝，无法进行操作")
            finish()
        })
    }

    private fun renderRv() {

        // The grid has four columns.
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 4)

        // The adapter starts empty with limit 1, and getData fills it afterward.
        MediaPickerAdapter((mutableListOf<A_MediaItem>()), limit = 1).apply {
            setOnCameraListener(object : MediaPickerAdapter.OnCameraListener {
                override fun onCamera() {
                    showCamera()
                }
            })
            setOnCheckListener(object : MediaPickerAdapter.OnCheckListener {
                override fun onCheck(positions: MutableList<Int>) {

                    // Each checked adapter position is mapped to an item. A video that fails a
                    // limit shows a toast and is dropped through null, so the selection can shrink
                    // below what was tapped.
                    val n = positions.mapNotNull {
                        // Positions are offset by one from the data list, so position 3 reads
                        // data[2].
                        val a_MediaItem = data[it - 1]
                        if (a_MediaItem.typeA == VIDEO) {
                            // Both duration bounds are inclusive; with the defaults 1 and 600, a
                            // 600-second video is kept and a 601-second video is dropped.
                            if (minVideoDurationSec <= a_MediaItem.videoDuration && a_MediaItem.videoDuration <= maxVideoDurationSec) {
                                // maxSize is in megabytes; with maxSize 20 the limit is 20 × 1024
                                // × 1024 = 20,971,520 bytes. A value of 0 or less skips the check
                                // entirely.
                                if (maxSize <= 0 || File(a_MediaItem.realFilePath).length() <= maxSize * 1024L * 1024L) {
                                    a_MediaItem
                                } else {
                                    toast("视频大小不能超过${maxSize}M")
                                    null
                                }
                            } else {
                                toast(
                                    "视频时长应该在${minVideoDurationSec}-${maxVideoDurationSec}秒之间"
                                )
                                null
                            }

                        } else {
                            a_MediaItem
                        }
                    }

                    checkedList.clear()
                    checkedList += n

                    // The confirm button is hidden whenever the filtered selection is empty.
                    binding.tvNext.visibility = if (checkedList.isEmpty()) View.GONE else View.VISIBLE
                }

            })
        }
            .also {
                adapter = it
                binding.rv.adapter = it
            }

        getData()

    }

    /**
     * Set by showCameraAfterPermission; the result handlers check whether it is initialized before
     * using it.
     */
    private lateinit var cameraFile: File
    private fun showCameraAfterPermission(isVideo: Boolean) {

        // The file sits in the app's own external files folder, and its name is the current time
        // in milliseconds with .mp4 or .jpeg added.
        cameraFile =
            File(
                requireContext().getExternalFilesDir(
                    if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                ), "${Calendar.getInstance().timeInMillis}" + if (isVideo) ".mp4" else ".jpeg"
            )

        // Any existing file with the same name is removed so the camera writes into a fresh file.
        if (cameraFile.exists()) {
            cameraFile.delete()
        }

        // The camera app receives a FileProvider content URI, not a file path.
        if (isVideo) {
            toast("请拍摄${minVideoDurationSec}-${maxVideoDurationSec}秒之间的视频")
            videoResult.launch(requireContext().getUri(cameraFile))
        } else {
            picResult.launch(requireContext().getUri(cameraFile))
        }
    }

    /**
     * These launchers are registered as property initializers, which puts the registration before
     * the activity starts, as the Activity Result API requires.
     */
    private val videoResult =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { b ->
            if (::cameraFile.isInitialized && cameraFile.exists()) {
                // The video is copied to the album on the IO dispatcher, and after a short wait
                // the list is reloaded from the media query rather than inserted directly.
                MeetYouApplication.getAppScope().launch {
                    withContext(Dispatchers.IO) {
                        FileUtilW.writeVideoInputStreamToAlbum(
                            requireContext(), cameraFile.inputStream()
                        )
                    }
                    delay(260)
                    withContext(Dispatchers.Main) {
                        getData()
                    }
                }
            }
        }
    private val picResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { b ->
            if (::cameraFile.isInitialized && cameraFile.exists()) {
                // The photo is copied to the album on the calling thread, then added at the head
                // of the adapter as an IMAGE item that points at the private file.
                FileUtilW.writeInputStreamToAlbum(requireContext(), cameraFile.inputStream())
                (binding.rv.adapter as MediaPickerAdapter).insertHeader(
                    A_MediaItem(
                        typeA = IMAGE,
                        filePath = cameraFile.absolutePath
                    )
                )
            }
        }

    /**
     * The order matters: index 0 means take a photo and index 1 means record a video, which
     * matches the check in showCameraDlg.
     */
    val cameraTypeList = listOf("拍照", "录像")

    /**
     * IMAGE_AND_VIDEO lets the user choose between photo and video first; IMAGE and VIDEO go
     * straight to the camera permission request with a fixed mode.
     */
    private fun showCamera() {
        when (A_MediaType.fromIntValue(pickType)) {
            IMAGE_AND_VIDEO -> {
                showCameraDlg {
                    requireActivity().getCameraPermission({
                        showCameraAfterPermission(it)
                    })
                }
            }
            IMAGE ->
                requireActivity().getCameraPermission({ showCameraAfterPermission(false) })
            VIDEO ->
                requireActivity().getCameraPermission({ showCameraAfterPermission(true) })
        }
    }

    private fun showCameraDlg(cb: (Boolean) -> Unit) {
        PopUtil.createBottomSheetDialog(
            requireContext(),
            cameraTypeList,
            {
                // Choosing the second entry (index 1) passes true, so a video is recorded; any
                // other index takes a photo.
                cb.invoke(it == 1)
            },
            false
        ).show()
    }

    private fun Context.getUri(file: File): Uri {
        // The authority is the package name followed by .fileprovider, and a FileProvider must be
        // declared under that authority for this call to succeed.
        return FileProvider.getUriForFile(
            this,
            this.packageName + ".fileprovider",
            file
        )
    }


    private fun ImageView.loadCircle(@DrawableRes resourceId: Int) {
        // Loads a drawable into the view with Glide, cropped to a circle.
        Glide.with(this).load(resourceId).circleCrop().into(this)
    }


    @SuppressLint("CheckResult")
    private fun showDialog() {
        // A guide dialog that cannot be cancelled. It is shown only for avatar picks, and the
        // example images it shows depend on isMan.
        val dialog = PopUtil.createDialog(
            this,
            R.layout.pop_image_picker,
            cancellable = false,
            tvCancelId = R.id.tvCancel
        )

        dialog.findViewById<ImageView>(R.id.ivExpIcon)
            .setImageResource(if (isMan) R.drawable.exp_man_header else R.drawable.exp_woman_header)


        dialog.findViewById<ImageView>(R.id.vError1)
            .loadCircle(if (isMan) R.drawable.exp_error_man_1 else R.drawable.exp_error_1)
        dialog.findViewById<ImageView>(R.id.vError2)
            .loadCircle(if (isMan) R.drawable.exp_error_man_2 else R.drawable.exp_error_2)
        dialog.findViewById<ImageView>(R.id.vError3)
            .loadCircle(if (isMan) R.drawable.exp_error_man_3 else R.drawable.exp_error_3)
        dialog.findViewById<ImageView>(R.id.vError4)
            .loadCircle(if (isMan) R.drawable.exp_error_man_4 else R.drawable.exp_error_4)
        // Hides the example for the other gender: ivWoman is hidden when isMan is true, and ivMan
        // otherwise.
        dialog.findViewById<View>(if (isMan) R.id.ivWoman else R.id.ivMan)
            .let { it.visibility = View.GONE }
        dialog.show()
    }
}

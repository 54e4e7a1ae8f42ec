/*
 * Shows a four-column grid of media that ImagePickerViewModel loads, and lets the user check items
 * or capture a new photo or video with the camera. initData copies the launch extras into the view
 * model, asks for storage permission through the PermissionsDispatcher-generated wrapper, and
 * wires the adapter's camera and check callbacks. Checked items go into checkImageList, a finished
 * capture is inserted at the head of the adapter, and the screen finishes when the
 * "image_picker_close" event fires. The start helper is the intended entry point because it writes
 * every extra initData reads.
 */
package com.melsatix.common.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.melsatix.common.R
import com.melsatix.common.bean.MediaItem
import com.melsatix.common.databinding.ActivityImagePickerBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.ImagePickerAdapter
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.FileUtilsLx
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.viewmodel.ImagePickerViewModel
import com.melsatix.common.viewmodel.ImagePickerViewModelFactory
import java.io.File
import java.util.Calendar
import org.jetbrains.anko.alert
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ImagePickerActivity : BaseBindingActivity<ActivityImagePickerBinding>() {

    /**
     * Capture target shared by showCamera and onActivityResult; it stays null until the camera is
     * first launched and is replaced on each launch.
     */
    private var file: File? = null

    private lateinit var adapter: ImagePickerAdapter

    /**
     * Ignores the Boolean payload and finishes the screen; it is held in a field so the same
     * observer instance is registered forever and later cleared in onDestroy.
     */
    private val onClose: (Boolean) -> Unit = {
        finish()
    }

    private val imagePickerViewModel: ImagePickerViewModel by viewModels { ImagePickerViewModelFactory() }

    override fun getLayoutId() = R.layout.activity_image_picker

    /**
     * Defaults here apply only when an extra is absent; start always supplies them, with its own
     * defaults (showExp and checkFace true there, false here).
     */
    override fun initData() {
        imagePickerViewModel.nextIsClose = intent.getBooleanExtra("nextIsClose",true)
        imagePickerViewModel.isMan = intent.getBooleanExtra("isMan", false)
        imagePickerViewModel.mediaType = intent.getIntExtra("mediaType", 1)
        imagePickerViewModel.sendKey = intent.getStringExtra("sendKey")?:"image_picker_check_send"
        imagePickerViewModel.videoKey = intent.getStringExtra("videoKey")

        imagePickerViewModel.showExp = intent.getBooleanExtra("showExp", false)
        imagePickerViewModel.checkFace = intent.getBooleanExtra("checkFace", false)

        // Generated from the @NeedsPermission on showData; it runs showData only once
        // WRITE_EXTERNAL_STORAGE is granted, otherwise it goes through the rationale or denial
        // handlers.
        showDataWithPermissionCheck()
        binding.imagePickerViewModel = imagePickerViewModel

        //关闭事件
        EventBus.getInstance().withCleanPre<Boolean>("image_picker_close").observeForever(onClose)
        binding.rvImage.layoutManager = GridLayoutManager(this, 4)
        // The "limit" extra defaults to 1 and is passed straight to the adapter along with an
        // empty list that the imageData observer fills.
        adapter = ImagePickerAdapter(mutableListOf(), intent.getIntExtra("limit", 1))
        adapter.setOnCameraListener(object : ImagePickerAdapter.OnCameraListener{
            override fun onCamera() {
                showCameraWithPermissionCheck()
            }

        })
        adapter.setOnCheckListener(object : ImagePickerAdapter.OnCheckListener{
            override fun onCheck(positions: List<Int>) {
                val list = mutableListOf<MediaItem>()
                positions.forEach {
                    // Adapter positions are one greater than indices into adapter.data, so a
                    // checked position 3 reads data[2].
                    list.add(adapter.data[it - 1])
                }
                // Replaces the whole checked list on every change rather than appending to it.
                imagePickerViewModel.checkImageList.value = list
            }

        })
        binding.rvImage.adapter = adapter
        // Null emissions are skipped, so the grid keeps its last data.
        imagePickerViewModel.imageData.observe(this, Observer {
            it?.let {
                adapter.changeData(it)
            }
        })
        // A zero change duration stops the crossfade when a cell is rebound, for example when its
        // check state changes.
        binding.rvImage.itemAnimator?.changeDuration = 0
    }


    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showData() {
        // The example dialog is shown before loading starts; showDialog returns at once unless
        // showExp is set.
        showDialog()
        imagePickerViewModel.loadImageData()
    }

    private fun showDialog() {
        if (!imagePickerViewModel.showExp) return
        val man = imagePickerViewModel.isMan
        // Not cancelable, and only tvCancel is passed as ignoreButtons.
        PopUtil.createDialog(
            this,
            R.layout.pop_image_picker,
            cancelable = false,
            ignoreButtons = R.id.tvCancel
        ).apply {
            val view = find<ImageView>(R.id.ivExpIcon)
            view.setImageResource(if (man) R.drawable.exp_man_header else R.drawable.exp_woman_header)

            val view1: ImageView = findViewById(R.id.vError1)
            view1.loadCircle(if (man) R.drawable.exp_error_man_1 else R.drawable.exp_error_1)

            val view2: ImageView = findViewById(R.id.vError2)
            view2.loadCircle(if (man) R.drawable.exp_error_man_2 else R.drawable.exp_error_2)

            val view3: ImageView = findViewById(R.id.vError3)
            view3.loadCircle(if (man) R.drawable.exp_error_man_3 else R.drawable.exp_error_3)

            val view4: ImageView = findViewById(R.id.vError4)
            view4.loadCircle(if (man) R.drawable.exp_error_man_4 else R.drawable.exp_error_4)
            // Hides the figure of the other gender: for a man ivWoman is hidden, otherwise ivMan.
            val person = findViewById<View>(if (man) R.id.ivWoman else R.id.ivMan)
            person.visibility = View.GONE
            show()
        }
    }

    /**
     * Loads a drawable resource into this same view with a circular crop.
     */
    private fun ImageView.loadCircle(src: Int) {
        Glide.with(this)
            .load(src)
            .circleCrop()
            .into(this)
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        Toast.makeText(this, "请允许使用存储以便上传头像哦！", Toast.LENGTH_SHORT).show()
        // Even when storage is refused the example dialog still appears, but no image data is
        // loaded.
        showDialog()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageDenied() {
        Toast.makeText(this, "请允许使用存储以便上传头像哦！", Toast.LENGTH_SHORT).show()
        showDialog()
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleRead(request: PermissionRequest) {
        // The dialog cannot be dismissed without a choice; proceed re-requests the permission,
        // while cancel leads to the denial handler.
        alert {
            title = "获取存储权限"
            message = "请允许使用存储以便上传头像哦！"
            isCancelable = false
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun showCamera() {
        // mediaType 2 opens video capture; 0 and 1 both open image capture.
        val intent = Intent(
            if (imagePickerViewModel.mediaType == 2) MediaStore.ACTION_VIDEO_CAPTURE else
                MediaStore.ACTION_IMAGE_CAPTURE
        )
        // Named by the current time in milliseconds plus ".mp4" for video or ".jpeg" otherwise,
        // inside the app's external Pictures directory.
        file =
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), Calendar.getInstance().timeInMillis.toString() + if (imagePickerViewModel.mediaType == 2)
                ".mp4" else ".jpeg")
        if (file?.exists() == true) {
            file?.delete()
        }
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            file?.let {
                // The authority must match a FileProvider declared for this package; the resulting
                // content URI is what the camera app writes to.
                FileProvider.getUriForFile(
                    this,
                    "$packageName.fileprovider",
                    it
                )
            }
        )
        // CAMERA_REQ ties the result back to the check in onActivityResult.
        startActivityForResult(intent, CAMERA_REQ)
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationale(request: PermissionRequest) {
        alert {
            title = "获取摄像头权限"
            message = "请允许拍摄，以便上传照片！"
            isCancelable = false
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraDenied() {
        Toast.makeText(this, "请允许拍摄，以便上传照片！", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() {
        Toast.makeText(this, "请允许拍摄，以便上传照片！", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures are ignored, and the existence check skips the case where the camera
        // app wrote nothing.
        if (requestCode == CAMERA_REQ && resultCode == Activity.RESULT_OK) {
            file?.let { file ->
                if (file.exists()) {
                    // The capture is copied to the album and then shown first in the grid, typed 1
                    // for video and 0 otherwise.
                    FileUtilsLx.writeInputStreamToAlbum(file.inputStream())
                    (binding.rvImage.adapter as ImagePickerAdapter).insertHeader(
                        MediaItem(
                            if (imagePickerViewModel.mediaType == 2) 1 else 0,
                            filePath = file.absolutePath
                        )
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant result to the generated dispatcher, which calls the matching
        // @NeedsPermission, denial or never-ask-again method.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun title(): String {
        return intent.getStringExtra("title")?:"形象照片"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the observeForever registration in initData so the closed activity is not
        // kept alive by the event bus.
        EventBus.getInstance().clearKey("image_picker_close", this)
    }

    companion object {
        const val CAMERA_REQ = 100

        /**
         * Every value is written as an extra; an empty videoKey is passed as "" rather than left
         * out.
         */
        fun start(
            aty: FragmentActivity?,
            isMan: Boolean,
            sendKey: String,
            title: String,
            videoKey: String = "",
            mediaType: MediaType = MediaType.IMAGE,
            limit: Int = 1,
            showExp: Boolean = true,
            nextIsClose: Boolean = true,
            checkFace: Boolean = true
        ) {
            aty?.startActivity<ImagePickerActivity>(
                "isMan" to isMan,
                "showExp" to showExp,
                "title" to title,
                "sendKey" to sendKey,
                "videoKey" to videoKey,
                "mediaType" to when (mediaType) {
                    // The enum becomes the integer stored in mediaType: ALL 0, IMAGE 1, VIDEO 2,
                    // the values showCamera and onActivityResult compare against.
                    MediaType.ALL -> 0
                    MediaType.IMAGE -> 1
                    MediaType.VIDEO -> 2
                },
                "nextIsClose" to nextIsClose,
                "checkFace" to checkFace,
                "limit" to limit
            )
        }

        enum class MediaType {
            ALL,
            IMAGE,
            VIDEO
        }
    }
}

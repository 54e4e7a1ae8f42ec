/*
 * Lets the user pick images or videos from a grid, or capture a new one with the camera, and
 * publishes the selection through ImagePickerViewModel. Launch options travel as intent extras
 * written by start and read back into the view model in initData, which then asks for storage
 * permission before loading media. The adapter's check callback turns checked positions into
 * checkImageList, while imageData updates refill the grid. A camera capture goes to a timestamped
 * app-private file shared by showCamera and onActivityResult, which copies it to the album and
 * inserts it at the head of the grid.
 */
package com.melsatix.core.ui.user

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
import com.melsatix.core.R
import com.melsatix.core.bean.MediaItem
import com.melsatix.core.databinding.ActivityImagePickerBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.ImagePickerAdapter
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.FileUtilsLx
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.viewmodel.ImagePickerViewModel
import com.melsatix.core.viewmodel.ImagePickerViewModelFactory
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ImagePickerActivity : BaseBindingActivity<ActivityImagePickerBinding>() {
    companion object {
        /**
         * Packs the options into extras whose keys match those read in initData. mediaType is sent
         * as an Int, so IMAGE becomes 1, VIDEO becomes 2 and ALL becomes 0. Nothing is launched
         * when aty is null.
         */
        fun start(
            aty: FragmentActivity?, isMan: Boolean, sendKey: String, title: String,
            videoKey: String = "", mediaType: MediaType = MediaType.IMAGE, limit: Int = 1,
            showExp: Boolean = true, nextIsClose: Boolean = true, checkFace: Boolean = true
        ) {
            aty?.apply {
                startActivity<ImagePickerActivity>(
                    "isMan" to isMan, "showExp" to showExp, "title" to title, "sendKey" to sendKey,
                    "videoKey" to videoKey, "mediaType" to when (mediaType) {
                        MediaType.IMAGE -> 1
                        MediaType.VIDEO -> 2
                        else -> 0
                    }, "nextIsClose" to nextIsClose, "checkFace" to checkFace, "limit" to limit
                )
            }
        }

        /**
         * The activity itself works with the Int codes, and in the camera path only 2 means video
         * while any other value is treated as an image.
         */
        enum class MediaType { ALL, IMAGE, VIDEO }

        /**
         * Request code that onActivityResult matches to recognise the camera's result.
         */
        const val CAMERA_REQ = 100
    }

    override val layoutId = R.layout.activity_image_picker

    private val imagePickerViewModel: ImagePickerViewModel by viewModels { ImagePickerViewModelFactory() }

    private lateinit var adapter: ImagePickerAdapter

    override fun title(): String = intent.getStringExtra("title") ?: "形象照片"

    /**
     * Defaults here differ from start's: without extras, showExp and checkFace are false and
     * mediaType is 1 (image), whereas start sends true for both flags.
     */
    override fun initData() {
        imagePickerViewModel.nextIsClose = intent.getBooleanExtra("nextIsClose", true)
        imagePickerViewModel.isMan = intent.getBooleanExtra("isMan", false)
        imagePickerViewModel.mediaType = intent.getIntExtra("mediaType", 1)
        imagePickerViewModel.sendKey = intent.getStringExtra("sendKey") ?: "image_picker_check_send"
        imagePickerViewModel.videoKey = intent.getStringExtra("videoKey")
        imagePickerViewModel.showExp = intent.getBooleanExtra("showExp", false)
        imagePickerViewModel.checkFace = intent.getBooleanExtra("checkFace", false)

        //检查文件读写权限
        showDataWithPermissionCheck()
        binding.imagePickerViewModel = imagePickerViewModel
        //前一个页面关闭
        EventBus.getInstance().withCleanPre<Boolean>("image_picker_close").observeForever(Observer(finish))

        //初始化布局
        binding.rvImage.layoutManager = GridLayoutManager(this, 4)

        // The limit extra caps how many items the adapter lets the user check, and it falls back
        // to 1 when absent.
        adapter = ImagePickerAdapter(ArrayList(), intent.getIntExtra("limit", 1))
        adapter.setOnCameraListener(object : ImagePickerAdapter.OnCameraListener {
            override fun onCamera() {
                // Goes through the generated permission check, so showCamera runs only once CAMERA
                // is granted.
                showCameraWithPermissionCheck()
            }

        })

        adapter.setOnCheckListener(object : ImagePickerAdapter.OnCheckListener {
            override fun onCheck(positions: List<Int>) {
                // Rebuilds the whole selection on each callback. Positions are shifted down by one
                // before indexing data, so checked positions 1 and 3 become data[0] and data[2].
                imagePickerViewModel.checkImageList.value = ArrayList<MediaItem>().apply {
                    positions.forEach { position ->
                        add(adapter.data[position - 1])
                    }
                }
            }
        })

        binding.rvImage.adapter = adapter
        imagePickerViewModel.imageData.observe(this, androidx.lifecycle.Observer {
            // Null emissions are ignored, so the grid keeps its current items.
            it ?: return@Observer
            adapter.changeData(it)
        })

        // 取消动画
        binding.rvImage.itemAnimator?.changeDuration = 0
    }

    //加载数据
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showData() {
        // The explanation dialog opens before loading starts and does not wait for it.
        // loadImageData fills imageData, which the observer in initData pushes into the adapter.
        showDialog()
        imagePickerViewModel.loadImageData()
    }

    private fun showDialog() {
        // Without showExp no dialog appears at all.
        if (!imagePickerViewModel.showExp) return
        PopUtil.createDialog(this, R.layout.pop_image_picker, cancelable = false, cancelBtnId = R.id.tvCancel).apply {
            var isMan = imagePickerViewModel.isMan
            findViewById<ImageView>(R.id.ivExpIcon).setImageResource(if (isMan) R.drawable.exp_man_header else R.drawable.exp_woman_header)
            findViewById<ImageView>(R.id.vError1).loadCircle(if (isMan) R.drawable.exp_error_man_1 else R.drawable.exp_error_1)
            findViewById<ImageView>(R.id.vError2).loadCircle(if (isMan) R.drawable.exp_error_man_2 else R.drawable.exp_error_2)
            findViewById<ImageView>(R.id.vError3).loadCircle(if (isMan) R.drawable.exp_error_man_3 else R.drawable.exp_error_3)
            findViewById<ImageView>(R.id.vError4).loadCircle(if (isMan) R.drawable.exp_error_man_4 else R.drawable.exp_error_4)
            // Hides the sample for the other gender; for a man, ivWoman is removed, so only ivMan
            // stays visible.
            findViewById<View>(if (isMan) R.id.ivWoman else R.id.ivMan).visibility = View.GONE
            show()
        }
    }

    /**
     * Loads a drawable resource into this view, cropped to a circle.
     */
    private fun ImageView.loadCircle(src: Int) {
        Glide.with(this).load(src).circleCrop().into(this)
    }

    //下面是处理文件读写权限的方法
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleRead(request: PermissionRequest) {
        alert {
            title = "获取存储权限"
            message = "请允许使用存储以便上传头像哦！"
            isCancelable = false
            // proceed continues to the system permission prompt, while cancel leads to
            // onStorageDenied.
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageDenied() {
        Toast.makeText(this, "请允许使用存储以便上传头像哦！", Toast.LENGTH_SHORT).show()
        // Data loading is skipped here, but the explanation dialog still appears when showExp is
        // set.
        showDialog()
    }


    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        Toast.makeText(this, "请允许使用存储以便上传头像哦！", Toast.LENGTH_SHORT).show()
        showDialog()
    }


    /**
     * Held as a property so the same lambda can be wrapped in the Observer registered in initData;
     * any value posted on the close event finishes the activity.
     */
    private val finish: (Boolean) -> Unit = {
        finish()
    }

    //这下面是处理相机权限的方法
    @NeedsPermission(Manifest.permission.CAMERA)
    fun showCamera() {
        // mediaType 2 records video, while 1 and 0 both open the still-image camera.
        val action = if (imagePickerViewModel.mediaType == 2) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE
        val intent = Intent(action)
        val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The name is the current time in milliseconds plus an extension, for example
        // 1234567890123.jpeg for an image or 1234567890123.mp4 for a video.
        file = File(path, "${Calendar.getInstance().timeInMillis}${if (imagePickerViewModel.mediaType == 2) ".mp4" else ".jpeg"}")
        if (file.exists()) file.delete()
        // The authority must name a FileProvider declared for packageName.fileprovider, otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", this.file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, CAMERA_REQ)
    }

    /**
     * Only showCamera assigns it, so onActivityResult checks isInitialized before using it.
     */
    private lateinit var file: File //摄像头返回图片

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == CAMERA_REQ && resultCode == Activity.RESULT_OK -> {
                // Returns quietly when no capture file was assigned in this instance or the camera
                // app wrote nothing to it.
                if (!::file.isInitialized || !file.exists()) return
                // Copies the capture into the shared album, then inserts it at the head of the
                // grid. The MediaItem type is 1 for video and 0 for an image, following mediaType.
                FileUtilsLx.writeInputStreamToAlbum(file.inputStream())

                (binding.rvImage.adapter as ImagePickerAdapter).insertHeader(MediaItem(
                        type = if (imagePickerViewModel.mediaType == 2) 1 else 0,
                        path = file.absolutePath
                ))
            }
        }
    }

    /**
     * Same flow as showRationaleRead, but for the camera permission.
     */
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
        // Unlike the storage case, denial only shows a toast, and no capture starts.
        Toast.makeText(this, "请允许拍摄，以便上传照片！", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraNeverAskAgain() {
        Toast.makeText(this, "请允许拍摄，以便上传照片！", Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the generated dispatcher extension, which uses the request code to
        // call showData or showCamera, or else the matching denied or never-ask handler.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's registration for the close event when it is destroyed.
        EventBus.getInstance().clearKey("image_picker_close", this@ImagePickerActivity)
    }
}

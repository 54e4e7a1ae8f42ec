/*
 * Screen for sending help or feedback. It sets a type on the view model from the launch intent,
 * binds the model to the layout, submits through the button, and closes half a second after the
 * model reports success. Up to three image slots fill from paths posted under the picker's send
 * key. Tapping an empty slot first goes through the storage permission check in the dispatcher,
 * and only then opens the picker.
 */
package com.melsatix.common.ui.other

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityHelpBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.HelpViewModel
import com.melsatix.common.viewmodel.HelpViewModelFactory
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import permissions.dispatcher.PermissionRequest

class HelpAndFeedBackActivity : BaseBindingActivity<ActivityHelpBinding>(),
    View.OnClickListener, View.OnLongClickListener {

    /**
     * Scoped to this activity and built by HelpViewModelFactory; it holds the type, the three
     * image slots and the success signal used below.
     */
    private val helpViewModel by viewModels<HelpViewModel> { HelpViewModelFactory() }

    override fun getLayoutId(): Int = R.layout.activity_help

    override fun title(): String {
        // Falls back to a fixed title when the launching intent carries no "name" extra.
        return intent.getStringExtra("name") ?: "帮助"
    }

    fun showImagePicker() {
        // The picker is told to post its result under "help_send_key", the same key observed in
        // initData, which is how picked paths come back here.
        startActivity<ImagePickerActivity>("title" to "举报图片", "sendKey" to "help_send_key")
    }

    override fun initData() {

        // A missing "help" extra reads as false, so the type defaults to 3; only an explicit true
        // gives 2.
        helpViewModel.type = if (intent.getBooleanExtra("help", false)) 2 else 3
        binding.helpViewModel = helpViewModel

        binding.tvBtn.setStopFastClickListener {
            helpViewModel.feedBack()
        }
        // Runs on each success emission and waits 500 ms before the screen closes.
        helpViewModel.success.observe(this) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                finish()
            }
        }

        // Copies a fixed contact text to the system clipboard and confirms with a toast.
        binding.ivCopy.setOnClickListener {
            // 将文本内容放到系统剪贴板里。
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText(null, "support@app.example"))
            val toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT)
            toast.show()
        }

        // All three slots share this activity as click and long-click handler; onClick tells them
        // apart by view id.
        binding.iv1.setOnClickListener(this)
        binding.iv2.setOnClickListener(this)
        binding.iv3.setOnClickListener(this)
        binding.iv1.setOnLongClickListener(this)
        binding.iv2.setOnLongClickListener(this)
        binding.iv3.setOnLongClickListener(this)

        // The picked image goes into the first empty slot
        EventBus.getInstance().withCleanPre<List<String>>("help_send_key").observe(this) {
            // Only the first path of the posted list is used, and if all three slots already hold
            // a value the picked image is dropped.
            if (helpViewModel.image1.value.isNullOrEmpty()) {
                helpViewModel.image1.value = it[0]
            } else if (helpViewModel.image2.value.isNullOrEmpty()) {
                helpViewModel.image2.value = it[0]
            } else if (helpViewModel.image3.value.isNullOrEmpty()) {
                helpViewModel.image3.value = it[0]
            }
        }
    }


    override fun onClick(v: View) {

        // Each flag is true only when its own view was tapped and that slot is still empty, so
        // tapping a filled slot never reopens the picker.
        val iv1Click = if (v.id == R.id.iv1) {
            helpViewModel.image1.value.isNullOrEmpty()
        } else false
        val iv2Click = if (v.id == R.id.iv2) {
            helpViewModel.image2.value.isNullOrEmpty()
        } else false
        val iv3Click = if (v.id == R.id.iv3) {
            helpViewModel.image3.value.isNullOrEmpty()
        } else false
        if (iv1Click || iv2Click || iv3Click)
            // Calls the dispatcher rather than showImagePicker so storage read access is checked
            // or requested first.
            showImagePickerWithPermissionCheck()

    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

    fun showRationale(request: PermissionRequest) {
        // The dialog cannot be dismissed, so the user must choose: OK resumes the system
        // permission request, and cancel ends in onStorageDenied through the request object.
        alert {
            title = "获取存储权限"
            message = "请允许使用存储以便上传举报证据哦！"
            isCancelable = false
            positiveButton(android.R.string.ok) {
                request.proceed()
            }
            negativeButton(android.R.string.cancel) {
                request.cancel()
            }
        }.show()
    }


    fun onStorageDenied() {
        val toast = Toast.makeText(this, "请允许使用存储以便上传举报证据哦", Toast.LENGTH_SHORT)
        toast.show()
    }


    /**
     * Reached when access was denied and the system no longer offers a rationale, so a toast is
     * the only prompt left.
     */
    fun onStorageNeverAskAgain() {
        val toast = Toast.makeText(this, "请允许使用存储以便上传举报证据哦", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher's two-argument extension, which opens the picker on
        // grant or picks a denial callback.
        onRequestPermissionsResult(requestCode, grantResults)
    }

}

/*
 * Runs a feedback screen where the user submits a report with up to three attached images. Tapping
 * an empty image slot passes through the storage permission check in the dispatcher, which opens
 * ImagePickerActivity with a send key. The picked image comes back through EventBus under that
 * same key and fills a slot in helpViewModel. The submit button calls feedBack, and each success
 * emission closes the screen half a second later.
 */
package com.melsatix.core.ui.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityHelpBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.HelpViewModel
import com.melsatix.core.viewmodel.HelpViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import permissions.dispatcher.PermissionRequest

class HelpAndFeedBackActivity : BaseBindingActivity<ActivityHelpBinding>(),
    View.OnClickListener,
    View.OnLongClickListener {
    private val helpViewModel by viewModels<HelpViewModel> {
        HelpViewModelFactory()
    }

    override fun title(): String {
        // Uses the caller's name extra as the title and falls back to a fixed default when the
        // extra is missing.
        return intent.getStringExtra("name") ?: "帮助"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initData() {
        // The help extra selects helpViewModel.type: true gives 2, while an absent or false extra
        // gives 3.
        helpViewModel.type = if (intent.getBooleanExtra("help", false)) 2 else 3
        binding.helpViewModel = helpViewModel
        binding.tvBtn.setStopFastClickListener {
            helpViewModel.feedBack()
        }
        // Each success waits 500 ms in a coroutine tied to this activity's lifecycle, then
        // finishes; if the activity is destroyed first, lifecycleScope cancels the wait.
        helpViewModel.success.observe(this, Observer {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                finish()
            }
        })
        // Copies the fixed support address as plain text with no label, then confirms with a short
        // toast.
        binding.ivCopy.setOnClickListener {
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText(null, "support@help.example")
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
        }
        binding.iv1.setOnClickListener(this)
        binding.iv2.setOnClickListener(this)
        binding.iv3.setOnClickListener(this)
        binding.iv1.setOnLongClickListener(this)
        binding.iv2.setOnLongClickListener(this)
        binding.iv3.setOnLongClickListener(this)
        // the picked image goes into the first empty slot
        EventBus.getInstance().withCleanPre("help_send_key").observe(this, Observer {
            when {
                helpViewModel.image1.value.isNullOrEmpty() -> {
                    helpViewModel.image1.value = it[0]
                }
                helpViewModel.image2.value.isNullOrEmpty() -> {
                    helpViewModel.image2.value = it[0]
                }
                helpViewModel.image3.value.isNullOrEmpty() -> {
                    helpViewModel.image3.value = it[0]
                }
            }
        })
    }

    override fun onClick(v: View) {
        // A slot opens the picker only while it is empty, so tapping iv2 when image2 already holds
        // a value does nothing.
        if ((v.id == R.id.iv1 && helpViewModel.image1.value.isNullOrEmpty()) || (v.id == R.id.iv2 && helpViewModel.image2.value.isNullOrEmpty()) || (v.id == R.id.iv3 && helpViewModel.image3.value.isNullOrEmpty())
        )
            showImagePickerWithPermissionCheck()
    }

    fun showImagePicker() {
        startActivity<ImagePickerActivity>(
            Pair("title", "举报图片"),
            Pair(
                "sendKey",
                "help_send_key"
            )
        )
    }

    /**
     * Called when the user has denied storage before. The dialog can't be dismissed without a
     * choice: OK re-requests the permission, and Cancel ends in onStorageDenied.
     */
    fun showRationale(request: PermissionRequest) {
        alert {
            this.title = "获取存储权限"
            message = "请允许使用存储以便上传举报证据哦！"
            isCancelable = false
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    fun onStorageDenied() {
        Toast.makeText(this, "请允许使用存储以便上传举报证据哦", Toast.LENGTH_SHORT).show()
    }

    fun onStorageNeverAskAgain() {
        Toast.makeText(this, "请允许使用存储以便上传举报证据哦", Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The two-argument call below resolves to the dispatcher's extension, which matches on
        // request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Returning false leaves long presses unconsumed, so they do nothing here.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }

}

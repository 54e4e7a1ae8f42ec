/*
 * Runs a report form backed by ReportViewModel through data binding. The report type and target
 * uid come from the launching intent. Evidence images are chosen in ImagePickerActivity behind a
 * storage permission check, and the pick comes back over the app EventBus under a send key. When
 * the view model signals success, another EventBus key is posted and the screen closes.
 */
package com.melsatix.core.ui.other

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityReportBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.viewmodel.ReportViewModel
import com.melsatix.core.viewmodel.ReportViewModelFactory

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ReportActivity : BaseBindingActivity<ActivityReportBinding>() {

    override fun getLayoutId() = R.layout.activity_report

    override fun title() = "举报"

    private val reportViewModel by viewModels<ReportViewModel> { ReportViewModelFactory() }

    override fun initData() {

        // The type defaults to 1 and the uid to an empty string when the intent extras are
        // missing.
        reportViewModel.type=intent.getIntExtra("type",1)
        reportViewModel.uid=intent.getStringExtra("uid")?:""


        binding.reportViewModel = reportViewModel


        //设置addText
        val addText="上传截图，提高举报准确度\n(鼓励上传微信等其他平台聊天记录截图)"
        val ss = SpannableString(addText)
        val redSpan = ForegroundColorSpan(Color.parseColor("#E61818"))
        // Colors the characters at indices 18 and 19 (the end is exclusive); editing addText moves
        // which characters turn red.
        ss.setSpan(redSpan, 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvReasonDesc.text = ss

        // Both views call the permission-checking wrapper, which runs showImagePicker only once
        // storage access is granted.
        binding.ivReport.setOnClickListener { showImagePickerWithPermissionCheck() }
        binding.ivAdd.setOnClickListener { showImagePickerWithPermissionCheck() }

        reportViewModel.reportSuccess.observe(this, Observer {
            // Other screens can watch "report_finish" to react to a completed report before this
            // one finishes.
            EventBus.getInstance().with<Boolean>("report_finish").postValue(true)
            finish()
        })

        // The picker posts the selected paths under the same key passed as "sendKey"; only the
        // first path becomes the report image.
        EventBus.getInstance().withCleanPre<List<String>>("report_send_key").observe(this, Observer {
            reportViewModel.image.value = it[0]
        })

    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes this activity's observer from the send key so a later picker result does not
        // reach a destroyed screen.
        EventBus.getInstance().clearKey("report_send_key", this)
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showImagePicker() {
        this.startActivity<ImagePickerActivity>("title" to "举报图片", "sendKey" to "report_send_key")
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationale(request: PermissionRequest) {
        alert {
            setTitle("获取存储权限")
            setMessage("请允许使用存储以便上传举报证据哦！")
            // The dialog can't be dismissed, so the pending request always ends through either
            // proceed or cancel.
            setCancelable(false)
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageDenied() {
        Toast.makeText(this, "请允许使用存储以便上传举报证据哦", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        Toast.makeText(this, "请允许使用存储以便上传举报证据哦", Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the permission library's handler, which then calls showImagePicker
        // or the denied/never-ask handlers.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}

/*
 * Collects a report about a user. It reads the report type (default 1) and uid (default empty)
 * from the launching intent into ReportViewModel, which the layout binds to. Tapping either image
 * opens ImagePickerActivity behind a storage-permission check, and the picker posts the chosen
 * paths back over the EventBus key "report_send_key". When the view model signals reportSuccess,
 * the screen broadcasts "report_finish" and closes.
 */
package com.melsatix.common.ui.other

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityReportBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.viewmodel.ReportViewModel
import com.melsatix.common.viewmodel.ReportViewModelFactory

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

import permissions.dispatcher.PermissionRequest

class ReportActivity : BaseBindingActivity<ActivityReportBinding>() {

    private val reportViewModel: ReportViewModel by viewModels {
        ReportViewModelFactory()
    }

    override fun getLayoutId(): Int = R.layout.activity_report

    override fun title(): String {
        return "举报"
    }

    override fun initData() {
        val type = intent.getIntExtra("type", 1)
        val uid = intent.getStringExtra("uid") ?: ""
        reportViewModel.type = type
        reportViewModel.uid = uid
        binding.reportViewModel = reportViewModel
        val spannableString =
            SpannableString("上传截图，提高举报准确度\n(鼓励上传微信等其他平台聊天记录截图)")
        // Colors the characters at indices 18 and 19 red. The indices are tied to this exact
        // string, so editing the text moves the highlight.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#E61818")),
            18,
            20,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvReasonDesc.text = spannableString
        binding.ivReport.setOnClickListener {
            showImagePickerWithPermissionCheck()
        }
        binding.ivAdd.setOnClickListener {
            showImagePickerWithPermissionCheck()
        }
        reportViewModel.reportSuccess.observe(this, Observer {
            EventBus.getInstance().with<Boolean>("report_finish").postValue(true)
            finish()
        })

        EventBus.getInstance().withCleanPre<List<String>>("report_send_key").observe(this, Observer {
            // Only the first picked path is kept as the report image.
            reportViewModel.image.value = it[0]
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's observer for the key. The key must stay identical here, in the
        // observer above and in the sendKey given to the picker.
        EventBus.getInstance().clearKey("report_send_key", this)
    }

    fun showImagePicker() {
        startActivity<ImagePickerActivity>(
            "title" to "举报图片",
            "sendKey" to "report_send_key"
        )
    }

    /**
     * Shows a dialog that cannot be dismissed. OK re-issues the permission request, and Cancel
     * goes through the request object to onStorageDenied.
     */
    fun showRationale(request: PermissionRequest) {
        alert {
            title = "获取存储权限"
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
        ss: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, ss, grantResults)
        // Forwards to the two-argument extension in the permissions dispatcher; the member
        // override takes three arguments, so this call resolves to the extension rather than
        // recursing.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}

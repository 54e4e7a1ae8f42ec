/*
 * Runs a profile-picture change: storage read and write permissions are requested through
 * PermissionX, one picked image goes to the mask screen, and its results are written into the
 * shared UserEditViewModel and saved. A single instance is kept in the companion until doDestroy
 * clears it. The stored activity aty is shared state that toUploadHeader or toChangeHeaderMask
 * must set before the flow runs, because later steps dereference it with !!. showUploadHeaderDlg
 * is a prompt whose confirm button enters the same flow.
 */
package com.melsatix.common.utilities

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.user.MaskMakeActivity
import com.melsatix.common.viewmodel.ShareModeProvider
import com.melsatix.common.viewmodel.UserEditViewModel
import com.melsatix.common.viewmodel.UserEditViewModelFactory
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert

class UploadHeader private constructor() : LiveData<String>() {

    companion object {
        private var current: UploadHeader? = null

        /**
         * Built on first read and reused until doDestroy nulls current; the next read then builds
         * a fresh instance with aty unset.
         */
        val instance: UploadHeader
            get() = current ?: UploadHeader().also { current = it }

        @JvmName("requireInstance")
        fun getInstance(): UploadHeader = instance
    }

    private var aty: FragmentActivity? = null

    /**
     * The owner is ShareModeProvider rather than aty, so this view model is the one obtained by
     * other holders of that provider, not one scoped to the current activity.
     */
    private val userEditViewModel: UserEditViewModel by lazy {
        ViewModelProvider(
            ShareModeProvider.getInstance(),
            UserEditViewModelFactory()
        ).get(UserEditViewModel::class.java)
    }

    private fun showImagePicker() {
        // Only the first picked item is passed on; an empty result ends the flow silently.
        AtyMediaPicker.pickImage(aty!!, "选择头像") { item ->
            if (item.isNotEmpty()) {
                dealMask(item.first().realFilePath)
            }
        }
    }

    private fun dealMask(fileUrlOrPath: String) {
        MaskMakeActivity.start(aty!!, fileUrlOrPath) { origin, originMask, mask ->
            userEditViewModel.user.value!!.image = origin
            userEditViewModel.user.value!!.imageMask = originMask
            userEditViewModel.modifyPicture = true
            // Reassigning the same object makes LiveData notify observers of user; the in-place
            // field changes above would not do so on their own.
            userEditViewModel.user.value = userEditViewModel.user.value
            userEditViewModel.save()
            MaskMakeActivity.close()
        }
    }


    fun doDestroy() {
        current = null
    }

    internal fun doRealUp() {
        // The != false test also returns when aty is null, so a missing activity stops the flow
        // just as a finishing one does.
        if (aty?.isFinishing != false) return
        if (aty?.isDestroyed != false) return

        val callBack = this@UploadHeader
        val reqStr = "android.permission.READ_EXTERNAL_STORAGE"
        val reqStr2 = "android.permission.WRITE_EXTERNAL_STORAGE"

        PermissionX.init(aty!!)
            .permissions(reqStr, reqStr2)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "授予存储权限，以便进行头像上传", "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要在应用设置中，手动打开存储权限", "确定", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {

                    callBack.showImagePicker()

                } else {
                    // On any denial the alert's OK button calls doRealUp again, repeating the
                    // permission request; cancelling the alert ends the flow.
                    aty?.alert {
                        title = "获取存储权限"
                        message = "请允许使用存储以便上传头像哦！"
                        isCancelable = true
                        positiveButton(android.R.string.ok) {
                            it.dismiss()
                            callBack.doRealUp()
                        }
                    }?.show()
                }
            }
    }

    fun toChangeHeaderMask(aty: FragmentActivity?, fileUrlOrPath: String?) {
        // A null path returns before aty is stored, leaving the previous activity in place.
        if (fileUrlOrPath == null) return
        this.aty = aty
        dealMask(fileUrlOrPath)
    }

    fun toUploadHeader(aty: FragmentActivity?) {
        this.aty = aty
        doRealUp()
    }

    fun showUploadHeaderDlg(aty: FragmentActivity) {
        if (!aty.isDestroyed && !aty.isFinishing) {
            val content = SpannableStringBuilder().apply {
                append("请先上传头像\n")
                append("\n")
                val subStr = SpannableString("头像通过后即可使用该功能")
                // The grey colour and the size of 15, read as dip because of the true flag, cover
                // only the secondary line, from 0 to the end of subStr.
                subStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#989898")),
                    0,
                    subStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                subStr.setSpan(
                    AbsoluteSizeSpan(15, true),
                    0,
                    subStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(subStr)
            }
            PopUtil.createTextDialog(
                aty,
                "上传头像",
                content
            ) { clickId, dialog ->
                when (clickId) {
                    R.id.btnPopSubmit -> toUploadHeader(aty)
                }
                // Every click dismisses the dialog once the handler has run, so confirming starts
                // the upload and closes the prompt.
                dialog.dismiss()
            }.show()
        }
    }
}

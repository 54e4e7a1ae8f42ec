/*
 * Drives the avatar upload flow from one shared instance. A prompt dialog or a direct call stores
 * the activity, storage permission is requested, and then the image picker opens. Event-bus
 * observers registered when the instance is built carry the first picked image into mask making.
 * They then write the image and mask into the shared user edit view model and save it.
 */
package com.melsatix.core.utilities

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.ui.user.MaskMakeActivity
import com.melsatix.core.viewmodel.ShareModeProvider
import com.melsatix.core.viewmodel.UserEditViewModel
import com.melsatix.core.viewmodel.UserEditViewModelFactory
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert

class UploadHeader private constructor() : LiveData<String>() {
    companion object {
        /**
         * Holds the single shared instance. doDestroy clears it, so the next access builds a fresh
         * one and runs init again.
         */
        private var cachedInstance: UploadHeader? = null

        private const val EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND = "event_change_header_edit_image_picker_check_send_upload_header"
        private const val EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY = "event_change_header_user_edit_mask_key_upload_header"

        val instance: UploadHeader
            get() {
                if (cachedInstance == null) {
                    cachedInstance = UploadHeader()
                }
                return cachedInstance!!
            }
    }

    /**
     * Obtained through the shared view model store, so the user edited here is the same
     * UserEditViewModel that other screens use.
     */
    private val userEditViewModel by lazy { ViewModelProvider(ShareModeProvider.instance, UserEditViewModelFactory()).get(UserEditViewModel::class.java) }

    fun doDestroy() {
        cachedInstance = null
    }

    /**
     * Set by toUploadHeader. The permission request, picker and mask screens all start from this
     * activity.
     */
    private var aty: FragmentActivity? = null

    internal fun showImagePicker() {
        // Needs CommonInfo.userInfo to be non-null. The picker reports its result on the event key
        // passed here.
        ImagePickerActivity.start(aty, CommonInfo.userInfo!!.sex == 1, EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND, "选择头像")
    }

    /**
     * Only the first picked path is used, and an empty list starts nothing.
     */
    private val nextActivity: (List<String>) -> Unit = {
        if (it.isNotEmpty()) {
            MaskMakeActivity.start(aty, it[0], EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY)
        }
    }

    // A picked image leads to mask making; the finished image and mask are saved to the user.
    private fun dealHeaderUpload() {
        with(EventBus.instance) {
            withCleanPre<List<String>>(EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND).observeForever(nextActivity)
            withCleanPre<Array<String>>(EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY).observeForever(createMask)
        }
    }

    /**
     * Expects at least two entries: index 0 is the image and index 1 its mask. Setting user to its
     * own value re-emits it to observers before saving.
     */
    private val createMask: (Array<String>) -> Unit = {
        userEditViewModel.user.value!!.image = it[0]
        userEditViewModel.user.value!!.imageMask = it[1]
        userEditViewModel.modifyPicture = true
        userEditViewModel.user.value = userEditViewModel.user.value
        userEditViewModel.save()

        with(EventBus.instance) {
            // Posted after saving so the picker and mask screens can close.
            with<Boolean>("image_picker_close").value = true
            with<Boolean>("image_mask_close").value = true
        }
    }

    init {
        // Observers are attached once per instance, when it is first built.
        dealHeaderUpload()
    }

    internal fun doRealUp() {
        val activity = aty ?: return
        // Skips the permission flow when the stored activity can no longer show UI.
        if (activity.isFinishing || activity.isDestroyed) return
        PermissionX.init(activity)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "授予存储权限，以便进行头像上传", "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要在应用设置中，手动打开存储权限", "确定", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showImagePicker()
                } else {
                    // Any denied permission shows this alert. Its OK button calls doRealUp again,
                    // so the request repeats until it is granted or the alert is cancelled.
                    activity.alert {
                        title = "获取存储权限"
                        message = "请允许使用存储以便上传头像哦！"
                        isCancelable = true

                        positiveButton(android.R.string.ok) {
                            it.dismiss()
                            doRealUp()
                        }
                    }.show()
                }
            }
    }

    fun toUploadHeader(aty: FragmentActivity) {
        this.aty = aty
        doRealUp()
    }

    fun showUploadHeaderDlg(aty: FragmentActivity) {
        if (aty.isDestroyed || aty.isFinishing) return
        // The message is a prompt line, a blank line, then a grey hint at 15dp.
        val resultTips = SpannableStringBuilder().apply {
            append("请先上传头像\n")
            append("\n")
            append(SpannableString("头像通过后即可使用该功能").apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#989898")),
                    0, this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(15, true),
                    0, this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        }
        // Only the submit button starts the upload, and every button event dismisses the dialog.
        PopUtil.createTextDialog(aty, "上传头像", resultTips) { eventId: Int, dialog: Dialog ->
            if (eventId == R.id.btnPopSubmit) {
                toUploadHeader(aty)
            }
            dialog.dismiss()
        }.show()
    }
}

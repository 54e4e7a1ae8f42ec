/*
 * Lets the user edit their profile: it binds a UserEditViewModel to the layout, loads the city and
 * occupation lists, and closes once the model reports a successful update. Changing the avatar
 * runs as a chain of EventBus events. A storage permission check opens ImagePickerActivity, whose
 * picked path arrives under "edit_image_picker_check_send" and opens MaskMakeActivity, whose
 * result arrives under USER_EDIT_MASK_KEY and is written into the user. The WeChat ID is edited in
 * a dialog that validates each change before it is written back.
 */
package com.melsatix.common.ui.user

import android.Manifest
import android.content.Context
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels

import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityUserEditBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show
import com.melsatix.common.viewmodel.UserEditViewModel
import com.melsatix.common.viewmodel.UserEditViewModelFactory

import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.noButton
import org.jetbrains.anko.okButton
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class UserEditActivity : BaseBindingActivity<ActivityUserEditBinding>(), View.OnFocusChangeListener {

    /**
     * The factory is passed to viewModels, so the model is created once and outlives configuration
     * changes of this activity.
     */
    private val userEditViewModel by viewModels<UserEditViewModel> { UserEditViewModelFactory() }

    /**
     * Only the first picked path is used, and an empty list opens nothing. It passes
     * USER_EDIT_MASK_KEY on, so the mask screen posts its result back to createMask.
     */
    private val nextActivity: (List<String>) -> Unit = {
        if (it.size > 0) {
            this.startActivity<MaskMakeActivity>("imagePath" to it[0], "maskKey" to USER_EDIT_MASK_KEY)
        }
    }

    /**
     * Expects the image at index 0 and the mask at index 1. Setting user.value to itself re-emits
     * the same object so bound views refresh, and the two close events tell the picker and mask
     * screens to finish.
     */
    private val createMask: (Array<String>) -> Unit = {
        userEditViewModel.user.value!!.image = it[0]
        userEditViewModel.user.value!!.imageMask = it[1]
        userEditViewModel.modifyPicture = true
        userEditViewModel.user.value = userEditViewModel.user.value
        EventBus.getInstance().with<Boolean>("image_picker_close").value = true
        EventBus.getInstance().with<Boolean>("image_mask_close").value = true

    }

    companion object {
        const val USER_EDIT_MASK_KEY = "user_edit_mask_key"

    }

    override fun getLayoutId(): Int =
            R.layout.activity_user_edit

    override fun initData() {
        binding.userEditViewModel = userEditViewModel
        userEditViewModel.getCity()
        userEditViewModel.getOccCategory()

        // Fires after save() succeeds, and the screen closes with no further checks.
        userEditViewModel.updateSuccess.observe(this) {
            finish()
        }

        // observeForever is not bound to a lifecycle, so these two observers stay registered until
        // onDestroy removes them.
        EventBus.getInstance().withCleanPre<List<String>>("edit_image_picker_check_send").observeForever(nextActivity)
        EventBus.getInstance().withCleanPre<Array<String>>(USER_EDIT_MASK_KEY).observeForever(createMask)

        // Posting the same object again lets observers see the changed travelCity. This observer
        // is tied to this activity's lifecycle.
        EventBus.getInstance().with<String>("event_set_user_want_travel_city").observe(this) {
            Log.e("travelCity", it)
            userEditViewModel.user.value?.travelCity = it
            userEditViewModel.user.postValue(userEditViewModel.user.value)
        }

        // Goes through the permission-checking wrapper that PermissionsDispatcher builds for
        // showImagePicker, so the picker opens only once storage read access is granted.
        binding.llHeader.setStopFastClickListener {
            showImagePickerWithPermissionCheck()
        }

        binding.etNickName.onFocusChangeListener = this

        binding.llWechat.apply {
            show(!SupportUtil.hideWechatFunc())
            setStopFastClickListener {
                showEditWechatDialog()
            }
        }

        binding.llWechatDes.show(!SupportUtil.hideWechatFunc())
        binding.llShowWechat.show(!SupportUtil.hideWechatFunc())
        binding.etSign.onFocusChangeListener = this

    }

    /**
     * canSave and errorMag are captured by both listeners, so the text watcher decides what submit
     * allows. If the stored ID is already flagged as wrong, saving starts blocked.
     */
    private fun showEditWechatDialog() {
        val isError = this.userEditViewModel.user.value?.isWechatError() ?: false
        val wechat = this.userEditViewModel.user.value?.weixin ?: ""

        var canSave = !isError
        var errorMag = if (wechat.isBlank()) "微信号为空不可保存" else "${wechat}无效，请输入有效微信号"
        val dialog = PopUtil.createDialog(this, R.layout.pop_edit_wechat, closeId = R.id.ivPopClose)
        val errorTv = dialog.findViewById<TextView>(R.id.tv_error)
        val wechatTv = dialog.findViewById<EditText>(R.id.et_wechat)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnPopSubmit)
        errorTv.visibility = if (isError.not()) View.GONE else View.VISIBLE
        wechatTv.textChangedListener {
            afterTextChanged {
                val nwe = wechatTv.text.toString()
                // The order of checks matters. Typing back the same invalid stored ID restores its
                // own message before the blank and format checks run. Example: the stored "ab" is
                // flagged, the user types "abc" and then deletes back to "ab", and the first
                // branch blocks saving again.
                if (nwe == wechat && isError && wechat.isNotBlank()) {
                    errorMag = "${wechat}无效，请输入有效微信号"
                    errorTv.visibility = View.VISIBLE
                    canSave = false
                } else if (nwe.isBlank()) {
                    errorMag = "微信号为空不可保存"
                    errorTv.visibility = View.VISIBLE
                    canSave = false
                } else if (!SupportUtil.isRightWx(nwe)) {
                    errorMag = "微信号不正确"
                    errorTv.visibility = View.VISIBLE
                    canSave = false
                } else {
                    errorTv.visibility = View.GONE
                    canSave = true
                }
                errorTv.text = errorMag
            }
        }
        // Checks blank and format on the current text even if the watcher never ran, then falls
        // back to canSave. On success only the in-memory user and the label change. Persisting is
        // left to the menu's save button.
        btnSubmit.setOnClickListener {
            val wElse = wechatTv.text.toString()
            if (wElse.isBlank()) {
                toast("微信号为空不可保存")
            } else if (!SupportUtil.isRightWx(wElse)) {
                toast("微信号格式不正确")
            } else if (!canSave) {
                toast(errorMag)
            } else {
                this.userEditViewModel.user.value?.weixin = wElse
                binding.tvWechat.text = wElse
                dialog.dismiss()
            }
        }

        dialog.show()


    }


    /**
     * Replaces the first menu item's view with a text button that has the menu_save id and 15dp of
     * right padding. A click calls save(), whose success closes the screen through updateSuccess.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            menuInflater.inflate(R.menu.user_edit, menu)
            val menuItem = menu.getItem(0)
            menuItem.actionView = TextView(this@UserEditActivity).apply {
                setTextColor(resources.getColor(R.color.colorAppText))
                text = "保存"
                id = R.id.menu_save
                setPadding(0, 0, this@UserEditActivity.dip(15), 0)
                setOnClickListener {
                    userEditViewModel.save()
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * The removed lambdas capture this activity, so the bus would otherwise keep referring to it
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().with<List<String>>("edit_image_picker_check_send").removeObserver(nextActivity)
        EventBus.getInstance().with<Array<String>>(USER_EDIT_MASK_KEY).removeObserver(createMask)
        EventBus.getInstance().clearKey("edit_image_picker_check_send", this)
        EventBus.getInstance().clearKey(USER_EDIT_MASK_KEY, this)
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showImagePicker() {
        // A sex of 1 sets the picker's isMan flag, and null or any other value sets it to false.
        // CommonInfo.userInfo must already be set.
        val sex = CommonInfo.userInfo!!.sex
        this.startActivity<ImagePickerActivity>(
                "isMan" to (sex != null && sex == 1),
                "showExp" to true,
                "title" to "选择头像",
                "sendKey" to "edit_image_picker_check_send",
                "nextIsClose" to false,
                "checkFace" to true)
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationale(request: PermissionRequest) {
        // The dialog cannot be cancelled, so the request always ends in either proceed or cancel.
        alert {
            title = "获取存储权限"
            message = "请允许使用存储以便上传头像哦！"
            isCancelable = false
            okButton { request.proceed() }
            noButton { request.cancel() }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageDenied() {
        toast("请允许使用存储以便上传头像哦！")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        toast("请允许使用存储以便上传头像哦！")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionsDispatcher, which then calls showImagePicker,
        // onStorageDenied or onStorageNeverAskAgain.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun title(): String {
        return "编辑资料"
    }


    /**
     * Shared by the nickname and signature fields: when either one loses focus, the soft keyboard
     * is hidden for its window.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

}

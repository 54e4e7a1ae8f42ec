/*
 * Shows and edits the current user's profile, binding a UserEditViewModel to the layout and
 * closing the screen once its updateSuccess fires after a save. Picking an avatar runs through
 * events: a header tap checks storage permission and opens ImagePickerActivity, and the chosen
 * path comes back on "edit_image_picker_check_send". That path opens MaskMakeActivity, whose
 * result returns on USER_EDIT_MASK_KEY and is written into the user value. The WeChat ID is edited
 * in a dialog that validates as the user types, and the toolbar save item sends the whole user to
 * the view model.
 */
package com.melsatix.core.ui.user

import android.content.Context
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityUserEditBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.UserEditViewModel
import com.melsatix.core.viewmodel.UserEditViewModelFactory

import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.jetbrains.anko.startActivity

import permissions.dispatcher.PermissionRequest

class UserEditActivity : BaseBindingActivity<ActivityUserEditBinding>(), View.OnFocusChangeListener {

    //图片蒙版
    companion object {
        /**
         * Event key for the two-element image and mask result; it is passed to MaskMakeActivity
         * and observed here, so both sides must use this same string.
         */
        const val USER_EDIT_MASK_KEY = "user_edit_mask_key"
    }

    private val userEditViewModel by viewModels<UserEditViewModel> {
        UserEditViewModelFactory()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_user_edit

    override fun title(): String? {
        return "编辑资料"
    }

    override fun initData() {
        binding.userEditViewModel = userEditViewModel
        userEditViewModel.getCity()
        userEditViewModel.getOccCategory()
        userEditViewModel.updateSuccess.observe(this, Observer {
            finish()
        })
        // These two observers use observeForever, so they are not tied to the lifecycle and must
        // be removed in onDestroy; they are kept in fields so the same instances can be removed.
        EventBus.getInstance().withCleanPre<List<String>>("edit_image_picker_check_send").observeForever(nextActivity)
        EventBus.getInstance().withCleanPre<Array<String>>(USER_EDIT_MASK_KEY).observeForever(createMask)
        EventBus.getInstance().with<String>("event_set_user_want_travel_city").observe(this, Observer {
            Log.e("travelCity", it)

            // Mutates the current user in place, then posts the same object back so the layout's
            // observers see the new travel city.
            userEditViewModel.user.value?.travelCity = it
            userEditViewModel.user.postValue(userEditViewModel.user.value)
        })
        binding.llHeader.setOnClickListener {
            showImagePickerWithPermissionCheck()
        }
        binding.etNickName.onFocusChangeListener = this
        binding.llWechat.setOnClickListener {
            showEditWechatDialog()
        }
        binding.etSign.onFocusChangeListener = this

    }

    //微信编辑弹窗
    private fun showEditWechatDialog() {
        // A WeChat ID flagged as an error earlier starts the dialog blocked, and the error text
        // shows at once.
        val hasError = userEditViewModel.user.value?.isWechatError ?: false //之前错误的没有保存
        val oldWx = userEditViewModel.user.value?.weixin ?: ""
        var isContinue = !hasError //防止微信号为空或者不是正确的微信号
        var errorMsg =
            if (oldWx.isBlank()) "微信号为空不可保存"
            else "${oldWx}无效，请输入有效微信号"
        PopUtil.createDialog(this, R.layout.pop_edit_wechat, closeId = R.id.ivPopClose).apply {
            val tvError = findViewById<TextView>(R.id.tv_error)
            val etWechat = findViewById<EditText>(R.id.et_wechat)
            val btnSubmit = findViewById<TextView>(R.id.btnPopSubmit)
            tvError.visibility = if (hasError) View.VISIBLE else View.GONE
            etWechat.textChangedListener {
                afterTextChanged {
                    val wechat = etWechat.text.toString()
                    // Retyping the old flagged ID keeps it blocked even if it passes the format
                    // check: for example, with old ID "abc" flagged, entering "abc" again still
                    // leaves isContinue false.
                    if (wechat == oldWx && hasError && !oldWx.isBlank()) {
                        errorMsg = "${oldWx}无效，请输入有效微信号"
                        tvError.visibility = View.VISIBLE
                        isContinue = false
                    } else {
                        if (wechat.isBlank()) {
                            errorMsg = "微信号为空不可保存"
                            tvError.visibility = View.VISIBLE
                            isContinue = false
                        } else {
                            if (!SupportUtil.isRightWx(wechat)) {
                                errorMsg = "微信号不正确"
                                tvError.visibility = View.VISIBLE
                                isContinue = false
                            } else {
                                tvError.visibility = View.GONE
                                isContinue = true
                            }
                        }
                    }
                    tvError.text = errorMsg
                }

            }
            // Blank input and bad format are checked again here because isContinue only changes
            // after an edit; with no typing it keeps its starting value. Success only changes the
            // in-memory user and the label, and nothing is saved until the menu save.
            btnSubmit.setOnClickListener {
                val wechat = etWechat.text.toString()
                if (wechat.isBlank()) {
                    Toast.makeText(
                        this@UserEditActivity,
                        "微信号为空不可保存",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (!SupportUtil.isRightWx(wechat)) {
                        Toast.makeText(
                            this@UserEditActivity,
                            "微信号格式不正确",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        if (isContinue) {
                            userEditViewModel.user.value?.weixin = wechat
                            binding.tvWechat.text = wechat
                            dismiss()
                        } else {
                            Toast.makeText(
                                this@UserEditActivity,
                                errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

        }.show()
    }

    //头像选择蒙版图片
    private val nextActivity: (List<String>) -> Unit = {
        if (it.size > 0) startActivity<MaskMakeActivity>(
            "imagePath" to it[0],
            "maskKey" to USER_EDIT_MASK_KEY
        )

    }
    //生成蒙版头像
    private val createMask: (Array<String>) -> Unit = {
        userEditViewModel.user.value!!.image = it[0]
        userEditViewModel.user.value!!.imageMask = it[1]
        userEditViewModel.modifyPicture = true
        userEditViewModel.user.value = userEditViewModel.user.value
        EventBus.getInstance().with<Boolean>("image_picker_close").value = true
        EventBus.getInstance().with<Boolean>("image_mask_close").value = true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Replaces the first menu item's view with a text button whose click calls save(); the
        // activity finishes later, through updateSuccess.
        menu?.let {
            menuInflater.inflate(R.menu.user_edit, it)
            menu.getItem(0).apply {
                val tvSave = TextView(this@UserEditActivity)
                tvSave.apply {
                    setTextColor(resources.getColor(R.color.colorAppText))
                    text = "保存"
                    id = R.id.menu_save
                    setPadding(0, 0, dip(15), 0)
                    setOnClickListener {
                        userEditViewModel.save()
                    }
                }
                actionView = tvSave
            }

        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.getInstance()
        eventBus.with<List<String>>("edit_image_picker_check_send").removeObserver(nextActivity)
        eventBus.with<Array<String>>(USER_EDIT_MASK_KEY).removeObserver(createMask)
        // clearKey runs after the observers are removed, so both avatar keys are cleared when this
        // screen goes away.
        eventBus.clearKey("edit_image_picker_check_send", this)
        eventBus.clearKey(USER_EDIT_MASK_KEY, this)
    }

    fun showImagePicker() {
        // isMan is true only when sex equals 1; a null sex counts as 0.
        startActivity<ImagePickerActivity>(
            "isMan" to (CommonInfo.userInfo!!.sex ?: 0 == 1),
            "showExp" to true,
            "title" to "选择头像",
            "sendKey" to "edit_image_picker_check_send",
            "nextIsClose" to false,
            "checkFace" to true
        )
    }

    fun showRationale(request: PermissionRequest) {
        alert {
            title = "获取存储权限"
            message = "请允许使用存储以便上传头像哦！"
            isCancelable = false
            // Neither button can be skipped, because the dialog cannot be cancelled; proceed
            // resumes the permission request and cancel drops it.
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    fun onStorageDenied() {
        Toast.makeText(this, "请允许使用存储以便上传头像哦！", Toast.LENGTH_SHORT).show()

    }

    fun onStorageNeverAskAgain() {
        Toast.makeText(this, "请允许使用存储以便上传头像哦！", Toast.LENGTH_SHORT).show()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the two-argument handler, which runs the avatar picker or the
        // denial callbacks.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    /**
     * 隐藏键盘
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The nickname and signature fields share this listener, so the keyboard hides whenever
        // either one loses focus.
        if (!hasFocus) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}

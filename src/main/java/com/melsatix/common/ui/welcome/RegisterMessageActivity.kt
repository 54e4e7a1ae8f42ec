package com.melsatix.common.ui.welcome

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityRegisterMessageBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.ui.user.MaskMakeActivity
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity

/**
 * 注册填写基本资料: 头像、昵称、生日、身高、体型
 */
class RegisterMessageActivity : BaseBindingActivity<ActivityRegisterMessageBinding>() {

    companion object {
        const val REGISTER_HEADER_KEY = "register_header_key"
        const val REGISTER_HEADER_MASK_KEY = "register_header_mask_key"
    }

    private val registerViewModel: RegisterViewModel =
        ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]

    override fun initData() {
        binding.registerViewModel = registerViewModel

        // 随机昵称写入输入框; 自己输入的内容即昵称, 同时记为自定义昵称
        registerViewModel.randomNickname.observe(this) {
            if (binding.etNickName.text.toString() != it) binding.etNickName.setText(it)
        }
        binding.etNickName.doAfterTextChanged {
            val nick = it.toString()
            if (nick != registerViewModel.randomNickname.value) {
                registerViewModel.randomNickname.value = nick
                registerViewModel.customNickname.value = nick
            }
        }

        // 头像: 相册选一张 -> 贴纸遮罩 -> 原图和遮罩图
        binding.ivUserIcon.setStopFastClickListener {
            startActivity<ImagePickerActivity>(
                "isMan" to (registerViewModel.sex.value == 1),
                "showExp" to true,
                "title" to "选择头像",
                "sendKey" to REGISTER_HEADER_KEY,
                "nextIsClose" to false,
                "checkFace" to true
            )
        }
        EventBus.getInstance().withCleanPre<List<String>>(REGISTER_HEADER_KEY).observe(this) {
            if (it.isNotEmpty()) {
                startActivity<MaskMakeActivity>("imagePath" to it[0], "maskKey" to REGISTER_HEADER_MASK_KEY)
            }
        }
        EventBus.getInstance().withCleanPre<Array<String>>(REGISTER_HEADER_MASK_KEY).observe(this) {
            registerViewModel.setImageMaskUrl(it[1])
            registerViewModel.imageUrl.value = it[0]
            EventBus.getInstance().with<Boolean>("image_picker_close").value = true
            EventBus.getInstance().with<Boolean>("image_mask_close").value = true
        }
        registerViewModel.imageUrl.observe(this) {
            if (!it.isNullOrEmpty()) {
                Glide.with(this).load(it).transform(CircleCrop()).into(binding.ivUserIcon)
            }
        }

        binding.ivNext.setStopFastClickListener { registerViewModel.saveUserMessage(it) }
        // 女生保存后由 saveUserMessage 关闭本页回到任务页; 男生继续填写近期计划
        registerViewModel.saveSuccess.observe(this) {
            if (it) {
                startActivity<RecentlyPlanActivity>()
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_register_message

    override fun title(): String = "完善资料"
}

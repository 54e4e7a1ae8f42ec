/*
 * Runs a registration step in which the user uploads a photo or a video, passes face
 * authentication and then continues. Upload and face-auth state lives in a RegisterViewModel taken
 * from ShareModeProvider, while WaitVerifyViewModel belongs to this activity. Results come back
 * through EventBus keys: the picker posts paths under REGISTER_UPLOAD_ALBUM_KEY, which opens
 * MaskMakeActivity. The mask screen posts an array under REGISTER_UPLOAD_ALBUM_MASK_KEY, which
 * triggers the upload, and videos arrive under REGISTER_VIDEO_UP_KEY. initData registers every
 * listener and onDestroy removes them.
 */
package com.melsatix.core.ui.welcome

import android.content.Context
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityWomanMatchBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.user.FaceAuthActivity
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.ui.user.MaskMakeActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.ShareModeProvider
import com.melsatix.core.viewmodel.WaitVerifyViewModel
import com.melsatix.core.viewmodel.WaitVerifyViewModelFactory
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class WomanMatchActivity : BaseBindingActivity<ActivityWomanMatchBinding>() {
    companion object {
        /**
         * These keys are handed to the picker and mask screens as sendKey, videoKey and maskKey,
         * so those screens post their results on the channels this activity observes.
         */
        const val REGISTER_UPLOAD_ALBUM_KEY = "register_upload_album_key"
        const val REGISTER_UPLOAD_ALBUM_MASK_KEY = "register_upload_album_mask_key"
        const val REGISTER_VIDEO_UP_KEY = "register_video_up_key"
    }

    /**
     * 用户是否前往人脸识别
     */
    private var toFace: Boolean = false
    /**
     * Fetched through the ShareModeProvider instance rather than viewModels, so this is the
     * instance held by that provider, not one scoped to this activity.
     */
    private var registerViewModel: RegisterViewModel = ViewModelProvider(ShareModeProvider.getInstance()).get(
        RegisterViewModel::class.java)
    /**
     * Built lazily by the factory on first access, which happens in initData.
     */
    private val waitVerifyViewModel: WaitVerifyViewModel by viewModels  {
        WaitVerifyViewModelFactory()
    }

    /**
     * 选择头像后返回，接着去蒙板操作
     */
    private val nextActivity: (List<String>) -> Unit = {
        if (it.isNotEmpty()) {
            // Only the first path is used, matching the limit of 1 passed to the picker; an empty
            // list opens nothing.
            startActivity<MaskMakeActivity>("imagePath" to it[0], "maskKey" to REGISTER_UPLOAD_ALBUM_MASK_KEY)
        }
    }

    /**
     * 制作完头像后返回，再去上传头像接口
     */
    private val createMask: (Array<String>) -> Unit = {
        //混合操作后，结束所有相关的蒙板页面
        EventBus.getInstance().sendMessage("image_picker_close", true)
        EventBus.getInstance().sendMessage("image_mask_close", true)
        val type: Int = try {
            it[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        registerViewModel.upload(it[0], it[1], type)
    }

    override val layoutId: Int = R.layout.activity_woman_match

    override fun title(): String = ""

    override fun setToolBar() {}

    override fun initData() {
        // Copies the face-auth result into the shared areFaceAuth; this observer is bound to the
        // activity lifecycle.
        EventBus.getInstance()
            .with<Boolean?>("FaceAuthActivity_faceAuthSuccess")
            .observe(this) {
                registerViewModel.areFaceAuth.postValue(it)
            }
        SupportUtil.mark(this@WomanMatchActivity, "reg_woman_wait")
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            waitVerifyViewModel.getUsers()
        }
        binding.apply {
            this.registerViewModel = this@WomanMatchActivity.registerViewModel
            this.waitVerifyViewModel = this@WomanMatchActivity.waitVerifyViewModel

            v1.setStopFastClickListener{
                SupportUtil.mark(this@WomanMatchActivity, "reg_female_10")
                startActivity<RegisterMessageActivity>()
            }
            v2.setStopFastClickListener {
                SupportUtil.mark(this@WomanMatchActivity, "reg_female_13")
                PopUtil.createTextDialog(this@WomanMatchActivity, "上传照片", "请选择上传文件的类型",
                    R.layout.dialog_normal,
                    buttons = listOf(R.id.btnCancel)) { i, _ ->
                    SupportUtil.mark(this@WomanMatchActivity, "reg_woman_album")
                    // The submit button selects photos (1); any other button, including the
                    // relabelled btnCancel, selects video (2).
                    val mediaType = if (i == R.id.btnPopSubmit) {
                        1
                    } else {
                        2
                    }
                    startActivity<ImagePickerActivity>(
                        "title" to if (i == R.id.btnPopSubmit)"上传照片" else "上传视频",
                        "limit" to 1,
                        "sendKey" to REGISTER_UPLOAD_ALBUM_KEY,
                        "mediaType" to mediaType,
                        "videoKey" to REGISTER_VIDEO_UP_KEY,
                        "nextIsClose" to false)
                }.also {dialog ->
                    with(dialog.findViewById<TextView>(R.id.btnCancel)) {
                        // btnCancel is restyled and relabelled here so it acts as the video option
                        // rather than a plain cancel.
                        setBackgroundResource(R.drawable.verify_button_bg)
                        setTextColor(this@WomanMatchActivity.resources.getColor(R.color.colorAppText))
                        this.text = "上传视频"
                    }
                }.show()
            }
            //上传视频
            EventBus.getInstance().withCleanPre<String>(REGISTER_VIDEO_UP_KEY).observe(this@WomanMatchActivity) {
                this@WomanMatchActivity.registerViewModel.uploadVideo(it)
            }
            //前往制作头像
            EventBus.getInstance().withCleanPre<List<String>>(REGISTER_UPLOAD_ALBUM_KEY).observeForever(nextActivity)
            //制作完头像后返回
            EventBus.getInstance().withCleanPre<Array<String>>(REGISTER_UPLOAD_ALBUM_MASK_KEY).observeForever(createMask)
            v3.setStopFastClickListener {
                SupportUtil.mark(this@WomanMatchActivity, "reg_female_14")
                // Once authentication is recorded, a tap only logs the mark and does not reopen
                // face auth.
                if (this@WomanMatchActivity.registerViewModel.areFaceAuth.value == true) {
                    return@setStopFastClickListener
                }
                SupportUtil.mark(this@WomanMatchActivity, "reg_woman_face")
                // Lets onResume log the return from face auth once per trip.
                toFace = true
                startActivity<FaceAuthActivity>()
            }
            btnSubmit.setStopFastClickListener {
                // A null result counts as not ready; commit writes the flag before the next screen
                // starts.
                if (this@WomanMatchActivity.registerViewModel.womanCanNext() == true) {
                    SupportUtil.mark(this@WomanMatchActivity, "reg_female_18")
                    getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE).edit().putBoolean("is_register_progress", false).commit()
                    startActivity<RecentlyPlanActivity>()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume with isFace == 1 on the cached user marks face auth as done, even if no
        // success event arrived.
        if (com.melsatix.core.data.CommonInfo.userInfo?.isFace == 1) {
            if (toFace) {
                SupportUtil.mark(this, "reg_female_17")
                toFace = false
            }
            registerViewModel.areFaceAuth.postValue(true)
        }
    }

    override fun onDestroy() {
        EventBus.getInstance().clearKey("FaceAuthActivity_faceAuthSuccess", this)
        super.onDestroy()
        // Forever observers survive the lifecycle, so they must be detached explicitly here.
        EventBus.getInstance().withOrNull<List<String>>(REGISTER_UPLOAD_ALBUM_KEY)?.removeObserver(nextActivity)
        EventBus.getInstance().withOrNull<Array<String>>(REGISTER_UPLOAD_ALBUM_MASK_KEY)?.removeObserver(createMask)
        EventBus.getInstance().clearKey(REGISTER_VIDEO_UP_KEY, this)
        EventBus.getInstance().clearKey(REGISTER_UPLOAD_ALBUM_KEY, this)
        EventBus.getInstance().clearKey(REGISTER_UPLOAD_ALBUM_MASK_KEY, this)
    }
}

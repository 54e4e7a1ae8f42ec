/*
 * Runs a registration step where the user can open a profile-message screen, upload a photo or
 * video, or start face authentication, then submit to move on. Upload results come back through
 * EventBus keys. An album pick opens MaskMakeActivity, and that screen's result is passed to
 * RegisterViewModel.upload. A video path goes straight to uploadVideo. Face-auth state lives in
 * registerViewModel.areFaceAuth, which is fed both by an EventBus message and by onResume.
 * Observers that initData registers with observeForever must be removed in onDestroy.
 */
package com.melsatix.common.ui.welcome

import android.content.Context
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityWomanMatchBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.ui.user.MaskMakeActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import com.melsatix.common.viewmodel.WaitVerifyViewModel
import com.melsatix.common.viewmodel.WaitVerifyViewModelFactory
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class WomanMatchActivity : BaseBindingActivity<ActivityWomanMatchBinding>() {

    /**
     * Set only when v3 opens FaceAuthActivity, so onResume logs "reg_female_17" once, on the first
     * return that finds isFace equal to 1.
     */
    private var toFace = false

    private var registerViewModel: RegisterViewModel
    private val waitVerifyViewModel: WaitVerifyViewModel by viewModels { WaitVerifyViewModelFactory() }

    init {
        // Taken from ShareModeProvider's store rather than this activity's own, unlike
        // waitVerifyViewModel, which uses viewModels.
        registerViewModel = ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]
    }

    companion object {
        const val REGISTER_UPLOAD_ALBUM_KEY = "register_upload_album_key"
        const val REGISTER_UPLOAD_ALBUM_MASK_KEY = "register_upload_album_mask_key"
        const val REGISTER_VIDEO_UP_KEY = "register_video_up_key"
    }

    /**
     * Only the first path is used, matching the "limit" of 1 given to the picker. An empty list
     * starts nothing. MaskMakeActivity is told to answer on REGISTER_UPLOAD_ALBUM_MASK_KEY, which
     * createMask observes.
     */
    private val nextActivity = { paths: List<String> ->
        if(paths.isNotEmpty()) {
            startActivity<MaskMakeActivity>(
                "imagePath" to paths[0],
                "maskKey" to REGISTER_UPLOAD_ALBUM_MASK_KEY
            )
        }
    }

    /**
     * Closes the picker and mask screens, then uploads. It reads three entries, and only the third
     * is converted to an integer; for example, "abc" there becomes 0 after the stack trace is
     * printed.
     */
    private val createMask = { params: Array<String> ->
        EventBus.getInstance().sendMessage("image_picker_close", true)
        EventBus.getInstance().sendMessage("image_mask_close", true)

        registerViewModel.upload(
            params[0],
            params[1],
            try{Integer.parseInt(params[2])}
            catch (e: Exception){
                e.printStackTrace()
                0
            }
         )
    }

    /**
     * Kept as fields so onDestroy can remove these exact instances, since observeForever is not
     * bound to the activity lifecycle.
     */
    private val albumObserver = Observer<List<String>> { nextActivity(it) }
    private val maskObserver = Observer<Array<String>> { createMask(it) }

    override fun onResume() {
        super.onResume()
        if (CommonInfo.getUserInfo()?.isFace == 1) {
            if (toFace) {
                SupportUtil.mark(this, "reg_female_17")
                toFace = false
            }
            // Posted on every resume, so the UI shows face auth as done even if the EventBus
            // message was missed.
            registerViewModel.areFaceAuth.postValue(true)
        }
    }

    override fun initData() {
        //人脸认证成功更新界面
        EventBus.getInstance().with<Boolean>("FaceAuthActivity_faceAuthSuccess").observe(this,
            Observer {
                registerViewModel.areFaceAuth.postValue(it)
            })

        SupportUtil.mark(this, "reg_woman_wait")
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed.
            waitVerifyViewModel.getUsers()
        }
        binding.registerViewModel = registerViewModel
        binding.waitVerifyViewModel = waitVerifyViewModel

        binding.v1.setStopFastClickListener {
            SupportUtil.mark(this, "reg_female_10")
            startActivity<RegisterMessageActivity>()
        }

        binding.v2.setStopFastClickListener {
            SupportUtil.mark(this, "reg_female_13")
            // btnPopSubmit chooses images (mediaType 1). Any other reported id, such as btnCancel
            // listed in otherViewListeners, chooses video (mediaType 2) and sets the picker title
            // to match.
            PopUtil.createTextDialog(this, "上传照片", "请选择上传文件的类型", R.layout.dialog_normal,
                otherViewListeners = listOf(R.id.btnCancel),
                listener = { id, _ ->
                    SupportUtil.mark(this, "reg_woman_album")
                    startActivity<ImagePickerActivity>(
                    "title" to if (id == R.id.btnPopSubmit)"上传照片" else "上传视频",
                    "limit" to 1,
                    "sendKey" to REGISTER_UPLOAD_ALBUM_KEY,
                    // 1 = image, 2 = video
                    "mediaType" to (if (id == R.id.btnPopSubmit) 1 else 2),
                    "videoKey" to REGISTER_VIDEO_UP_KEY,
                    "nextIsClose" to false
                )})
                .apply{
                    // Restyles the dialog's cancel button so it serves as the video choice instead
                    // of dismissing.
                    val c = findViewById<TextView>(R.id.btnCancel)
                    c.setBackgroundResource(R.drawable.verify_button_bg)
                    c.setTextColor(resources.getColor(R.color.colorAppText))
                    c.text = "上传视频"
                }.show()
        }

        //--------------视频上传-----------------------
        // 相册视频路徑
        EventBus.getInstance().withCleanPre<String>(REGISTER_VIDEO_UP_KEY)
            .observe(this, Observer {
                registerViewModel.uploadVideo(it)
            })

        //--------------图片上传-----------------------
        // 相册解析->上传先遮罩
        EventBus.getInstance().withCleanPre<List<String>>(REGISTER_UPLOAD_ALBUM_KEY)
            .observeForever(albumObserver)

        // 上传
        EventBus.getInstance().withCleanPre<Array<String>>(REGISTER_UPLOAD_ALBUM_MASK_KEY)
            .observeForever(maskObserver)

        binding.v3.setStopFastClickListener {
            SupportUtil.mark(this, "reg_female_14")
            // A user who is already authenticated gets only the "reg_female_14" mark and is not
            // sent to FaceAuthActivity again.
            if(registerViewModel.areFaceAuth.value == true) return@setStopFastClickListener
            SupportUtil.mark(this, "reg_woman_face")
            toFace = true
            startActivity<FaceAuthActivity>()
        }

        binding.btnSubmit.setStopFastClickListener{
            // When womanCanNext is false, the tap does nothing.
            if(registerViewModel.womanCanNext()){
                SupportUtil.mark(this, "reg_female_18")
                // commit writes synchronously, so the progress flag is cleared before this screen
                // finishes.
                getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_register_progress", false).commit()
                startActivity<RecentlyPlanActivity>()
                finish()
            }
        }
    }

    override fun setToolBar() {

    }

    override fun getLayoutId() = R.layout.activity_woman_match

    override fun title() = ""

    override fun onDestroy() {
        EventBus.getInstance().clearKey("FaceAuthActivity_faceAuthSuccess", this)
        super.onDestroy()
        // The ?. skips removal when withOrNull returns null for the key.
        EventBus.getInstance().withOrNull<List<String>>(REGISTER_UPLOAD_ALBUM_KEY)
            ?.removeObserver(albumObserver)

        EventBus.getInstance().withOrNull<Array<String>>(REGISTER_UPLOAD_ALBUM_MASK_KEY)
            ?.removeObserver(maskObserver)

        // Clears all three upload keys so their values do not reach a later instance of this
        // screen.
        EventBus.getInstance().clearKey(REGISTER_VIDEO_UP_KEY, this)
        EventBus.getInstance().clearKey(REGISTER_UPLOAD_ALBUM_KEY, this)
        EventBus.getInstance().clearKey(REGISTER_UPLOAD_ALBUM_MASK_KEY, this)
    }
}

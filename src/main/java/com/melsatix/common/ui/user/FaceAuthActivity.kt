/*
 * Runs face verification in one of two modes, chosen by the "checkOld" extra: re-checking an
 * existing face after login, or a new face authentication. Tapping the start button gets a
 * captured image path from BaiDuFaceUtil and passes it to the view model's faceAuth. The screen
 * reacts only to the view model's isSuccess value. On success in re-check mode it opens
 * MainActivity with main_type 0. On success in new-auth mode it marks the cached user as
 * face-verified and posts FACE_AUTH_SUCCESS on the EventBus. Leaving by either back path in
 * re-check mode without success logs the user out and clears all shared preferences.
 */
package com.melsatix.common.ui.user

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.baidu_face.BaiDuFaceUtil
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityFaceAuthBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.welcome.SplashActivityWithLogic
import com.melsatix.common.viewmodel.FaceAuthViewModel
import com.melsatix.common.viewmodel.FaceAuthViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class FaceAuthActivity : BaseBindingActivity<ActivityFaceAuthBinding>() {

    override fun getLayoutId() = R.layout.activity_face_auth

    override fun title(): String {
        return "人脸认证"
    }

    private val faceAuthViewModel by viewModels<FaceAuthViewModel> { FaceAuthViewModelFactory() }

    override fun initData() {
        // This must be set before the observer below reads it; a missing extra or null intent
        // means new-auth mode.
        faceAuthViewModel.isCheckOldFace = intent?.getBooleanExtra("checkOld", false) ?: false
        binding.faceAuthViewModel = faceAuthViewModel
        // A false result does nothing here, so the activity stays open.
        faceAuthViewModel.isSuccess.observe(this, Observer<Boolean> { success ->
            if (success) {
                if (faceAuthViewModel.isCheckOldFace) {
                    startActivity<MainActivity>("main_type" to 0)
                } else {
                    // This only updates the cached user object, if one exists, before notifying
                    // listeners keyed by FACE_AUTH_SUCCESS.
                    CommonInfo.getUserInfo()?.isFace = 1
                    EventBus.instance.with<Boolean>(FACE_AUTH_SUCCESS).postValue(true)
                }
                finish()
            }
        })
        binding.btnStart.setOnClickListener {
            // The captured image path is the only input faceAuth receives.
            BaiDuFaceUtil.instance.getFaceLiveExpFilePath(this) { imagePath ->
                faceAuthViewModel.faceAuth(imagePath)
            }
        }
    }

    /**
     * 校验已有人脸时：未认证成功则退出登录并清除本地数据，认证成功则跳转到启动页
     */
    private fun clearAccountInfoAndJump2Splash() {
        if (faceAuthViewModel.isCheckOldFace) {
            // Logout and preference clearing run off the main thread; starting an activity and
            // finishing are switched back to Main.
            GlobalScope.launch {
                // Using != true treats a null value (no result yet) as a failure, so the account
                // is cleared.
                if (faceAuthViewModel.isSuccess.value != true) {
                    CommonInfo.loadOut()
                    MeetYouApplication.sp.edit().clear().apply()
                }
                withContext(Dispatchers.Main) {
                    if (faceAuthViewModel.isSuccess.value == true) {
                        startActivity<SplashActivityWithLogic>()
                    }
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Toolbar back and system back share one cleanup path so both behave the same.
     */
    override fun onBackClick() {
        clearAccountInfoAndJump2Splash()
    }

    override fun onBackPressedSupport() {
        clearAccountInfoAndJump2Splash()
    }

    companion object {
        const val FACE_AUTH_SUCCESS = "FaceAuthActivity_faceAuthSuccess"

        /**
         * 登录后需要校验已有人脸时启动
         */
        fun startFromLoginNeedFaceCheck(context: Context) {
            // The true flag selects re-check mode in initData.
            context.startActivity<FaceAuthActivity>("checkOld" to true)
        }
    }

}

/*
 * Runs a face liveness check in one of two modes, chosen by the "checkOld" extra. The start button
 * gets a capture file path from BaiDuFaceUtil and passes it to FaceAuthViewModel.faceAuth. When
 * isSuccess turns true, checkOld mode opens MainActivity; otherwise the cached user's face flag is
 * set to 1 and FACE_AUTH_SUCCESS is posted on EventBus. The activity then finishes. Both back
 * paths go through clearAccountInfoAndJump2Splash.
 */
package com.melsatix.core.ui.user

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.melsatix.core.R
import com.melsatix.core.baidu_face.BaiDuFaceUtil
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityFaceAuthBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.ui.MainActivity
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.welcome.SplashActivityWithLogic
import com.melsatix.core.viewmodel.FaceAuthViewModel
import com.melsatix.core.viewmodel.FaceAuthViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class FaceAuthActivity : BaseBindingActivity<ActivityFaceAuthBinding>() {
    companion object {
        /**
         * Entry point for the mode that re-checks an existing face.
         */
        fun startFromLoginNeedFaceCheck(context: Context) {
            context.startActivity<FaceAuthActivity>("checkOld" to true)
        }

        /**
         * EventBus key on which the Boolean true is posted after a non-checkOld face check
         * succeeds.
         */
        const val FACE_AUTH_SUCCESS = "FaceAuthActivity_faceAuthSuccess"
    }

    private val faceAuthViewModel: FaceAuthViewModel by viewModels {
        FaceAuthViewModelFactory()
    }

    private val layoutId = R.layout.activity_face_auth
    override fun getLayoutId() = layoutId

    override fun initData() {
        // Must be set before the observer or button can fire, since both branch on this flag; a
        // missing intent or extra gives false.
        faceAuthViewModel.isCheckOldFace = intent?.getBooleanExtra("checkOld", false) ?: false
        binding.faceAuthViewModel = faceAuthViewModel
        faceAuthViewModel.isSuccess().observe(this, Observer {
            if (it) {
                if (faceAuthViewModel.isCheckOldFace) {
                    startActivity<MainActivity>("main_type" to 0)
                } else {
                    CommonInfo.userInfo?.face = 1
                    EventBus.getInstance().with<Boolean>(FACE_AUTH_SUCCESS).postValue(true)
                }
                finish()
            }
        })
        binding.btnStart.setOnClickListener {
            BaiDuFaceUtil.getInstance().getFaceLiveExpFilePath(this) {
                faceAuthViewModel.faceAuth(it)
            }
        }
    }

    private fun clearAccountInfoAndJump2Splash() {
        if (faceAuthViewModel.isCheckOldFace) {
            GlobalScope.launch {
                // In checkOld mode, leaving without success clears the session and every
                // SharedPreferences entry, off the main thread.
                if (faceAuthViewModel.isSuccess().value != true) {
                    CommonInfo.loadOut()
                    MeetYouApplication.getSp().edit().clear().apply()
                }
                withContext(Dispatchers.Main) {
                    if(faceAuthViewModel.isSuccess().value==true) {
                        startActivity<SplashActivityWithLogic>()
                    }
                    finish()
                }

            }
        } else {
            finish()
        }
    }

    override fun onBackClick() {
        clearAccountInfoAndJump2Splash()
    }

    override fun onBackPressedSupport() {
        clearAccountInfoAndJump2Splash()
    }

    override fun title() = "人脸认证"
}

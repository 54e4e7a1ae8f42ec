/*
 * Shows a rotating animation for three seconds, then opens the next registration screen and closes
 * itself. It reads sex and openStatus from a RegisterViewModel held in ShareModeProvider's shared
 * store, so it sees the values that earlier screens set. The delayed jump runs as a coroutine job
 * that onDestroy cancels.
 */
package com.melsatix.core.ui.welcome

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.melsatix.core.R
import com.melsatix.core.ui.other.WaitVerifyActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.ShareModeProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

class FakeMatchingActivity : AppCompatActivity() {

    /**
     * Taken from the ShareModeProvider instance rather than from this activity, so it is the same
     * RegisterViewModel instance that GuideActivity fills before it starts this screen.
     */
    private var registerViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    private var matchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_matching)
        // 性别
        val sex = registerViewModel.sex.value
        if (sex == 2) {
            SupportUtil.mark(this, "reg_female_08")
        }

        // 初始化动画
        val animation = AnimationUtils.loadAnimation(this, R.anim.macth_rotate)
        findViewById<ImageView>(R.id.ivAir).startAnimation(animation)
        // Waits 3000 ms off the main thread, then switches to Main to start the next screen and
        // finish. sex is read again here instead of reusing the earlier value. Sex value 2 goes to
        // WomanMatchActivity. Any other value goes to WaitVerifyActivity when openStatus is true,
        // or to RegisterMessageActivity when it is false.
        matchJob = GlobalScope.launch(Dispatchers.IO) {
            delay(3000)
            withContext(Dispatchers.Main) {
                if (registerViewModel.sex.value == 2) {
                    startActivity<WomanMatchActivity>()
                } else {
                    // 完成引导后
                    if (registerViewModel.openStatus) {
                        startActivity<WaitVerifyActivity>()
                    } else {
                        startActivity<RegisterMessageActivity>()
                    }
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops the pending delay, so no screen is started after this activity is gone.
        matchJob?.cancel()
        matchJob = null
        super.onDestroy()
    }
}

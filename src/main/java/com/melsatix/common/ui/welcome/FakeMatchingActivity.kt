/*
 * Shows a rotating animation for three seconds and then moves on to the next registration screen,
 * chosen from the shared RegisterViewModel. With sex value 2 it opens WomanMatchActivity. With any
 * other value, getOpenStatus picks WaitVerifyActivity or RegisterMessageActivity. Each branch
 * finishes this activity, so back never returns to it.
 */
package com.melsatix.common.ui.welcome

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.R
import com.melsatix.common.ui.other.WaitVerifyActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class FakeMatchingActivity : AppCompatActivity() {

    /**
     * Built from ShareModeProvider.getInstance() rather than from this activity, so the view model
     * is not tied to this activity's lifetime.
     */
    var registerViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_matching)
        if (registerViewModel.sex.value == 2) {
            SupportUtil.mark(this, "reg_female_08")
        }
        AnimationUtils.loadAnimation(this, R.anim.macth_rotate).apply {
            findViewById<ImageView>(R.id.ivAir).startAnimation(this)
        }
        // The wait runs in lifecycleScope, so it is cancelled with no navigation if the activity
        // is destroyed first. Navigation switches to Main because starting and finishing
        // activities must run there. Sex is read again after the delay, not at onCreate.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(3000)
            withContext(Dispatchers.Main) {
                when (registerViewModel.sex.value) {
                    2 -> {
                        startActivity<WomanMatchActivity>()
                        finish()
                    }

                    else -> {
                        if (registerViewModel.getOpenStatus()) {
                            startActivity<WaitVerifyActivity>()
                            finish()
                        } else {
                            startActivity<RegisterMessageActivity>()
                            finish()
                        }
                    }
                }
            }
        }
    }
}

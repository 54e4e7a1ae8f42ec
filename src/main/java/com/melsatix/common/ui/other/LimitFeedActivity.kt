/*
 * Shows the limit feedback screen full screen, extended into the display cutout, with
 * LimitFeedViewModel bound to the layout. The screen closes when the back icon is tapped or when
 * the view model's success LiveData emits.
 */
package com.melsatix.common.ui.other

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melsatix.common.databinding.ActivityLimitFeedBinding
import com.melsatix.common.viewmodel.LimitFeedViewModel
import com.melsatix.common.viewmodel.LimitFeedViewModelFactory

class LimitFeedActivity : AppCompatActivity() {
    private val limitFeedViewModel: LimitFeedViewModel by viewModels{
        LimitFeedViewModelFactory()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val lp: WindowManager.LayoutParams = window.getAttributes()
        // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setAttributes(lp)
        val binding = ActivityLimitFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.limitFeedViewModel = limitFeedViewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Any emitted success value closes the screen, and the value itself is ignored.
        limitFeedViewModel.success.observe(this, {
            finish()
        })
    }
}

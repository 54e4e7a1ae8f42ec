/*
 * Shows a countdown of the remaining limit time and, when it reaches zero, logs in by phone and
 * leaves the screen. onCreate turns the shared RegisterViewModel's limitTimer into a second count
 * in time and posts runnable on the handler. Each tick decrements time, formats it with
 * formatLongToTimeStr and writes the hour, minute and second into three text views. onDestroy
 * drops pending ticks.
 */
package com.melsatix.common.ui.other

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.databinding.ActivityLimitBinding
import com.melsatix.common.ui.user.SexSelectActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import com.melsatix.common.viewmodel.SplashViewModel
import com.melsatix.common.viewmodel.SplashViewModelFactory
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class LimitActivity : AppCompatActivity() {
    lateinit var binding: ActivityLimitBinding
    /**
     * Taken from the owner returned by ShareModeProvider.getInstance(), not from this activity, so
     * limitTimer is read from that owner's instance.
     */
    private val registerViewModel: RegisterViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)
    private lateinit var phone: String
    /**
     * Seconds left. It is decremented before each render, so a start of 3725 first shows 1：2：4,
     * one second after onCreate.
     */
    private var time: Int = 0;
    var handler: Handler = Handler()

    var runnable: Runnable = object : Runnable {
        override fun run() {
            time--
            val strings = formatLongToTimeStr(time.toLong()).split("：");
            for(i in strings.indices){
                if(i == 0){
                    //hour
                    binding.tvHour.text = strings[0]
                }
                if(i == 1){
                    //minute
                    binding.tvMinute.text = strings[1]
                }
                if(i == 2){
                    //second
                    binding.tvSecond.text = strings[2]
                }
            }
            // Reschedules only while time stays positive, so the login branch runs once, on the
            // tick that reaches zero.
            if (time > 0) {
                handler.postDelayed(this, 1000)
            } else { //直接跳过去
                // The SplashViewModel is obtained only at zero, through the viewModels delegate.
                // Both observed outcomes finish this activity: failure goes to SexSelectActivity,
                // and success goes through SupportUtil.dispatchLogin.
                val viewModel : SplashViewModel by viewModels {
                    SplashViewModelFactory()
                }
                viewModel.phone = phone
                //验证码登录
                lifecycleScope.launch {
                    viewModel.registerLoginByPhone()
                }
                //登录监听
                viewModel.registerFail.observe(this@LimitActivity, {
                    //直接跳到填写资料的界面
                    startActivity<SexSelectActivity>()
                    finish()
                })

                viewModel.registerRes.observe(this@LimitActivity,{
                    //登录分发

                    SupportUtil.dispatchLogin(it,this@LimitActivity,null,phone);

                    finish()
                })
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val lp: WindowManager.LayoutParams = window.getAttributes()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setAttributes(lp)
        // A missing extra leaves phone empty, and that empty value is what the login at zero uses.
        phone = intent?.getStringExtra("phone")?:""
        binding = ActivityLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.registerViewModel = registerViewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivWhy.setOnClickListener {
            startActivity<LimitFeedActivity>()
        }
        binding.tvWhyText.setOnClickListener {
            startActivity<LimitFeedActivity>()
        }
        // limitTimer is read once here and not observed, so later changes to it do not alter the
        // running countdown.
        val sendCode = registerViewModel.limitTimer.value
        val hour = sendCode?.hour?:0
        val minute = sendCode?.minute?:0
        val second = sendCode?.second?:1
        // The remaining time comes as hour, minute and second and is counted down in seconds. A
        // null timer gives 0+0+1, so the countdown runs one tick and then logs in.
        time = (hour * 3600 + minute * 60 + second)
        handler.postDelayed(runnable, 1000)
    }


    /**
     * Splits a second count into hour, minute and second joined by full-width colons, with no zero
     * padding. For 3725, the first step gives 62 minutes and 5 seconds, the second gives 1 hour
     * and 2 minutes, so the result is "1：2：5". Values under 60 give 0：0：n.
     */
    fun formatLongToTimeStr(str: Long): String {
        var hour: Int
        var minute: Int
        var second: Int
        second = str.toInt()
        minute = 0
        hour = 0
        if (second >= 60) {
            minute = second / 60 //取整
            second = second % 60 //取余
        }
        if (minute >= 60) {
            hour = minute / 60
            minute = minute % 60
        }
        return "$hour" + "：" + "$minute" + "：" + "$second"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the queued runnable so no tick writes to the views or starts a login after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}

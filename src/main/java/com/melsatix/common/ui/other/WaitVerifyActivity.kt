/*
 * Shows a waiting screen during registration that offers payment, help and an explanation dialog,
 * while a user list from RegisterViewModel scrolls endlessly behind it. onLoad flags the page in
 * shared preferences, requests the user list only when none is cached, and hands
 * WaitVerifyViewModel to the base class as its loading model. onBindAfter wires the buttons, and
 * subscribeUI reacts to the data. Every event on the "wx_pay_result" bus key triggers a payment
 * check, and a successful payment moves on to MainActivity or RegisterMessageActivity depending on
 * the "register_finish" extra.
 */
package com.melsatix.common.ui.other

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityVerifyV2Binding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.adapter.RegisterWomanAdapter
import com.melsatix.common.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.welcome.RegisterMessageActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import com.melsatix.common.viewmodel.WaitVerifyViewModel
import com.melsatix.common.viewmodel.WaitVerifyViewModelFactory
import org.jetbrains.anko.startActivity

class WaitVerifyActivity : BaseStatusViewBindingActivity<ActivityVerifyV2Binding>() {

    private val waitVerifyViewModel: WaitVerifyViewModel by viewModels { WaitVerifyViewModelFactory() }
    private var valueAnimator: ValueAnimator?=null
    /**
     * Obtained from the store of ShareModeProvider.getInstance() rather than this activity's
     * store, so its lifetime is not tied to this screen and an already loaded userListRes can be
     * reused.
     */
    private var registerViewModel: RegisterViewModel = ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    override fun activityTitle(): String = ""

    override val baseLayoutId: Int = R.layout.base_only_status

    override fun getLayoutId(): Int = R.layout.activity_verify_v2

    override val includeToolBar: Boolean = false
    override val showBack: Boolean = false
    override fun setToolBar() {}

    override fun onBindAfter() {
        binding.waitVerifyViewModel = waitVerifyViewModel
        binding.tvHelp.setStopFastClickListener {
            startActivity<HelpAndFeedBackActivity>("help" to true, "name" to "帮助")
        }
        // The dialog reports the chosen method as an Int: 0 goes to wxPay with the application's
        // iWxApi, and any other value goes to aliPay. The SupportUtil.mark calls record each step
        // under fixed keys.
        binding.tvPay.setStopFastClickListener {
            SupportUtil.mark(this, "reg_male_06")
            // Does nothing until the wait message has loaded.
            PopUtil.showPayDialog(this,waitVerifyViewModel.waitMessage.value?.money?.money ?: return@setStopFastClickListener,isShow = {
                it.show()
            },isPay = {
                SupportUtil.mark(this, "reg_male_08")

               if (it==0){
                   SupportUtil.mark(this, "reg_male_08_wechat")
                   waitVerifyViewModel.wxPay(MeetYouApplication.getInstance().iWxApi)
               }else{
                   SupportUtil.mark(this, "reg_male_08_alipay")
                   waitVerifyViewModel.aliPay(this)
               }

            })
        }
        binding.tvWhyPay.setStopFastClickListener {
            SupportUtil.mark(this, "reg_male_07")
            val dialog = PopUtil.createDialog(
                this,
                R.layout.dialog_wait,
                Gravity.BOTTOM,
                outsideDismiss = true,
                dismissId = R.id.tvKnown
            )
            dialog.show()
        }
        // The close button shows only when SupportUtil.canCloseNormVipPayWhenReg() allows it.
        binding.ivClose.visibility = if (SupportUtil.canCloseNormVipPayWhenReg()) View.VISIBLE else View.GONE
        // Uses the same destination rule as a successful payment and then finishes, so this screen
        // leaves the stack.
        binding.ivClose.setOnClickListener {
            if (intent.getBooleanExtra("register_finish", false))
                startActivity<MainActivity>()
            else
                startActivity<RegisterMessageActivity>()
            finish()
        }
    }
    override fun subscribeUI() {
        EventBus.getInstance().withPay<Boolean>("wx_pay_result").observe(this, Observer {
            waitVerifyViewModel.isPay()
        })
        registerViewModel.userListRes.observe(this, Observer {
            // The adapter==null check makes this setup run only once, even if userListRes emits
            // again. The touch listener consumes every touch, so the user cannot scroll the list
            // by hand.
            if (it.getSuccess()&&binding.rvUserList.adapter==null){
                binding.rvUserList.setOnTouchListener { _, _ ->
                    return@setOnTouchListener true
                }
                binding.rvUserList.addItemDecoration(SpacesItemDecoration(0, 0, 0, 6))
                // Assumes that a successful response carries non-null data.
                binding.rvUserList.adapter = RegisterWomanAdapter(it.data!!.toMutableList(), false)
                // The animated value 0..200 over 50 seconds is never read, because each update
                // frame scrolls 2 pixels. The speed therefore depends on the frame rate: at 60
                // updates a second, that is 120 pixels a second. The animation repeats forever.
                valueAnimator = ValueAnimator.ofInt(200)
                valueAnimator?.duration = 50000
                valueAnimator?.repeatMode = ValueAnimator.RESTART
                valueAnimator?.repeatCount = ValueAnimator.INFINITE
                valueAnimator?.addUpdateListener {      //添加监听器，监听每次值变化的过程
                    binding.rvUserList.scrollBy(0, 2)
                }
                valueAnimator!!.start()

            }

        })

        // On false, the event is only recorded and the user stays on this screen to try again.
        waitVerifyViewModel.paySuccess.observe(this, Observer {
            if (it){
                SupportUtil.mark(this, "reg_male_09")
                if (intent.getBooleanExtra("register_finish",false))
                    startActivity<MainActivity>()
                else
                    startActivity<RegisterMessageActivity>()
                finish()
            }else{
                SupportUtil.mark(this, "reg_male_10")
            }

        })
    }

    /**
     * Cancelling stops the update listener from scrolling the list after destruction. Clearing the
     * bus key releases the "wx_pay_result" observation made in subscribeUI.
     */
    override fun onDestroy() {
        super.onDestroy()
        valueAnimator?.cancel()
        EventBus.getInstance().clearKey("wx_pay_result",this)
    }
    /**
     * apply() writes the flag asynchronously. The user list is fetched only when the shared model
     * holds no value yet.
     */
    override fun onLoad(): BaseLoadingViewModel {
        SupportUtil.mark(this, "reg07")

        //保存
        getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_in_wait_page", true)
            .apply()
        if (registerViewModel.userListRes.value==null){
            registerViewModel.getRegisterUserList()
        }
        return waitVerifyViewModel
    }
    /**
     * The back key is ignored. Within this class, finish() is called only from the ivClose click
     * and after a successful payment.
     */
    override fun onBackPressedSupport() {
    }

}

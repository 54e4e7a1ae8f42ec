/*
 * Builds the settings screen: initData connects most rows of the bound layout to navigation, web
 * pages, clipboard copy or confirmation dialogs, and fills in the version and phone number. Two
 * activity-scoped view models do the work behind the screen. SettingViewModel takes the auto-open
 * choice and the recycleUser request, and MatchSettingViewModel loads the values that drive the
 * auto-open subtext. Choosing an auto-open option calls setAuto, and a true setAutoSuccess
 * triggers netLoad, whose observer updates CommonInfo and the row. Logout and any isSuccess
 * emission end the same way: loadOut, true posted on "logout", then finish.
 */
package com.melsatix.core.ui.other

import android.content.ClipData
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.melsatix.core.AtyWeb
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivitySettingBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.user.NewMessageSetActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.MatchSettingViewModel
import com.melsatix.core.viewmodel.MatchSettingViewModelFactory
import com.melsatix.core.viewmodel.SettingViewModel
import com.melsatix.core.viewmodel.SettingViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.startActivity

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }


    /**
     * viewModels creates this through the factory, so the instance is tied to this activity and
     * kept across configuration changes. It is internal, so other code in the module can reach it.
     */
    internal val settingViewModel: SettingViewModel<*> by viewModels {
        SettingViewModelFactory()
    }

    private val matchSettingViewModel: MatchSettingViewModel by viewModels {
        MatchSettingViewModelFactory()
    }


    /**
     * The dialog callback ignores both of its arguments, so the logout runs whenever the callback
     * is invoked. loadOut is called before the event is posted, and finish comes last.
     */
    private fun logout() {
        PopUtil.createTextDialog(this, "确定", "是否退出登录?") { _, _ ->
            GlobalScope.launch {
                CommonInfo.loadOut()
                EventBus.getInstance().with<Boolean>("logout").postValue(true)
                finish()
            }
        }.show()
    }


    override fun title(): String {
        return "设置"
    }


    override fun initData() {
        // Any emission logs the user out and closes the screen
        settingViewModel.isSuccess.observe(this, Observer {
            GlobalScope.launch {
                CommonInfo.loadOut()
                EventBus.getInstance().with<Boolean>("logout").postValue(true)
                finish()
            }
        })
        binding.apply {
            // Replaces whatever the system clipboard held with a plain-text clip labelled "email",
            // then confirms with a short toast.
            tvCopy.setStopFastClickListener {
                val cmb =
                    getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                cmb.primaryClip =
                    ClipData.newPlainText("email", "support@app.example")
                val hint = Toast.makeText(this@SettingActivity, "复制成功", Toast.LENGTH_SHORT)
                hint.show()
            }

            llBlack.setStopFastClickListener {
                startActivity<BlackListActivity>()
            }
            llNewMessage.setStopFastClickListener {
                startActivity<NewMessageSetActivity>()
            }

            llFeedBack.setStopFastClickListener {
                startActivity<HelpAndFeedBackActivity>("name" to "意见反馈")
            }
            tvLogout.setStopFastClickListener {
                logout()
            }

            llAutoOpen.setStopFastClickListener {
                // There are three cases. When canOpenMask is true the choice dialog opens.
                // Otherwise, if isMan is true, the VIP pay page opens with fromOpenMask set. In
                // every other case the click does nothing.
                if (CommonInfo.canOpenMask()) {
                    PopUtil.createTextDialog(this@SettingActivity, "自动揭面", "以后是否自动揭面？", R.layout.dialog_normal) { i, dialog ->
                        if (i == R.id.btnPopSubmit) {
                            // The choice is saved locally under "auto_open_setting" before
                            // setAuto(1) is called. The visible row changes only after
                            // setAutoSuccess triggers a reload.
                            SPUtils.getInstance().put(
                                "auto_open_setting",
                                true
                            )
                            settingViewModel.setAuto(1)
                            EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed")
                                .postValue(true)
                        }
                    }.apply {
                        // The cancel button is repurposed as the explicit "off" choice. Its
                        // handler replaces the default one, so it must dismiss the dialog itself
                        // before storing false and calling setAuto(0).
                        findViewById<TextView>(R.id.btnCancel).apply {
                            text = "不自动揭面"
                            setOnClickListener {
                                SPUtils.getInstance().put(
                                    "auto_open_setting",
                                    false
                                )
                                dismiss()
                                settingViewModel.setAuto(0)
                                EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed")
                                    .postValue(true)
                            }
                        }
                    }.show()
                } else if (CommonInfo.isMan()) {
                    SupportUtil.showNormalVipPayPage(
                        this@SettingActivity,
                        "需要VIP才能使用",
                        fromOpenMask = true
                    )
                }
            }

            llCancellation.setStopFastClickListener {

                PopUtil.createTextDialog(
                    this@SettingActivity, "确定注销",
                    "注销后该账号将永久失效，且不可再重新注册，是否确认注销？", R.layout.dialog_normal,
                    submitBackground = R.drawable.dark_round_bg
                ) { i, dialog ->
                    if (i == R.id.btnPopSubmit) {
                        // Only the submit button reaches recycleUser. Its result arrives through
                        // isSuccess, whose observer performs the logout.
                        settingViewModel.recycleUser()
                    }
                }.apply {
                    findViewById<TextView>(R.id.btnPopSubmit).apply {
                        setTextColorResource(R.color.cwhite)


                    }
                    // Cancel is restyled and given its own handler that only dismisses, so nothing
                    // is requested.
                    findViewById<TextView>(R.id.btnCancel).apply {
                        setTextColorResource(R.color.colorAppText)
                        setBackgroundResource(R.drawable.verify_button_bg)
                        text = "我再想想"
                        setOnClickListener {
                            dismiss()
                        }

                    }

                }.show()
            }
            llPhone.apply {
                // String interpolation renders a null userInfo or a null phone as the text "null",
                // followed by the suffix.
                setSubText("${CommonInfo.userInfo?.phone}(仅自己可见)")
            }


            llPrivacy.setStopFastClickListener {
                AtyWeb.start("隐私条款", "http://app.example/agreement/privacy")
            }

            llUserAgreement.setStopFastClickListener {
                AtyWeb.start("用户协议", "http://app.example/agreement/user")
            }

            // Each loaded match setting is copied into CommonInfo.openMaskAuto. The subtext shows
            // the "on" label only for the value 1, and any other value shows "off".
            matchSettingViewModel.match.observe(this@SettingActivity) {
                CommonInfo.openMaskAuto = it.openMaskAuto
                llAutoOpen.setSubText(if (it.openMaskAuto == 1) "自动揭面" else "不自动揭面")
                // For example, openMaskAuto 1 with isVipInTime false stores false under the
                // "event_open_mask_auto_option_changed" preference key, while the subtext still
                // shows "on".
                if (it.openMaskAuto == 1 && !CommonInfo.isVipInTime()) {
                    SPUtils.getInstance().put("event_open_mask_auto_option_changed", false)
                }
            }
            settingViewModel.setAutoSuccess.observe(this@SettingActivity) {
                // A false result leaves the row unchanged; only true reloads the match settings.
                if (it) {
                    matchSettingViewModel.netLoad()
                }
            }

            tvVersion.text = settingViewModel.ver
            // This runs after both observers are attached, so the first load fills the auto-open
            // subtext and CommonInfo.openMaskAuto.
            matchSettingViewModel.netLoad()
        }

    }
}

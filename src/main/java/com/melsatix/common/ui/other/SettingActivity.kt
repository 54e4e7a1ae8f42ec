/*
 * Settings screen that wires its rows to navigation, a clipboard copy, logout, account
 * cancellation and the automatic mask-opening choice. The mask setting follows a loop:
 * matchSettingViewModel.netLoad() fetches it, the match observer mirrors openMaskAuto into
 * CommonInfo and the row subtitle, a dialog choice calls settingViewModel.setAuto, and a true
 * setAutoSuccess triggers netLoad again so the subtitle follows the server. Logout and
 * cancellation both end in CommonInfo.loadOut plus a true posted under "logout" on EventBus.
 */
package com.melsatix.common.ui.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.blankj.utilcode.util.SPUtils
import com.melsatix.common.AtyWeb
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivitySettingBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.NewMessageSetActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.relaunchApp
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.MatchSettingViewModel
import com.melsatix.common.viewmodel.MatchSettingViewModelFactory
import com.melsatix.common.viewmodel.SettingViewModel
import com.melsatix.common.viewmodel.SettingViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.startActivity

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>(){
    val settingViewModel by viewModels<SettingViewModel> { SettingViewModelFactory() }

    private val matchSettingViewModel by viewModels<MatchSettingViewModel>{ MatchSettingViewModelFactory()}
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun title() = "设置"

    /**
     * Asks for confirmation, then clears the session, tells "logout" observers, and restarts the
     * app via relaunchApp instead of only closing this screen.
     */
    private fun logout() {
        PopUtil.createTextDialog(this,"确定","是否退出登录?"){
            v, _ ->
            GlobalScope.launch {
                CommonInfo.loadOut()
                EventBus.getInstance().with<Boolean>("logout").postValue(true)
                relaunchApp(this@SettingActivity,true)
            }
        } .show()
    }

    override fun initData() {
        // Any emission of isSuccess, whatever its value, clears the session and posts "logout",
        // then finishes only this activity.
        settingViewModel.isSuccess.observe(this){
            GlobalScope.launch {
                CommonInfo.loadOut()
                EventBus.getInstance().with<Boolean>("logout").postValue(true)
                finish()
            }
        }

        // Puts a fixed plain-text address on the system clipboard under the label "email" and
        // confirms with a short toast.
        binding.tvCopy.setStopFastClickListener {
            val cm: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("email", "service@mail.example"))
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()

        }
        binding.llBlack.setStopFastClickListener { startActivity<BlackListActivity>() }
        binding.llNewMessage.setStopFastClickListener { startActivity<NewMessageSetActivity>() }
        binding.llFeedBack.setStopFastClickListener {
            startActivity<HelpAndFeedBackActivity>("name" to "意见反馈")
        }
        binding.tvLogout.setStopFastClickListener { logout() }

        // The dialog appears only when CommonInfo.canOpenMask() is true; otherwise male users get
        // the VIP pay page and other users see no response.
        binding.llAutoOpen.setStopFastClickListener {
            if(CommonInfo.canOpenMask()){
                val pop = PopUtil.createTextDialog(this,"自动揭面","以后是否自动揭面？",R.layout.dialog_normal){
                        v,dialog->
                    if(v == R.id.btnPopSubmit){
                        // The local SP flag is written before the server request, so the stored
                        // preference changes even if setAuto later fails; the event lets other
                        // screens re-read the option.
                        SPUtils.getInstance().put("auto_open_setting",true)
                        settingViewModel.setAuto(1)
                        EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed").postValue(true)
                    }
                }
                // The cancel button is repurposed as an explicit "off" choice; its listener is
                // replaced, so it must dismiss the dialog itself.
                pop.findViewById<TextView>(R.id.btnCancel).let {
                    it.text = "不自动揭面"
                    it.setOnClickListener {
                        SPUtils.getInstance().put("auto_open_setting",false)
                        pop.dismiss()
                        settingViewModel.setAuto(0)
                        EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed").postValue(true)
                    }
                }
                pop.show()
            }else{
                if(CommonInfo.isMan()){
                    SupportUtil.showNormalVipPayPage(this,"需要VIP才能使用",false,false,false,true)
                }
            }


        }
        binding.llCancellation.setStopFastClickListener {

            // Only the submit button triggers recycleUser; the session is cleared later by the
            // isSuccess observer.
            PopUtil.createTextDialog(this,"确定注销","注销后该账号将永久失效，且不可再重新注册，是否确认注销？",R.layout.dialog_normal,0,R.drawable.dark_round_bg){
                    v,_ ->
                if(v == R.id.btnPopSubmit){
                    settingViewModel.recycleUser()
                }
            }.apply {
                findViewById<TextView>(R.id.btnPopSubmit).setTextColorResource(R.color.cwhite)
                // The cancel button is restyled and relabelled, and its click only dismisses the
                // dialog.
                findViewById<TextView>(R.id.btnCancel).let {
                    it.setTextColorResource(R.color.colorAppText)
                    it.setBackgroundResource(R.drawable.verify_button_bg)
                    it.text = "我再想想"
                    it.setOnClickListener { dismiss() }
                }
                
            }.show()
        }
        // When userInfo is null the template renders the text "null" before the suffix.
        binding.llPhone.setSubText("${CommonInfo.userInfo?.phone}(仅自己可见)")
        binding.llPrivacy.setStopFastClickListener {
            AtyWeb.start("隐私条款","http://app.example/agreement/privacy")
        }
        binding.llUserAgreement.setStopFastClickListener {
            AtyWeb.start("用户协议","http://app.example/agreement/user")
        }

        matchSettingViewModel.match.observe(this){
            CommonInfo.setOpenMaskAuto(it.openMaskAuto)
            // Only openMaskAuto == 1 counts as automatic; 0 or any other value shows the "not
            // automatic" label.
            binding.llAutoOpen.setSubText(if(it.openMaskAuto==1) "自动揭面" else "不自动揭面")
            // When the server reports auto-open but the VIP period has lapsed, false is stored
            // under this SP key.
            if(it.openMaskAuto==1 && !CommonInfo.isVipInTime()){
                SPUtils.getInstance().put("event_open_mask_auto_option_changed",false)
            }
        }

        // A false result is ignored, so the subtitle keeps the last loaded server value.
        settingViewModel.setAutoSuccess.observe(this){
            if(it){
                matchSettingViewModel.netLoad()
            }
        }

        binding.tvVersion.text = settingViewModel.getVer()

        // Initial load that fills the auto-open subtitle when the screen opens.
        matchSettingViewModel.netLoad()

    }
}

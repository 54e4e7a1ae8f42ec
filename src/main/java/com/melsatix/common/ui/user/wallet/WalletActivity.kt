/*
 * Shows the user's balance and opens the recharge, withdraw, card-binding and withdrawal-log
 * screens, plus a withdrawal-rules dialog. The view model comes from a shared provider. onResume
 * asks it to reload info, and the userInfo observer registered in initData writes the money value,
 * so the balance refreshes whenever the screen returns to the front. The companion's dialog
 * helpers take any FragmentActivity: showWithdrawRuleDlg gates the dialog behind a stored flag,
 * while doShowWithdrawRuleDlg shows it unconditionally.
 */
package com.melsatix.common.ui.user.wallet

import android.view.Menu
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.User
import com.melsatix.common.databinding.ActivityWalletBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.MainViewModel
import com.melsatix.common.viewmodel.MainViewModelFactory
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class WalletActivity : BaseBindingActivity<ActivityWalletBinding>() {

    override fun getLayoutId() = R.layout.activity_wallet

    override fun title() = "我的钱包"

    /**
     * Built from ShareModeProvider rather than this activity, so its userInfo LiveData is shared
     * with other screens that use the same provider.
     */
    private val mainViewModel: MainViewModel =
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory()).get(MainViewModel::class.java)

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up balance changes after returning from the recharge or
        // withdraw screens; the result arrives through the observer set up in initData.
        mainViewModel.getInfo()
    }

    private fun render(user: User) {
        binding.tvMoney.text = "¥${user.money}"
    }

    override fun initData() {
        binding.commonInfo = CommonInfo
        binding.tvRecharge.setStopFastClickListener{
            startActivity<WalletChargeActivity>()
        }
        binding.tvWithdraw.setStopFastClickListener{
            startActivity<WalletWithdrawActivity>()
        }
        binding.llZfb.setStopFastClickListener{
            startActivity<WalletBindCardActivity>()
        }

        // The rules link appears only when CommonInfo.isWoman() is true, while showWithdrawRuleDlg
        // returns early only when isMan() is true.
        binding.tvViewWithdrawRule.visibility  = if(CommonInfo.isWoman()) View.VISIBLE else View.GONE

        binding.tvViewWithdrawRule.setStopFastClickListener{
            doShowWithdrawRuleDlg(this)
        }
        mainViewModel.userInfo.observe(this, Observer {
            render(it)

        })
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            menuInflater.inflate(R.menu.placeholder, it)
            // The placeholder menu's first item gets a custom text view as its action view, so a
            // text label with its own click handler shows in the toolbar.
            it.getItem(0).actionView = TextView(this).apply {
                setTextColor(resources.getColor(R.color.cwhite))
                text = "提现记录"
                id = R.id.menu_save
                setPadding(0, 0, dip(15), 0)
                setOnClickListener {
                    startActivity<WalletWithdrawLogActivity>()
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        val ruleDesStr = """1. 必须按照任务类型要求做对应类型的回复，如图片任务需上传图片，视频任务需上传视频、语音任务需录制语音等，且任务内容需为本人创作，利用网图做任务可能会导致封号；

2. 约会类型的任务按照任务内容完成，如任务内容中为明确指出是否需要发布图片等要求，做文字评论即可；

3. 不能重复使用同一个内容做任务，例如语音类任务不能用同一段语音，图片任务不能上传相同图片，视频任务不能上传相同视频等；

4.任务内容必须文明规范，不得涉辱骂、恐吓威胁、黄赌毒等违禁内容，且不得使用带有其他平台ID等个人信息的视频/图片，禁止在评论中发布联系方式；

5. 本平台是一个绿色交友平台，如发现账号出现涉黄等违规行为，将会进行封号处理，且无法提现；

6. 每一个内容需要符合任务标准，若其中一项不达标，均不能提现，正确完成任务后即可提现；

7. 觅尤是一个真人交友平台，一个人只能创建一个账号，若发现一人使用多个账号可能会导致提现失败，提现时收款人必须为本人；"""

        /**
         * Returns true only when the dialog was actually shown; cb runs only after the user
         * confirms.
         */
        fun showWithdrawRuleDlg(aty: FragmentActivity, fromPackage: Boolean = false, cb: () -> Unit = {}): Boolean {
            if (CommonInfo.isMan()) {
                return false
            }
            // The rules dialog is shown only once per key
            val s = "WalletActivity.showWithdrawRuleDlg." + fromPackage
            if (!SPUtils.getInstance().getBoolean(s, true)) {
                return false
            }
            SPUtils.getInstance().put(s, false)
            doShowWithdrawRuleDlg(aty, cb)
            return true
        }


        fun doShowWithdrawRuleDlg(aty: FragmentActivity, cb: () -> Unit = {}) {
            val dlg = PopUtil.createDialog(aty, R.layout.layout_withdraw_rule)
            val scroll = dlg.findViewById<ScrollView>(R.id.scroll)
            val tv = dlg.findViewById<TextView>(R.id.tv)
            val tvSubmit = dlg.findViewById<TextView>(R.id.tv_submit)

            tv?.text = "提现时，我们会对任务完成情况进行审核，达标后则可进行提现，请根据以下规则完成任务：\n\n${ruleDesStr}\n\n"
            tvSubmit?.setStopFastClickListener {
                // Confirming requires the rules to be scrolled to the end
                if (scroll.getChildAt(0)?.run { this.measuredHeight > scroll.scrollY + scroll.height } ?: false) {
                    aty.toast("请滑动查看完整提现规则")
                    return@setStopFastClickListener
                }
                dlg.dismiss()
                cb()
            }
            // Non-cancelable, so the confirm button is the only way to close the dialog and cb
            // runs only through it.
            dlg.setCancelable(false)
            dlg.show()
        }
    }
}

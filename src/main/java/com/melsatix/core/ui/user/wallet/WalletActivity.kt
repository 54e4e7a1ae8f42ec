/*
 * Shows the user's wallet balance and opens the recharge, withdraw, card-binding and
 * withdrawal-log screens. The balance comes from a shared MainViewModel: onResume asks it to
 * refresh through getInfo, and the userInfo LiveData observed in initData passes each new User to
 * render. The companion holds the withdrawal rules text and a non-cancelable dialog that shows it.
 * showWithdrawRuleDlg gates that dialog with a gender check and a SharedPreferences flag, while
 * the on-screen link opens it directly.
 */
package com.melsatix.core.ui.user.wallet

import android.view.Menu
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.User
import com.melsatix.core.databinding.ActivityWalletBinding
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.MainViewModel
import com.melsatix.core.viewmodel.MainViewModelFactory
import com.melsatix.core.viewmodel.ShareModeProvider
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class WalletActivity : BaseBindingActivity<ActivityWalletBinding>() {
    companion object {

        /**
         * Inserted into the dialog body between a fixed intro line and two trailing newlines.
         */
        val ruleDesStr =
            """1. 必须按照任务类型要求做对应类型的回复，如图片任务需上传图片，视频任务需上传视频、语音任务需录制语音等，且任务内容需为本人创作，利用网图做任务可能会导致封号；

2. 约会类型的任务按照任务内容完成，如任务内容中为明确指出是否需要发布图片等要求，做文字评论即可；

3. 不能重复使用同一个内容做任务，例如语音类任务不能用同一段语音，图片任务不能上传相同图片，视频任务不能上传相同视频等；

4.任务内容必须文明规范，不得涉辱骂、恐吓威胁、黄赌毒等违禁内容，且不得使用带有其他平台ID等个人信息的视频/图片，禁止在评论中发布联系方式；

5. 本平台是一个绿色交友平台，如发现账号出现涉黄等违规行为，将会进行封号处理，且无法提现；

6. 每一个内容需要符合任务标准，若其中一项不达标，均不能提现，正确完成任务后即可提现；

7. 星语是一个真人交友平台，一个人只能创建一个账号，若发现一人使用多个账号可能会导致提现失败，提现时收款人必须为本人；"""

        /**
         * Returns true only when the dialog is actually shown. The flag defaults to true, so the
         * first call for each fromPackage value shows the dialog and later calls return false.
         */
        fun showWithdrawRuleDlg(aty: FragmentActivity, fromPackage: Boolean = false): Boolean {
            if (CommonInfo.isMan()) {
                return false
            }
            // The dialog is shown automatically only once per flag value
            val k = "WalletActivity.showWithdrawRuleDlg." + fromPackage
            val b = SPUtils.getInstance().getBoolean(k, true)
            if (!b) {
                return false
            }
            // The flag is cleared before the dialog opens, so the dialog will not auto-show again
            // for this key even if the user never reaches the end of the rules.
            SPUtils.getInstance().put(k, false)
            doShowWithdrawRuleDlg(aty)
            return true
        }

        private fun doShowWithdrawRuleDlg(aty: FragmentActivity) {
            val dlg = PopUtil.createDialog(
                aty,
                R.layout.layout_withdraw_rule,
                0,
                false
            )
            val svr = dlg.findViewById<ScrollView>(R.id.scroll)
            val tv = dlg.findViewById<TextView>(R.id.tv)
            val tvConfirm = dlg.findViewById<TextView>(R.id.tv_submit)
            tv?.text = "提现时，我们会对任务完成情况进行审核，达标后则可进行提现，请根据以下规则完成任务：\n\n" + ruleDesStr + "\n\n"
            tvConfirm?.setStopFastClickListener {
                // Only allow closing once the rules have been scrolled to the end
                val measuredHeight = svr.getChildAt(0)?.measuredHeight
                // If the content is 1200px tall and the viewport is 400px, at scrollY 500 the
                // check is 1200 > 900 and a toast appears; at scrollY 800 it is 1200 > 1200, which
                // is false, so the dialog closes. A missing child also closes it.
                if (null != measuredHeight && measuredHeight > svr.scrollY + svr.height) {
                    Toast.makeText(aty, "请滑动查看完整提现规则", Toast.LENGTH_SHORT).show()
                } else {
                    dlg.dismiss()
                }
            }
            // Back presses and outside touches cannot close the dialog, so the confirm button's
            // scroll check is its only way out.
            dlg.setCancelable(false)
            dlg.show()
        }
    }

    override fun getLayoutId() = R.layout.activity_wallet

    /**
     * Runs at construction and is taken from ShareModeProvider's store rather than this activity's
     * own store.
     */
    private val mainViewModel = ViewModelProvider(
        ShareModeProvider.getInstance(),
        MainViewModelFactory()
    ).get(MainViewModel::class.java)

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so the balance updates after returning from the recharge or
        // withdraw screens.
        mainViewModel.getInfo()
    }

    override fun title() = "我的钱包"

    private fun render(user: User) {
        binding.tvMoney.text = "¥" + user.money
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Assumes the placeholder menu has at least one item, since getItem(0) replaces that
            // item's view with the text link.
            menuInflater.inflate(R.menu.placeholder, menu)
            val item1 = it.getItem(0)
            val tv = TextView(this)
            tv.setTextColor(resources.getColor(R.color.cwhite))
            tv.text = "提现记录"
            tv.id = R.id.menu_save
            tv.setPadding(0, 0, dip(15), 0)
            tv.setOnClickListener {
                startActivity<WalletWithdrawLogActivity>()
            }
            item1.actionView = tv
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun initData() {
        binding.run {
            commonInfo = CommonInfo
            tvRecharge.setStopFastClickListener {
                startActivity<WalletChargeActivity>()
            }
            tvWithdraw.setStopFastClickListener {
                startActivity<WalletWithdrawActivity>()
            }
            llZfb.setStopFastClickListener {
                startActivity<WalletBindCardActivity>()
            }
            tvViewWithdrawRule.run {
                visibility = if (CommonInfo.isWoman()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setStopFastClickListener {
                    // Bypasses the one-time preference flag, so this link can reopen the rules any
                    // number of times.
                    doShowWithdrawRuleDlg(this@WalletActivity)
                }
            }
        }
        // The observer is bound to this activity's lifecycle, so render only runs while the screen
        // is at least started.
        mainViewModel.userInfo.observe(this, Observer { render(it) })
    }
}

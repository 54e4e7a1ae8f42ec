/*
 * Lets the user enter a withdrawal name: it prefills the field from cached user info, sends the
 * text to the view model on the keyboard's send action, and closes once the view model reports
 * success.
 */
package com.melsatix.core.ui.user.wallet

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityWalletBindNameBinding
import com.melsatix.core.ui.base.BaseBindingActivity

class WalletBindNameActivity :
    BaseBindingActivity<ActivityWalletBindNameBinding>() {

    private val vm by viewModels<WalletViewModel> { WalletViewModelFactory() }

    override fun initData() {

        binding.et.apply {
            val realName = CommonInfo.userInfo?.withdrawalUser
            // A null or blank cached name leaves the field empty.
            if (!realName.isNullOrBlank()) {
                setText(realName)
            }
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEND -> {
                            vm.setUserName(v.text.toString())
                        }
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling still runs.
                    return false
                }

            })
        }

        // A false result keeps the screen open for editing and resending.
        vm.setUserSuccess.observe(this, {
            if (it) {
                finish()
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_wallet_bind_name

    override fun title() = "收款资料"
}

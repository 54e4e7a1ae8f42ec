/*
 * Function object that opens the wallet's rule dialog against candy's host activity.
 */
package com.melsatix.common.ui.message.gift

import com.melsatix.common.ui.user.wallet.WalletActivity

class ShowWithdrawRuleAction(
    private val candy: FgtMyCandy
) : () -> Unit {
    override fun invoke() {
        WalletActivity.doShowWithdrawRuleDlg(candy.requireActivity())
    }
}

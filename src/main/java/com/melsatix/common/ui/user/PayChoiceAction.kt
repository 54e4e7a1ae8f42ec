/*
 * Handles the payment method picked for the WeChat purchase by routing it to the view model.
 */
package com.melsatix.common.ui.user

internal class PayChoiceAction(private val activity: OtherUserInfoActivity) :
    (Int) -> Unit {
    override fun invoke(choice: Int) {
        // Choice 0 selects WeChat Pay. Any other value, for example 1, selects Alipay, which also
        // needs the activity.
        if (choice == 0) {
            activity.otherUserInfoViewModel.wxPayWx()
        } else {
            activity.otherUserInfoViewModel.aliPayWx(activity)
        }
    }
}

/*
 * Shows each string it is invoked with as a short Toast over the held activity.
 */
package com.melsatix.common.ui.message.gift

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

/**
 * 弹出提示消息
 * */
internal class PairCallGiftErrorToast(
    private val aty: FragmentActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        Toast.makeText(aty, it, Toast.LENGTH_SHORT).show()
    }
}

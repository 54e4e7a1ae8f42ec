/*
 * Hides the soft keyboard for the given view using KeyboardUtils.
 */
package com.melsatix.common.ui.message.chat

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

internal fun hideKeyboard(it: View) {
    KeyboardUtils.hideSoftInput(it)
}

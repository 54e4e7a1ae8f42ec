/*
 * Draws the page top bar titled 女神特权 ("goddess privilege") with a white back icon, and back taps
 * run BackPress.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.compose.runtime.Composable
import com.melsatix.common.R
import io.solbevel.compose.common.WTopBar

@Composable
internal fun TopBarContent(privilege: FgtLadyPrivilege) {
    WTopBar(
        "女神特权",
        false,
        R.drawable.btn_back_white,
        onBackClick = BackPress(privilege)
    )
}

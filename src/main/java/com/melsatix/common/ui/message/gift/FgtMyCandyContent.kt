/*
 * Draws the candy page as a scaffold. Its top bar's right-hand text and target page follow the
 * showCandy flag, and its content loads the active tab's list when needed before drawing candy's
 * Body.
 */
package com.melsatix.common.ui.message.gift

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.melsatix.common.R
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.colorAssets

class FgtMyCandyContent(
    private val candy: FgtMyCandy
) {

    @Composable
    operator fun invoke() {
        // Because the right-hand text and the log fragment it opens are both chosen by showCandy,
        // they always match the tab being shown.
        Scaffold(
            topBar = {
                WTopBar(
                    title = "我的糖果",
                    backIcon = R.drawable.icon_btn_back,
                    onBackClick = {
                        candy.backPress()
                    }, rightTxt = if (candy.showCandy.value) "糖果记录" else "兑换记录",
                    rightTxtCallback = {
                        candy.start(if (candy.showCandy.value) FgtMyCandyLog() else FgtMyIntegralLog())
                    }
                )
            },
            backgroundColor = MaterialTheme.colorAssets.bgGray,
            content = {
                // 当前页签的列表为空时再去加载
                if (candy.showCandy.value) {
                    // Loading is requested only while the list is empty, so a list that already
                    // holds data is not reloaded when the user switches back to its tab.
                    if (candy.candyChargeList.value.isEmpty()) {
                        candy.getChargeList()
                    }
                } else {
                    if (candy.integralUseList.value.isEmpty()) {
                        candy.getIntegralList()
                    }
                }
                candy.Body()
            }
        )
    }

}

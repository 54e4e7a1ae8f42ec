/*
 * Draws the points-exchange confirmation card as a Compose column: a close icon, the cost
 * headline, a red warning, a rules link and a dark exchange button. Each tappable element applies
 * one of the click modifier classes inside composed, so the remember call each one makes runs
 * separately for that element. The close icon dismisses candy's layer, the rules text opens the
 * wallet rule dialog, and the button passes item to candy.doIntegralChange.
 */
package com.melsatix.common.ui.message.gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melsatix.common.R
import com.melsatix.common.utilities.moneyTrans
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle

// Content of the dialog that confirms exchanging points for the given item.
internal class ConfirmDialogContent(
    private val item: FgtMyCandy.IntegralBean,
    private val candy: FgtMyCandy
) {

    @Composable
    operator fun invoke() {
        // Padding comes before background, so the white rounded card is inset 20dp from every edge
        // instead of filling the whole width.
        Column(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                    top = 20.dp,
                )
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The clickable comes after padding and size, so the click region is the 15dp glyph
            // inside the 20dp padding. Align End pins the icon to the card's trailing edge.
            Image(
                painter = painterResource(R.drawable.icon_close_dialog_drak_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(20.dp)
                    .size(15.dp)
                    .align(Alignment.End)
                    .composed { CloseClickModifier(candy).invoke(this) },
            )

            Spacer(modifier = Modifier.height(5.dp))

            // The bold headline reads roughly "exchange using N points", where N is item.cost
            // passed through moneyTrans.
            Text(
                text = "使用${item.cost.moneyTrans()}积分兑换",
                style = MaterialTheme.textStyle.sp17.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(30.dp))

            // This centred red warning tells the user to finish every claimed red-packet task
            // first. More than three exchanges with unfinished tasks bans exchanging for a month.
            Text(
                text = "兑换前请确认你已完成所有领取的红包任务，未完成任务进行兑换超过3次将会禁止兑换一个月。",
                modifier = Modifier.padding(horizontal = 20.dp),
                style = MaterialTheme.textStyle.sp13.copy(
                    color = Color.Red,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Tapping this "read the exchange rules carefully" line opens the wallet's rule dialog
            // through WithdrawRuleClickModifier.
            Text(
                text = "请仔细阅读兑换规则",
                modifier = Modifier
                    .composed { WithdrawRuleClickModifier(candy).invoke(this) },
                style = MaterialTheme.textStyle.sp13.copy(
                    color = Color.Red
                ),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The pill is 41dp tall with a 21dp corner radius, just over half its height, so its
            // ends render fully round. Tapping anywhere inside it starts the exchange for item.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(41.dp)
                    .background(Color(0xFF333333), RoundedCornerShape(21.dp))
                    .composed {
                        IntegralChangeClickModifier(candy, item).invoke(this)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "积分兑换",
                    style = MaterialTheme.textStyle.sp16.copy(color = MaterialTheme.colorAssets.txtGold)
                )
            }

            Spacer(modifier = Modifier.height(30.dp))
        }

    }
}

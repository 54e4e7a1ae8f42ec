/*
 * Builds a Compose screen where a user applies for "rich man" verification, either by recharging
 * or by submitting an asset proof. `onCreateView` starts `getStatus`, whose network result
 * replaces `richStatus`. `lazyInit` observes user info into `rechargeCount`. `Body` reads both
 * mutable states, so Compose recomposes whenever either one is assigned. The status code picks
 * what is shown: 1 and 2 hide the recharge button, 1 adds a grey badge, 3 adds a failure link, and
 * any other value shows buttons that open `FgtMyCandy` or `FgtRichManStep2`.
 */
package com.melsatix.common.ui.user.fragment.richMan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.liveData.UserInfoLiveData
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.ui.user.fragment.FgtLadyOrRichFailReason
import com.melsatix.common.ui.user.fragment.lady.FgtLady
import com.melsatix.common.utilities.`catch`
import com.melsatix.common.viewmodel.InjectorFactory
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import kotlinx.coroutines.launch

/**
 * The fragment keeps its screen data in two Compose state holders that live as long as the
 * fragment, so values already loaded survive if the view is recreated.
 */
class FgtRichMan : BaseFragment() {
    companion object {
        /**
         * Opens the screen inside `AtyContainer` with a new fragment instance, so no arguments are
         * carried in.
         */
        fun start(ctx: Context) {
            AtyContainer.start(ctx, FgtRichMan())
        }
    }

    /**
     * This starts empty, so the "current recharge amount" line shows only its label until the user
     * info observer sets a value.
     */
    private val rechargeCount = mutableStateOf("")

    /**
     * This reuses the status type from `FgtLady`. It holds that type's default values until the
     * status request succeeds, so `Body` can always read `amount`, `status` and `msg` without a
     * null check.
     */
    private val richStatus = mutableStateOf(FgtLady.LadyStatus())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The fetch is launched before the view is returned and again on every `onCreateView`. The
        // coroutine writes into `richStatus`, and that triggers a recomposition once the result
        // arrives.
        getStatus()

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Scaffold(
                        topBar = {
                            WTopBar(
                                "富豪认证",
                                false,
                                R.drawable.btn_back_white,
                                {
                                    // The back arrow in the top bar only calls `backPress()`;
                                    // nothing on this screen is saved on the way out.
                                    backPress()
                                },
                            )
                        },
                        backgroundColor = MaterialTheme.colorAssets.bgWhite
                    ) {

                        Body()

                    }
                }
            }
        }
    }

    @Composable
    fun Body() {

        // Reading `.value` here subscribes `Body` to `richStatus`, so assigning a new status in
        // `getStatus` redraws the whole column.
        val status = richStatus.value

        Column(
            Modifier.fillMaxSize()
        ) {

            // Only the inner column scrolls, so the privilege list at the bottom stays reachable
            // on short screens.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .verticalScroll(rememberScrollState())
            ) {

                Text("认证方式一：", style = MaterialTheme.textStyle.sp17.copy(fontWeight = FontWeight.Bold))

                Spacer(Modifier.height(20.dp))

                Row(Modifier.fillMaxWidth()) {

                    Column {
                        // Until the fetch completes, this threshold shows the default `amount` of
                        // `LadyStatus`.
                        Text("充值金额大于${status.amount}", style = MaterialTheme.textStyle.sp15.copy(fontWeight = FontWeight.Bold))
                        Text(
                            "当前充值金额${rechargeCount.value}", style = MaterialTheme.textStyle.sp13.copy(color = MaterialTheme.colorAssets.txtGray)
                        )
                    }

                    Spacer(Modifier.weight(1f))

                    // Status 1 or 2 leaves the space to the right of the threshold empty. Every
                    // other value, including 3 and the default, shows the recharge button.
                    when (status.status) {
                        1, 2 -> {
                            // 审核中 不需要 充值
                        }
                        else -> {
                            Box(
                                Modifier
                                    .width(110.dp)
                                    .height(38.dp)
                                    .background(MaterialTheme.colorAssets.black, RoundedCornerShape(19.dp))
                                    .composed {
                                        // `composed` allows `remember` inside the modifier, so the
                                        // interaction source survives recomposition. With
                                        // `indication` set to null, no ripple is drawn on tap.
                                        clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            start(FgtMyCandy())
                                        }
                                    }, contentAlignment = Alignment.Center
                            ) {

                                Text("立即充值", style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGold))

                            }
                        }
                    }

                }

                Spacer(Modifier.height(20.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {

                    Text("认证方式二：", style = MaterialTheme.textStyle.sp17.copy(fontWeight = FontWeight.Bold))

                    // The failure line appears only for status 3. For status 1 or 2 the header row
                    // shows just the title.
                    if (status.status == 3) {
                        val t = AnnotatedString.Builder().apply {
                            append("认证失败，")

                            if (status.status == 3) {
                                // The "click" annotation, carrying the server message, spans only
                                // the text appended between push and `pop`. The prefix before it
                                // has no annotation.
                                pushStringAnnotation(tag = "click", annotation = status.msg)
                                withStyle(
                                    style = SpanStyle(
                                        textDecoration = TextDecoration.Underline
                                    )
                                ) {
                                    append("查看原因")
                                }
                                pop()
                            }
                        }.toAnnotatedString()

                        // A tap gives a character offset, and asking for annotations over the
                        // range offset..offset returns those covering that character. For example,
                        // the prefix has 5 characters and the link has 4, so offsets 0 to 4 find
                        // nothing and do nothing, while offsets 5 to 8 open the reason screen with
                        // the message.
                        ClickableText(text = t,
                            style = MaterialTheme.textStyle.sp13.copy(color = Color(0xFFFF0000)),
                            onClick = { offset ->
                                t.getStringAnnotations(
                                    tag = "click", start = offset, end = offset
                                ).firstOrNull()?.let {
                                    /*查看原因*/
                                    start(FgtLadyOrRichFailReason.newInstance(it.item))
                                }
                            })
                    }

                }

                Spacer(Modifier.height(20.dp))

                Row(Modifier.fillMaxWidth()) {

                    Column {
                        Text("资产认证", style = MaterialTheme.textStyle.sp15.copy(fontWeight = FontWeight.Bold))
                        Text(
                            "可通过豪车或豪宅认证", style = MaterialTheme.textStyle.sp13.copy(color = MaterialTheme.colorAssets.txtGray)
                        )
                    }

                    Spacer(Modifier.weight(1f))

                    // Status 1 shows a grey "in review" badge that cannot be clicked. Status 2
                    // shows nothing in this slot. Every other value shows the black button that
                    // opens `FgtRichManStep2`.
                    when (status.status) {
                        1, 2 -> {
                            // Branch 2 matches this `when` arm but fails this check, so it renders
                            // nothing here.
                            if (status.status == 1) {
                                // 审核中
                                Box(
                                    Modifier
                                        .width(110.dp)
                                        .height(38.dp)
                                        .background(Color(0xFFD6D6D6), RoundedCornerShape(19.dp)),
                                    contentAlignment = Alignment.Center
                                ) {

                                    Text("审核中", style = MaterialTheme.textStyle.sp15.copy(color = Color.White))

                                }
                            }

                        }
                        else -> {
                            Box(
                                Modifier
                                    .width(110.dp)
                                    .height(38.dp)
                                    .background(MaterialTheme.colorAssets.black, RoundedCornerShape(19.dp))
                                    .composed {
                                        clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // The asset step gets a new fragment with no
                                            // arguments. This screen's status is not refreshed on
                                            // return unless the view is created again.
                                            start(FgtRichManStep2())
                                        }
                                    }, contentAlignment = Alignment.Center
                            ) {

                                Text("立即认证", style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGold))

                            }
                        }
                    }

                }

                Spacer(Modifier.height(25.dp))

                // The privileges section is fixed text in gold and does not depend on the status
                // or the recharge amount.
                Text("富豪特权：", style = MaterialTheme.textStyle.sp17.copy(color = MaterialTheme.colorAssets.txtGold))

                Spacer(Modifier.height(15.dp))

                Text("· 特殊富豪标识：", style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGold))

                Spacer(Modifier.height(10.dp))

                Text("· 查看认证女神：", style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGold))

                Spacer(Modifier.height(10.dp))

                Text("· 查看女神相册：", style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGold))

                Spacer(Modifier.height(30.dp))

            }
        }

    }

    /**
     * The observer is bound to `viewLifecycleOwner`, so it stops when the view is destroyed and is
     * attached again for each new view. It copies the recharge count out of each user info value
     * it receives.
     */
    override fun lazyInit() {
        UserInfoLiveData.simpleObserver(viewLifecycleOwner) {
            rechargeCount.value = it.chargeCount()
        }
    }

    /**
     * Runs in the fragment's `lifecycleScope`, so it is cancelled when the fragment is destroyed.
     */
    private fun getStatus() {
        lifecycleScope.launch {
            // `catch` wraps the API call and returns a result object. Only a successful result
            // with non-null data replaces `richStatus`. On failure or with empty data, the screen
            // keeps the previous or default status.
            `catch` { InjectorFactory.provideApi().getRichStatus() }.let {
                if (it.getSuccess()) {
                    it.data?.let { data ->
                        richStatus.value = data
                    }
                }
            }
        }
    }

}

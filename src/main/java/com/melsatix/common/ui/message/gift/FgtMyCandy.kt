/*
 * Shows the user's candy balance and, for some users, a points balance, as two tabs that each list
 * items fetched from the server. Clicking a tab sets the shared showCandy flag and loads that
 * tab's list into Compose state, and Body recomposes from these state fields. A candy item opens
 * the wallet view model's payment dialog, while a points item goes through a confirmation dialog
 * whose Layer is kept in layer so a successful exchange can close it. Balances come from
 * UserInfoLiveData, which is observed in lazyInit and refreshed whenever the fragment becomes
 * visible and after each exchange attempt.
 */
package com.melsatix.common.ui.message.gift

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.annotations.SerializedName
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.liveData.UserInfoLiveData
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.user.wallet.WalletViewModel
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.moneyTrans
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.textStyle
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class FgtMyCandy : BaseFragment() {
    /**
     * Holds the confirmation dialog opened by showConfirmDlg, so doIntegralChange can dismiss it
     * once an exchange succeeds; it stays null until the first dialog is shown.
     */
    var layer: Layer? = null

    /**
     * Selects the tab: true shows the candy list and highlights the candy tab, false does the same
     * for the points tab.
     */
    val showCandy = mutableStateOf(true)
    /**
     * Both balance strings start empty and are filled by the user-info observer set up in
     * lazyInit.
     */
    private val candyLeft = mutableStateOf("")
    private val integralLeft = mutableStateOf("")
    /**
     * These lists stay empty until a fetch succeeds, so the list area under a tab is blank until
     * that tab's request returns.
     */
    val candyChargeList = mutableStateOf<List<ChargeBean>>(emptyList())
    val integralUseList = mutableStateOf<List<IntegralBean>>(emptyList())
    private val vm: WalletViewModel by viewModels(factoryProducer = WalletViewModelFactoryProvider)
    /**
     * True only when the user info has both a non-blank withdrawal account and a non-blank ID
     * card; one of them missing or blank gives false.
     */
    val isBindAccountYet = mutableStateOf(false)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        // The fragment is passed in so the hosted content can read this fragment's state and call
        // its methods.
        it.setContent { AppTheme { FgtMyCandyContent(this)() } }
    }

    @Composable
    fun Body() {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(15.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    Modifier
                        .width(35.5.dp)
                )
                //糖果
                Box(
                    Modifier
                        .height(65.dp)
                        .weight(1f)
                        // click without ripple
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Setting the flag switches the tab at once, and the list is
                                // fetched again on every click, even if this tab is already
                                // selected.
                                showCandy.value = true
                                getChargeList()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The indicator image is drawn first and fills the box, so the label drawn
                    // after it sits on top.
                    if (showCandy.value) {
                        Image(
                            painterResource(R.drawable.icon_my_candy_bg_indicator),
                            null,
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    Text(
                        "糖果：${candyLeft.value}",
                        style = MaterialTheme.textStyle.bold.copy(
                            if (showCandy.value) Color.Black else Color(0xFF656565),
                            fontSize = 18.sp
                        ),
                        modifier = Modifier.padding(bottom = 15.dp)
                    )
                }
                // The points tab and its 25dp gap appear only when CommonInfo.isWoman is true;
                // otherwise showCandy never becomes false, because only this tab's click sets it.
                if (CommonInfo.isWoman) {
                    Spacer(
                        Modifier
                            .width(25.dp)
                    )

                    //积分
                    Box(
                        Modifier
                            .height(65.dp)
                            .weight(1f)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    showCandy.value = false
                                    getIntegralList()
                                }
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (showCandy.value.not()) {
                            Image(
                                painterResource(R.drawable.icon_my_candy_bg_indicator),
                                null,
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        Text(
                            "积分：${integralLeft.value}",
                            style = MaterialTheme.textStyle.bold.copy(
                                if (!showCandy.value) Color.Black else Color(
                                    0xFF656565
                                ), fontSize = 18.sp
                            ),
                            modifier = Modifier.padding(bottom = 15.dp)
                        )
                    }
                }
                Spacer(
                    Modifier
                        .width(35.5.dp)
                )
            }
            Spacer(
                Modifier
                    .height(15.dp)
            )
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the selected tab's list is shown, and the two lists are kept separately, so
                // switching tabs shows the last fetched content of the other list before its new
                // fetch returns.
                if (showCandy.value) {
                    for (it in candyChargeList.value) {
                        CandyItem(it)
                    }
                } else {
                    for (integralBean in integralUseList.value) {
                        IntegralItem(integralBean)
                    }
                }
            }
        }
    }


    @Composable
    private fun CandyItem(bean: ChargeBean) {
        // Modifier order matters here: the 10dp bottom padding comes before the clip, so each row
        // is 80dp tall with a 70dp rounded card and a 10dp gap below it.
        Row(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Tapping anywhere on the row starts payment for this package; there is no
                        // confirmation step, unlike points items.
                        doCharge(bean)
                    }
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The weights 2 and 1 give the text area two thirds of the row width and the price box
            // one third.
            Box(
                Modifier
                    .fillMaxHeight()
                    .weight(2f)
                    .background(Color.White), contentAlignment = Alignment.TopStart
            ) {
                Column(
                    Modifier
                        .padding(start = 20.dp), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The equal-weight spacers above and below share any spare height, which keeps
                    // the text block in the middle of the card.
                    Spacer(Modifier.weight(1f))
                    Text(
                        buildAnnotatedString {
                            append(bean.name)
                            // The red tip is appended only when tips has non-whitespace content,
                            // followed by a full-width exclamation mark.
                            if (bean.tips.isNotBlank()) {
                                withStyle(
                                    SpanStyle(
                                        color = Color.Red,
                                        fontSize = 13.sp,
                                    )
                                ) {
                                    append("  ${bean.tips}！")
                                }
                            }
                        },
                        style = MaterialTheme.textStyle.sp17.copy(
                            color = Color.Black, fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(
                        Modifier.height(8.dp),
                    )
                    // The first-charge bonus line appears only when give is positive, so a package
                    // with the default give of 0.0 has no bonus line.
                    if (bean.give > 0) {
                        Text(
                            text = "首充加赠${bean.give.moneyTrans()}个糖果",
                            style = MaterialTheme.textStyle.sp12,
                        )
                    }
                    Spacer(Modifier.weight(1f))
                }
            }

            Box(
                Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(Color(0xFFFC4B6A)), contentAlignment = Alignment.Center
            ) {
                Text(
                    buildAnnotatedString {
                        append(bean.cost.moneyTrans().toString())
                        withStyle(SpanStyle(fontSize = 12.sp)) { append("元") }
                    }, style = MaterialTheme.textStyle.bold
                        .copy(Color.White, fontSize = 22.sp)
                )
            }
        }
    }

    @Composable
    private fun IntegralItem(bean: IntegralBean) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .composed { IntegralItemNoRippleClickable(bean, this@FgtMyCandy)(this, currentComposer, 0) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .weight(2f)
                    .background(Color.White), contentAlignment = Alignment.TopStart
            ) {
                Column(
                    Modifier
                        .padding(start = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = bean.name, style = MaterialTheme.textStyle
                            .sp17.copy(Color.Black, fontWeight = FontWeight.Bold)
                    )
                    Spacer(Modifier.weight(1f))
                }
            }

            Box(
                Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(Color(0xFFFC4B6A)), contentAlignment = Alignment.Center
            ) {
                Text(
                    buildAnnotatedString {
                        // Unlike CandyItem, which appends the result's toString(), this passes the
                        // moneyTrans result of the String cost to append directly.
                        append(bean.cost.moneyTrans())
                        withStyle(SpanStyle(fontSize = 12.sp)) { append("积分") }
                    }, style = MaterialTheme.textStyle.bold
                        .copy(Color.White, fontSize = 22.sp)
                )
            }
        }
    }

    /**
     * All fields have defaults, so Gson can build an instance with the no-argument constructor,
     * and fields absent from the JSON keep these defaults; the JSON key "amount" fills cost.
     */
    data class ChargeBean(
        val name: String = "",
        @SerializedName("amount")
        val cost: Double = 0.0,
        val give: Double = 0.0,
        val tips: String = "",
    )

    /**
     * The JSON key "integral" fills cost, which is kept as a String rather than a number.
     */
    data class IntegralBean(
        val id: Int = 0,

        /**
         * 积分
         */
        @SerializedName("integral")
        val cost: String = "",
        val name: String = "",

        val type: Int = 1
    )

    /**
     * On success a null data becomes an empty list, which clears the candy list; on failure the
     * list stays as it was and the server message is shown in a toast.
     */
    fun getChargeList() {
        lifecycleScope.launch {
            val it = catch { requestRechargeGoods() }
            if (it.getSuccess()) {
                candyChargeList.value = it.data ?: emptyList()
            } else {
                Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Works the same way as getChargeList, but for the points list.
     */
    fun getIntegralList() {
        lifecycleScope.launch {
            val it = catch { requestIntegralGoods() }
            if (it.getSuccess()) {
                integralUseList.value = it.data ?: emptyList()
            } else {
                Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The name has the candy-count suffix removed before it is passed on, so a package named
     * "60个糖果" passes "60".
     */
    fun doCharge(it: ChargeBean) {
        vm.showChargePayDialog(
            requireActivity(),
            it.cost.moneyTrans(),
            it.name.replace("个糖果", ""),
            it.give.moneyTrans()
        )
    }

    /**
     * The server message is toasted whether the exchange succeeds or fails, and only success
     * closes the confirmation dialog.
     */
    fun doIntegralChange(integralBean: IntegralBean) {
        lifecycleScope.launch {
            val it = catch { requestIntegralExchange(integralBean) }
            Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
            if (it.getSuccess()) {
                layer?.dismiss()
            }
            // User info is refreshed after every attempt, successful or not, so the observer from
            // lazyInit updates both balances.
            UserInfoLiveData.refresh()
        }
    }

    fun showConfirmDlg(item: IntegralBean) {
        // Each call replaces layer with the new dialog, so only the most recently shown dialog can
        // be dismissed by doIntegralChange.
        layer = AnyLayer.dialog(requireContext())
            .contentView(ComposeView(requireContext()).also { it.setContent { ConfirmDialogContent(item, this)() } })
            .cancelableOnTouchOutside(false) // 触摸框外不取消
            .backgroundColorRes(R.color.transBlack)
            .gravity(Gravity.BOTTOM)
            .also { it.show() }
    }

    override fun lazyInit() {
        super.lazyInit()
        // The observer is tied to viewLifecycleOwner, and each user-info update rewrites both
        // balance labels and the binding flag together.
        UserInfoLiveData.simpleObserver(viewLifecycleOwner) {
            candyLeft.value = it.leftCandy()
            integralLeft.value = it.leftIntegral()
            isBindAccountYet.value =
                it.withdrawalAccount.isNullOrBlank().not() && it.withdrawalIDCard.isNullOrBlank()
                    .not()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // A refresh here updates the balances each time the fragment becomes visible, through the
        // observer set up in lazyInit.
        UserInfoLiveData.refresh()
    }
}

/*
 * Loads a gift list over the network into one shared list, shows it as a paged grid of eight gifts
 * per page in Compose, and sends the gift the user picks. All state sits in this singleton: the
 * list, the selected gift id, the current page and the open layer. As a result, only one panel's
 * state exists at a time. showPairCallGiftLayer resets the selection and then starts the load,
 * handing over callbacks built from the activity. GiftPart and GiftItemLayout read the list and
 * the selection when they compose. sendGiftByNet refuses to send until a gift id other than 0 is
 * selected.
 */
package com.melsatix.common.ui.message.gift

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.db.Chat
import com.melsatix.common.utilities.moneyTrans
import io.solbevel.compose.common.NetworkImage
import io.solbevel.compose.composeTheme.textStyle
import io.solbevel.compose.custom.page.HorizontalPager
import io.solbevel.compose.custom.page.rememberPagerState
import kotlinx.coroutines.launch
import per.goweii.anylayer.Layer
import solbevel.solution.util.LogCat
import zlc.season.sange.Differ
import zlc.season.yasha.YashaItem

object SendGift {
    data class SendGiftBean(
        val svgName: String = "",
        val name: String = "",
        val toUserID: Int = 0,
        val fromUserID: Int = 0,
    )

    /**
     * This is a plain mutable list rather than Compose state, so adding or removing items does not
     * by itself cause GiftPart to recompose. getGiftListByNet empties it before every load.
     */
    val dataSource = mutableListOf<GiftListBeanItem>()

    data class GiftListBeanItem(
        var amount: String = "",
        var id: Int = 0,
        var name: String = "",
        var path: String = "",
        @SerializedName("show_path")
        var showPath: String = "",
        var checked: Boolean = false,
    ) : YashaItem {

        val pngName: String
            get() = path.getPngName()
        val svgName: String
            get() = showPath.getSvgName()

        /**
         * Two items count as the same entry only when their ids match; name, path and amount play
         * no part.
         */
        override fun areItemsTheSame(other: Differ): Boolean {
            return other is GiftListBeanItem && other.id == this.id
        }

        override fun areContentsTheSame(other: Differ): Boolean {
            // Only the checked flag is compared for content, so a change to an item's name or
            // amount with the same id is not reported as a change. The cast cannot fail because
            // areItemsTheSame has already checked the type.
            return areItemsTheSame(other) && (other as GiftListBeanItem).checked == this.checked
        }

        override fun getChangePayload(other: Differ): Any? {
            // When only the checked flag changed, the new flag is returned as the payload so the
            // item can be rebound partially instead of rebuilt.
            if (other is GiftListBeanItem && other.checked != this.checked) {
                return other.checked
            }
            return super.getChangePayload(other)
        }
    }

    var giftLayer: Layer? = null
    var chatCallback: Function1<Chat, Unit>? = null
    /**
     * A value of 0 means no gift is selected. The item whose id equals this value is drawn
     * highlighted, and sendGiftByNet refuses to send while it is 0.
     */
    var sendGiftID = mutableStateOf(0)
    var giftSvgName = ""
    var giftName = ""


    fun showPairCallGiftLayer(
        aty: FragmentActivity,
        uID: Int,
        appKey: String,
        addNavigationBarPadding: Boolean = true,
        cb: Function1<Chat, Unit>? = null
    ) {
        // A second request while the layer is visible is ignored, so the current selection and
        // list stay as they are.
        if (giftLayer?.isShown == true) return
        chatCallback = cb
        sendGiftID.value = 0
        giftSvgName = ""
        getGiftListByNet(
            PairCallGiftLayerShower(aty, addNavigationBarPadding, uID, appKey),
            PairCallGiftErrorToast(aty)
        )
    }

    @Composable
    fun GiftPart() {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val itemSize = dataSource.size
            // This is a ceiling division by eight. For example, 17 items give 2 full pages plus 1
            // for the remainder, so 3 pages; 16 items give exactly 2.
            val pages = itemSize / 8 + if (itemSize % 8 > 0) 1 else 0
            val pagerState = rememberPagerState(pages)
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                //循环显示礼物
                content = giftPage(pages, itemSize % 8)
            )
            // This runs again each time the pager settles on a different page, keeping currentPage
            // in step for the indicator below.
            LaunchedEffect(pagerState.currentPage) {
                syncCurrentPage(pagerState)
            }
            Box(
                modifier = Modifier
                    .height(8.dp)
                    .width(150.dp)
                    .background(
                        color = Color(0xFFE5E5E5),
                        shape = RoundedCornerShape(10f)
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                val remain = 140.0  //边距的距离
                // The thumb moves by an equal share of 140 dp per page. With 3 pages, page 1 gives
                // 140 / 3 ≈ 46.7 dp.
                val paddingPer = remain / pages
                var paddingS = paddingPer * currentPage.value
                // The last page is pinned to 100 dp, which is the 150 dp track minus the 50 dp
                // thumb, so the thumb sits flush against the right edge.
                if (currentPage.value == pages - 1) {
                    paddingS = 100.0
                }
                LogCat.d("paddingS:$paddingS,${currentPage.value}", "giftUI")
                Box(
                    modifier = Modifier
                        .padding(start = paddingS.dp)
                        .height(8.dp)
                        .width(50.dp)
                        .background(
                            color = Color(0xFFA8A8A8),
                            shape = RoundedCornerShape(10f)
                        )
                )
            }
        }
    }

    /**
     * This holds the pager's page index as state; the indicator offset in GiftPart is calculated
     * from it.
     */
    val currentPage = mutableStateOf(0)

    @Composable
    fun GiftItemLayout(item: GiftListBeanItem) {
        // An item with a blank name is a filler slot. It takes the same 70×108 dp space as a real
        // gift so a partly filled page keeps its grid layout.
        if (item.name.isBlank()) {
            Spacer(modifier = Modifier
                .width(70.dp)
                .height(108.dp))
        } else {
            // Both the border and the background switch to the highlight colours only for the item
            // whose id matches sendGiftID.
            Column(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = Color(if (item.id == sendGiftID.value) 0xFFCDA877 else 0xFFFFFFFF),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .background(
                        color = Color(if (item.id == sendGiftID.value) 0x33E3C07A else 0xFFFFFFFF),
                    )
                    .width(70.dp)
                    .height(108.dp)
                    .noRippleClickable(item),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.weight(1f))
                NetworkImage(
                    item.path,
                    Modifier
                        .size(40.dp)
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = item.name,
                    style = MaterialTheme.textStyle.sp15.copy(color = Color.Black)
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The amount is formatted with moneyTrans before the suffix is added.
                Text(
                    text = moneyTrans(item.amount) + "糖果",
                    style = MaterialTheme.textStyle.sp13.copy(color = Color(0xFFBDBDBD))
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    fun getGiftListByNet(
        afterSuccess: Function1<String, Unit> = GetGiftListByNetCallback,
        afterFailed: Function1<String, Unit>
    ) {
        // The list is cleared synchronously before the coroutine starts, so old gifts never stay
        // on screen alongside a new load, even if that load fails.
        dataSource.clear()
        MeetYouApplication.appScope.launch {
            loadGiftList(afterSuccess, afterFailed)
        }
    }

    fun sendGiftByNet(
        toUserID: Int,
        toAppKey: String,
        afterSuccess: Function1<String, Unit> = sendGiftNoOpCallback

    ) {
        // With no gift selected, the user sees a short toast and no network call is made.
        if (sendGiftID.value == 0) {
            Toast.makeText(MeetYouApplication.instance, "请选择礼物", Toast.LENGTH_SHORT).show()
            return
        }
        MeetYouApplication.appScope.launch {
            sendGift(toUserID, afterSuccess, toAppKey)
        }
    }


}

/*
 * Shows a user's exchange records as a Compose list with pull-to-refresh and load-more, fetching
 * them page by page from the API. The fragment keeps observable state fields (list, end-of-data
 * flag, refresh and load-more flags). getList writes these fields from a coroutine, and Body and
 * Item read them, so each write triggers recomposition. lazyInit starts the first fetch as a
 * refresh, and later fetches come from the swipe layout's callbacks.
 */
package com.melsatix.common.ui.message.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import io.solbevel.compose.common.EmptyPage
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import io.solbevel.compose.custom.refreshlayout.SwipeRefreshLayout
import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.user.fragment.FgtLadyOrRichFailReason
import com.melsatix.common.utilities.`catch`
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.launch

class FgtMyIntegralLog : BaseFragment() {


    /**
     * Index of the next page to request. A refresh resets it to 0, and it grows only when a page
     * comes back non-empty. After a refresh that returns items it is 1, so the next load-more asks
     * for page 1.
     */
    var page = 0
    /**
     * Replaced with a new list on each successful load rather than mutated, so Compose sees the
     * change and recomposes.
     */
    val list = mutableStateOf(emptyList<IntegralExchangeItem>())
    /**
     * Becomes true only when a load-more returns an empty page. Any refresh sets it back to false,
     * because it is computed as empty && loadMore.
     */
    val noMoreData = mutableStateOf(false)

    /**
     * Passed to SwipeRefreshLayout as its refreshing and loading states. getList sets the matching
     * flag to false when its request finishes, whether it succeeded or failed.
     */
    val isInRefresh = mutableStateOf(false)
    val isInLoadMore = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).also {
        it.setContent {
            AppTheme {


                Scaffold(topBar = {
                    WTopBar(title = "兑换记录",
                        backIcon = R.drawable.icon_btn_back,
                        onBackClick = {
                            backPress()
                        })
                }, backgroundColor = MaterialTheme.colorAssets.bgGray, content = {
                    Body()
                })
            }
        }

    }

    @Composable
    fun Body() {
        // Reading the state values here makes Body recompose whenever getList clears a flag.
        val isInRefresh = isInRefresh.value
        val isInLoadMore = isInLoadMore.value
        Column(modifier = Modifier.fillMaxSize()) {

            Spacer(Modifier.height(20.dp))

            SwipeRefreshLayout(refreshing = isInRefresh, onRefresh = {
                getList()
            }, loadMore = isInLoadMore, onLoadMore = {
                getList(true)
            }, content = {
                if (list.value.isEmpty()) {
                    // Shown whenever the list holds no items, including before the first response
                    // arrives.
                    EmptyPage()
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        val lst = list.value

                        items(lst) { item ->
                            Item(item)
                        }

                        // The footer is added as a last row only after a load-more has come back
                        // empty.
                        if (noMoreData.value) {
                            item {
                                BottomTips()
                            }
                        }
                    }
                }
            })
        }

    }

    @Composable
    fun Item(item: IntegralExchangeItem) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(painter = painterResource(id = R.drawable.icon_my_candy_bg_exchange),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                contentScale = ContentScale.FillBounds)
            Spacer(modifier = Modifier.width(10.dp))
            Column(Modifier
                .weight(1f)
                .fillMaxHeight()) {
                Spacer(modifier = Modifier.weight(1f))
                Text(text = item.name,
                    style = MaterialTheme.textStyle.sp17.copy(color = Color.Black, fontWeight = FontWeight.Bold))
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = item.date, style = MaterialTheme.textStyle.sp13.copy(color = Color(0xFF727272)))
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.width(10.dp))

            // Status 1 means success and 2 means failure. Any other value, including the default
            // 0, shows as pending.
            val (msg, color) = when (item.status) {
                1 -> "兑换成功" to Color(0xFF2CD836)
                2 -> "兑换失败，查看原因" to Color(0xFFFF0000)
                else -> "审核中" to Color(0xFF727272)
            }
            val style = MaterialTheme.textStyle.sp13.copy(color = color)

            // Clickable without ripple; only a failed exchange opens the reason page
            Text(text = msg, style = style, modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (item.status == 2) {
                            // A null msg falls back to a fixed text, so the reason page always
                            // gets a non-null string.
                            start(FgtLadyOrRichFailReason.newInstance(item.msg ?: "兑换失败", "兑换失败"))
                        }
                    }
                )
            })
        }
    }


    /**
     * The first load runs as a refresh, so it requests page 0 and replaces the list.
     */
    override fun lazyInit() {
        super.lazyInit()
        getList()
    }

    /**
     * With loadMore false it refreshes from page 0. With true it appends the next page to the
     * current list.
     */
    private fun getList(loadMore: Boolean = false) {

        if (!loadMore) {
            page = 0
        }

        // Runs in the fragment's lifecycle scope, so the request and the state writes after it
        // stop once that scope is cancelled.
        lifecycleScope.launch {

            val resp = `catch` {
                InjectorFactory.provideApi().integralExchangeList(page)
            }

            if (resp.getSuccess()) {
                // Null data is handled the same as an empty page.
                val rst = resp.data ?: emptyList()
                // An empty page leaves the list and page unchanged, so a refresh that returns
                // nothing keeps the old items on screen.
                if (rst.isNotEmpty()) {
                    val newList = mutableListOf<IntegralExchangeItem>()
                    // With 10 items shown and 10 new ones, a load-more gives 20, while a refresh
                    // gives just the 10 new ones.
                    if (loadMore) {
                        newList.addAll(list.value)
                    }
                    newList.addAll(rst)
                    list.value = newList
                    page++
                }
                noMoreData.value = rst.isEmpty() && loadMore
            } else {
                // On failure only the message is shown. The list, page and noMoreData keep their
                // previous values.
                Toast.makeText(requireActivity(), resp.msg, Toast.LENGTH_SHORT).show()
            }

            // Only the flag for the kind of request that just ran is cleared.
            if (loadMore) {
                isInLoadMore.value = false
            } else {
                isInRefresh.value = false
            }
        }
    }


    /**
     * One exchange record as returned by the API. Every field has a default, so a missing status
     * becomes 0 and is shown as pending.
     */
    data class IntegralExchangeItem(
        var date: String = "",
        var goods_id: Int = 0,
        var id: Int = 0,
        var integral: String = "",
        var msg: String? = "",
        var name: String = "",
        var num: Int = 0,
        var status: Int = 0,
        var type: Int = 0,
    )
}

/*
 * Shows the user's candy transaction log as a Compose screen inside a fragment, with a header
 * showing the remaining candy and a paged, swipe-refreshable list below it. The first page is
 * fetched when lazyInit runs. Pull-to-refresh reloads from cursor 0, while load-more passes the id
 * of the last shown entry to getBill. Results are written into Compose state fields that Body
 * reads, so each write recomposes the list. A request whose result does not report success shows a
 * toast with the server message and leaves the list unchanged.
 */
package com.melsatix.common.ui.message.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import io.solbevel.compose.common.EmptyPage
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import io.solbevel.compose.custom.refreshlayout.SwipeRefreshLayout
import kotlinx.coroutines.launch

class FgtMyCandyLog : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView rather than an inflated layout. The top bar's back action
        // calls backPress from BaseFragment.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Scaffold(topBar = {
                        WTopBar("糖果记录",
                            backIcon = R.drawable.icon_btn_back,
                            onBackClick = {
                                backPress()
                            })
                    }, backgroundColor = MaterialTheme.colorAssets.bgGray) {
                        Body()
                    }
                }
            }
        }
    }

    @Composable
    fun Body() {

        Column(
            Modifier
                .fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(20.dp))
            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(20.dp))
                Image(
                    painter = painterResource(R.drawable.icon_candy),
                    contentDescription = null,
                    Modifier.size(24.dp),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The count is read from CommonInfo each time this composes. When userInfo is
                // null, the string template renders the word null after the label.
                Text(
                    text = "我的糖果:${CommonInfo.userInfo?.leftCandy()}",
                    style = MaterialTheme.textStyle.bold.copy(color = Color.Black, fontSize = 17.sp)
                )
                Spacer(modifier = Modifier.height(20.dp))
            }

            Spacer(modifier = Modifier.height(20.dp))


            // getList sets these flags back to false once its request finishes, whether it
            // succeeded or not.
            SwipeRefreshLayout(
                refreshing = inRefresh.value,
                onRefresh = {
                    getList()
                },
                loadMore = inLoadMore.value,
                onLoadMore = {
                    getList(true)
                }
            ) {

                // EmptyPage replaces the whole list whenever dataList is empty, including before
                // the first response has arrived.
                if (dataList.value.isEmpty()) {
                    EmptyPage()
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(dataList.value) {
                            Item(it)
                        }
                        // The footer appears only after a load-more returned no entries. A later
                        // refresh sets noMoreData back to false because loadMore is false then.
                        if (noMoreData.value) item {
                            BottomTips()
                        }
                    }
                }
            }
        }
    }

    /**
     * One log entry as returned by getBill. id doubles as the paging cursor, and money and
     * dateTime are shown exactly as the strings arrive.
     */
    data class CandyLogBean(
        var dateTime: String = "",
        var id: Int = 0,
        var money: String = "",
        var msg: String = "",
    )

    @Composable
    fun Item(bean: CandyLogBean) {
        /**
         * Fixed 60dp rows: the message and date are centred vertically on the left by the two
         * weighted spacers, and the amount with a candy icon sits on the right.
         */
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Text(text = bean.msg, style = MaterialTheme.textStyle.sp15.copy(color = Color.Black,fontWeight = FontWeight.Bold))
                Spacer(Modifier.height(5.dp))
                Text(
                    text = bean.dateTime,
                    style = MaterialTheme.textStyle.sp13.copy(color = Color(0xFF727272)),
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = bean.money, style = MaterialTheme.textStyle.sp15.copy(color =Color.Black ))
            Spacer(modifier = Modifier.width(3.dp))
            Image(
                painter = painterResource(R.drawable.icon_candy),
                contentDescription = null,
                Modifier.size(21.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }


    /**
     * These are Compose state holders, so Body recomposes whenever getList assigns them.
     */
    private val noMoreData = mutableStateOf(false)
    private val inRefresh = mutableStateOf(false)
    private val inLoadMore = mutableStateOf(false)
    private val dataList = mutableStateOf(emptyList<CandyLogBean>())
    /**
     * Cursor sent with each request. It is recomputed at the start of every getList call.
     */
    private var lastID = 0

    /**
     * Fetches one page and either replaces the list (refresh) or appends to it (loadMore). For
     * example, if the list ends with id 57, a load-more requests "57"; a refresh requests "0".
     */
    private fun getList(loadMore: Boolean = false) {
        // Paging cursor: id of the last loaded entry when loading more, 0 on refresh
        lastID = if (!loadMore) 0 else
            dataList.value.mapNotNull { it as? CandyLogBean }.lastOrNull()?.id ?: 0

        // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {

            val res = catch {
                InjectorFactory.provideApi().getBill(lastID.toString())
            }
            if (res.getSuccess()) {
                val curList = arrayListOf<CandyLogBean>()

                // On load-more the shown entries are kept and the new page is appended after them;
                // on refresh the list is built from the response alone.
                if (loadMore) {
                    curList.addAll(dataList.value)
                }

                curList.addAll(res.data ?: emptyList())

                // Assigning a new list instance is what notifies Compose; adding to the old list
                // in place would not trigger recomposition.
                dataList.value = curList

                // A load-more returning no data sets this true. A refresh returning no data sets
                // it false, and EmptyPage shows instead.
                noMoreData.value = res.data.isNullOrEmpty() && loadMore
            } else {
                Toast.makeText(requireActivity(), res.msg, Toast.LENGTH_SHORT).show()
            }

            // Only the flag matching this request's mode is cleared.
            if (loadMore) {
                inLoadMore.value = false
            } else {
                inRefresh.value = false
            }
        }
    }


    /**
     * Runs the first load in refresh mode, starting from cursor 0.
     */
    override fun lazyInit() {
        super.lazyInit()
        getList()
    }
}

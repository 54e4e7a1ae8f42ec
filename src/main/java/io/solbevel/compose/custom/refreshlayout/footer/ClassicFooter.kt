package io.solbevel.compose.custom.refreshlayout.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.solbevel.compose.custom.refreshlayout.LoadMoreState
import io.solbevel.compose.custom.refreshlayout.SwipeLoadMoreState

/**
 * The footer as a line of text for its state, with a spinner while loading.
 */
@Composable
fun ClassicFooter(state: SwipeLoadMoreState) {
    // Fixed at 60 dp tall, whatever the state.
    Row(
        Modifier
            .fillMaxWidth()
            .height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read once, so the spinner and the text below are both chosen from this one value.
        val footerState = state.footerState
        if (footerState == LoadMoreState.Loading) {
            // The 18 dp spinner and the 8 dp gap appear only while loading; when they go, the row
            // centres the text alone.
            CircularProgressIndicator(Modifier.size(18.dp), color = Color(0xFF999999), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(
            when (footerState) {
                LoadMoreState.PullUpToLoad -> "上拉加载"
                LoadMoreState.ReleaseToLoad -> "释放加载"
                LoadMoreState.Loading -> "加载中"
            },
            color = Color(0xFF999999),
            fontSize = 14.sp
        )
    }
}

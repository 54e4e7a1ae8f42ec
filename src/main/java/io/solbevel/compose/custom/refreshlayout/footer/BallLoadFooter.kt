/*
 * Draws a three-ball footer indicator for a load-more state in a 60dp strip. While state.isLoading
 * is true, a coroutine writes the current time into now every 60 ms. The draw pass turns the time
 * since mStartTime into a pulsing scale for each ball, with each ball offset in time from the
 * others. When not loading, the balls are drawn light grey at full size and do not move.
 */
package io.solbevel.compose.custom.refreshlayout.footer

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import io.solbevel.compose.custom.refreshlayout.SwipeLoadMoreState
import kotlinx.coroutines.delay

@Composable
fun BallLoadFooter(state: SwipeLoadMoreState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp), contentAlignment = Alignment.Center
    ) {
        val radius = with(LocalDensity.current) { 8.dp.toPx() } // 半径
        val mCircleSpacing = with(LocalDensity.current) { 8.dp.toPx() } // 间距
        val mInterpolator = AccelerateDecelerateInterpolator()
        val ballColor = Color(if (state.isLoading) 0xFF33AAFF else 0xFFEEEEEE)
        // mStartTime is taken when the composable recomposes while loading, so the pulse cycle
        // starts from that moment. It is 0 when idle, but the idle path ignores it.
        val mStartTime = if (state.isLoading) System.currentTimeMillis() else 0L
        val now = remember { mutableStateOf(0L) }
        val mScale = remember {
            mutableStateOf(1f)
        }
        // Changing isLoading cancels and restarts this effect. When isLoading turns false, the
        // loop stops and now keeps its last value.
        LaunchedEffect(state.isLoading) {
            if (state.isLoading) {
                while (true) {
                    now.value = System.currentTimeMillis()
                    delay(60)
                }
            }
        }
        // The canvas has no size of its own, and the Box centers it, so offsets from the draw
        // origin are measured from the footer's center.
        Canvas(onDraw = {
            for (i in 0..2) {
                // Each ball lags by a further 120 ms, giving lags of 120, 240 and 360 ms. For
                // example, with 1020 ms elapsed, ball 1 has time 780, so percent is 30/750 = 0.04.
                val time = now.value - mStartTime - 120 * (i + 1)
                val percent = if (time > 0) {
                    time % 750 / 750f
                } else {
                    0f
                }

                val scale = mInterpolator.getInterpolation(percent)
                if (state.isLoading) {
                    // The interpolated value maps to a scale that shrinks from 1 to 0.3 over the
                    // first half of the cycle and grows back to 1 over the second half. For
                    // example, 0.25 gives 0.65.
                    if (scale < .5f) {
                        mScale.value = 1 - scale * 2 * .7f
                    } else {
                        mScale.value = scale * 2 * .7f - 0.4f
                    }
                } else {
                    mScale.value = 1f
                }

                // balls sit at -1, 0 and +1 steps around the center
                scale(scale = mScale.value, pivot = Offset((i - 1) * (mCircleSpacing + 2 * radius), 0f)) {
                    // The pivot equals the circle's center, so each ball shrinks in place instead
                    // of sliding toward the origin.
                    drawCircle(
                        ballColor,
                        radius,
                        center = Offset((i - 1) * (mCircleSpacing + 2 * radius), 0f)
                    )
                }
            }
        }, modifier = Modifier.wrapContentSize())
    }
}

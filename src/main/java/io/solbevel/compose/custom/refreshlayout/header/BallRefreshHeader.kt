/*
 * Draws a 60dp-tall refresh header of three balls that pulse one after another while the swipe
 * state is refreshing, and sit still in grey at full size otherwise. A coroutine writes the
 * current time into a state every 60 ms so the canvas redraws. Each redraw works out every ball's
 * scale from the elapsed time, with a delay that grows per ball.
 */
package io.solbevel.compose.custom.refreshlayout.header

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import io.solbevel.compose.custom.refreshlayout.SwipeRefreshState
import kotlinx.coroutines.delay

@Composable
fun BallRefreshHeader(state: SwipeRefreshState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        val ballRadius = LocalDensity.current.run { 8.dp.toPx() }
        val circleSpacing = LocalDensity.current.run { 8.dp.toPx() }
        val interpolator = AccelerateDecelerateInterpolator()
        val color = Color(if (state.isRefreshing) 0xFF33AAFF else 0xFFEEEEEE)
        // Start time for the elapsed-time sums, taken when this content composes while refreshing;
        // it is 0 when idle.
        val ltime = if (state.isRefreshing) System.currentTimeMillis() else 0L
        var lcurrent by remember { mutableStateOf(0L) }
        var mScale by remember { mutableStateOf(1f) }

        // Restarts whenever isRefreshing changes. When idle it exits at once; when refreshing it
        // loops until the key changes or the header leaves composition.
        LaunchedEffect(state.isRefreshing) {

            if (!state.isRefreshing) return@LaunchedEffect

            while (true) {
                lcurrent = System.currentTimeMillis()
                delay(60)
            }
        }
        Canvas(modifier = Modifier.wrapContentSize(),
            onDraw = {
                repeat(3) {
                    var time = lcurrent - ltime
                    // Ball 0, 1 and 2 lag by 120, 240 and 360 ms, so a ball stays at input 0 until
                    // its delay has passed.
                    time -= 120 * (it + 1)
                    var input = 0f
                    if (time > 0) {
                        // One pulse lasts 750 ms, so an elapsed 900 ms gives 150 and an input of
                        // 0.2.
                        time %= 750
                        input = time.toFloat() / 750f
                    }
                    val v = interpolator.getInterpolation(input)

                    mScale = if (state.isRefreshing) {
                        // Shrinks from 1 towards about 0.3 over the first half, then grows from
                        // 0.3 back to 1.0 at v = 1.
                        if (v < 0.5f) 1 - v * 2 * 0.7f else v * 2 * 0.7f - 0.4f
                    } else
                        1f

                    withTransform({
                        // The scale pivot is the ball's own centre, so it shrinks in place; the
                        // balls sit at x = -1, 0 and +1 times one diameter plus the spacing.
                        scale(mScale, mScale, Offset((circleSpacing + ballRadius * 2) * (it - 1), 0f))
                    }) {
                        drawCircle(
                            color = color,
                            radius = ballRadius,
                            center = Offset(((circleSpacing + ballRadius * 2) * (it - 1)), 0f)
                        )
                    }
                }
            })
    }
}

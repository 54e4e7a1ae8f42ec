/*
 * Draws one line of text on a native Android canvas, and once it is started it scrolls the text to
 * the left in a loop, but only when the text is wider than the canvas. An infinite transition
 * animates a float from 1.2 down to 0 every 20 seconds. Each scrolling frame divides that float by
 * the value seen on the first scrolling frame, caps the result at 1 and multiplies it by the width
 * of the text plus its trailing gap to get an x offset. Two copies of the padded string are drawn
 * one padded width apart, so the head of one copy follows the tail of the other. Colour, size and
 * typeface come from Compose values and are copied into a platform Paint.
 */
package io.solbevel.compose.custom

import android.graphics.Typeface
import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MarqueeText(
    modifier: Modifier = Modifier,
    startMarquee: Boolean,
    text: String,
    blankText: String = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",
    color: Color = LocalContentColor.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    typeFaceStyle: Int = android.graphics.Typeface.NORMAL,
    fontFamily: FontFamily? = null,
) {

    val infiniteTransition = rememberInfiniteTransition()

    // Runs linearly from 1.2 to 0 over 20000 ms, then jumps back to 1.2 and starts again.
    val animProgress by infiniteTransition.animateFloat(
        initialValue = 1.2f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                20000, easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    val density = LocalDensity.current
    // An sp size passed in is used first. Otherwise the size from the current text style is used,
    // and if that is not sp either, the Paint keeps its own default text size.
    val resolvedFontSize = if (fontSize.isSp) fontSize else LocalTextStyle.current.fontSize

    val paint = android.graphics.Paint().apply {
        this.isDither = true
        this.isAntiAlias = true
        this.textAlign = android.graphics.Paint.Align.LEFT

        if (resolvedFontSize.isSp) {
            this.textSize = with(density) { resolvedFontSize.toPx() }
        }
        // From API 26 on, the float argb overload takes Compose's 0..1 channels directly, so no
        // scaling is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.color = android.graphics.Color.argb(
                color.alpha,
                color.red,
                color.green, color.blue
            )
        } else {
            // Channels are 0..1 floats; the int overload expects 0..255
            this.color = android.graphics.Color.rgb(
                (color.red * 255).toInt(),
                (color.green * 255).toInt(),
                (color.blue * 255).toInt()
            )
            // Alpha is applied after the colour because rgb produces a fully opaque colour; for
            // example, an alpha of 0.5 becomes 127.
            this.alpha = (color.alpha * 255).toInt()
        }
        // typeFaceStyle only takes effect for these five families. Any other family, including the
        // default null, leaves the Paint with no typeface set.
        this.typeface = when (fontFamily) {
            FontFamily.Default -> {
                Typeface.create(Typeface.DEFAULT, typeFaceStyle)
            }

            FontFamily.Cursive -> {
                Typeface.create(FontFamily.Cursive.name, typeFaceStyle)
            }

            FontFamily.Serif -> {
                Typeface.create(FontFamily.Serif.name, typeFaceStyle)
            }

            FontFamily.SansSerif -> {
                Typeface.create(FontFamily.SansSerif.name, typeFaceStyle)
            }

            FontFamily.Monospace -> {
                Typeface.create(FontFamily.Monospace.name, typeFaceStyle)
            }

            else -> {
                null
            }
        }
    }

    Canvas(modifier = Modifier.fillMaxWidth(),
        onDraw = {
            drawIntoCanvas {
                it.nativeCanvas.drawText("content", center.x, center.y, paint)
            }
        })


    // Both widths are in pixels and are measured with the same Paint that draws the text. The
    // padded width is the length of one full scroll cycle.
    val text1Length: Float = paint.measureText(text)
    val words = "$text$blankText"
    val text3Length = paint.measureText(words)

    // Animation value captured on the first marquee frame, used to normalize progress
    var firstAnimProgress = -1f

    Canvas(modifier = modifier.fillMaxWidth(),
        onDraw = {

            drawIntoCanvas {
                // If scrolling has not started, or the text fits in the canvas width, the text is
                // drawn once at the left edge.
                if (!startMarquee || !(text1Length > size.width)) {
                    it.nativeCanvas.drawText(text, 0f, center.y, paint)
                    return@drawIntoCanvas
                }

                // The animated value from the first scrolling frame becomes the divisor, so that
                // frame maps to a progress of 1.
                if (firstAnimProgress == -1f) {
                    firstAnimProgress = animProgress
                }

                val d = firstAnimProgress

                var progress: Float = animProgress * 1f / d
                progress *= 1f

                // Progress is capped at 1. For example, with a divisor of 0.6, a raw value of 1.2
                // gives 2, which is capped to 1.
                val t = if (progress >= 1f) 1f else progress

                // With a padded width of 2000 and t at 0.6, start is 1200, so the first copy lies
                // past a 1000-pixel canvas and is skipped.
                var start = t * text3Length

                if (start <= size.width) {
                    it.nativeCanvas.drawText(words, start, center.y, paint)
                }

                // The trailing copy sits one padded width to the left; in the example above it is
                // drawn at -800.
                start -= text3Length
                it.nativeCanvas.drawText(words, start, center.y, paint)
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreView() {

    // Once the button sets this to true, nothing sets it back to false, so scrolling stays on.
    var startMarquee by remember {
        mutableStateOf(false)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MarqueeText(
            startMarquee = startMarquee,
            text = "我是头部😀,这是一个超长文本内容,你好大魔头,就算失败也要摆出豪迈的姿态,我是尾巴🙈",
            color = Color.Red,
            fontSize = 48.sp,
            typeFaceStyle = Typeface.BOLD
        )


        Button(
            onClick = { startMarquee = true },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.BottomCenter)
                .padding(16.dp)
        ) {
        }
    }
}

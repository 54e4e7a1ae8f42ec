/*
 * Builds a light Material Typography that sets color, size, weight and the default font family for
 * the subtitle, body, button and caption styles; any style not passed keeps Typography's own
 * default. Text colors are black at reduced alpha, so subtitle1 at 0.8 reads darker than the
 * styles at 0.5. The button style sets no color and leaves that to the place where it is drawn. An
 * extension on MaterialTheme hands out a separate size-style value.
 */
package io.solbevel.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Set of Material typography styles to start with

val LightTypography = Typography(
    subtitle1 = TextStyle(
        color = Color.Black.copy(alpha = 0.8f),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),

    subtitle2 = TextStyle(
        color = Color.Black.copy(alpha = 0.5f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),

    body1 = TextStyle(
        color = Color.Black.copy(alpha = 0.5f),
        fontSize = 16.sp, fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),

    body2 = TextStyle(
        color = Color.Black.copy(alpha = 0.5f),
        fontSize = 14.sp, fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    ),

    button = TextStyle(
        fontSize = 14.sp, fontWeight = FontWeight.W500,
        fontFamily = FontFamily.Default
    ),

    caption = TextStyle(
        color = color99,
        fontSize = 12.sp, fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    )
)

@Composable
fun MaterialTheme.getTextStyle(): FontSizeStyle {
    // The MaterialTheme receiver is never read, so this yields FontSizeStyle on whatever theme it
    // is called.
    return FontSizeStyle
}

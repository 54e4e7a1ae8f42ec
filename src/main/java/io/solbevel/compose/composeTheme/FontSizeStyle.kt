package io.solbevel.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles by size; callers copy them with the color and weight they need.
 */
object FontSizeStyle {
    /**
     * Sizes only: text drawn with them takes its color from the surrounding content color until a
     * caller sets one.
     */
    val sp12 = TextStyle(fontSize = 12.sp)
    val sp13 = TextStyle(fontSize = 13.sp)
    val sp14 = TextStyle(fontSize = 14.sp)
    val sp15 = TextStyle(fontSize = 15.sp)
    val sp16 = TextStyle(fontSize = 16.sp)
    val sp17 = TextStyle(fontSize = 17.sp)
    val sp18 = TextStyle(fontSize = 18.sp)
    val sp20 = TextStyle(fontSize = 20.sp)
    /**
     * bold and black have no font size; merge them into a size style rather than using them alone.
     */
    val bold = TextStyle(fontWeight = FontWeight.Bold)
    val black = TextStyle(color = Color.Black)
}

/**
 * Property form of getTextStyle, returning the same FontSizeStyle object.
 */
val MaterialTheme.textStyle: FontSizeStyle
    get() = FontSizeStyle

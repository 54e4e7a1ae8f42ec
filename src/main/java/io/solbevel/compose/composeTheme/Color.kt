package io.solbevel.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color

/**
 * txtGray is this same value, so changing it changes txtGray too.
 */
val color99 = Color(0xFF999999)

/**
 * The app's named colors for Compose screens.
 */
object ColorAssets {
    // the app's accent, the same as colorPrimary in res/values/themes.xml
    val appColor = Color(0xFFFF7A45)
    val bgWhite = Color.White
    val bgGray = Color(0xFFF5F5F5)
    // A dark bar in WTopBar uses this near-black, not Color.Black.
    val black = Color(0xFF1A1A1A)
    val divider = Color(0xFFE6E6E6)
    val txtGold = Color(0xFFCDA877)
    val txtGray = color99
    val txtGrayLight = Color(0xFFB8B8B8)
}

/**
 * Like getTextStyle, the receiver is unused: every theme gets the same ColorAssets.
 */
val MaterialTheme.colorAssets: ColorAssets
    get() = ColorAssets

/*
 * Keeps the app-wide palette in Compose state, which StyleTheme uses as its default, and exposes
 * the colors currently provided in composition.
 */
package io.solbevel.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 主题管理类
 */

object StyleManager {

    var pallet: StylePallet by mutableStateOf(StylePallet.LIGHT)

    val colors: StyleColors
        @Composable
        get() = LocalStyleColors.current


}

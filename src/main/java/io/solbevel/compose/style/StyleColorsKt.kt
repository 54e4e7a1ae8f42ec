/*
 * Supplies the custom colors and a Material palette to a composable tree. StyleTheme uses
 * getColors to choose a Material Colors and StyleColors pair for the palette. It provides the
 * StyleColors through ProvideLcColors and then wraps the content in MaterialTheme. ProvideLcColors
 * keeps one remembered copy and writes new values into its state on each recomposition.
 */
@file:JvmName("StyleColorsKt")

package io.solbevel.compose.style

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private val StyleDarkColors = StyleColors(
    homeBackColor = A900,
    homeTitleTvColor = Blue50,
)

internal val StyleLightColors = StyleColors(
    homeBackColor = Blue200,
    homeTitleTvColor = Color.White,
)

/**
 * Outside any ProvideLcColors, reads get the shared StyleLightColors instance; because the local
 * is static, the provided object stays the same and only its state changes.
 */
internal val LocalStyleColors = staticCompositionLocalOf { StyleLightColors }


@Composable
fun ProvideLcColors(
    colors: StyleColors,
    content: @Composable () -> Unit
) {
    val colorPalette = remember {
        // Explicitly creating a new object here so we don't mutate the initial [colors]
        // provided, and overwrite the values set in it.
        colors.copy()
    }
    // Runs on every recomposition, so readers of the remembered copy see the latest colors passed
    // in.
    colorPalette.update(colors)
    CompositionLocalProvider(
        LocalStyleColors provides colorPalette,
        content = content
    )
}

private fun getColors(pallet: StylePallet): Pair<Colors, StyleColors> {
    return when (pallet) {
        StylePallet.DARK -> {
            DarkColorPalette to StyleDarkColors
        }
        StylePallet.LIGHT -> {
            LightColorPalette to StyleLightColors

        }
    }
}

@Composable
fun StyleTheme(
    pallet: StylePallet = StyleManager.pallet,
    content: @Composable () -> Unit
) {

    val (cs, ls) = getColors(pallet)
    ProvideLcColors(ls) {
        MaterialTheme(
            colors = cs,
            content = content
        )
    }
}

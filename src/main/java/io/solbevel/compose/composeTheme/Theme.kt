package io.solbevel.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme: Material with the app color as primary and LightTypography.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only primary is set; every other color is the lightColors default.
    MaterialTheme(
        colors = lightColors(primary = ColorAssets.appColor),
        typography = LightTypography,
        content = content
    )
}

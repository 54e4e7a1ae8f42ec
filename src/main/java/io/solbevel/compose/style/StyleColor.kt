/*
 * Defines three colors and builds dark and light Material palettes from them; both palettes use
 * the same primary, primaryVariant and secondary colors.
 */
package io.solbevel.compose.style

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val Blue50 = Color(0xffe3f2fd)
val Blue200 = Color(0xff90caf9)
val A900 = Color(0xff0d47a1)

val DarkColorPalette = darkColors(
    primary = Blue50,
    primaryVariant = A900,
    secondary = A900

)

val LightColorPalette = lightColors(
    primary = Blue50,
    primaryVariant = A900,
    secondary = A900

)

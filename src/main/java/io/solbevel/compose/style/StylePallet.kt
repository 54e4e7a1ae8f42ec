/*
 * Names the two palettes that getColors maps to Material and custom color sets.
 */
package io.solbevel.compose.style

enum class StylePallet {
    DARK, LIGHT
}

/*
 * Pairs a composable content block with the flipper side that shows it.
 */
package io.solbevel.compose.custom

import androidx.compose.runtime.Composable

internal data class AnimationItem(
        val side: FlipperLayoutSide,
        val content: @Composable () -> Unit
)

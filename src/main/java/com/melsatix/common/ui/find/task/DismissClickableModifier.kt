/*
 * Builds a click modifier that dismisses the fragment's layer when tapped, with no ripple or other
 * press indication.
 */
package com.melsatix.common.ui.find.task

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class DismissClickableModifier(private val complete: FgtConfirmTaskComplete) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions; if layer is null, the click
        // does nothing.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { complete.layer?.dismiss() }
        )
    }
}

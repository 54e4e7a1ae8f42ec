/*
 * Turns any Modifier into a tap target with no press indication that dismisses candy's layer when
 * tapped. If candy.layer is null, the tap does nothing.
 */
package com.melsatix.common.ui.message.gift

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class CloseClickModifier(
    private val candy: FgtMyCandy
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The remembered interaction source keeps one instance across recompositions of the
        // wrapped element.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { candy.layer?.dismiss() }
        )
    }
}

/*
 * Adds a click modifier with no ripple that only dismisses the become-lady layer, and does nothing
 * when no layer is set.
 */
package com.melsatix.common.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.becomeLadyDismissClickable() = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = {
            GlobalDialogViewModel.becomeLadyLayer?.dismiss()
        }
    )
}

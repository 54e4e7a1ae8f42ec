/*
 * Adds a click modifier with no ripple that closes GlobalDialogViewModel's become-lady layer, if
 * one is set, and then opens FgtLady from the given activity.
 */
package com.melsatix.common.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.fragment.app.FragmentActivity
import com.melsatix.common.ui.user.fragment.lady.FgtLady

fun Modifier.becomeLadyClickable(activity: FragmentActivity) = composed {
    // Wrapping in composed gives each use its own remembered interaction source.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = {
            GlobalDialogViewModel.becomeLadyLayer?.dismiss()
            FgtLady.start(activity)
        }
    )
}

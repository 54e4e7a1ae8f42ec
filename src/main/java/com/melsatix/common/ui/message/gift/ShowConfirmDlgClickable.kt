/*
 * Makes a no-ripple clickable that dismisses candy's layer when tapped, and does nothing if the
 * layer is null. The interaction source is remembered in the composition, so each recomposition
 * reuses it.
 */
package com.melsatix.common.ui.message.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.Modifier

class ShowConfirmDlgClickable(private val candy: FgtMyCandy) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(composedModifier: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceableGroup(-500749775)
        composer.startReplaceableGroup(-3687241)
        sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
        // Creates the interaction source only when the remembered slot is Empty, then stores it
        // for later compositions.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Companion.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val modifier = composedModifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null, onClick = {
                candy.layer?.dismiss()
            }
        )
        // Closes the outer group opened first, after the clickable modifier is built, so the start
        // and end calls stay balanced.
        composer.endReplaceableGroup()
        return modifier
    }
}

/*
 * Turns any Modifier into a tap target with no press indication that starts the points exchange
 * for item. The dialog's exchange button uses it.
 */
package com.melsatix.common.ui.message.gift

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class IntegralChangeClickModifier(
    private val candy: FgtMyCandy,
    private val item: FgtMyCandy.IntegralBean
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Each call builds a fresh IntegralChangeAction from the stored candy and item, which then
        // runs on click.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = IntegralChangeAction(candy, item)
        )
    }
}

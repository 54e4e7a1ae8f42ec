/*
 * Turns any Modifier into a tap target with no press indication that shows the wallet's rule
 * dialog through ShowWithdrawRuleAction. The dialog's rules text uses it.
 */
package com.melsatix.common.ui.message.gift

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class WithdrawRuleClickModifier(
    private val candy: FgtMyCandy,
) {
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // The remembered interaction source keeps one instance across recompositions of the
        // wrapped element.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = ShowWithdrawRuleAction(candy)
        )
    }
}

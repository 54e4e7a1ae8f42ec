/*
 * Makes a click modifier with no press indication that submits a report with the current
 * description text. It passes doReport a DlgDismissAction for the same fragment.
 */
package com.melsatix.common.ui.find.task

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ReportClickableModifier(private val complete: FgtConfirmTaskComplete, private val desContent: MutableState<String>) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { complete.doReport(desContent.value, DlgDismissAction(complete)) }
        )
    }
}

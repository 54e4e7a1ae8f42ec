package com.melsatix.common.ui.user.fragment.lady

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Modifier that confirms the typed candy amount on tap, running CandyNumConfirm with the current
 * text and no ripple.
 */
fun Modifier.candyClickable(txt: MutableState<String>, privilege: FgtLadyPrivilege) = composed {
    // composed plus remember keeps one interaction source per call site across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,// 禁掉点击效果
        onClick = CandyNumConfirm(txt, privilege)
    )
}

/*
 * Builds a composable modifier extension that makes a node clickable and sends each click to a
 * JumpToAlbumListener built for the given fragment.
 */
package com.melsatix.common.ui.user.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The interaction source is remembered across recompositions, and a null indication shows no press
 * feedback.
 */
internal fun jumpToAlbumClickFactory(
    fragment: UserInfoAndDynamicFragment
): @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = JumpToAlbumListener(fragment)
    )
}

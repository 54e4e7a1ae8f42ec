/*
 * Builds the click modifier for one media thumbnail. Pressing it shows no indication, and a click
 * opens the viewer over the whole list at the given index.
 */
package com.melsatix.common.ui.user.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melsatix.common.bean.SeeItem

/**
 * index is a position within data and is passed unchanged to ViewerOpenListener as the viewer's
 * starting item.
 */
internal fun viewerClickFactory(
    fragment: UserInfoAndDynamicFragment,
    data: List<SeeItem>,
    index: Int
): @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = ViewerOpenListener(fragment, data, index)
    )
}

/*
 * Makes an element clickable with no ripple or other indication. A click records the gift's id,
 * name and svg name in SendGift's shared selection state.
 */
package com.melsatix.common.ui.message.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(item: SendGift.GiftListBeanItem) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
            SendGift.sendGiftID.value = item.id
            SendGift.giftName = item.name
            SendGift.giftSvgName = item.svgName
        }
    )
}

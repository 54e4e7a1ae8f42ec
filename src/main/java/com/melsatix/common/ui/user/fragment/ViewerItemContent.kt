/*
 * Draws one media thumbnail as a 90 by 90 dp box with 6 dp rounded corners. The network image
 * fills and crops to the box, and a centred 25 dp play icon sits on top of it. A tap opens the
 * media viewer at this item's index.
 */
package com.melsatix.common.ui.user.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsatix.common.R
import com.melsatix.common.bean.SeeItem
import com.melsatix.common.data.CommonInfo
import io.solbevel.compose.common.NetworkImage

/**
 * items supplies the shown thumbnail, and data supplies the list the viewer opens with.
 * ViewerItemsBuilder passes the same list for both.
 */
@Composable
internal fun LazyItemScope.ViewerItemContent(
    items: List<SeeItem>,
    index: Int,
    fragment: UserInfoAndDynamicFragment,
    data: List<SeeItem>
) {
    // items[index] throws if index falls outside items. The builder only passes indexes from 0 to
    // data.size minus one.
    val item = items[index]
    // Padding comes before the size modifiers, so the 8 dp end gap lies outside the 90 dp square
    // and each slot is 98 dp wide.
    Box(
        Modifier
            .padding(end = 8.dp)
            .height(90.dp)
            .width(90.dp)
            .clip(RoundedCornerShape(6.dp))
            .composed(
                factory = viewerClickFactory(fragment, data, index)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The placeholder comes from CommonInfo with false. Crop scales the image to cover the
        // square and cuts off the overflow.
        NetworkImage(
            item.url,
            placeHolder = CommonInfo.getOtherHeaderPlaceholder(false),
            contentScale = ContentScale.Crop
        )
        // Because it is declared after the image, the icon draws above it, centred by the Box's
        // contentAlignment. A null contentDescription gives it no accessibility label.
        Image(
            painter = painterResource(id = R.drawable.play_icon),
            contentDescription = null,
            modifier = Modifier.size(25.dp)
        )
    }
}

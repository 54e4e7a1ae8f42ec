/*
 * Draws three red sample boxes of equal width and growing height, for trying out a staggered grid.
 */
package io.solbevel.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal val staggeredGridSampleBoxes: @Composable () -> Unit = {
    for (i in 0 until 3) {
        // Height grows 4 dp per box, so i = 0, 1, 2 gives 160, 164 and 168 dp, while width stays
        // 160 dp.
        Box(modifier = Modifier
            .height((i * 4 + 160).dp)
            .width(160.dp)
            .background(Color.Red)
            .clip(RoundedCornerShape(10.dp)))
    }
}

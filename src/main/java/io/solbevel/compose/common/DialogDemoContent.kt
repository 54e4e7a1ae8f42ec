/*
 * Holds composable lambdas that screens pass into content slots: card bodies, lazy-list rows and a
 * button label. Each one is stored as a value, so the same instance can be reused everywhere.
 */
package io.solbevel.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

object DialogDemoContent {
    internal val emptyCardContent: @Composable () -> Unit = {
    }
    /**
     * The width is 96% of the current screen width, so a 400dp screen gives 384dp; requiredWidth
     * keeps that width even under narrower parent constraints, and padding comes before background
     * so the red fill sits inside the 4dp inset.
     */
    internal val redScreenWideCard: @Composable () -> Unit = {
        Card(
            Modifier
                .requiredWidth(LocalConfiguration.current.screenWidthDp.dp * 0.96f)
                .padding(4.dp)
                .background(Color.Red),
            elevation = 8.dp,
            content = emptyCardContent
        )
    }
    /**
     * The lazy list passes in the item index, so index 3 shows "sheet content 3"; the opt-in is
     * needed because ListItem is experimental.
     */
    @OptIn(ExperimentalMaterialApi::class)
    internal val sheetListItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        ListItem(text = {
            Text("sheet content ${index}")
        })
    }
    /**
     * The RowScope receiver lets this lambda fill a Button's content slot.
     */
    internal val showButtonLabel: @Composable RowScope.() -> Unit = {
        Text("show")
    }
}

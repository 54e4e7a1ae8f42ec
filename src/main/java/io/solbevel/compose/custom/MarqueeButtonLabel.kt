/*
 * Provides a fixed sample text label for a button row, named for trying a marquee effect.
 */
package io.solbevel.compose.custom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val marqueeButtonLabel: @Composable RowScope.() -> Unit = {
    Text("测试一下跑马灯效果")
}

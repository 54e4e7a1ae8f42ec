package com.melsatix.common.ui.message.gift

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.solbevel.compose.composeTheme.textStyle

/**
 * 列表底部“没有更多了”提示，加载更多返回空时显示
 */
@Composable
fun BottomTips() {
    Box(Modifier.fillMaxWidth().padding(vertical = 15.dp), contentAlignment = Alignment.Center) {
        // The text style is 13 sp from the app's compose theme extension, in a fixed grey.
        Text(text = "没有更多了", style = MaterialTheme.textStyle.sp13.copy(color = Color(0xFF5A5A5A)))
    }
}

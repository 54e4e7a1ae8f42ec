package com.melsatix.common.ui.user.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo

/**
 * 我的页面认证按钮上方的用户信息: nick, age and the rich-man/goddess mark; while ganqing is set
 * the real-person auth hint is shown above the "立即认证" button. The bottom padding leaves room
 * for that button, which MineFragment places over the bottom of this block.
 */
@Composable
fun UserInfo(nickName: String, age: Int?, isRichOrLady: Boolean, ganqing: Boolean, maxLines: Int) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 66.dp)
    ) {
        Text(
            nickName,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.height(6.dp))
        Text(
            listOfNotNull(
                age?.let { "${it}岁" },
                if (isRichOrLady) (if (CommonInfo.isMan()) "富豪" else "女神") else null
            ).joinToString(" · "),
            fontSize = 14.sp,
            color = Color(0xFF999999)
        )
        if (ganqing) {
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(if (CommonInfo.isMan()) R.string.auth_man_desc else R.string.auth_woman_desc),
                fontSize = 14.sp,
                color = Color(0xFF999999)
            )
        }
    }
}

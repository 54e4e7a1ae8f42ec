/*
 * Lays out two equal-width cards above the avatar with a 15dp gap between them. The left card is
 * the rich-man or lady card, chosen by sex. The right card is the face-auth card. Each card shows
 * a colored or gray drawable based on state read during composition, and each takes clicks without
 * a ripple. The left card starts its flow only while isRichOrLady is not true. The auth card opens
 * auth through the view model every time, passing the fragment's root view.
 */
package com.melsatix.common.ui.user.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsatix.common.R
import com.melsatix.common.data.db.User

/**
 * 画面头像上方住处内容
 * 富人.女神.认证
 */
@Composable
fun MineHeaderContent(user: User, fragment: MineFragment) {
    Row(
        Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(
                id = if (user.sex == 1) {
                    // isRichOrLady is read with !!, so it must hold a value before composition;
                    // true gives colored art and false gives gray.
                    if (fragment.isRichOrLady.value!!) {
                        R.drawable.icon_mine_bg_rich_man
                    } else {
                        R.drawable.icon_mine_bg_rich_man_gray
                    }
                } else {
                    if (fragment.isRichOrLady.value!!) {
                        R.drawable.icon_mine_bg_lady
                    } else {
                        R.drawable.icon_mine_bg_lady_gray
                    }
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .composed {
                    // click without ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Tapping an already active card does nothing; false or null starts the
                        // rich-man or lady flow, chosen by the same sex check as the image.
                        if (fragment.isRichOrLady.value != true) {
                            if (user.sex == 1) {
                                fragment.mineViewModel.startRichMan(fragment.requireView())
                            } else {
                                fragment.mineViewModel.startLady(fragment.requireView())
                            }
                        }
                    }
                },
            contentScale = ContentScale.FillBounds
        )
        Box(modifier = Modifier.width(15.dp))
        Image(
            painter = painterResource(
                id = if (user.isFace == 1) {
                    R.drawable.icon_mine_bg_face_auth
                } else {
                    R.drawable.icon_mine_bg_face_auth_gray
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Unlike the left card, this does not check isFace, so the auth flow opens
                        // even when the user is already verified.
                        fragment.mineViewModel.startAuth(fragment.requireView())
                    }
                },
            contentScale = ContentScale.FillBounds
        )
    }
}

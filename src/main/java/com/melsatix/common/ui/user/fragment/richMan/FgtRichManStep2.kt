/*
 * Shows the first choice screen of an asset check: a Compose UI inside a fragment offers two
 * tappable pictures, one of a house and one of a car, and each opens FgtRichManStep3 with a
 * different Boolean. onCreateView returns a ComposeView whose themed Scaffold holds the top bar
 * with its back action and the Body composable. Body only lays out the prompt and the two images
 * and passes each tap to start.
 */
package com.melsatix.common.ui.user.fragment.richMan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseFragment

import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle

/**
 * 土豪认证
 */
class FgtRichManStep2 : BaseFragment() {

    override fun lazyInit() {
    }

    /**
     * The fragment's whole view is a ComposeView, so no layout XML is inflated and the inflater
     * and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Everything below is composed inside AppTheme, including the reads of
            // MaterialTheme.colorAssets and MaterialTheme.textStyle.
            AppTheme {
                Scaffold(
                    topBar = {
                        WTopBar(
                            title = "资产认证",
                            backIcon = R.drawable.btn_back_white,
                            onBackClick = { backPress() })
                    },
                    backgroundColor = MaterialTheme.colorAssets.bgWhite
                ) {
                    Body()
                }
            }
        }
    }

    @Composable
    fun Body() {
        // Padding is applied before verticalScroll, so the 25dp top and bottom gap stays outside
        // the scrolling area. The content inside (the prompt, a 50dp gap, two 150dp images and a
        // 30dp gap) scrolls when the screen is shorter than it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 25.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "请选择认证方式：",
                modifier = Modifier.padding(start = 25.dp),
                style = MaterialTheme.textStyle.sp17
            )

            Spacer(modifier = Modifier.height(50.dp))

            // Padding comes after the size, so on a 360dp-wide screen the picture is 288dp by
            // 150dp (360 minus 2 × 36). FillBounds stretches the drawable to that box without
            // keeping its ratio, and the tap area covers only that inner box. composed gives
            // remember a composition to run in, so each image keeps its own interaction source.
            Image(
                painter = painterResource(id = R.drawable.icon_bg_rich_man_house),
                contentDescription = null,
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp)
                    .composed {
                        // click without ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { start(FgtRichManStep3.newInstance(false)) }
                    },
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.height(30.dp))

            // This image is laid out the same way as the house image; the only difference is that
            // it passes true instead of false to FgtRichManStep3.newInstance.
            Image(
                painter = painterResource(id = R.drawable.icon_bg_rich_man_car),
                contentDescription = null,
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp)
                    .composed {
                        // click without ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { start(FgtRichManStep3.newInstance(true)) }
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }

}

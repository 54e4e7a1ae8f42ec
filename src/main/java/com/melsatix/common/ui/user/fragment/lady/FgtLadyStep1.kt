/*
 * Runs the first step of a multi-step application flow: the user records or picks a
 * self-introduction video, previews it, and moves on. The fragment hosts a Compose screen whose
 * only state is `videoFilePath`. The picker callback writes that path. `Body` reads it on each
 * recomposition to switch between the placeholder and the chosen video and to show the play
 * button. The play and next-step handlers read it too, so the next step only opens after a video
 * has been chosen.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import io.solbevel.compose.common.NetworkImage
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import java.io.File

class FgtLadyStep1 : BaseFragment() {
    /**
     * Compose state observed by `Body`. An empty or blank value means no video has been chosen
     * yet, and every reader checks `isBlank`/`isNotBlank` rather than null.
     */
    val videoFilePath = mutableStateOf("")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // A new `ComposeView` is built on each `onCreateView`. Its content sits inside `AppTheme`,
        // because `Body` reads `colorAssets` and `textStyle` from `MaterialTheme`.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme { Body() }
            }
        }
    }


    @Composable
    fun Body() {
        val scrollState = rememberScrollState()
        // `padding` is applied before `verticalScroll`, so the 30dp inset stays fixed around the
        // viewport while the content scrolls inside it.
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorAssets.black)
                .padding(30.dp)
                .verticalScroll(scrollState)
        ) {

            Text("请先简单的录制一个自我介绍视频（30秒-2分钟）\n\n请使用以下内容作为介绍开始：\n\n大家好，我是xxx，我正在申请觅尤的女神计划", style = MaterialTheme.textStyle.sp14.copy(Color.White))

            Spacer(Modifier.height(40.dp))

            Box(
                Modifier
                    .size(266.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .align(Alignment.CenterHorizontally)) {
                // `data` is a `File` when a path is set (for example "/x.mp4" is shown cropped to
                // fill the 266dp square) and a drawable id otherwise, fitted without cropping.
                // Tapping the image always reopens the picker, so a chosen video can be replaced.
                NetworkImage(
                    data = if (videoFilePath.value.isNotBlank()) File(videoFilePath.value) else R.drawable.icon_mine_lady_step_add, modifier = Modifier
                        .fillMaxSize()
                        .composed {
                            // `composed` with `remember` gives each clickable its own interaction
                            // source, and the `null` indication disables the ripple.
                            clickable(remember { MutableInteractionSource() }, null) { ChooseVideoClick() }
                        }
                , contentScale = if (videoFilePath.value.isNotBlank()) ContentScale.Crop else ContentScale.Fit)

                // Play button is only shown once a video has been chosen
                if (videoFilePath.value.isNotBlank()) {

                    // Declared after `NetworkImage` in the same `Box`, so it is drawn on top,
                    // centred. Its tap plays the video instead of reopening the picker.
                    Image(painterResource(id = R.drawable.icon_mine_lady_step_play), null, Modifier
                        .size(73.dp)
                        .align(Alignment.Center)
                        .composed {
                            clickable(remember { MutableInteractionSource() }, null) { PlayVideoClick() }
                        })
                }
            }



            Spacer(Modifier.height(40.dp))

            Text("参考内容：\n大家好，我是xxx，我正在申请觅尤的女神计划，我目前居住在xxx，我的女神优势是…", style = MaterialTheme.textStyle.sp14.copy(color = Color(0xFFF8EDDC)))

            Spacer(Modifier.height(40.dp))


            // A full-width 43dp button whose 21.5dp corner radius is half its height, giving fully
            // rounded ends under the gradient.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(43.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFFCE4B6), Color(0xFFF2C784)))
                        , RoundedCornerShape(21.5.dp)
                    )
                    .composed {
                        clickable(remember { MutableInteractionSource() }, null) { NextStepClick() }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "下一步",
                    style = MaterialTheme.textStyle.sp18,
                )

            }
            Spacer(Modifier.height(40.dp))

        }
    }

    // The introduction video must be 30 seconds to 2 minutes long, as the text above asks.
    private fun ChooseVideoClick() {
        // The limits of 30 and 120 seconds match the 30 seconds to 2 minutes asked for in the
        // on-screen text.
        AtyMediaPicker.pickVideo(requireActivity(), minVideoDurationSec = 30, maxDuration = 120, maxSize = 120) {
            // An empty result, such as a cancelled pick, leaves any earlier path untouched.
            // Otherwise only the first item is used, and writing the state recomposes `Body`.
            if (it.isNotEmpty()) videoFilePath.value = it.first().realFilePath
        }
    }

    private fun PlayVideoClick() {
        // Shows the current path as the viewer's single item.
        MediaViewer.with(requireContext())
            .setDataList(mutableListOf(ViewerItem(2, videoFilePath.value)))
            .setAreSelf(true)
            .show()
    }

    private fun NextStepClick() {
        // Without a video, a toast asks the user to upload one and the flow stays on this step.
        if (videoFilePath.value.isBlank()) {
            Toast.makeText(requireActivity(), "请上传视频", Toast.LENGTH_SHORT).show()
            return
        }
        // Passes the chosen path on to the second step.
        start(FgtLadyStep2.newInstance(videoFilePath.value))
    }
}

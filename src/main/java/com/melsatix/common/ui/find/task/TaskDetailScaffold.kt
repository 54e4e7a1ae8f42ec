/*
 * Lays out the task detail screen as a Scaffold whose top bar shows the title and a back icon that
 * calls backPress. The fragment's Body is the content.
 */
package com.melsatix.common.ui.find.task

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

import com.melsatix.common.R

import io.solbevel.compose.common.WTopBar

internal class TaskDetailScaffold(private val complete: FgtConfirmTaskComplete) {
    @Composable
    operator fun invoke() {
        Scaffold(topBar = {
            WTopBar(
                title = "任务详情",
                backIcon = R.drawable.icon_btn_back,
                onBackClick = { complete.backPress() }
            )
        }) {

            complete.Body()

        }
    }
}

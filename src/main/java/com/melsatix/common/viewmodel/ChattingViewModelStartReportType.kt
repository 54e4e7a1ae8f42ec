/*
 * Opens ReportTypeActivity from the given context, with the view model's uid as the "uid" extra.
 */
package com.melsatix.common.viewmodel

import android.content.Context

import com.melsatix.common.ui.other.ReportTypeActivity

import org.jetbrains.anko.startActivity

fun ChattingViewModel.startReportType(context: Context) {
    context.startActivity<ReportTypeActivity>(
        "uid" to uid
    )
}

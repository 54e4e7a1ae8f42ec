/*
 * Opens ReportActivity from the given context, passing the view model's uid under key "uid".
 */
package com.melsatix.common.viewmodel

import android.content.Context

import com.melsatix.common.ui.other.ReportActivity

import org.jetbrains.anko.startActivity

fun ChattingViewModel.startReport(context: Context) {
    context.startActivity<ReportActivity>(
        "uid" to uid
    )
}

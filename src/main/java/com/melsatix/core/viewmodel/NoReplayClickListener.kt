/*
 * Send button of the no-reply dialog. Blank input shows a toast and stops. Otherwise the typed
 * text and the shared notReplayAdapter's items go to seeBatchNumber, which is skipped when that
 * list is empty.
 */
package com.melsatix.core.viewmodel

import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import org.jetbrains.anko.toast

internal class NoReplayClickListener(
    private val et: EditText,
    private val aty: FragmentActivity,
    private val globalDialogViewModel: GlobalDialogViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = GlobalDialogViewModel.notReplayAdapter.data
        val s = et.text.toString()
        if (s.isBlank()) {
            aty.toast("请输入回复内容")
            return
        }
        if (data.isNotEmpty()) {
            globalDialogViewModel.seeBatchNumber(data, s)
        }
    }
}

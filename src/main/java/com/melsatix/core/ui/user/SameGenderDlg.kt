/*
 * Shows a text dialog with one button, which dismisses it.
 */
package com.melsatix.core.ui.user

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.utilities.PopUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showSameGenderDlg(aty: FragmentActivity) {
	// Dialogs must be built and shown on the UI thread, so this runs on Main whatever the caller's
	// dispatcher.
	withContext(Dispatchers.Main) {
		PopUtil.createTextDialog(
			aty,
			"知道了",
			"暂不支持查看对方主页",
			onDismissListener = DialogInterface.OnDismissListener { }
		) { _, dialog ->
			dialog.dismiss()
		}.show()
	}
}

/*
 * Observes FindSearch results and, when one has a city name, shows a mark dialog filled with its
 * name, distance, address and photo. The dialog is kept in the shared GlobalDialogViewModel.dialog
 * field, which also serves as the guard against opening a second copy, while other shared dialogs
 * are checked through isHasDialogShowing. Tapping tvMark calls mark() on the injected view model,
 * and tvNotHere opens FindSearchActivity with the current CommonInfo.city. Any dismissal stores a
 * next-show timestamp through MarkUtil.
 */
package com.melsatix.common.viewmodel

import android.app.Dialog
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.melsatix.common.R
import com.melsatix.common.bean.FindSearch
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.find.FindSearchActivity
import com.melsatix.common.utilities.MarkUtil
import com.melsatix.common.utilities.PopUtil
import org.jetbrains.anko.startActivity
import java.util.Calendar

class MarkDialogObserver(
    private val aty: FragmentActivity,
    private val globalDialogViewModel: GlobalDialogViewModel
) : Observer<FindSearch> {
    override fun onChanged(value: FindSearch) {
        if (value.cityName.isBlank()) {
            return
        }
        if (GlobalDialogViewModel.dialog?.isShowing == true) {
            return
        }

        if (GlobalDialogViewModel.isHasDialogShowing()) return

        GlobalDialogViewModel.dialog = PopUtil.createDialog(
            aty,
            R.layout.dialog_mark,
            closeId = R.id.ivPopClose,
            clickIds = arrayListOf(R.id.tvMark, R.id.tvNotHere)
        ) { id: Int, dialog: Dialog ->
            if (id == R.id.tvMark) {
                globalDialogViewModel.mark()
            } else if (id == R.id.tvNotHere) {
                aty.startActivity<FindSearchActivity>("city" to CommonInfo.city)
            }
        }

        GlobalDialogViewModel.dialog?.apply {
            // Checked: hide the dialog for 7 days, otherwise for 1 day
            this.setOnDismissListener {
                val isOneDay = this.findViewById<CheckBox>(R.id.cbCheck).isChecked
                val calendar = Calendar.getInstance()
                // Calendar.DATE adds calendar days, so dismissing at noon on a Monday with the box
                // checked gives noon the following Monday.
                calendar.add(Calendar.DATE, if (isOneDay) 7 else 1)
                MarkUtil.setNextShowDialogTime(calendar.time.time)
            }
            // tvLabel is looked up through the meetyou module's R, unlike the other views.
            findViewById<TextView>(com.melsatix.meetyou.R.id.tvLabel).text = value.name
            findViewById<TextView>(R.id.tv_distance).text = value.km
            findViewById<TextView>(R.id.tvAddress).text = value.cityName + value.address
            findViewById<ImageView>(R.id.ivLocation).let {
                Glide.with(it).load(value.photo).error(R.drawable.normal_empty)
                    .placeholder(R.drawable.normal_empty)
                    .into(it)
            }
            show()
        }
    }

}

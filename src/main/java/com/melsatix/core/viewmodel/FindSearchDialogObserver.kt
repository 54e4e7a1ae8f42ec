/*
 * Shows a mark dialog for each emitted FindSearch that has a non-blank city name, but only when no
 * other dialog is showing. The dialog goes into the shared GlobalDialogViewModel.dialog slot and
 * is filled from the search fields. Its dismiss listener sets the next allowed showing through
 * MarkUtil.
 */
package com.melsatix.core.viewmodel

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.melsatix.core.R
import com.melsatix.core.bean.FindSearch
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.find.FindSearchActivity
import com.melsatix.core.utilities.MarkUtil
import com.melsatix.core.utilities.PopUtil

import java.util.Calendar

import org.jetbrains.anko.startActivity

class FindSearchDialogObserver(
    private val aty: FragmentActivity,
    private val globalDialogViewModel: GlobalDialogViewModel
) : Observer<FindSearch> {
    override fun onChanged(search: FindSearch) {
        if (search.cityName.isBlank()) {
            return
        }
        // Two guards stop dialogs from stacking: one checks the shared dialog slot, the other a
        // global flag for any other dialog.
        if (GlobalDialogViewModel.dialog?.isShowing == true) return
        if (GlobalDialogViewModel.isHasDialogShowing) return

        GlobalDialogViewModel.dialog = PopUtil.createDialog(
            aty,
            R.layout.dialog_mark,
            closeTagId = R.id.ivPopClose,
            onClickIds = arrayListOf(R.id.tvMark, R.id.tvNotHere)
        ) { clickId, _ ->
            when (clickId) {
                R.id.tvMark -> globalDialogViewModel.mark()
                // Opens the search screen with the current CommonInfo.city, not the city of the
                // emitted search.
                R.id.tvNotHere -> aty.startActivity<FindSearchActivity>("city" to CommonInfo.city)
            }

        }
        GlobalDialogViewModel.dialog?.apply {
            setOnDismissListener {
                // This runs on every dismissal. With cbCheck ticked, the next showing is seven
                // days ahead, otherwise one. For example, dismissing at noon Monday with the box
                // unticked allows the dialog again from noon Tuesday.
                val cbCheck = findViewById<CheckBox>(R.id.cbCheck).isChecked
                val instance = Calendar.getInstance()
                instance.add(Calendar.DATE, if (cbCheck) 7 else 1)
                MarkUtil.setNextShowDialogTime(instance.time.time)
            }
            findViewById<TextView>(com.melsatix.meetyou.R.id.tvLabel).text = search.name
            findViewById<TextView>(R.id.tv_distance).text = search.km
            // City name and address are joined with no separator between them.
            findViewById<TextView>(R.id.tvAddress).text = "${search.cityName}${search.address}"
            val ivLocation = findViewById<ImageView>(R.id.ivLocation)
            Glide.with(ivLocation)
                .load(search.photo).error(R.drawable.normal_empty)
                .placeholder(R.drawable.normal_empty)
                .into(ivLocation)
            show()
        }
    }
}

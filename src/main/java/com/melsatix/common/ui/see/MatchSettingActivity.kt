package com.melsatix.common.ui.see

import android.view.Menu
import android.widget.TextView
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityMatchSettingBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.MatchSettingViewModel
import com.melsatix.common.viewmodel.MatchSettingViewModelFactory
import org.jetbrains.anko.dip

/**
 * 匹配设置: age range for everyone; city, figure, height and the wishes are for members only (the
 * catch views cover them for others and lead to the member page). Saved with the toolbar button.
 */
class MatchSettingActivity : BaseStatusViewBindingActivity<ActivityMatchSettingBinding>() {

    private val matchSettingViewModel: MatchSettingViewModel by viewModels { MatchSettingViewModelFactory() }

    override fun activityTitle(): String = "匹配设置"

    override fun getLayoutId(): Int = R.layout.activity_match_setting

    override fun onLoad(): BaseLoadingViewModel {
        // The city from the opener is set before the view model is handed back for loading.
        matchSettingViewModel.city.value = intent.getStringExtra("city") ?: ""
        return matchSettingViewModel
    }

    override fun onBindAfter() {
        binding.matchViewModel = matchSettingViewModel
        binding.comminfo = CommonInfo
        binding.isVip = CommonInfo.isVipInTime()
        // These views only lead to the member page; they cover the member-only settings for
        // others.
        listOf(binding.flCatch, binding.vHeightCatch, binding.vWeightCatch).forEach {
            it.setStopFastClickListener {
                NormalVipActivity.start(this, "会员专属设置", isFromMatch = true)
            }
        }
    }

    override fun subscribeUI() {
        // The sliders take the loaded ranges once; the pickers' re-posts of the match keep what the user set.
        var rangesSet = false
        matchSettingViewModel.match.observe(this) {
            if (rangesSet) return@observe
            rangesSet = true
            // save reads these slider values back, so they must hold the loaded ranges before the
            // user edits.
            binding.rsbAgeRange.setMinValue(it.currentMin)
            binding.rsbAgeRange.setMaxValue(it.currentMax)
            binding.rsbHeightRange.setMinValue(it.currentHeightMin)
            binding.rsbHeightRange.setMaxValue(it.currentHeightMax)
        }
        matchSettingViewModel.saveSuccess.observe(this) {
            if (it == true) {
                // Screens that observe match_setting_change reload their matches.
                EventBus.getInstance().with<Boolean>("match_setting_change").postValue(true)
                finish()
            }
        }
    }

    private fun save() {
        // Before the binding exists, the save button does nothing.
        if (!isBind) return
        // Each range is sent as "min,max"; ages 18 to 30 give "18,30".
        matchSettingViewModel.saveMatchSet(
            "${binding.rsbAgeRange.getMinValue()},${binding.rsbAgeRange.getMaxValue()}",
            "${binding.rsbHeightRange.getMinValue()},${binding.rsbHeightRange.getMaxValue()}"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            menuInflater.inflate(R.menu.user_edit, menu)
            // With an action view, the click goes to its own listener rather than to
            // onOptionsItemSelected.
            getItem(0).actionView = TextView(this@MatchSettingActivity).apply {
                setTextColor(resources.getColor(R.color.colorAppText))
                text = "保存"
                id = R.id.menu_save
                setPadding(0, 0, this@MatchSettingActivity.dip(15), 0)
                setOnClickListener { save() }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}

/*
 * Lets the user pick a destination city by browsing region tabs or by typing a search key. The
 * chosen city is then either saved through the view model or passed to TimeSelectActivity for a
 * result. TravelTargetViewModel supplies travelData and searchKey as observed values, and
 * subscribeUI wires them to rvTab, rvDestination and rvSearch. The startForSetWantTravelCity extra
 * selects the save mode, in which the screen closes once saveTripCitySuccess emits true. Otherwise
 * a result code of 10 for request 11 closes it.
 */
package com.melsatix.common.ui.find

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.bean.TravelItem
import com.melsatix.common.databinding.ActivityTravelTargetBinding
import com.melsatix.common.ui.adapter.TravelTargetDestinationAdapter
import com.melsatix.common.ui.adapter.TravelTargetSearchAdapter
import com.melsatix.common.ui.adapter.TravelTargetTabAdapter
import com.melsatix.common.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.TravelTargetViewModel
import com.melsatix.common.viewmodel.TravelTargetViewModelFactory
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class TravelTargetActivity : BaseStatusViewBindingActivity<ActivityTravelTargetBinding>() {

    private val travelTargetViewModel: TravelTargetViewModel by viewModels {
        TravelTargetViewModelFactory()
    }
    /**
     * The notNull delegate throws IllegalStateException if a city click reads this before onLoad
     * assigns it.
     */
    private var isRegister by Delegates.notNull<Boolean>()
    /**
     * Read lazily on first use; a missing extra or a null intent both give false.
     */
    private val startForSetWantTravelCity: Boolean by lazy {
        intent?.getBooleanExtra("startForSetWantTravelCity", false) ?: false
    }
    companion object {
        /**
         * Starts this screen in save mode, so picking a city saves it instead of opening
         * TimeSelectActivity.
         */
        fun startForSetWantTravelCity(ctx: Context) {
            ctx.startActivity<TravelTargetActivity>("startForSetWantTravelCity" to true)
        }
    }

    override fun getLayoutId() = R.layout.activity_travel_target

    override val baseLayoutId get() = R.layout.base_only_status

    override fun setToolBar() {
    }

    override fun onBindAfter() {
        binding.ivBack.setOnClickListener { finish() }
        binding.travelTarget = travelTargetViewModel
        binding.rvDestination.addItemDecoration(SpacesItemDecoration(right = 20, bottom = 5))
        binding.ivClose.setOnClickListener {
            // Emptying the key hides rvSearch through the searchKey observer in subscribeUI.
            travelTargetViewModel.searchKey.value = ""
        }
    }

    override fun activityTitle() = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 matches both TimeSelectActivity launches below, so only that screen's
        // result code 10 finishes this one.
        if (requestCode == 11 && resultCode == 10) {
            finish()
        }
    }

    override fun onLoad(): BaseLoadingViewModel {
        // The extra is read here and is also forwarded unchanged to TimeSelectActivity on every
        // city click.
        isRegister = intent.getBooleanExtra("isRegister", false)
        if (isRegister) {
            SupportUtil.mark(this, "reg_female_23")
        }
        return travelTargetViewModel
    }

    override fun subscribeUI() {
        super.subscribeUI()

        travelTargetViewModel.saveTripCitySuccess.observe(this) {
            if (it) {
                finish()
            }
        }

        travelTargetViewModel.searchKey.observe(this) { searchKey ->
            binding.rvSearch.visibility = if (searchKey.isNotEmpty()) View.VISIBLE else View.GONE
            // An empty key only hides the list and leaves the previous search results in the
            // adapter untouched.
            if (searchKey.isNotEmpty()) {
                // The set drops duplicates: a city listed under two regions appears once, and the
                // match is a case-sensitive substring test.
                val citySearchSet = HashSet<String>()
                travelTargetViewModel.travelData.value?.forEach {
                    it.list.forEach { travelItemItem ->
                        travelItemItem.list.forEach { city ->
                            if (city.contains(searchKey)) {
                                citySearchSet.add(city)
                            }
                        }
                    }
                }
                // The adapter and its click listener are created on the first non-empty key; later
                // keys only swap its data and highlighted key.
                if (binding.rvSearch.adapter != null) (binding.rvSearch.adapter as TravelTargetSearchAdapter).run {
                    this.searchKey = searchKey
                    setNewInstance(citySearchSet.toMutableList())
                } else {
                    binding.rvSearch.adapter = TravelTargetSearchAdapter(citySearchSet.toMutableList(), searchKey).apply {
                        setOnItemClickListener { _, _, position ->
                            val city = data[position] as String
                            if (startForSetWantTravelCity) {
                                travelTargetViewModel.saveTripCity(city)
                            } else {
                                startActivityForResult<TimeSelectActivity>(11, "isRegister" to isRegister, "city" to city, "type" to 2)
                            }
                        }
                    }
                }
            }
        }

        travelTargetViewModel.travelData.observe(this) {
            // The first group starts selected and its cities fill rvDestination, so the list must
            // have at least one entry.
            it[0].check = true
            // Each emission of travelData replaces both the tab and destination adapters.
            binding.rvTab.adapter = TravelTargetTabAdapter(it.toMutableList()).apply {
                setOnItemClickListener { _, _, index ->
                    val tabItem = data as List<TravelItem>
                    // Keeps a single selection: tapping index 2 of four tabs leaves the checks
                    // false, false, true, false, and that group's cities replace the destination
                    // list.
                    tabItem.forEachIndexed { i, travelItem -> travelItem.check = i == index }
                    notifyDataSetChanged()
                    (binding.rvDestination.adapter as TravelTargetDestinationAdapter).setNewInstance((data[index] as TravelItem).list.toMutableList())
                }
            }

            binding.rvDestination.adapter = TravelTargetDestinationAdapter(it[0].list.toMutableList()).apply {
                // Same two-way choice as a search result click: save directly in save mode,
                // otherwise open time selection with request code 11.
                onCityClickListener = object : TravelTargetDestinationAdapter.OnCityClickListener {
                    override fun onCityClick(cityName: String) {
                        if (startForSetWantTravelCity) {
                            travelTargetViewModel.saveTripCity(cityName)
                        } else {
                            startActivityForResult<TimeSelectActivity>(11, "isRegister" to isRegister, "city" to cityName, "type" to 2)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a screen for choosing a travel destination city, either by browsing destinations grouped
 * under tabs or by typing a search key. The view model's travelData and searchKey LiveData drive
 * the UI. Each travelData update rebuilds the tab and destination lists, and each non-empty key
 * filters every city into a search list. Picking a city saves it through the view model when the
 * screen was opened with startForSetWantTravelCity; otherwise it opens TimeSelectActivity for a
 * result. The screen finishes after a successful save or when that activity returns result code
 * 10.
 */
package com.melsatix.core.ui.find

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityTravelTargetBinding
import com.melsatix.core.ui.adapter.TravelTargetDestinationAdapter
import com.melsatix.core.ui.adapter.TravelTargetSearchAdapter
import com.melsatix.core.ui.adapter.TravelTargetTabAdapter
import com.melsatix.core.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.TravelTargetViewModel
import com.melsatix.core.viewmodel.TravelTargetViewModelFactory
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class TravelTargetActivity : BaseStatusViewBindingActivity<ActivityTravelTargetBinding>() {

    /**
     * Read once on first use; it falls back to false when the intent or the extra is missing.
     */
    private val startForSetWantTravelCity by lazy {
        intent?.getBooleanExtra("startForSetWantTravelCity",false)?:false
    }
    private val travelTargetViewModel: TravelTargetViewModel by viewModels {
        TravelTargetViewModelFactory()
    }

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onLoad assigns it, so
     * city clicks rely on onLoad having run first.
     */
    private var isRegister by Delegates.notNull<Boolean>()


    companion object {
        // Passes no isRegister extra, so onLoad sets isRegister to false for screens opened this
        // way.
        fun startForSetWantTravelCity(ctx: Context) {
            ctx.startActivity<TravelTargetActivity>(
                "startForSetWantTravelCity" to true
            )
        }
    }

    override fun getBaseLayoutId(): Int = R.layout.base_only_status

    override fun getLayoutId(): Int = R.layout.activity_travel_target

    override fun setToolBar() {
    }

    override fun onBindAfter() {
        binding.ivBack.setOnClickListener { finish() }
        binding.travelTarget = travelTargetViewModel

        binding.rvDestination.addItemDecoration(
            SpacesItemDecoration(rightWidth = 20, bottomWidth = 5)
        )
        // Setting an empty key fires the searchKey observer, which hides rvSearch.
        binding.ivClose.setOnClickListener { travelTargetViewModel.searchKey.value = "" }
    }

    override fun subscribeUI() {
        super.subscribeUI()
        val saveTripCitySuccess = travelTargetViewModel.saveTripCitySuccess
        saveTripCitySuccess.observe(this, Observer {
            if (it) {
                finish()
            }
        })

        travelTargetViewModel.searchKey.observe(this, Observer { key ->
            binding.rvSearch.visibility = if (key.isNotEmpty()) View.VISIBLE else View.GONE
            if (key.isNotEmpty()) {
                // A HashSet keeps each matching city once even if it appears under several
                // destinations; for example, a city listed in two tabs shows as a single result.
                // The list order is not fixed.
                val cityList = HashSet<String>()
                travelTargetViewModel.travelData.value?.forEach { travel ->
                    travel.list.forEach { destinations ->
                        destinations.list.forEach { city ->
                            if (city.contains(key)) {
                                cityList.add(city)
                            }
                        }
                    }
                }

                // The adapter and its click listener are created on the first non-empty key; later
                // keys only swap the key and the data.
                if (binding.rvSearch.adapter != null) {
                    (binding.rvSearch.adapter as TravelTargetSearchAdapter).let {
                        it.setSearchKey(key)
                        it.setNewInstance(cityList.toMutableList())
                    }
                } else {
                    binding.rvSearch.adapter =
                        TravelTargetSearchAdapter(cityList.toMutableList(), key).apply {
                            setOnItemClickListener { _, _, position ->
                                val city = data[position]
                                // Saving finishes the screen through the saveTripCitySuccess
                                // observer; the other branch waits for onActivityResult.
                                if (startForSetWantTravelCity){
                                    travelTargetViewModel.saveTripCity(city)
                                }else{
                                    // Request code 11 is the one onActivityResult checks before
                                    // finishing.
                                    startActivityForResult<TimeSelectActivity>(
                                        11,
                                        "isRegister" to isRegister,
                                        "city" to city,
                                        "type" to 2
                                    )
                                }
                            }
                        }
                }
            }
        })

        travelTargetViewModel.travelData.observe(this, Observer { list ->
            list[0].check = true
            val travelTabAdapter = TravelTargetTabAdapter(list)
            binding.rvTab.adapter = travelTabAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    data.forEachIndexed { index, travelItem -> travelItem.check = index == position }
                    notifyDataSetChanged()
                    (binding.rvDestination.adapter as TravelTargetDestinationAdapter).setNewInstance(
                        data[position].list
                    )
                }
            }

            // Starts with the first group's destinations, matching the tab checked above.
            val destinationsAdapter = TravelTargetDestinationAdapter(list[0].list)
            binding.rvDestination.adapter = destinationsAdapter.apply {
                setOnCityClickListener { city ->
                    if (startForSetWantTravelCity){
                        travelTargetViewModel.saveTripCity(city)
                    }else{
                        startActivityForResult<TimeSelectActivity>(
                            11,
                            "isRegister" to isRegister,
                            "city" to city,
                            "type" to 2
                        )
                    }
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close this screen as well once the time selection it started reports result code 10
        if (requestCode == 11 && resultCode == 10) {
            finish()
        }
    }

    /**
     * Reads isRegister from the launch intent and records the registration mark only in that flow.
     * It then returns the view model as the loading model.
     */
    override fun onLoad(): BaseLoadingViewModel {
        isRegister = intent.getBooleanExtra("isRegister", false)
        if (isRegister) {
            SupportUtil.mark(this, "reg_female_23")
        }
        return travelTargetViewModel
    }

    override fun activityTitle(): String {
        return ""
    }
}

/*
 * Runs a place-search screen. It reads the city, start mode, category and optional city list from
 * the launching intent, stores them in a view model, and wires the search field, city picker,
 * category tabs and result list to it. Each search trigger copies the typed text into the view
 * model's keywords and asks it for a fresh page. The view model's dataList feeds an adapter that
 * is built once on first emission. A tapped result is either returned to the caller or opened in
 * the detail screen, depending on the start mode.
 */
package com.melsatix.core.ui.find

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels

import com.melsatix.core.R
import com.melsatix.core.bean.FindSearch
import com.melsatix.core.bean.FindTab
import com.melsatix.core.databinding.ActivityFindSearchBinding
import com.melsatix.core.databinding.ItemFindSearchListBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.DataBindingAdapter
import com.melsatix.core.ui.adapter.FindTabAdapter
import com.melsatix.core.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.FindSearchViewModel
import com.melsatix.core.viewmodel.FindSearchViewModelFactory

import org.jetbrains.anko.startActivity

class FindSearchActivity: BaseStatusViewBindingActivity<ActivityFindSearchBinding>() {

    private val findSearchViewModel by viewModels<FindSearchViewModel> { FindSearchViewModelFactory() }

    /**
     * Stays null until the first dataList emission; after that the same adapter only receives new
     * data.
     */
    private var adapter: DataBindingAdapter<FindSearch, ItemFindSearchListBinding>? = null

    /**
     * Both views are assigned in onLoad, and every handler reads them through these fields.
     */
    private lateinit var tvCity: TextView
    private lateinit var etSearch: EditText

    override fun onLoad(): BaseLoadingViewModel? {
        // finish() does not stop onLoad, so an empty city is stored and setup continues until the
        // activity closes.
        findSearchViewModel.city = intent.getStringExtra("city") ?: kotlin.run {
            Toast.makeText(this,"获取城市信息失败，请重新打开APP",Toast.LENGTH_SHORT).show()
            finish()
            ""
        }
        // A value of 1 puts the screen into picker mode, where a tapped result is sent back with
        // setResult instead of opening details.
        findSearchViewModel.startType = intent.getIntExtra("type",0)
        findSearchViewModel.showType.value = intent.getIntExtra("categoryType",0)
        // Stays null when the extra is absent; onBindAfter shows the category tabs only when this
        // is null or empty.
        findSearchViewModel.invCitys = intent.getStringArrayExtra("citys")?.toList()
        tvCity = findViewById(R.id.tvCity)
        tvCity.text = findSearchViewModel.city
        // This listener only runs on a later click, so reading etSearch here is fine even though
        // it is assigned below. Keywords are saved first so the typed text is kept for the reload
        // that follows a city change.
        tvCity.setOnClickListener {
            etSearch.let {
                SupportUtil.hideShowKeyboard(it)
                it.clearFocus()
            }
            findSearchViewModel.keywords = etSearch.text.toString()
            findSearchViewModel.showCity(this)
        }
        etSearch = findViewById(R.id.etSearch)
        findViewById<View>(R.id.ivDown).setOnClickListener {
            etSearch.let {
                SupportUtil.hideShowKeyboard(it)
            }
            findSearchViewModel.keywords = etSearch.text.toString()
            findSearchViewModel.showCity(this)
        }
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        // Passes false for a new search; the load-more listener passes true to fetch the next
        // page.
        findViewById<View>(R.id.ivSearch).setOnClickListener {
            findSearchViewModel.keywords = etSearch.text.toString()
            etSearch.let {
                SupportUtil.hideShowKeyboard(it)
                it.clearFocus()
            }
            findSearchViewModel.getListData(false)
        }

        findSearchViewModel.loadCity()

        // A city change updates the label from the view model and restarts the list from the first
        // page.
        findSearchViewModel.cityChange.observe(this) {
            tvCity.text = findSearchViewModel.city
            findSearchViewModel.getListData(false)
        }

        // Returns true only for the keyboard's search action, which consumes it; any other action
        // returns false and keeps default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findSearchViewModel.keywords = etSearch.text.toString()
                etSearch.let {
                    SupportUtil.hideShowKeyboard(it)
                    it.clearFocus()
                }
                findSearchViewModel.getListData(false)
                true
            } else
                false
        }
        // The base class gets this view model as its loading view model.
        return findSearchViewModel
    }

    override fun onBindAfter() {
        binding.findSearchViewModel = findSearchViewModel
        if (findSearchViewModel.invCitys.isNullOrEmpty()) {
            binding.rvTab.visibility = View.VISIBLE
            val adapter = FindTabAdapter()
            // Tabs behave as a single selection. Tapping the already checked tab returns early, so
            // nothing reloads. Otherwise every tab is unchecked, the tapped one is checked, the
            // whole list is redrawn, and the view model gets the tab's type.
            adapter.setOnItemClickListener { _, _, i ->
                (adapter.data[i] as FindTab).run {
                    if (check) return@setOnItemClickListener
                    adapter.data.forEach {
                        it.check = false
                    }
                    check = true
                    adapter.notifyDataSetChanged()
                    findSearchViewModel.onTabChange(type)
                }
            }
            binding.rvTab.adapter = adapter
        }
        binding.root.setOnClickListener {
            etSearch.let {
                SupportUtil.hideShowKeyboard(it)
                it.clearFocus()
            }
        }
        // Any post of this event closes the screen.
        EventBus.instance.withCleanPre<Boolean>("event_mark_success_close_activity").observe(this) {
            finish()
        }
    }

    override fun subscribeUI() {
        // The first emission builds the adapter from data.data and sets its listeners; later
        // emissions go to setLoadData.
        findSearchViewModel.dataList.observe(this) { data ->
            adapter?.setLoadData(data) ?: run {
                adapter = DataBindingAdapter(
                    // data binding variable id of the list item
                    17,
                    R.layout.item_find_search_list,
                    data.data
                )
                binding.rvFindList.addItemDecoration(SpacesItemDecoration(vertical = 10))
                binding.rvFindList.adapter = adapter
                adapter?.loadMoreModule?.setOnLoadMoreListener {
                    findSearchViewModel.getListData(true)
                }
                adapter?.setEmptyView(R.layout.search_empty)
                // Focuses the field and opens the keyboard with no delay so the user can retype.
                adapter?.emptyLayout?.findViewById<View>(R.id.tvResearch)?.setOnClickListener {
                    etSearch.requestFocus()
                    SupportUtil.showSoft(etSearch, 0L)
                }
                // Clears both the field and the stored keywords, then reloads the first page
                // without a keyword filter.
                adapter?.emptyLayout?.findViewById<View>(R.id.tvSearchCancel)?.setOnClickListener {
                    etSearch.setText("")
                    findSearchViewModel.keywords = null
                    findSearchViewModel.getListData(false)
                }
                adapter?.setOnItemClickListener { _, _, position ->
                    adapter?.data?.get(position)?.let {
                        if (findSearchViewModel.startType == 1) {
                            val resultIntent = Intent()
                            resultIntent.run {
                                putExtra("name", it.name)
                                putExtra("lat", it.lat)
                                putExtra("lng", it.lng)
                                putExtra("cityName", it.cityName)
                                // Joins four parts with commas. For example, pName "A", cityName
                                // "B", adName "C" and address "D" give "A,B,C,D".
                                putExtra("address", "${it.pName},${it.cityName},${it.adName},${it.address}")
                                putExtra("code", it.gdCode)
                            }
                            // Result code 10 carries the chosen place back to the caller.
                            setResult(10, resultIntent)
                            finish()
                        } else
                            startActivity<FindDetailActivity>(
                                "name" to it.name,
                                "code" to it.gdCode,
                                "address" to it.address,
                                "pName" to it.pName,
                                "cityName" to it.cityName,
                                "adName" to it.adName,
                                "lat" to it.lat,
                                "lng" to it.lng,
                                "distance" to it.km,
                                "bg" to it.photo,
                                "type" to it.type
                            )
                    }
                }
            }
        }
        // Any showType change hides the keyboard and clears focus from the search field.
        findSearchViewModel.showType.observe(this) {
            etSearch.let {
                SupportUtil.hideShowKeyboard(it)
                it.clearFocus()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_find_search

    override fun getIncludeToolBar(): Boolean = false

    /**
     * The screen uses its own base layout and no toolbar.
     */
    override fun getBaseLayoutId(): Int = R.layout.find_search_base_layout

    override fun activityTitle(): String = ""
}

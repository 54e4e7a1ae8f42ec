/*
 * Runs a place search inside one city. onLoad copies the city, start mode, category and optional
 * city list from the launching Intent into the FindSearchViewModel, then wires the search box,
 * city picker and tabs. Each of those copies the typed text into the view model's keywords and
 * calls getListData. Results come back through the dataList LiveData, which subscribeUI hands to a
 * paged adapter built on the first emission. Tapping a result either returns it to the caller or
 * opens a detail screen.
 */
package com.melsatix.common.ui.find

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.melsatix.common.R
import com.melsatix.common.bean.FindSearch
import com.melsatix.common.databinding.ActivityFindSearchBinding
import com.melsatix.common.databinding.ItemFindSearchListBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.DataBindingAdapter
import com.melsatix.common.ui.adapter.FindTabAdapter
import com.melsatix.common.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.FindSearchViewModel
import com.melsatix.common.viewmodel.FindSearchViewModelFactory
import org.jetbrains.anko.startActivity

class FindSearchActivity : BaseStatusViewBindingActivity<ActivityFindSearchBinding>() {
    lateinit var etSearch: EditText
    private lateinit var tvCity: TextView
    private val findSearchViewModel: FindSearchViewModel by viewModels {
        FindSearchViewModelFactory()
    }
    var adapter: DataBindingAdapter<FindSearch, ItemFindSearchListBinding>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_find_search
    }

    override val baseLayoutId: Int get() {
        return R.layout.find_search_base_layout
    }

    override fun onLoad() = findSearchViewModel.apply {
        // A missing "city" extra shows a toast, finishes the activity and falls back to an empty
        // city, but the rest of onLoad still runs this time.
        city = intent.getStringExtra("city") ?: run {
            Toast.makeText(this@FindSearchActivity, "获取城市信息失败，请重新打开APP", Toast.LENGTH_SHORT).show()
            finish()
            ""
        }
        // Defaults to 0; only the value 1 changes behaviour, in the item click handler below.
        startType = intent.getIntExtra("type", 0)
        showType.value = intent.getIntExtra("categoryType", 0)
        // Stays null when no "citys" extra was sent; onBindAfter shows the category tabs only when
        // this is null or empty.
        invCitys = intent.getStringArrayExtra("citys")?.toList()

        tvCity = findViewById(R.id.tvCity)
        tvCity.text = city
        // The current text is saved into keywords before the city picker opens, so the reload
        // after cityChange still uses what the user typed.
        tvCity.setOnClickListener {
            SupportUtil.hideShowKeyboard(etSearch)
            etSearch.clearFocus()
            keywords = etSearch.text.toString()
            showCity(this@FindSearchActivity)
        }

        etSearch = findViewById(R.id.etSearch)
        findViewById<View>(R.id.ivDown).setOnClickListener {
            SupportUtil.hideShowKeyboard(etSearch)
            keywords = etSearch.text.toString()
            showCity(this@FindSearchActivity)
        }
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.ivSearch).setOnClickListener {
            keywords = etSearch.text.toString()
            SupportUtil.hideShowKeyboard(etSearch)
            etSearch.clearFocus()
            getListData(false)
        }
        loadCityList()
        // A chosen city updates the label and reloads from the first page with the saved keywords.
        cityChange.observe(this@FindSearchActivity) {
            tvCity.text = city
            getListData(false)
        }
        // The keyboard search action does the same as the ivSearch button. Returning true consumes
        // the action; any other action returns false and keeps its default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keywords = etSearch.text.toString()
                SupportUtil.hideShowKeyboard(etSearch)
                etSearch.clearFocus()
                getListData(false)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onBindAfter() {
        binding.apply {
            findSearchViewModel = this@FindSearchActivity.findSearchViewModel
            if (this@FindSearchActivity.findSearchViewModel.invCitys.isNullOrEmpty()){
                rvTab.isVisible = true
                rvTab.adapter = FindTabAdapter().apply {
                    setOnItemClickListener { _, _, i ->
                        val d = data[i]
                        // Tapping the tab that is already checked does nothing, which avoids a
                        // needless reload.
                        if (d.check) {
                            return@setOnItemClickListener
                        }
                        // Keeps single selection: every tab is unchecked, the tapped one is
                        // checked, the whole list is redrawn, and then the view model gets the
                        // tab's type.
                        data.forEach {
                            it.check = false
                        }
                        d.check = true
                        notifyDataSetChanged()
                        this@FindSearchActivity.findSearchViewModel.onTabChange(d.type)
                    }
                }
            }

            root.setOnClickListener {
                SupportUtil.hideShowKeyboard(etSearch)
                etSearch.clearFocus()
            }
        }
        // Any value posted on this event closes the screen; the Boolean payload is ignored.
        EventBus.getInstance().withCleanPre<Boolean>("event_mark_success_close_activity").observe(this) {
            finish()
        }
    }

    override fun subscribeUI() {
        findSearchViewModel.apply {
            dataList.observe(this@FindSearchActivity) {
                // The first emission builds the adapter, decoration and listeners from it.data.
                // Every later emission is passed to setLoadData, so listeners are never attached
                // twice.
                if (adapter != null) {
                    adapter?.setLoadData(it)
                } else {
                    // 17 is the data binding variable id of the list item
                    adapter = DataBindingAdapter(17, R.layout.item_find_search_list, it.data)
                    binding.rvFindList.addItemDecoration(
                        SpacesItemDecoration(
                            null, null, null, 10
                        )
                    )
                    binding.rvFindList.adapter = adapter
                    adapter?.loadMoreModule?.setOnLoadMoreListener {
                        // true requests the next page. Every other call site passes false, which
                        // restarts the search.
                        getListData(true)
                    }
                    adapter?.setEmptyView(R.layout.search_empty)
                    adapter?.emptyLayout?.findViewById<View>(R.id.tvResearch)?.setOnClickListener {
                        etSearch.requestFocus()
                        SupportUtil.showSoft(etSearch, 0L)
                    }
                    // Cancelling clears both the box and keywords to null, then reloads without a
                    // filter.
                    adapter?.emptyLayout?.findViewById<View>(R.id.tvSearchCancel)?.setOnClickListener {
                        etSearch.setText("")
                        keywords = null
                        getListData(false)
                    }
                    adapter?.setOnItemClickListener { _, _, i ->
                        val d = adapter?.data?.get(i) ?: return@setOnItemClickListener
                        // With start type 1 the screen acts as a picker. It returns the place with
                        // result code 10, and the address is joined with commas from pName,
                        // cityName, adName and address.
                        if (startType == 1) {
                            val intent = Intent()
                            intent.putExtra("name", d.name)
                            intent.putExtra("lat", d.lat)
                            intent.putExtra("lng", d.lng)
                            intent.putExtra("cityName", d.cityName)
                            intent.putExtra(
                                "address", "${d.pName},${d.cityName},${d.adName},${d.address}"
                            )
                            intent.putExtra("code", d.gdCode)
                            setResult(10, intent)
                            finish()
                            return@setOnItemClickListener
                        }
                        // Otherwise the detail screen opens. It gets d.km as "distance" and
                        // d.photo as "bg".
                        startActivity<FindDetailActivity>(
                            "name" to d.name,
                            "code" to d.gdCode,
                            "address" to d.address,
                            "pName" to d.pName,
                            "cityName" to d.cityName,
                            "adName" to d.adName,
                            "lat" to d.lat,
                            "lng" to d.lng,
                            "distance" to d.km,
                            "bg" to d.photo,
                            "type" to d.type
                        )
                    }
                }
            }

            // Any change of showType, from a tab or the initial category, dismisses the keyboard.
            showType.observe(this@FindSearchActivity) {
                SupportUtil.hideShowKeyboard(etSearch)
                etSearch.clearFocus()
            }
        }
    }

    override fun activityTitle(): String {
        return ""
    }

    /**
     * No toolbar and an empty title; ivBack in the layout gives the way out instead.
     */
    override val includeToolBar: Boolean get() {
        return false
    }

}

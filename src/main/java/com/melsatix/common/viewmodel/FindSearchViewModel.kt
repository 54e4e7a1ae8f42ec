/*
 * Runs a paged place search with a city picker. getListData requests a page from findRepository
 * using the city, CommonInfo coordinates, a category, keywords and isRoute, then updates page,
 * hasMore, uiState and dataList. The city comes from a picker over invCitys when that is set,
 * otherwise over a province/city list loaded by loadCityList or parsed from bundled JSON. A
 * selection writes city and posts cityChange, onTabChange switches category and reloads, and
 * netLoad does a refresh.
 */
package com.melsatix.common.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.FindSearch
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.Province
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindSearchViewModel(
    private val findRepository: FindRepository,
    private val commonRepository: CommonRepository
) : BaseLoadingViewModel() {
    /**
     * Each emission carries a flag telling whether the items are appended (load-more) or replace
     * the list.
     */
    val dataList = MutableLiveData<LoadData<List<FindSearch>>>()
    var type = 0
    var isRoute = 1
    var city = ""
    /**
     * Moves forward only after a successful response, so a failed load-more asks for the same next
     * page again.
     */
    private var page = 1
    var keywords: String? = null
    var invCitys: List<String>? = null
    var startType = 0

    val currentPage: Int
        get() = page

    val cityChange = MutableLiveData<Boolean>()

    fun getListData(loadMore: Boolean = false, categoryType: Int? = null) {
        // Before the first load completes, uiState drives the full-screen loading state. After
        // that, a refresh uses LOADING_WITH_OTHER and HIDE_LOADING around the request, and a load-more leaves uiState alone.
        if (!isFinish()) {
            uiState.value = UiStatus.LOADING
        } else if (!loadMore) {
            uiState.value = UiStatus.LOADING_WITH_OTHER
        }
        // For example, with page 3 a load-more requests 4, while a refresh always requests 1.
        val tempPage = if (loadMore) page + 1 else 1
        viewModelScope.launch {
            val loadData = catch {
                // categoryType overrides showType for this request, so showType must already hold
                // a value whenever categoryType is null.
                findRepository.placeList(
                    city, CommonInfo.lat, CommonInfo.lng,
                    categoryType?:showType.value!!, keywords, tempPage, isRoute
                )
            }
            // errCode 3 signals that there are no further pages
            hasMore.value = loadData.errCode != 3
            if (loadData.getSuccess(true)) {
                page = tempPage
                // Keeps showType matching the category of the data just loaded.
                if(categoryType!=null)showType.value = categoryType
                // A null body becomes an empty list, so a successful load always delivers a list.
                val data = loadData.data ?: mutableListOf()
                val data1 = LoadData(loadMore,data)
                // The first successful load switches the screen to CONTENT; later ones only hide
                // the overlay.
                if (!isFinish()) {
                    uiState.value = UiStatus.CONTENT
                } else {
                    uiState.value = UiStatus.HIDE_LOADING
                }
                dataList.value = data1
            } else {
                toast(loadData.msg)
                if (!isFinish()) {
                    uiState.value = loadData.uiStatus
                } else if (!loadMore) {
                    uiState.value = UiStatus.HIDE_LOADING
                } else {
                    // A failed load-more after the first load reports through dataList, with no
                    // items and a third argument of 1, instead of through uiState.
                    dataList.value = LoadData(loadMore, null, 1)
                }
            }
        }
    }

    private var province: List<String>? = null
    private var citys: List<List<String>>? = null

    fun loadCityList() {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            try {
                // getCity runs on the IO dispatcher; the two mapped lists share indexes, so
                // citys[i] holds the city names of province[i].
                val result = withContext(Dispatchers.IO) { commonRepository.getCity() }


                val provinceL = result.map { it.name }
                val cityL = result.map { province -> province.item.map { c -> c.name } }
                citys = cityL
                province = provinceL
            } catch (e: Exception) {
                // On failure province and citys keep their previous values, so showAllCity parses
                // the JSON if they are still null.
                e.printStackTrace()
            } finally {
                uiState.value = UiStatus.HIDE_LOADING
            }
        }
    }

    private var pvCityOptions: OptionsPickerView<String>? = null
    private var pvInvCityOptions: OptionsPickerView<String>? = null

    fun showCity(context: Context) {
        if (invCitys == null) showAllCity(context)
        else showInvCity(context)
    }

    private fun showInvCity(context: Context) {
        // The picker is reused only when it was built for this same Context instance; for any
        // other context a new one is created.
        if (pvInvCityOptions?.dialogContainerLayout?.context === context) pvInvCityOptions!!.show()
        else {
            pvInvCityOptions = PopUtil.createOptionsPicker(context, "选择城市",
                OnOptionsSelectListener { options1, _, _, _ ->
                    city = invCitys!![options1]
                    cityChange.value = true
                },
                invCitys!!
            )
            pvInvCityOptions!!.show()
        }
    }

    private fun showAllCity(context: Context) {
        // Province data is parsed from the bundled JSON only once and then reused. It is also
        // filled by loadCityList.
        if (province == null) {
            val cityStr = SupportUtil.readCityJson()
            if (cityStr == null) {
                toast("城市数据加载失败")
                return
            }
            val type = object : TypeToken<List<Province>>() {}.type
            val json = Gson()
            val data: List<Province> = json.fromJson(cityStr, type)
            val provinceL = data.map { it.name }
            val cityL = data.map { province -> province.item.map { c -> c.name } }
            citys = cityL
            province = provinceL
        }
        if (pvCityOptions?.dialogContainerLayout?.context === context) pvCityOptions!!.show()
        else {
            pvCityOptions = PopUtil.createOptionsPicker(context, "选择城市",
                OnOptionsSelectListener { options1, option2, options3, v ->
                    var str = citys?.get(options1)?.get(option2)
                    if (str == null) {
                        toast("选择城市失败")
                        return@OnOptionsSelectListener
                    }
                    city = str
                    cityChange.value = true
                },
                province!!,
                citys
            )
            pvCityOptions!!.show()
        }
    }

    /**
     * Starts as true and is then set after each response; errCode 3 makes it false.
     */
    var hasMore = MutableLiveData<Boolean>(true)
    var showType = MutableLiveData<Int>()

    fun onTabChange(type: Int) {
        if (showType.value != null) {
            // Selecting the tab that is already shown does nothing and triggers no reload.
            if (type == showType.value) return
        }
        showType.value = type
        getListData(categoryType = type)
    }

    override fun netLoad() {
        // A reload always refreshes from page 1 using the current showType.
        getListData()
    }
}

/*
 * Backs a paged place search along with a city picker. getListData requests one page from
 * findRepository.placeList using city, the CommonInfo coordinates, a category, keywords and
 * isRoute. It then publishes the outcome through hasMore, uiState and dataList. The page counter
 * moves only after a successful reply. showCity offers either the flat invCitys list or a
 * province-to-city tree, and a pick writes city and sets cityChange to true. onTabChange and
 * netLoad both re-run the search from page 1.
 */
package com.melsatix.core.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.core.bean.FindSearch
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.Province
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindSearchViewModel(private val findRepository: FindRepository, private val commonRepository: CommonRepository) : BaseLoadingViewModel() {
    val dataList = MutableLiveData<LoadData<List<FindSearch>?>>()
    /**
     * Passed unchanged as the last argument of every placeList call.
     */
    var isRoute = 1                        //修改定位开关的时候调用接口传下参数
    var city: String = ""
    private var page = 1
    /**
     * Read-only view of page, the last page number that loaded successfully.
     */
    val currentPage: Int
        get() = page
    val cityChange = MutableLiveData<Boolean>()

    var hasMore: MutableLiveData<Boolean> = MutableLiveData(true)
    var showType: MutableLiveData<Int> = MutableLiveData();
    var keywords: String? = null
    var type = 0
    var startType = 0
    /**
     * province and citys are parallel lists: citys[i] holds the city names of province[i], which
     * matches the two-level picker's op1/op2 indices.
     */
    private var province: List<String>? = null
    private var citys: List<List<String>>? = null
    /**
     * When non-null, showCity offers this single-level list instead of the province/city tree.
     */
    var invCitys: List<String>? = null
    private var pvCityOptions: OptionsPickerView<String>? = null
    private var pvInvCityOptions: OptionsPickerView<String>? = null

    /**
    isLoadMore 是否加载更多：否，是
    categoryType 为空时使用 showType 的值
     */
    fun getListData(isLoadMore: Boolean = false, categoryType: Int? = null) {
        if (!isFinish()) {
            //开启加载
            uiState.value = 1
        } else if (!isLoadMore) {
            uiState.value = 8
        }
        // With page = 3, a load-more requests page 4 and a refresh requests page 1. page itself is
        // updated only on success, so a failed load-more asks for page 4 again next time.
        val tmpPage = if (isLoadMore) page + 1 else 1
        viewModelScope.launch {
            val result = catch {
                // When categoryType is null, showType must already hold a value, because it is
                // created empty and the !! throws otherwise.
                findRepository.placeList(
                    city, CommonInfo.lat, CommonInfo.lng,
                    categoryType ?: showType.value!!,
                    keywords,
                    tmpPage,
                    isRoute
                )
            }
            // Set before the success check, so a failed reply with errCode 3 also turns hasMore
            // false.
            hasMore.value = result.errCode != 3
            if (result.getSuccess(true)) {
                page = tmpPage
                // An explicitly passed category is copied into showType only after a successful
                // reply.
                categoryType?.let {
                    this@FindSearchViewModel.showType.value = it
                }
                val list = LoadData(isLoadMore, result.data ?: arrayListOf())
                if (!isFinish()) {
                    //关闭加载
                    uiState.value = 6
                } else {
                    uiState.value = 9
                }
                dataList.value = list
            } else {
                toast(result.msg)
                if (!isFinish()) {
                    //关闭加载
                    uiState.value = result.uiStatus
                } else if (!isLoadMore) {
                    uiState.value = 9
                } else {
                    //加载更多
                    dataList.value = LoadData(isLoadMore, null, 1)
                }
            }
        }
    }

    /**
     * 获取城市列表
     */

    fun getCity_2() {
        // Fetches the city tree on the IO dispatcher and fills province and citys from it.
        // Exceptions are printed and leave the previous lists, and uiState is set to 9 in every
        // case.
        viewModelScope.launch {
            uiState.value = 8
            try {
                val citysResult = withContext(Dispatchers.IO) {
                    commonRepository.getCity()
                }
                val tmpProvinces = citysResult.map { // citysResult->省
                    it.name // 省名聚合成一个 省集合
                }
                val tmpCitys: List<List<String>> =
                    citysResult.map { // citysResult-省
                        it.item.map { // 省里面的-->市map{市名} 一个省集合对应一个市集合
                            it.name
                        }
                    }
                this@FindSearchViewModel.citys = tmpCitys
                this@FindSearchViewModel.province = tmpProvinces
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                uiState.value = 9
            }
        }
    }
    fun showCity(context: Context) {
        if (invCitys != null) {
            showInvCity(context)
        } else {
            showAllCity(context)
        }
    }

override fun netLoad() {
    getListData()
}


    private fun showInvCity(context: Context) {
        if (pvInvCityOptions != null) {
            pvInvCityOptions?.show()
        } else {
            // Built once and cached, so later calls reuse the same picker and the list it was
            // created with.
            pvInvCityOptions = PopUtil.createOptionsPicker(context, "选择城市", { op1, _, _, _ ->
                city = invCitys?.get(op1)!!
                cityChange.value = true
            }, invCitys!!)
            pvInvCityOptions?.show()
        }
    }

    private fun showAllCity(context: Context) {
        // Local JSON is parsed only while province is still null. If the file can't be read, a
        // toast is shown and no picker opens.
        if (this.province == null) {
            // 读取本地城市数据
            val cityJsonStr = SupportUtil.readCityJson() ?: run {
                toast("城市数据加载失败")
                return
            }
            val citysData = Gson().fromJson<List<Province>>(cityJsonStr, object : TypeToken<List<Province>>() {}.type)
                val tmpProvinces = citysData.map { // citysResult->省
                    it.name // 省名聚合成一个 省集合
                }

                val tmpCitys: List<List<String>> =
                    citysData.map { // citysResult-省
                        it.item.map { // 省里面的-->市map{市名} 一个省集合对应一个市集合
                            it.name
                        }
                    }
                this.citys = tmpCitys
                this@FindSearchViewModel.province = tmpProvinces
        }
        if (pvCityOptions != null) {
            pvCityOptions?.show()
        } else {
            pvCityOptions = PopUtil.createOptionsPicker(context, "选择城市", { op1, op2, _, _ ->
                city = citys?.get(op1)?.get(op2) ?: run {
                    toast("选择城市失败")
                    return@createOptionsPicker
                }
                cityChange.value = true
            }, province!!, citys)
            pvCityOptions?.show()        //显示选择框
        }
    }

    /*切换分页*/
    fun onTabChange(type: Int) {
        // Re-selecting the current tab does nothing, while a new tab sets showType and reloads
        // from page 1.
        if (type != showType.value) {
            showType.value = type
            getListData(categoryType = type)
        }
    }
}

/*
 * Backs a match-preference screen. netLoad fills the figure description texts from a table chosen
 * by the user's sex, loads the saved match settings into LiveData for the view, and starts a city
 * fetch. Three option pickers and a city picker write the user's choices back into match and city.
 * Each picker is cached and reused only while the view's context stays the same. saveMatchSet then
 * reads those LiveData values, builds a comma-joined figure string and sends everything to the
 * user repository, reporting through saveSuccess or a toast.
 */
package com.melsatix.common.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.MatchSetting
import com.melsatix.common.bean.Province
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchSettingViewModel(private val userRepository: UserRepository, private val commonRepository: CommonRepository) : BaseLoadingViewModel() {

    /**
     * Cached pickers; each show method rebuilds and replaces one when the clicked view belongs to
     * a different context.
     */
    private var pvWantOptions: OptionsPickerView<String>? = null
    private var pvRelationOptions: OptionsPickerView<String>? = null
    private var pvAtmosphereOptions: OptionsPickerView<String>? = null

    val match = MutableLiveData<MatchSetting>()
    val saveSuccess = MutableLiveData<Boolean>()

    val figure1 = MutableLiveData<Boolean>()
    val figure1Des = MutableLiveData<String>()
    val figure2 = MutableLiveData<Boolean>()
    val figure2Des = MutableLiveData<String>()
    val figure3 = MutableLiveData<Boolean>()
    val figure3Des = MutableLiveData<String>()
    val figure4Show = MutableLiveData<Boolean>()
    val figure4 = MutableLiveData<Boolean>()
    val figure4Des = MutableLiveData<String>()

    var city = MutableLiveData<String>()


    override fun netLoad() {
        getCityInfo()
        // Sex 1 picks the woman table; any other value, including a null user, picks the man
        // table. A key missing from the table gives empty text.
        val list = if (CommonInfo.userInfo?.sex == 1) CommonInfo.womanFigureMap else CommonInfo.manFigureMap
        figure1Des.postValue(list.find { it.first == "1" }?.second ?: "")
        figure2Des.postValue(list.find { it.first == "2" }?.second ?: "")
        figure3Des.postValue(list.find { it.first == "3" }?.second ?: "")
        figure4Des.postValue(list.find { it.first == "4" }?.second ?: "")

        viewModelScope.launch {
            // The async block is awaited at once, so this runs like a plain sequential call.
            val response = async { catch { userRepository.getV1UserData() } }.await()
            if (response.getSuccess()) {
                uiState.value = UiStatus.CONTENT
                // A null showFigure leaves the flag null, which saveMatchSet treats as off.
                figure1.value = response.data?.showFigure?.contains("1")
                figure2.value = response.data?.showFigure?.contains("2")
                if (CommonInfo.userInfo?.sex == 1) {
                    // figure 4 is shown merged into figure 3 for this sex
                    figure3.value = (response.data?.showFigure?.contains("3") ?: false) || (response.data?.showFigure?.contains("4") ?: false)
                }else {
                    figure3.value = response.data?.showFigure?.contains("3")
                }
                figure4.value = response.data?.showFigure?.contains("4")
                // The separate fourth figure option is shown only when sex is 2.
                figure4Show.value = CommonInfo.userInfo?.sex == 2
                response.data?.let { data->
                    data.showSex = if (CommonInfo.userInfo?.sex == 1) "2" else "1"
                    match.value = data
                }
            }else {
                uiState.value = UiStatus.LOAD_ERROR
            }
        }
    }

    fun saveMatchSet(age: String, height: String) {
        // Requires match to be set by a successful netLoad first; otherwise this throws before the
        // coroutine starts.
        val data = match.value!!
        viewModelScope.launch {
            showLoading()
            val figureStr = StringBuilder().apply {
                if (figure1.value == true) append("1,")
                if (figure2.value == true) append("2,")
                if (figure3.value == true) append("3,")
                // When CommonInfo.isMan() is true, "4" follows figure3 rather than figure4. For
                // example, with figure1 and figure3 on, the string becomes "1,3,4".
                if (if (CommonInfo.isMan()) figure3.value == true else figure4.value == true) append("4,")
            }.toString().removeSuffix(",")
            // An empty showSex is sent as "0", and an unset city is sent as an empty string.
            val response = catch { userRepository.saveMatchSet(data.showSex.ifEmpty { "0" }, age, data.want, data.relation, data.atmosphere, figureStr, height, data.sort, city.value ?: "") }
            if (response.getSuccess(true)) {
                saveSuccess.value = true
            }else {
                toast(response.msg)
            }
            // Runs after both the success and the failure branch, so the loading indicator is
            // cleared either way.
            hideLoading()
        }
    }

    fun showWant(v: View) {
        // Reuse needs the dialog's context to be the very same instance as the clicked view's
        // context; otherwise a new picker is built and stored.
        pvWantOptions?.takeIf { it.dialogContainerLayout.context === v.context }?.let { it.show() }?: kotlin.run {
            val list = if (CommonInfo.userInfo?.sex == 1) CommonInfo.womanList else CommonInfo.manList
            pvWantOptions = PopUtil.createOptionsPicker(v.context, "想认识", { option1, _, _, _ ->
                val type = list[option1]
                val secondType = if (CommonInfo.userInfo?.sex == 1) CommonInfo.womanTypeMap else CommonInfo.manTypeMap
                // The picked index maps to a label, and the label is looked up back to its code in
                // the type table; a label with no match stores "1".
                secondType.find { it.second == type }?.first.apply {
                    match.value?.want = this ?: "1"
                }
                // Posting a copy gives observers a new object, so the in-place change to want is
                // seen as an update.
                match.postValue(match.value?.copy())
            }, list).apply { show() }
        }
    }

    fun showRelation(v: View) {
        pvRelationOptions?.takeIf { it.dialogContainerLayout.context === v.context }?.let { it.show() }?: kotlin.run {
            pvRelationOptions = PopUtil.createOptionsPicker(v.context, "寻求关系", { option1, _, _, _ ->
                val type = CommonInfo.relationshipList[option1]
                CommonInfo.relationMap.find { it.second == type }?.first.apply {
                    match.value?.relation = this ?: "1"
                }
                match.postValue(match.value?.copy())
            }, CommonInfo.relationshipList).apply { show() }
        }
    }

    fun showAtmosphere(v: View) {
        pvAtmosphereOptions?.takeIf { it.dialogContainerLayout.context === v.context }?.let { it.show() }?: kotlin.run {
            pvAtmosphereOptions = PopUtil.createOptionsPicker(v.context, "初次约会", { option1, _, _, _ ->
                val type = CommonInfo.firstAtmosphereList[option1]
                CommonInfo.firstAtmosphereMap.find { it.second == type }?.first.apply {
                    match.value?.atmosphere = this ?: "1"
                }
                match.postValue(match.value?.copy())
            }, CommonInfo.firstAtmosphereList).apply { show() }
        }
    }


    private var cityList: List<List<String>>? = null
    private var province: List<String>? = null
    private var pvCityOptions: OptionsPickerView<String>? = null


    fun getCityInfo() {
        viewModelScope.launch {
            // Loading is shown here and always hidden in finally. A failed fetch is only logged,
            // which leaves province null for showCity to fill.
            uiState.value = UiStatus.LOADING_WITH_OTHER
            try {
                val data = withContext(Dispatchers.IO) {
                    commonRepository.getCity()
                }
                // cityList is index-aligned with province: cityList[i] holds the city names of
                // province i.
                cityList = data.map { pro-> pro.item.map { it.name } }
                province = data.map { it.name }
            }catch (e: Exception) {
                e.printStackTrace()
            }finally {
                uiState.value = UiStatus.HIDE_LOADING
            }
        }
    }

    fun showCity(v: View) {
        // If the fetch has not filled province yet, the city JSON from SupportUtil is parsed
        // instead; a null read stops here with a toast.
        province ?: kotlin.run {
            val cityJson = SupportUtil.readCityJson()?: return toast("城市数据加载失败")
            val data: List<Province> = Gson().fromJson(cityJson, object : TypeToken<List<Province>>() {}.type)
            cityList = data.map { pro-> pro.item.map { it.name } }
            province = data.map { it.name }
        }
        pvCityOptions?.takeIf { it.dialogContainerLayout.context === v.context }?.show()?: kotlin.run {
            // The two picker indexes select cityList[options1][option2]; a missing list posts an
            // empty city.
            pvCityOptions = PopUtil.createOptionsPicker(v.context, "选择城市", { options1: Int, option2: Int, _, _ ->
                city.postValue(cityList?.get(options1)?.get(option2) ?: "")
            }, province!!, cityList).apply { show() }
        }
    }



}

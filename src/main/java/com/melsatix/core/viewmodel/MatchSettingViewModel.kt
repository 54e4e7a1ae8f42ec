/*
 * Loads the current user's match settings and a province and city list, and holds them as LiveData
 * for a settings screen to bind to. netLoad fills the figure descriptions from a map chosen by the
 * user's sex, starts loadCity, then fetches the user data and publishes match and the figure
 * flags. Each option picker is built on first use and cached. Its listener changes a field of
 * match.value and posts a copy of it. saveMatchSet reads match.value with !!, so it must run only
 * after netLoad has published a value, or it throws a NullPointerException.
 */
package com.melsatix.core.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.core.bean.MatchSetting
import com.melsatix.core.bean.Province
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchSettingViewModel(
    private val userRepository: UserRepository, private val commonRepository: CommonRepository
) : BaseLoadingViewModel() {
    /**
     * Each picker is kept after its first build, so later calls only show it again with the
     * options it was created with.
     */
    private var pvWantOptions: OptionsPickerView<String>? = null//想认识
    private var pvRelationOptions: OptionsPickerView<String>? = null//寻求关系
    private var pvAtmosphereOptions: OptionsPickerView<String>? = null//构思好初约氛围
    private var pvCityOptions: OptionsPickerView<String>? = null//城市
    private var cityList: List<List<String>>? = null
    private var province: List<String>? = null
    val match = MutableLiveData<MatchSetting>()
    /**
     * Private, and exposed only through getSaveSuccess. It is set to true after a successful save
     * and is never reset here.
     */
    private val saveSuccess = MutableLiveData<Boolean>()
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
        loadCity()
        val list = when(CommonInfo.userInfo?.sex){
            1->{
                CommonInfo.womanFigureMap
            }
            else->{
                CommonInfo.manFigureMap
            }
        }
        // Looks up the pair whose first element is the figure key, for example "2" for figure2Des.
        // A missing key posts an empty string.
        figure1Des.postValue(list.firstOrNull { it.first=="1" }?.second?:"")
        figure2Des.postValue(list.firstOrNull { it.first=="2" }?.second?:"")
        figure3Des.postValue(list.firstOrNull { it.first=="3" }?.second?:"")
        figure4Des.postValue(list.firstOrNull { it.first=="4" }?.second?:"")
        viewModelScope.launch {
            // The async result is awaited at once, so the fetch runs before anything below it. The
            // outcome of catch is judged only by getSuccess.
            val v1UserDataAwait = async { catch { userRepository.getV1UserData() } }
            val res = v1UserDataAwait.await()
            if (res.getSuccess()) {
                uiState.value = 6
                val datum = res.data
                // If datum or showFigure is null, the safe-call chain yields null rather than
                // false.
                figure1.value = datum?.showFigure?.contains("1")
                figure2.value = datum?.showFigure?.contains("2")
                // When sex is 1, figure3 also turns on for "4". For example, showFigure containing
                // "1" and "4" gives figure1, figure3 and figure4 true. For any other sex, only "3"
                // counts.
                figure3.value = when(CommonInfo.userInfo?.sex){
                    1->{
                        datum?.showFigure?.contains("3")?:false||datum?.showFigure?.contains("4")?:false
                    }
                    else->{
                        datum?.showFigure?.contains("3")
                    }
                }
                figure4.value = datum?.showFigure?.contains("4")
                // figure4Show is true only when sex is 2. A null user gives false.
                figure4Show.value = CommonInfo.userInfo?.sex==2
                if (datum != null) {
                    //只能查看异性的匹配设置
                    datum.showSex = when(CommonInfo.userInfo?.sex){
                        1->{
                            "2"
                        }
                        else->{
                            "1"
                        }
                    }
                    match.value = datum
                }
            } else {
                uiState.value = 3
            }
        }
    }

    fun getSaveSuccess(): MutableLiveData<Boolean> {
        return saveSuccess
    }

    fun saveMatchSet(age: String, height: String) {
        val bean = match.value!!
        viewModelScope.launch {
            showLoading()
            // Builds a comma-joined list from the flags. For example, figure1 and figure3 true
            // with isMan() true gives "1,3,4,", and removeSuffix then makes it "1,3,4". With no
            // flags set, the result is an empty string.
            val temp = (if (figure1.value == true) "1," else "") + (if (figure2.value == true) "2," else "") +
                    (if (figure3.value == true) "3," else "") +
                    (if (if (CommonInfo.isMan()) figure3.value == true else figure4.value == true) "4," else "")
            val tempFigure = temp.removeSuffix(",")
            val res = catch {
                userRepository.saveMatchSet(
                    if (bean.showSex.isEmpty()) "0" else bean.showSex,
                    age, bean.want,
                    bean.relation,
                    bean.atmosphere,
                    tempFigure,
                    height,
                    bean.sort,
                    city.value?:""
                )
            }
            // On failure the server message is shown as a toast. hideLoading runs after either
            // branch.
            if (res.getSuccess(true)) {
                saveSuccess.value = true
            } else {
                toast(res.msg)
            }
            hideLoading()
        }
    }

    fun showWant(view: View) {
        if (pvWantOptions != null) {
            pvWantOptions?.show()
        } else {
            // The list is fixed at first build. The selected index picks a display text, and that
            // text is matched against the type map to get the code to store. No match stores "1".
            val list = when(CommonInfo.userInfo?.sex){
                1->{
                    CommonInfo.womanList
                }
                else->{
                    CommonInfo.manList
                }
            }
            val temp = PopUtil.createOptionsPicker(
                view.context,
                "想认识",
                OnOptionsSelectListener { options1, option2, options3, v ->
                    val selected = list[options1]
                    val selectedType = when(CommonInfo.userInfo?.sex){
                        1->{
                            CommonInfo.womanTypeMap.firstOrNull { it.second==selected }?.first
                        }
                        else->{
                            CommonInfo.manTypeMap.firstOrNull { it.second==selected }?.first
                        }
                    }
                    // The field is changed on the current object, then a copy is posted so
                    // observers get a new instance. If match has no value, nothing is changed and
                    // null is posted.
                    match.value?.want = selectedType?:"1"
                    match.postValue(match.value?.run { copy() })
                } as OnOptionsSelectListener,
                list
            )
            temp.show()
            pvWantOptions = temp
        }
    }

    fun showRelation(view: View) {
        if (pvRelationOptions != null) {
            pvRelationOptions?.show()
        } else {
            val temp = PopUtil.createOptionsPicker(
                view.context,
                "寻求关系",
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        // Same index-to-text-to-code lookup as showWant, with "1" used when the
                        // text has no entry in relationMap.
                        val selected = CommonInfo.relationshipList[options1]
                        val selectedType = CommonInfo.relationMap.firstOrNull { it.second==selected }?.first
                        match.value?.relation = selectedType ?: "1"
                        match.postValue(match.value?.run { copy() })
                    }
                } as OnOptionsSelectListener,
                CommonInfo.relationshipList
            )
            temp.show()
            pvRelationOptions = temp
        }
    }

    fun showAtmosphere(view: View) {
        if (pvAtmosphereOptions != null) {
            pvAtmosphereOptions?.show()
        } else {
            val temp = PopUtil.createOptionsPicker(
                view.context,
                "初次约会",
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        // An unmatched text falls back to "1", as in the other pickers.
                        val selected = CommonInfo.firstAtmosphereList[options1]
                        val selectedType = CommonInfo.firstAtmosphereMap.firstOrNull { it.second==selected }?.first
                        match.value?.atmosphere = selectedType?:"1"
                        match.postValue(match.value?.run { copy() })
                    }
                } as OnOptionsSelectListener,
                CommonInfo.firstAtmosphereList
            )
            temp.show()
            pvAtmosphereOptions = temp
        }
    }



    /**
     * @description 加载城市
     */
    fun loadCity() {
        // uiState becomes 8 before the request. The finally block sets it to 9 on both success and
        // failure.
        viewModelScope.launch {
            uiState.value = 8
            try {
                // The repository call runs on the IO dispatcher, and the results are assigned back
                // on the launching context.
                val citys = withContext(Dispatchers.IO){commonRepository.getCity()}
                val t2 = citys.map {
                    it.name
                }
                // The lists run in parallel: index i of cityList holds the city names of the
                // province at index i of province. On an exception both keep their earlier values.
                val options2Items = citys.map {province->
                    province.item.map { it.name }
                }
                cityList = options2Items
                province = t2
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                uiState.value = 9
            }
        }
    }

    /**
     * @description 初始化列表数据
     */
    fun showCity(view: View) {
        // province is still null if loadCity failed or has not finished yet, because both lists
        // are assigned only at its end.
        if (province==null) {
            //请求市集合失败了就再去读取本地json
            val json = SupportUtil.readCityJson()
            // Without local JSON a toast is shown, and the method returns without building a
            // picker.
            if (json == null) {
                toast("城市数据加载失败")
                return
            }
            // The local JSON is parsed into the same Province shape and flattened the same way as
            // the network result.
            val provinceArray = Gson().fromJson<List<Province>>(json, object : TypeToken<List<Province>>() {}.type)
            val t2 = provinceArray.map {
                it.name
            }
            val options2Items = provinceArray.map {province->
                province.item.map { it.name }
            }
            cityList = options2Items
            province = t2
        }
        // The picker is built once from the lists present at that moment, and later calls only
        // show it again.
        if (pvCityOptions!=null) {
            pvCityOptions?.show()
        }else{
            val temp = PopUtil.createOptionsPicker(view.context,
                "选择城市",
                OnOptionsSelectListener { options1, option2, _, _ ->
                    //返回的分别是三个级别的选中位置
                    val tx = cityList?.get(options1)?.get(option2)?:""
                    city.postValue(tx)
                } as OnOptionsSelectListener,
                province!!, cityList
            )
            temp.show()
            pvCityOptions = temp
        }

    }
}

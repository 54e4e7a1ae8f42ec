/*
 * Holds the state of a form for creating a task with a money reward. The state covers the task
 * type, content text, per-person amount, number of people and an optional city, kept as LiveData
 * or as plain fields set by the view. send checks the form in a fixed order and stops with a toast
 * at the first problem. It then posts the task through findRepository on viewModelScope and
 * reports the result through success and needPayMoney. Province and city names are fetched at
 * construction, and showCityPicker loads them from a bundled JSON file if they are still empty.
 */
package com.melsatix.core.ui.find.task

import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.core.R
import com.melsatix.core.bean.Province
import com.melsatix.core.bean.SendTaskResult
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateFindTaskViewModel(
    private val commonRepository: CommonRepository,
    private val findRepository: FindRepository
) : BaseAndroidViewModel() {
    //1：文字任务，2：图片任务，3：语音任务，4：视频任务，5：约会任务
    var type: MutableLiveData<Int?> = MutableLiveData(0)

    var name: String = ""

    //单个红包金额
    var singleMoney = 0.0
    /**
     * send only caps this at 10 and singleMoney at 200, and relies on totalMoneyStr being positive
     * to reject zero amounts.
     */
    var peopleNum = 0
    val totalMoneyStr = MutableLiveData("0")

    /**
     * Blocks a second send while one is in flight; it is set before the coroutine starts and
     * cleared only after the response has been handled.
     */
    private var isLoading = false
    val success = MutableLiveData(false)

    //显示图形标识
    val typeImageRes = MutableLiveData(getTypeImgRes())

    /**
     * Pairs of server type code and label; picker index i corresponds to typeData[i], so this
     * order is the picker order.
     */
    private val typeData = listOf(
        1 to "文字任务",
        2 to "图片任务",
        3 to "语音任务",
        4 to "视频任务",
        5 to "约会任务"
    )
    private val typeStrList = typeData.map { it.second }
    private val typeIntList = typeData.map { it.first }
    /**
     * Built on the first showTypeSelect call and reused afterwards.
     */
    private var pvTypeOptions: OptionsPickerView<String>? = null

    //  需要支付的红包费用
    val needPayMoney = MutableLiveData(0.0)

    init {
        getCity()
    }

    fun showTypeSelect(view: View) {
        pvTypeOptions?.run {
            // On reuse, this only preselects the current type and shows the picker; the return
            // leaves showTypeSelect from inside run.
            setSelectOptions(typeIntList.indexOf(type.value))
            show()
            return
        }
        pvTypeOptions = PopUtil.createOptionsPicker(view.context, "任务类型", { options1, _, _, _ ->
            val data = typeStrList[options1]
            // The chosen label is mapped back to its code, so picking index 2 gives 3; if nothing
            // matches, type keeps its previous value.
            type.value = typeData.firstOrNull { it.second == data }?.first ?: type.value
        }, typeStrList).apply {
            setSelectOptions(typeIntList.indexOf(type.value))
            show()
        }
    }
    val addressCity = MutableLiveData("")


    fun send(isDef: Boolean) {

        if (isLoading) return
        // A city is required only for type 5.
        if (type.value == null || type.value == 0) {
            toast("请选择任务类型")
            return
        }
        if (type.value == 5 && addressCity.value.isNullOrBlank()) {
            toast("请选择可领取红包的地区")
            return
        }
        if (name.isBlank()) {
            toast("请输入任务内容")
            return
        }
        if (name.length > 30) {
            toast("任务内容不能超过30个字符")
            return
        }
        if ((totalMoneyStr.value?.toDouble() ?: 0.0) <= 0) {
            toast("请核对红包人数和红包金额")
            return
        }
        if (peopleNum > 10) {
            toast("红包人数最多为10人")
            return
        }
        if (singleMoney > 200) {
            toast("单个红包最大为200")
            return
        }

        isLoading = true
        viewModelScope.launch {
            // The last argument is 2 when isDef is true and 1 otherwise; amounts are sent as
            // strings.
            val result = catch { findRepository.sendFindTask(
                type.value!!, name, peopleNum.toString(), singleMoney.toString(),addressCity.value?:"",
                if (isDef) 2 else 1
            ) }

            success.postValue(result.getSuccess())

            // Only errCode 3 leads to a payment prompt. A positive server amount is used first.
            // Failing that, a message about insufficient balance uses peopleNum * singleMoney, so
            // 5 people at 2.0 asks for 10.0.
            if (result.errCode == 3) {
                val money = (result.data as SendTaskResult?)?.money?:0.0
                if (money > 0) {
                    needPayMoney.postValue(money)
                } else if (result.msg.contains("余额不足")) {
                    needPayMoney.postValue(peopleNum * singleMoney)
                } else {
                    toast(result.msg)
                }
            } else {
                toast(result.msg)
            }
            isLoading = false
        }
    }
    /**
     * Index-aligned with city: city[i] lists the city names of province[i].
     */
    private var province: List<String>? = null
    private var city: List<List<String>>? = null
    private fun getCity() {
        // Loads only while either list is empty, on the IO dispatcher; a failure is printed and
        // leaves both lists as they were.
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        commonRepository.getCity()
                    }
                    province = result.map { it.name }
                    city = result.map { it.item.map { item -> item.name } }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
    fun showCityPicker(view: View) {
        KeyboardUtils.hideSoftInput(view)

        var provinceIndex = 0
        var cityIndex = 0

        // Fills both lists from the bundled JSON, then calls itself again so the picker opens
        // through the else branch with the lists set.
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            val result = SupportUtil.readCityJson()
            if (result != null) {
                val citys: List<Province> = Gson().fromJson(result,
                    object : TypeToken<List<Province>>() {}.type
                )
                province = citys.map { it.name }
                city = citys.map { it.item.map { item -> item.name } }
                showCityPicker(view)
            } else {
                Toast.makeText(view.context, "城市数据加载失败", Toast.LENGTH_SHORT).show()
            }
            return
        } else {

            // Preselects the stored province and city; a missing name gives -1, which is clamped
            // to 0, so the picker opens on the first entry.
            provinceIndex = province?.indexOf(CommonInfo.province)?: 0
            if (provinceIndex < 0) provinceIndex = 0
            cityIndex = city?.get(provinceIndex)?.indexOf(CommonInfo.city)?:0
            if (cityIndex < 0) cityIndex = 0
        }
        // Only the city name is stored in addressCity; the chosen province is not kept.
        val pop = PopUtil.createOptionsPicker(
            view.context,
            "选择城市",
            { op1, op2, _, _ ->
                addressCity.value = city?.get(op1)?.get(op2) ?: ""
            },
            province!!, city, firstSelectIndex = provinceIndex, secondSelectIndex = cityIndex
        )

        pop.show()
    }
    /**
     * Type 0 and unknown codes fall back to the text icon, which is also the starting value of
     * typeImageRes.
     */
    fun getTypeImgRes(type: Int = 0): Int {
        return if (type == 1) R.drawable.icon_find_type_text_big
        else if (type == 2) R.drawable.icon_find_type_img_big
        else if (type == 3) R.drawable.icon_find_type_voice_big
        else if (type == 4) R.drawable.icon_find_type_video_big
        else if (type == 5) R.drawable.icon_find_type_inv_big
        else R.drawable.icon_find_type_text_big
    }



}

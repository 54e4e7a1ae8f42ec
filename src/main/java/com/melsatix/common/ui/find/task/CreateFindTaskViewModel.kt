/*
 * Backs a screen for publishing a paid find task, a red packet shared by up to 10 people. The task
 * is either open to everyone or aimed at one user when toUID is non-blank. The view binds type,
 * name, totalMoneyStr, peopleNum, singleMoney and addressCity. send checks these in a fixed order,
 * calls findRepository.sendFindTask in viewModelScope, and reports through toasts and the success
 * and needPayMoney LiveData. Province and city lists load at construction, with a bundled JSON
 * fallback when the city picker opens before they arrive.
 */
package com.melsatix.common.ui.find.task

import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.AtyContainer
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.Province
import com.melsatix.common.bean.SendTaskResult
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.db.Chat
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.adapter.ChatAdapter
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.fromJson
import com.melsatix.common.utilities.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateFindTaskViewModel(private val toNick: String, private val toUID: String, private val toAppKey: String, private val commonRepository: CommonRepository, private val findRepository: FindRepository) : BaseAndroidViewModel() {
    private var pvTypeOptions: OptionsPickerView<String>? = null
    /**
     * 0 means no type chosen yet; send rejects it, and 1 to 5 match the codes in typeData and
     * getTypeImgRes.
     */
    var type = MutableLiveData(0)
    var name = ""
    val totalMoneyStr = MutableLiveData("0")
    var peopleNum = 0
    var singleMoney = 0.0
    val success = MutableLiveData(false)

    val typeImageRes = MutableLiveData(getTypeImgRes())

    /**
     * Type 5 is offered only for tasks not aimed at one user, so a direct task can never select it
     * through the picker.
     */
    private val typeData: MutableList<Pair<Int, String>> by lazy {
        mutableListOf<Pair<Int, String>>().apply {
            add(Pair(1, "文字任务"))
            add(Pair(2, "图片任务"))
            add(Pair(3, "语音任务"))
            add(Pair(4, "视频任务"))
            if (toUID.isBlank()) add(Pair(5, "约会任务"))
        }
    }

    /**
     * These eager properties force typeData to build at construction; both lists share its order,
     * so a picker index maps to the same entry in each.
     */
    private val typeStrList = typeData.map { it.second }
    private val typeIntList = typeData.map { it.first }

    fun showTypeSelect(view: View) {
        // The cached picker is rebuilt only when the view's context differs from the one its
        // dialog was created with.
        if (pvTypeOptions?.dialogContainerLayout?.context !== view.context) {
            pvTypeOptions = PopUtil.createOptionsPicker(view.context, "任务类型", listener = { index, _, _, _ ->
                val name = typeStrList[index]
                type.value = typeData.find { it.second == name }?.first ?: type.value
            }, typeStrList)
        }
        pvTypeOptions?.let {
            // Preselects the current type; for example, type 3 is at index 2.
            it.setSelectOptions(typeIntList.indexOf(type.value))
            it.show()
        }
    }

    private var isLoading = false
    fun send(isDef: Boolean) {
        // Blocks a second submit while a request is in flight; every path inside the coroutine
        // clears the flag again.
        if (isLoading) return
        if (type.value == null || type.value == 0) {
            toast("请选择任务类型")
            return
        }
        if (type.value == 5) {
            if (addressCity.value.isNullOrBlank()) {
                toast("请选择可领取红包的地区")
                return
            }
        }
        if (name.isBlank()) {
            toast("请输入任务内容")
            return
        }
        // Rejects content that parses as a number, such as "12" or "3.5".
        if (name.toDoubleOrNull() != null) {
            toast("任务内容不可为纯数字")
            return
        }
        if (name.length > 30) {
            toast("任务内容不能超过30个字符")
            return
        }
        // A null total counts as 0, so it fails this check.
        if (totalMoneyStr.value?.toDouble() ?: 0.0 <= 0) {
            toast("请核对红包人数和红包糖果数")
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
            // The city is sent as an empty string when none is chosen, a blank toUID becomes null,
            // and isDef selects mode 2 over 1.
            val response = catch {
                findRepository.sendFindTask(type.value!!, name, "$peopleNum", "$singleMoney", addressCity.value
                        ?: "", toUID.ifBlank { null }, if (isDef) 2 else 1)
            }
            // Posted before any branch, so observers see the result even when a follow-up prompt
            // comes after it.
            success.postValue(response.getSuccess())
            // For errCode 3, data is either a plain integer code or a JSON SendTaskResult.
            if (response.errCode == 3) {
                val code = response.data?.toIntOrNull()
                if (code != null) {
                    // Code 1 opens FgtMyCandy on the last activity; any integer code then ends the
                    // request after a toast.
                    if (code == 1) {
                        AtyContainer.start(MeetYouApplication.instance.lastAty!!, FgtMyCandy())
                    }
                    toast(response.msg)
                    isLoading = false
                    return@launch
                }
                //需要补差值
                val param = response.data?.fromJson<SendTaskResult>()
                // A positive money value is the amount still to pay. Without it, a
                // balance-shortfall message falls back to the full cost, for example 5 people ×
                // 20.0 = 100.0.
                val money = param?.money ?: 0.0
                if (money > 0) {
                    needPayMoney.postValue(money)
                } else if (response.msg.contains("余额不足")) {
                    needPayMoney.postValue(peopleNum * singleMoney)
                } else {
                    toast(response.msg)
                }
            } else {
                if (response.getSuccess()) {
                    // Only direct tasks produce a chat message; it carries response.data in a
                    // RedBean, goes out over the socket and is broadcast on the event bus.
                    if (toUID.isNotBlank()) {
                        val chat = Chat(toAppKey, MsgType.SELF_RED.value, ChatAdapter.RedBean(response.data.toString(), false).toJson(),
                                flag = RequestRandom.generatorSocketFlag(), time = TimeUtil.currentString())
                        ChatHelper.sendRedPacketSocketMsg(chat, toNick, toAppKey)
                        LiveDataBus.with<Chat>("event_chat_publish_red_success").postValue(chat)
                        toast(response.msg)
                    }
                } else {
                    toast(response.msg)
                }
            }
            isLoading = false
        }
    }

    val needPayMoney = MutableLiveData<Double>(0.0)

    /**
     * Parallel lists: city[i] holds the city names of province[i].
     */
    private var province: List<String>? = null
    private var city: List<List<String>>? = null
    val addressCity = MutableLiveData("")

    private fun getCity() {
        // Fetches only when a list is missing or empty; on failure the lists stay unset, so
        // showCityPicker uses the bundled JSON instead.
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        commonRepository.getCity()
                    }
                    val provinceList = result.map { it.name }
                    val cityList = result.map {
                        it.item.map { item ->
                            item.name
                        }
                    }
                    city = cityList
                    province = provinceList
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 构造函数——>初始化数据
     * */
    init {
        // Kotlin runs initializers in textual order, so this block comes after the province, city
        // and addressCity declarations it relies on.
        getCity()
    }

    fun showCityPicker(view: View) {
        KeyboardUtils.hideSoftInput(view)
        if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) {
            // A stored province or city that is not in the lists gives -1, which falls back to the
            // first entry.
            var curOption1 = province?.indexOf(CommonInfo.province) ?: 0
            if (curOption1 < 0) curOption1 = 0
            var curOption2 = city?.get(curOption1)?.indexOf(CommonInfo.city) ?: 0
            if (curOption2 < 0) curOption2 = 0
            PopUtil.createOptionsPicker(
                    view.context,
                    "选择城市",
                    listener = { options1: Int, options2: Int, options3: Int, v: View? ->
                        addressCity.value = city?.get(options1)?.get(options2) ?: ""
                    }, province!!, city,
                    curOption1 = curOption1,
                    curOption2 = curOption2
            ).show()
        } else {
            // Fills both lists from the bundled file, then calls itself again to show the picker
            // with that data.
            val json = SupportUtil.readCityJson()
            if (json != null) {
                val type = object : TypeToken<List<Province>>() {}.type
                val country = Gson().fromJson<List<Province>>(json, type)
                city = country.map {
                    it.item.map { item -> item.name }
                }
                province = country.map {
                    it.name
                }
                showCityPicker(view)
            } else {
                Toast.makeText(view.context, "城市数据加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Any code outside 1 to 5, including the unselected 0, gets the text icon.
     */
    fun getTypeImgRes(type: Int = 0) = when (type) {
        1 -> R.drawable.icon_find_type_text_big
        2 -> R.drawable.icon_find_type_img_big
        3 -> R.drawable.icon_find_type_voice_big
        4 -> R.drawable.icon_find_type_video_big
        5 -> R.drawable.icon_find_type_inv_big
        else -> R.drawable.icon_find_type_text_big
    }
}

/*
 * Holds the form for publishing an invitation and runs its pickers, checks, photo upload and
 * payment requests. Budget, content type and time are filled by option pickers. Location fields
 * and the photo path are set from outside this class. publish() checks the form, uploads the photo
 * if there is one, then calls publishInvitation. When the server returns errCode 3, the response
 * goes into payRes, and the screen can then call payWxInv or payAliInv, which send the same fields
 * to the payment endpoints. Pickers are cached per Context, and the time picker data is built
 * lazily once from the current clock.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.PublishInv
import com.melsatix.core.bean.TimePickerData
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.catch
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * 一起逛viewmodel
 */
class TogetherStrollViewModel(
    private val findRepository: FindRepository,
    private val commonRepository: CommonRepository
) : BaseAndroidViewModel() {
    /**
     * Passed as the sendKey extra to ImagePickerActivity in addPhoto. It is public, so other code
     * can refer to the same key.
     */
    val TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND =
            "together_stroll_viewmodel_image_picker_check_send"

    //========================================== 数据绑定 ======================================================
    val photo = MutableLiveData<String>("") // 选择的照片

    /**
     * Reset to an empty string at the start of each publish and replaced by the uploaded image
     * path, so a publish without a photo sends an empty string.
     */
    var tempImageUrl = ""

    /**
     * In publish and both pay requests, true is sent as 2 and false as 1.
     */
    val hideSameSex = MutableLiveData<Boolean>(true) //屏蔽同性

    val content = MutableLiveData<String>("") // 邀约内容

    val locationName = MutableLiveData<String>("") // 地点名称

    val iconRes = MutableLiveData<Int>() // 邀约内容图标icon

    val payRes = MutableLiveData<BaseResponse<PublishInv>>() // 支付

    val money = MutableLiveData<String>("") // 邀约预算

    val time = MutableLiveData<String>("") // 邀约时间

    val pushSuccess = MutableLiveData<Boolean>() // 发起成功

    //==========================================================================================================
    var type = 1 //邀约内容 type
    var citys: Array<String>? = null
    var city = "" // 定位城市
    /**
     * gdCode, address, lat and lng are never assigned here and are sent unchanged with publish and
     * both pay requests; cityName goes only to publishInvitation.
     */
    var gdCode = "" //高德poi
    var address = "" //poi地址
    var lat = 0.0
    var lng = 0.0
    var cityName = "" // 城市名称
    /**
     * Set only by the time picker callback to the chosen slot's uploadTime, while time holds just
     * the display text.
     */
    private var uploadTime = "" // 上传时间

    val paySuccess = MutableLiveData<Boolean>() // 支付成功
    //======================================= picker data ======================================================

    // 预算money
    private val moneyData = listOf("200", "300", "500", "800", "1000", "1200", "1500", "1800", "2000", "3000", "5000", "不限")

    // 邀约内容
    private val typeData = listOf("美食", "泡吧", "逛景点", "逛学校")

    // 邀约内容type
    private val typeIds = listOf(5, 2, 3, 4)

    // 邀约内容icon, 与typeData一一对应
    private val typeDataIcon = listOf(R.drawable.find_pop_food, R.drawable.find_pop_bar, R.drawable.find_pop_view, R.drawable.find_pop_school)

    /**
     * Stays empty until timeHourData is first read, because that lazy block fills it; entry i is
     * the day label for timeHourData[i].
     */
    private val timeDayDate: MutableList<TimePickerData> = mutableListOf()
    /**
     * Built once, so "today" slots reflect the clock at first access. At 14:10 today gets 14:30,
     * then 15:00 through 21:30, then 22:00; at 14:40 it starts at 15:00; from 22:00 on there is no
     * today entry and the lists start with tomorrow, giving six days instead of seven.
     */
    private val timeHourData: List<List<TimePickerData>> by lazy {
        val hourData = mutableListOf<List<TimePickerData>>()
        val calendar = Calendar.getInstance()
        // 从i点起每半小时一项, 到22:00为止
        fun fill(
            list: MutableList<TimePickerData>,
            i: Int = 9,
            calendar: Calendar
        ): List<TimePickerData> {
            // Each hour adds :00 and :30 and a closing 22:00 follows, so the default start of 9
            // gives 27 slots from 9:00 to 22:00.
            for (h in i..21) {
                calendar[Calendar.HOUR_OF_DAY] = h
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                list.add(
                    TimePickerData(
                        "$h:00",
                        TimeUtil.calenderToString(calendar)
                    )
                )
                calendar[Calendar.MINUTE] = 30
                list.add(
                    TimePickerData(
                        "$h:30",
                        TimeUtil.calenderToString(calendar)
                    )
                )
            }
            calendar[Calendar.HOUR_OF_DAY] = 22
            calendar[Calendar.MINUTE] = 0
            list.add(TimePickerData("22:00", TimeUtil.calenderToString(calendar)))
            return list
        }

        // At 21:20 the loop range is 22..21 and stays empty, so today holds only 21:30 and 22:00.
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        if (currentHour < 22) {
            timeDayDate.add(TimePickerData("今天", ""))
            val min = calendar[Calendar.MINUTE]
            val hourList = mutableListOf<TimePickerData>()
            // 不足半点时先加入当前小时的半点
            if (min < 30) {
                calendar[Calendar.MINUTE] = 30
                calendar[Calendar.SECOND] = 0
                hourList.add(
                    TimePickerData(
                        "$currentHour:30",
                        TimeUtil.calenderToString(calendar)
                    )
                )
            }
            hourData.add(fill(hourList, currentHour + 1, calendar))
        }
        timeDayDate.add(TimePickerData("明天", ""))
        val tomorrowList = mutableListOf<TimePickerData>()
        // One Calendar is shared: add moves it forward a day, and fill overwrites only hour,
        // minute and second, so each day's upload strings carry that day's date.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        fill(tomorrowList, calendar = calendar)
        hourData.add(tomorrowList)
        timeDayDate.add(TimePickerData("后天", ""))
        val afterTomorrowList = mutableListOf<TimePickerData>()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        fill(afterTomorrowList, calendar = calendar)
        hourData.add(afterTomorrowList)
        // Adds four more days after the day after tomorrow, labelled with month and day; the month
        // gets 1 added because Calendar.MONTH counts from zero.
        for (i in 3 until 7) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val dayList = mutableListOf<TimePickerData>()
            fill(dayList, calendar = calendar)
            hourData.add(dayList)
            timeDayDate.add(
                TimePickerData(
                    "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DATE]}日",
                    ""
                )
            )
        }
        hourData
    }

    /**
     * The default selection is "1000", falling back to index 0 if that label is absent.
     */
    fun showMoneySelect(view: View) {
        var index = moneyData.indexOf("1000")
        if (index < 0) index = 0
        resetPickersFor(view.context)
        // A cached picker for the same Context is reset to that default, shown, and the return
        // ends the method before a new picker is built.
        pvMoneyOptions?.apply {
            setSelectOptions(index)
            show()
            return
        }
        // Stores the chosen label as is; "不限" is turned into "0" only inside publish.
        pvMoneyOptions = PopUtil.createOptionsPicker(
            view.context, "选择预算", { options1, _, _, _ ->
                money.value = moneyData[options1]
            }, moneyData, selectIndex1 = index
        ).apply { show() }
    }

    // 展示逛法选择
    fun showTypeSelect(view: View) {
        resetPickersFor(view.context)
        pvTypeOptions?.apply {
            show()
            return
        }
        pvTypeOptions = PopUtil.createOptionsPicker(
            view.context, "选择内容", { options1, _, _, _ ->
                content.value = typeData[options1]
                // The type id comes from typeIds at the same index, so picking 美食 (index 0) sets
                // type 5.
                type = typeIds[options1]
                iconRes.value = typeDataIcon[options1]

                // 重置地点
                locationName.value = ""
            }, typeData
        ).apply {
            show()
        }
    }

    fun showTimeSelect(view: View) {
        resetPickersFor(view.context)
        pyTimeOptions?.apply {
            show()
            return
        }
        pyTimeOptions = PopUtil.createOptionsPicker(
            view.context, "选择时间", { options1, option2Index, _, _ ->
                time.value =
                        timeDayDate[options1].showTime + " " + timeHourData[options1][option2Index].showTime
                uploadTime = timeHourData[options1][option2Index].uploadTime
            }, timeDayDate, timeHourData
        ).apply {
            show()
        }
    }

    // 选择照片
    fun addPhoto(view: View) {
        view.context.startActivity<ImagePickerActivity>("title" to "选择图片", "sendKey" to TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND)
    }

    // 发布
    fun publish() {
        // Each field is checked in turn; the first empty one shows its toast and stops. The photo
        // is optional.
        if (content.value.isNullOrEmpty()) {
            toast("请选择邀约内容")
            return
        }
        if (time.value.isNullOrEmpty()) {
            toast("请选择邀约时间")
            return
        }
        if (locationName.value.isNullOrEmpty()) {
            toast("请选择邀约地点")
            return
        }
        if (money.value.isNullOrEmpty()) {
            toast("请选择邀约预算")
            return
        }

        // While a request is running, a repeated call does nothing.
        if (loading.value == true) return
        loading.value = true
        viewModelScope.launch {
            val tempHideSameSex = if (hideSameSex.value == true) 2 else 1
            // The "不限" budget is sent as "0"; the pay methods below send money.value as it is.
            val tempMoney = if (money.value == "不限") "0" else money.value!!
            // 先上传图片
            tempImageUrl = ""
            if (!photo.value.isNullOrBlank()) {
                val imgRes = async {
                    catch {
                        commonRepository.uploadImageFile(photo.value!!)
                    }
                }.await()
                // If the upload fails, its message is shown, loading is cleared, and the publish
                // request is not sent.
                if (!imgRes.getSuccess()) {
                    toast(imgRes.msg)
                    loading.value = false
                    return@launch
                }
                tempImageUrl = imgRes.data!!.path
            }

            val res = catch {
                findRepository.publishInvitation(
                    type, uploadTime, locationName.value!!, gdCode, address,
                    tempMoney, tempHideSameSex, lat, lng, cityName, tempImageUrl
                )
            }
            when {
                res.getSuccess() -> {
                    // 发布成功
                    pushSuccess.value = true
                }
                // errCode 3 means payment is needed: the whole response goes to payRes for the
                // screen to observe and start payWxInv or payAliInv.
                res.errCode == 3 -> {
                    // 需付费发布
                    payRes.value = res
                }
                else -> {
                    toast(res.msg)
                }
            }
            loading.value = false
        }
    }

    // 微信支付
    fun payWxInv() {
        // Unlike publish, this does not check loading first; it is cleared once the request and
        // the wxPay call are done.
        loading.value = true
        viewModelScope.launch {
            val tempHideSameSex = if (hideSameSex.value == true) 2 else 1
            val res = catch {
                findRepository.publishWxPay(
                    type,
                    uploadTime,
                    locationName.value!!,
                    gdCode,
                    address,
                    money.value!!,
                    tempHideSameSex,
                    lat,
                    lng
                )
            }
            when {
                res.getSuccess() -> {
                    // On success, the response data is handed to PayUtils.wxPay with the
                    // application's iWxApi; nothing here sets paySuccess.
                    PayUtils.wxPay(
                        MeetYouApplication.instance.iWxApi,
                        res.data!!
                    )
                }

                else -> {
                    toast(res.msg)
                }
            }
            loading.value = false
        }
    }

    // 支付宝支付
    fun payAliInv(activity: Activity) {
        loading.value = true
        viewModelScope.launch {
            val tempHideSameSex = if (hideSameSex.value == true) 2 else 1
            val res = catch {
                findRepository.publishAliPay(
                    type,
                    uploadTime,
                    locationName.value!!,
                    gdCode,
                    address,
                    money.value!!,
                    tempHideSameSex,
                    lat,
                    lng
                )
            }
            when (res.getSuccess()) {
                true -> {
                    // PayUtils.aliPay runs on Dispatchers.IO. Its Boolean result chooses the
                    // branch, postValue is used because this runs off the main thread, and the
                    // failure toast switches to Main.
                    withContext(Dispatchers.IO) {
                        if (PayUtils.aliPay(activity, res.data!!)) {
                            paySuccess.postValue(true)
                        } else {
                            withContext(Dispatchers.Main) {
                                toast("支付失败")
                            }
                        }
                    }
                }
                else -> {
                    toast(res.msg)
                }
            }
            // This runs only after the IO block returns, so loading covers the whole Alipay call.
            loading.value = false
        }
    }

    /**
     * Cached pickers are reused by the show methods until resetPickersFor sees a different
     * Context.
     */
    private var pvMoneyOptions: OptionsPickerView<String>? = null
    private var pvTypeOptions: OptionsPickerView<String>? = null
    private var pyTimeOptions: OptionsPickerView<TimePickerData>? = null
    /**
     * The weak reference lets the cached Context be collected. A collected Context reads as null
     * and so counts as different.
     */
    private var pickerContext: WeakReference<Context>? = null

    /**
     * The check uses identity (!==). If the Context is a new one, or the old one was collected,
     * all three pickers are dropped and rebuilt with the new Context on their next show, and the
     * stored reference is replaced.
     */
    private fun resetPickersFor(context: Context) {
        if (pickerContext?.get() !== context) {
            pvMoneyOptions = null
            pvTypeOptions = null
            pyTimeOptions = null
            pickerContext = WeakReference(context)
        }
    }
}

/*
 * Backs a screen for publishing an invitation. Two-way LiveData fields hold the chosen content
 * type, time, place, budget, photo and same-sex option, and three option pickers fill them.
 * publish checks that content, time, place and budget are set, uploads the photo if there is one,
 * then sends the invitation. Success sets pushSuccess, while error code 3 hands the response to
 * payRes so the screen can offer payment. payWxInv and payAliInv resend the same choices to
 * payment endpoints, and the loading flag is raised for each request and lowered when it ends.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bigkoo.pickerview.view.OptionsPickerView
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.PublishInv
import com.melsatix.common.bean.TimePickerData
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

class TogetherStrollViewModel(private val findRepository: FindRepository,private val commonRepository: CommonRepository): BaseAndroidViewModel() {
    val TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND="together_stroll_viewmodel_image_picker_check_send"
    val photo=MutableLiveData<String>("")
    var tempImageUrl=""

    /**
     * 隐藏同性
     */
    val hideSameSex=MutableLiveData<Boolean>(true)

    /**
     * 内容
     */
    val content=MutableLiveData<String>("")
    /**
     * 地点名字
     */
    val locationName=MutableLiveData<String>("")

    /**
     * 图标
     */
    val iconRes=MutableLiveData<Int>()

    /**
     * 费用
     */
    val money=MutableLiveData<String>("")
    /**
     * 时间
     */
    val time=MutableLiveData<String>("")

    /**
     * Set only when publish fails with error code 3; the whole response is passed on for the
     * observer to act on.
     */
    val payRes=MutableLiveData<BaseResponse<PublishInv>>()


    val pushSuccess=MutableLiveData<Boolean>()

    /**
     * Budget options; "不限" is sent as "0" by publish and by both pay methods.
     */
    private val moneyData=listOf("200","300","500","800","1000","1200","1500","1800","2000","3000","5000","不限")
    private val typeData=listOf("美食","泡吧","逛景点","逛学校")
    /**
     * typeIds and typeDataIcon run parallel to typeData, so index 1 ("泡吧") maps to id 2 and the
     * bar icon; the three lists must keep the same length and order.
     */
    private val typeIds= listOf<Int>(5,2,3,4)
    private val typeDataIcon=listOf<Int>(R.drawable.find_pop_food,R.drawable.find_pop_bar,R.drawable.find_pop_view,R.drawable.find_pop_school)
    /**
     * Day labels for the time picker, filled only as a side effect of the first read of
     * timeHourData; each entry matches the hour list at the same index there.
     */
    private val timeDayDate=mutableListOf<TimePickerData>()
    /**
     * Built once, on first access, from the clock at that moment, so the slots do not move later.
     * Days run from today (only if before 22:00) to the sixth day after, giving seven day columns
     * or six.
     */
    private val timeHourData by lazy {
        val list= mutableListOf<List<TimePickerData>>()
        val calendar=Calendar.getInstance()
        val hour=calendar.get(Calendar.HOUR_OF_DAY)
        if(hour<22){
            // add  today
            timeDayDate.add(TimePickerData("今天",""))
            val minute=calendar.get(Calendar.MINUTE)
            val list1=mutableListOf<TimePickerData>()
            // Example: at 14:10 today gets 14:30, then 15:00 to 21:30 in half hours and 22:00; at
            // 14:40 it starts at 15:00.
            if(minute<30){
                calendar[Calendar.MINUTE]=30
                calendar[Calendar.SECOND]=0
                val show = "${hour}:30"
                val tiem=TimeUtil.calenderToString(calendar)
                list1.add(TimePickerData(show,tiem))
            }
            val start=hour+1
            list.add(getTimeString(list1,start,calendar))
        }

        // add tomorrow
        timeDayDate.add(TimePickerData("明天",""))
        val list2=mutableListOf<TimePickerData>()
        // The calendar still carries the hour set for the previous day; only the date matters
        // here, since getTimeString sets hour and minute itself.
        calendar.add(Calendar.DAY_OF_MONTH,1)
        getTimeString(list2,calendar=calendar)
        list.add(list2)

        // add after tomorrow
        timeDayDate.add(TimePickerData("后天",""))
        val list3=mutableListOf<TimePickerData>()
        calendar.add(Calendar.DAY_OF_MONTH,1)
        getTimeString(list3,calendar=calendar)
        list.add(list3)


        // Adds four more days, offsets 3 to 6, labelled by month and day; Calendar.MONTH counts
        // from 0, hence the +1.
        var index=3
        while (index<7){
            calendar.add(Calendar.DAY_OF_MONTH,1)
            val lst=mutableListOf<TimePickerData>()
            getTimeString(lst,calendar=calendar)
            list.add(lst)
            timeDayDate.add(TimePickerData("${calendar[Calendar.MONTH]+1}月${calendar[Calendar.DAY_OF_MONTH]}日",""))
            index++
        }






        list
    }
    /**
     * Server id of the chosen content type; it starts at 1, which is none of typeIds, until a type
     * is picked.
     */
    var type=1
    var lat=0.0
    var lng=0.0
    var city=""
    var gdCode=""
    var address=""
    var cityName=""
    /**
     * Formatted date and time of the chosen slot as sent with the request; time holds only the
     * displayed text.
     */
    private var uploadTime=""

    var citys:Array<String>?=null

    private var pvMoneyOptions:OptionsPickerView<String>?=null
    private var pvTypeOptions:OptionsPickerView<String>?=null
    private var pyTimeOptions:OptionsPickerView<TimePickerData>?=null

    /**
     * Appends half-hour slots from start:00 to 21:30 and a final 22:00, setting the calendar's
     * hour and minute for each so the upload string carries that day's date; from the default 9
     * this gives 27 entries. A start above 21, as when the hour is 21, yields only 22:00. The list
     * passed in is filled in place and also returned.
     */
    private fun getTimeString(list: MutableList<TimePickerData>,start:Int=9,calendar: Calendar):List<TimePickerData>{
        var item=start
        if(item>21){
            calendar[Calendar.HOUR_OF_DAY]=22
            calendar[Calendar.MINUTE]=0
            list.add(TimePickerData("22:00",TimeUtil.calenderToString(calendar)))
        }else{
            while (item<22){
                calendar[Calendar.HOUR_OF_DAY]=item
                calendar[Calendar.MINUTE]=0
                calendar[Calendar.SECOND]=0
                val show = "${item}:00"
                list.add(TimePickerData(show,TimeUtil.calenderToString(calendar)))
                calendar[Calendar.MINUTE]=30
                val show2 = "${item}:30"
                list.add(TimePickerData(show2,TimeUtil.calenderToString(calendar)))
                item+=1
            }
            calendar[Calendar.HOUR_OF_DAY]=22
            calendar[Calendar.MINUTE]=0
            list.add(TimePickerData("22:00",TimeUtil.calenderToString(calendar)))
        }
        return list
    }

    fun showMoneySelect(view: View){
        // Preselects "1000", index 6, every time the picker opens; falls back to the first option
        // if that value is not in the list.
        var position=moneyData.indexOf("1000")
        if(position<0){
            position=0
        }
        // The picker is built once per screen and reused there. Later calls only reset the
        // selection and show it again.
        pvMoneyOptions?.takeIf { it.dialogContainerLayout.context === view.context }?.run {
            setSelectOptions(position)
            show()
        }?:PopUtil.createOptionsPicker(view.context, "选择预算", {index:Int,_,_,_->
            money.value=moneyData[index]
        },moneyData,selectOptions = position).apply {
            show()
            pvMoneyOptions=this
        }
    }

    fun showTypeSelect(view: View){
        pvTypeOptions?.takeIf { it.dialogContainerLayout.context === view.context }?.run {
            show()
        }?:PopUtil.createOptionsPicker(view.context, "选择内容", {index:Int,_,_,_->
            content.value=typeData[index]
            type=typeIds[index]
            iconRes.value=typeDataIcon[index]
            // A place chosen for the earlier type is cleared, so publish will ask for a place
            // again.
            locationName.value=""
        },typeData).apply {
            show()
            pvTypeOptions=this
        }
    }

    /**
     * On first use, reading timeHourData in the argument list fills timeDayDate; since the picker
     * gets that same list object, it sees the day labels.
     */
    fun showTimeSelect(view: View){
        pyTimeOptions?.takeIf { it.dialogContainerLayout.context === view.context }?.run {
            show()
        }?:PopUtil.createOptionsPicker(view.context, "选择时间", {dayPosition:Int,timePosition:Int,_,_->
            time.value="${timeDayDate[dayPosition].showTime} ${timeHourData[dayPosition][timePosition].showTime}"
            uploadTime=timeHourData[dayPosition][timePosition].uploadTime
        },timeDayDate,timeHourData).apply {
            show()
            pyTimeOptions=this
        }
    }

    fun addPhoto(view: View){
        // Opens the image picker with a title and the key declared above as "sendKey"; photo is
        // not set here.
        view.context.startActivity<ImagePickerActivity>("title" to "选择图片","sendKey" to TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND)
    }

    /**
     * Checks run in the order content, time, place, budget, and only the first missing one is
     * reported; while a request is in flight the call returns silently, so repeated taps send
     * nothing.
     */
    fun publish(){
        if(content.value.isNullOrEmpty()){
            toast("请选择邀约内容")
            return
        }else if(time.value.isNullOrEmpty()){
            toast("请选择邀约时间")
            return
        }else if(locationName.value.isNullOrEmpty()){
            toast("请选择邀约地点")
            return
        }else if(money.value.isNullOrEmpty()){
            toast("请选择邀约预算")
            return
        }else if(loading.value==true){
            return
        }

        loading.value=true
        viewModelScope.launch {
            // Sent as 2 when same-sex users are hidden, otherwise 1; both pay methods use the same
            // mapping.
            val tempHideSameSex=if(hideSameSex.value==true) 2 else 1
            val tempMoney=if(money.value=="不限") "0" else money.value!!

            // Cleared first so a path from an earlier publish is not sent when no photo is chosen
            // now.
            tempImageUrl=""
            if(!photo.value.isNullOrBlank()){
                // The upload is awaited at once, so it finishes before the invitation is sent; on
                // failure its message is shown, loading is lowered and nothing is published.
                val deferred = async{
                    catch{
                        commonRepository.uploadImageFile(photo.value!!)
                    }
                }
                val tempUploadResponse = deferred.await()
                if(!tempUploadResponse.getSuccess()){
                    toast(tempUploadResponse.msg)
                    loading.value=false
                    return@launch
                }
                tempImageUrl=tempUploadResponse.data!!.path
            }



            val response=catch{
                findRepository.publishInvitation(type,uploadTime,locationName.value!!,gdCode,address,tempMoney,tempHideSameSex,lat,lng,cityName,tempImageUrl)
            }
            if(response.getSuccess()){
                pushSuccess.value=true
            }else{
                // Error code 3 goes to payRes instead of a toast, leaving the observer to start a
                // payment.
                if(response.errCode==3){
                    payRes.value=response
                }else{
                    toast(response.msg)
                }

            }
            loading.value=false
        }

    }

    /**
     * Sends the saved choices to the WeChat payment endpoint, without city name or image, and
     * passes the returned data to PayUtils.wxPay with the application's WeChat API.
     */
    fun payWxInv(){
        loading.value=true
        viewModelScope.launch {
            val tempHideSameSex=if(hideSameSex.value==true) 2 else 1
            val response=catch{
                // As in publish, "不限" is sent as "0".
                // City name and image are not sent.
                findRepository.publishWxPay(type,uploadTime,locationName.value!!,gdCode,address,if(money.value=="不限") "0" else money.value!!,tempHideSameSex,lat,lng)
            }
            if(response.getSuccess()){
                PayUtils.wxPay(MeetYouApplication.instance.iWxApi,response.data!!)
            }else{
                toast(response.msg)
            }
            loading.value=false
        }
    }

    /**
     * Posted true when the Alipay call reports success.
     */
    val paySuccess=MutableLiveData<Boolean>()
    fun payAliInv(activity: Activity){
        loading.value=true
        viewModelScope.launch {
            val tempHideSameSex=if(hideSameSex.value==true) 2 else 1
            val response=catch{
                findRepository.publishAliPay(type,uploadTime,locationName.value!!,gdCode,address,if(money.value=="不限") "0" else money.value!!,tempHideSameSex,lat,lng)
            }
            if(response.getSuccess()){
                // PayUtils.aliPay runs on the IO dispatcher, so success is posted with postValue
                // and the failure toast switches back to Main; loading is lowered only after this
                // block returns.
                withContext(Dispatchers.IO){
                    if(PayUtils.aliPay(activity,response.data!!)){
                        paySuccess.postValue(true)
                    }else{
                        withContext(Dispatchers.Main){
                            toast("支付失败")
                        }
                    }
                }
            }else{
                toast(response.msg)
            }
            loading.value=false
        }


    }
}

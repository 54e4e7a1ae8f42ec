/*
 * Backs the one-on-one invitation screens: it pages through two invitation lists, changes an
 * invitation's status, and composes and sends a new invitation. getListType routes netLoad
 * (refresh from page 0) and loadMore (next page) to one of two loaders, which deliver LoadData
 * through dataList or myInvDataList and report progress through uiState. To compose, three option
 * pickers fill content, type, icon, time, uploadTime and payType. publish then checks membership
 * and every field, sets loading, and calls send, which reports back through pushSuccess and an
 * EventBus broadcast.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.OneInvListItem
import com.melsatix.core.bean.TimePickerData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.SeeRepository
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.catch
import java.util.Calendar
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class OneInvViewModel(private val seeRepository: SeeRepository) : BaseLoadingViewModel() {

    /**
     * Zero sends loadMore and netLoad to the my-invitation list; any other value sends them to the
     * getInvitationOne list.
     */
    var getListType: Int = 0
    val dataList=MutableLiveData<LoadData<List<OneInvListItem>>>()
    val myInvDataList=MutableLiveData<LoadData<List<OneInvListItem>>>()
    /**
     * Holds (position, status) of the last successful status change; it starts at position -1,
     * which is not an index of any row.
     */
    val setStatusResult=MutableLiveData(-1 to 0)
    /**
     * Last page loaded successfully; it advances only on success, so a failed load-more retries
     * the same page.
     */
    private var page = 0
    private var myInvPage=0
    var sex = 1
    var uID = ""

    //获取列表
    private fun getListData(loadMore: Boolean = true){
        // With page at 2, a load-more requests page 3, while a refresh requests page 0.
        val tempPage = if (loadMore) {
            page + 1
        } else {
            0
        }
        // uiState gets 1 before the request and 9 once it returns, whatever the outcome.
        uiState.postValue(1)
        viewModelScope.launch {
            val it = catch { seeRepository.getInvitationOne(tempPage) }
            uiState.postValue(9)

            if (it.getSuccess(true)) {

                page = tempPage
                val data = it.data
                // A null payload becomes an empty list, so observers always get a list plus the
                // loadMore flag, which tells them whether to append or replace.
                val list = data ?: arrayListOf()
                val dataL=LoadData(loadMore, list)
                if (!isFinish()) {
                    uiState.setValue(6)
                }
                dataList.setValue(dataL )

            } else if (!isFinish()) {
                uiState.setValue(it.uiStatus)

            } else {
                dataList.setValue(LoadData(loadMore,null,1))
            }
        }
    }
    //获取我的列表
    private fun getMyInvListData(loadMore: Boolean = true){
        // Mirrors getListData but keeps its own myInvPage, so the two lists page independently.
        val tempPage = if (loadMore) {
            myInvPage + 1
        } else {
            0
        }
        uiState.postValue(1)
        viewModelScope.launch {
            val it = catch { seeRepository.getMyInvitationOne(tempPage) }
            uiState.postValue(9)

            if (it.getSuccess(true)) {

                myInvPage = tempPage
                val data = it.data
                val list = data ?: arrayListOf()
                val dataL=LoadData(loadMore, list)
                if (!isFinish()) {
                    uiState.setValue(6)
                }
                myInvDataList.setValue(dataL )

            } else if (!isFinish()) {
                uiState.setValue(it.uiStatus)

            } else {
                myInvDataList.setValue(LoadData(loadMore,null,1))
            }
        }
    }
    fun loadMore() {
        if(getListType!=0){
            getListData()
        }else{
            getMyInvListData()
        }
    }
    override fun netLoad() {
        if(getListType!=0){
            getListData(false)
        }else{
            getMyInvListData(false)
        }

    }


    /**
     * position is not sent to the server; it is passed back in setStatusResult so the observer can
     * update that row, and a failure only shows the message.
     */
    fun setStatus(id:Int,status:Int,position:Int){
        uiState.postValue(1)
        viewModelScope.launch {
            val it = catch { seeRepository.setInvitationOneStatus(id.toString(),status) }
            uiState.postValue(9)

            if (it.getSuccess(true)) {
                setStatusResult.postValue(position to status)
            } else {
               toast(it.msg)
            }
        }
    }




    /**
     * Guards against double submission: publish sets it true before send, and send resets it as
     * soon as any response arrives.
     */
    val loading = MutableLiveData(false)
    private fun send(toUid:String,type:Int,date:String,address:String,payType:String){
        viewModelScope.launch {
            val it = catch { seeRepository.invitationOne(toUid,type,date,address,payType) }
            loading.setValue(false)
            if(it.getSuccess(true)){
                pushSuccess.postValue(true)
                // Other screens observing this channel receive the invited uid.
                EventBus.instance.with<String>("event_one_inv_success").postValue(toUid)
            }else{
                toast(it.msg)
            }
        }
    }


    val content = MutableLiveData("")
    val locationName = MutableLiveData("")
    val iconRes = MutableLiveData<Int>()
    val payType = MutableLiveData("")
    val time = MutableLiveData("")
    val pushSuccess=MutableLiveData<Boolean>()
    var city: String=""
    var lat: Double=0.0
    var lng: Double =0.0
    var gdCode: String=""
    var address: String=""
    /**
     * Machine-readable form of the chosen time slot, set by the time picker and sent in place of
     * the displayed text.
     */
    private var uploadTime: String=""
    /**
     * Evaluated once at construction: a current user whose sex is not 1, including a null user,
     * gets two choices, and sex 1 gets one.
     */
    val payTypeData =
        if (CommonInfo.userInfo?.sex != 1) {
            listOf("对方请客", "AA")
        } else {
            listOf("我请客")
        }

    /**
     * typeData, typeIds and typeDataIcon are parallel by index; picking index 1 sets type 2 and
     * the bar icon.
     */
    private val typeData = listOf("美食", "泡吧", "逛景点", "逛学校")
    private val typeIds= listOf(5,2,3,4)
    /**
     * Defaults to 5 until a content type is picked.
     */
    var type=typeIds.first()
    private val typeDataIcon = listOf(
        R.drawable.find_pop_food,
        R.drawable.find_pop_bar,
        R.drawable.find_pop_view,
        R.drawable.find_pop_school
    )

    var citys: Array<String>? = null
    /**
     * Filled only as a side effect of building timeHourData, so its entries line up one-to-one
     * with that list's day lists.
     */
    private val timeDayDate = mutableListOf<TimePickerData>()
    /**
     * Built once on first access, so the slots stay fixed at the moment the time picker is first
     * opened.
     */
    private val timeHourData by lazy{
        val temp = mutableListOf<List<TimePickerData>>()
        val calendar: Calendar = Calendar.getInstance()
        //时
        val nowHour: Int = calendar.get(Calendar.HOUR_OF_DAY)

        // Adds every half hour from the start hour through 21:30, then 22:00; the default start of
        // 9 yields 27 slots.
        fun addTimes(hourList: MutableList<TimePickerData>,nowHour:Int=9,calendar: Calendar): MutableList<TimePickerData> {
            for (hour in nowHour..21) {
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                hourList.add(
                    TimePickerData(
                        "$hour:00",
                        TimeUtil.calenderToString(calendar)
                    )
                )
                calendar.set(Calendar.MINUTE, 30)
                hourList.add(
                    TimePickerData(
                        "$hour:30",
                        TimeUtil.calenderToString(calendar)
                    )
                )
            }
            calendar.set(Calendar.HOUR_OF_DAY, 22)
            calendar.set(Calendar.MINUTE, 0)
            hourList.add(
                TimePickerData(
                    "22:00",
                    TimeUtil.calenderToString(calendar)
                )
            )
            return hourList
        }

        //加入当前时间
        if (nowHour < 22) {
            timeDayDate.add(TimePickerData("今天",""))
            val nowMinute: Int = calendar.get(Calendar.MINUTE)

            val firstHourList = mutableListOf<TimePickerData>()

            if (nowMinute < 30) {
                calendar.set(Calendar.MINUTE, 30)
                calendar.set(Calendar.SECOND, 0)
                firstHourList.add(
                    TimePickerData(
                        "$nowHour:30",
                        TimeUtil.calenderToString(calendar)
                    )
                )
            }
            // Passing nowHour+1 stops the loop repeating the current hour; at 21:xx the range
            // 22..21 is empty and only 22:00 is appended.
            temp.add(addTimes(firstHourList,nowHour+1,calendar))
        }

        timeDayDate.add(TimePickerData("明天",""))
        // The calendar carries the date forward, while addTimes resets hour, minute and second for
        // each slot.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val secondHourList = mutableListOf<TimePickerData>()
        temp.add(addTimes(secondHourList,calendar = calendar))

        timeDayDate.add(TimePickerData("后天",""))
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val thirdHourList = mutableListOf<TimePickerData>()
        temp.add(addTimes(thirdHourList,calendar = calendar))

        // Adds four more days labelled month/day; Calendar.MONTH is zero-based, hence the +1,
        // giving six or seven days in all.
        repeat(4) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val hourList = mutableListOf<TimePickerData>()
            temp.add(addTimes(hourList,calendar = calendar))
            timeDayDate.add(
                TimePickerData(
                    "${(calendar.get(Calendar.MONTH))+1}月${calendar.get(Calendar.DAY_OF_MONTH)}日",""
                )
            )
        }
        temp
    }

    fun publishStr():String{
        // sex describes the invitee here: 2 gives 她, anything else gives 他.
        val str= if(sex==2) "她" else "他"
        return "向${str}发起邀约"
    }

    private var pvPayTypeOptions: OptionsPickerView<String>?=null

    fun showPayTypeSelect(view: View){
        // Pickers are cached per Context and rebuilt when the view's context differs; on reuse
        // this picker resets to its first option, unlike the others.
        if(pvPayTypeOptions?.dialogContainerLayout?.context!==view.context){
            pvPayTypeOptions=PopUtil.createOptionsPicker(view.context,"买单",
                OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                    payType.value = payTypeData[options1]
                }, payTypeData)
            pvPayTypeOptions?.show()
        }else{
            pvPayTypeOptions?.setSelectOptions(0)
            pvPayTypeOptions?.show()
        }
    }



    private var pvTypeOptions: OptionsPickerView<String>?=null
    fun showTypeSelect(view: View) {
        if (pvTypeOptions?.dialogContainerLayout?.context === view.context) {
            pvTypeOptions!!.show()
        } else {
            pvTypeOptions  = PopUtil.createOptionsPicker(
                view.context,
                "选择内容",
                OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                    content.value = typeData[options1]
                    type=typeIds[options1]
                    iconRes.value=typeDataIcon[options1]
                    // Changing the content type clears the place, so a new place must be chosen
                    // before publish passes.
                    locationName.value=""
                },
                typeData
            )
            pvTypeOptions!!.show()
        }
    }
    private var pyTimeOptions:OptionsPickerView<TimePickerData>?=null
    fun showTimeSelect(view: View){
        if(pyTimeOptions?.dialogContainerLayout?.context===view.context){
            pyTimeOptions?.show()
        }else{
            pyTimeOptions= PopUtil.createOptionsPicker(view.context,"选择时间",
                OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                    time.value= "${timeDayDate[options1].showTime} ${timeHourData[options1][option2].showTime}"
                    uploadTime=timeHourData[options1][option2].uploadTime
                }, timeDayDate,timeHourData as List<List<TimePickerData>>
            )
            pyTimeOptions?.show()
        }
    }


    /**
     * Checks run in order: membership, which opens the upgrade dialog, then each field with a
     * toast for the first one empty, then the loading guard.
     */
    fun publish(view: View){
        if (!canUserOneInv()) {
            showDiamondVipDialog(view.context as Activity, true)
            return
        }

        if(content.value.isNullOrEmpty()){
            toast("请选择邀约内容")
            return
        }
        if(time.value.isNullOrEmpty()){
            toast("请选择邀约时间")

            return
        }
        if(locationName.value.isNullOrEmpty()){
            toast("请选择邀约地点")
            return
        }
        if(payType.value.isNullOrEmpty()){
            toast("请选择买单方式")

            return
        }
        if (loading.value == true) {
            return
        }

        loading.value = true
        // "AA" maps to "2", "对方请客" to "3", and anything else, including "我请客", to "1".
        send(uID,type,uploadTime, locationName.value!!,when(payType.value){
            "AA"->"2"
            "对方请客"->"3"
            else->"1"
        })

        // Recorded as soon as the request starts, before any response.
        SupportUtil.mark(view.context, "invite")
    }

    companion object {
        /**
         * True when the current user's sex is 2 or the user is a diamond VIP; a null userInfo
         * falls through to the VIP check.
         */
        fun canUserOneInv(): Boolean {
            return when {
                CommonInfo.userInfo?.sex == 2 -> {
                    true
                }
                CommonInfo.isDiamondVip -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * isSendOneInv selects the wording, the mark tag and the successKey extra; the trailing
         * lambda given to the dialog helper records the tag and opens DiamondVipActivity.
         */
        fun showDiamondVipDialog(aty: Activity, isSendOneInv: Boolean = false) {
            val text = if (isSendOneInv) "发起" else "接受"
            SupportUtil.createDialogWithDiamondIcon(
                aty, "${text}一对一邀约",
                "仅限钻石会员可${text}一对一邀约"
            ) {
                SupportUtil.mark(
                    aty,
                    if (isSendOneInv) "invite_upgrade" else "invitation_upgrade"
                )
                aty.startActivity<DiamondVipActivity>("successKey" to if (isSendOneInv) "invite_paid" else "invitation_paid")
            }.show()
        }
    }
}

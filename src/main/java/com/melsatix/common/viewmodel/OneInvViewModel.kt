/*
 * Backs the one-to-one invitation screens: it pages through one of two invitation lists, changes
 * an invitation's status, and builds a new invitation from picker choices. The pickers write their
 * choices into LiveData fields and into private state (type and uploadTime). publish validates
 * those fields and then calls send, which reports through pushSuccess and an EventBus message.
 * Each list keeps its own page counter, which advances only when a page loads successfully. The
 * companion checks whether the current user may send an invitation and shows the upgrade dialog.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melsatix.common.R
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.OneInvListItem
import com.melsatix.common.bean.TimePickerData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.SeeRepository
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import java.util.Calendar
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * The repository supplies every network call, and BaseLoadingViewModel supplies uiState, toast,
 * isFinish and netLoad.
 */
class OneInvViewModel(private val seeRepository: SeeRepository) : BaseLoadingViewModel() {

    val dataList = MutableLiveData<LoadData<List<OneInvListItem>>>()
    val myInvDataList = MutableLiveData<LoadData<List<OneInvListItem>>>()

    /**
     * A nonzero value makes loadMore and netLoad use the general list; zero selects the user's own
     * invitations.
     */
    var getListType = 0

    /**
     * This is the index of the last page that loaded successfully, and a refresh resets it to 0.
     */
    private var page = 0

    private var myInvPage = 0

    /**
     * It holds (list position, new status) and starts at position -1 until a setStatus call
     * succeeds.
     */
    val setStatusResult = MutableLiveData<Pair<Int, Int>>(-1 to 0)

    /**
     * It is read only by publishStr: 2 selects "her", and any other value selects "him".
     */
    var sex = 1

    var uID = ""

    var lat = 0.0

    var lng = 0.0

    var citys: Array<String>? = null

    val content = MutableLiveData("")

    val locationName = MutableLiveData("")

    val iconRes = MutableLiveData<Int>()

    val payType = MutableLiveData("")

    val time = MutableLiveData("")

    val pushSuccess = MutableLiveData<Boolean>()

    var city = ""

    var gdCode = ""

    var address = ""

    /**
     * The time picker sets this together with time, and publish sends it as the invitation date.
     */
    private var uploadTime = ""

    val payTypeData: List<String>

    init {
        payTypeData = if (CommonInfo.userInfo?.sex == 1) {
            listOf("我请客")
        } else {
            listOf("对方请客", "AA")
        }
    }

    /**
     * typeData, typeIds and typeDataIcon are parallel lists indexed by the picker option, so they
     * must keep the same length and order. For example, option 0 gives id 5 and the food icon.
     */
    private val typeData = listOf("美食", "泡吧", "逛景点", "逛学校")

    private val typeIds = listOf(5, 2, 3, 4)

    var type = typeIds[0]

    private val typeDataIcon = listOf(
        R.drawable.find_pop_food,
        R.drawable.find_pop_bar,
        R.drawable.find_pop_view,
        R.drawable.find_pop_school
    )

    private var pvPayTypeOptions: OptionsPickerView<String>? = null

    private var pvTypeOptions: OptionsPickerView<String>? = null

    private var pyTimeOptions: OptionsPickerView<TimePickerData>? = null

    /**
     * This list is filled only as a side effect of timeHourData's lazy initializer. showTimeSelect
     * passes this same list object, and it is populated before the picker is built.
     */
    private val timeDayDate = mutableListOf<TimePickerData>()
    /**
     * Each entry holds one day's time slots, at the same index as timeDayDate. The values are
     * computed once, from the clock at first access. Example: at 20:10 today's slots are 20:30,
     * 21:00, 21:30 and 22:00; at 20:45 they start at 21:00.
     */
    private val timeHourData by lazy {
        mutableListOf<List<TimePickerData>>().apply {
            val calendar = Calendar.getInstance()
            // Today is only offered before 22:00, starting from the next half hour
            val nowHour = calendar[Calendar.HOUR_OF_DAY]
            if (nowHour < 22) {
                timeDayDate.add(TimePickerData("今天", ""))
                val currentTime = mutableListOf<TimePickerData>()
                val minute = calendar[Calendar.MINUTE]
                if (minute < 30) {
                    calendar[Calendar.MINUTE] = 30
                    calendar[Calendar.SECOND] = 0
                    currentTime.add(TimePickerData("$nowHour:30", TimeUtil.calenderToString(calendar)))
                }
                // At 21:xx this passes 22, so the loop is skipped and today offers only 22:00
                // (plus 21:30 if the time is before 21:30).
                add(getTimeString(currentTime, nowHour + 1, calendar))
            }
            timeDayDate.add(TimePickerData("明天", ""))
            val tomorrowTime = mutableListOf<TimePickerData>()
            // getTimeString left the calendar at 22:00. Adding one day moves to tomorrow, and the
            // hour fields are overwritten on the next call anyway.
            calendar.add(Calendar.DATE, 1)
            add(getTimeString(tomorrowTime, calendar = calendar))
            timeDayDate.add(TimePickerData("后天", ""))
            val afterTime = mutableListOf<TimePickerData>()
            calendar.add(Calendar.DATE, 1)
            add(getTimeString(afterTime, calendar = calendar))
            // This adds four more dated days, so there are 7 day entries before 22:00 and 6 after.
            // MONTH is zero-based, which is why it gets +1.
            for (i in 3 until 7) {
                calendar.add(Calendar.DATE, 1)
                val otherTime = mutableListOf<TimePickerData>()
                add(getTimeString(otherTime, calendar = calendar))
                val month = calendar[Calendar.MONTH] + 1
                val day = calendar[Calendar.DATE]
                timeDayDate.add(TimePickerData("${month}月${day}日", ""))
            }
        }
    }

    //获取创建的一对一邀约从9点到22点
    private fun getTimeString(
        list: MutableList<TimePickerData>, hourSrc: Int = 9, calendar: Calendar,
    ): List<TimePickerData> {
        // The method appends :00 and :30 slots for each hour from hourSrc through 21, then a final
        // 22:00, to the given list and returns it. It also moves the calendar as it goes. With the
        // default of 9 it produces 27 entries.
        var hour = hourSrc
        while (hour <= 21) {
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            list.add(TimePickerData("$hour:00", TimeUtil.calenderToString(calendar)))
            calendar[Calendar.MINUTE] = 30
            list.add(TimePickerData("$hour:30", TimeUtil.calenderToString(calendar)))
            hour++
        }
        calendar[Calendar.HOUR_OF_DAY] = 22
        calendar[Calendar.MINUTE] = 0
        list.add(TimePickerData("22:00", TimeUtil.calenderToString(calendar)))
        return list
    }

    /**
     * This flag guards publish against a double submit, and send clears it once the server
     * replies.
     */
    val loading = MutableLiveData(false)

    /**
     * Load-more asks for page+1 and refresh asks for 0. page is updated only on success, so a
     * failed load-more retries the same page. A null body becomes an empty list.
     */
    private fun getListData(loadMore: Boolean = true) {
        val tempPage = if (loadMore) page + 1 else 0
        uiState.postValue(UiStatus.LOADING)
        viewModelScope.launch {
            val result = catch { seeRepository.getInvitationOne(tempPage) }
            uiState.postValue(UiStatus.HIDE_LOADING)
            if (result.getSuccess(true)) {
                page = tempPage
                val loadData =
                    LoadData<List<OneInvListItem>>(loadMore, result.data ?: ArrayList())
                if (!isFinish()) {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    uiState.value = UiStatus.CONTENT
                }
                dataList.value = loadData
            } else {
                // While isFinish is false, a failure goes to the whole-screen status. Otherwise
                // the list observer gets a LoadData with no data and code 1.
                if (!isFinish()) {
                    uiState.value = result.uiStatus
                } else {
                    dataList.value = LoadData<List<OneInvListItem>>(loadMore, null, 1)
                }
            }
        }
    }

    /**
     * This mirrors getListData but uses the user's own invitations and the separate myInvPage
     * counter.
     */
    private fun getMyInvListData(loadMore: Boolean = true) {
        val tempPage = if (loadMore) myInvPage + 1 else 0
        uiState.postValue(UiStatus.LOADING)
        viewModelScope.launch {
            val result = catch { seeRepository.getMyInvitationOne(tempPage)}
            uiState.postValue(UiStatus.HIDE_LOADING)
            if (result.getSuccess(true)){
                myInvPage = tempPage
                var loadData = LoadData<List<OneInvListItem>>(loadMore, result.data ?: ArrayList())
                if (!isFinish()){
                    uiState.value = UiStatus.CONTENT
                }
                myInvDataList.value = loadData
            }else{
                if (!isFinish()){
                    uiState.value = result.uiStatus
                }else{
                    myInvDataList.value = LoadData(loadMore, null, 1)
                }
            }
        }
    }

    fun loadMore(){
        if (getListType != 0) {
            getListData(true)
        } else {
            getMyInvListData(true)
        }
    }

    /**
     * A refresh reloads page 0 of whichever list getListType selects.
     */
    override fun netLoad() {
        if (getListType != 0) {
            getListData(false)
        } else {
            getMyInvListData(false)
        }
    }
    
    /**
     * On success it posts the row position and the new status so the UI can update that row. On
     * failure it only shows the server message.
     */
    fun setStatus(id: Int, status: Int, position: Int) {
        uiState.postValue(UiStatus.LOADING)
        viewModelScope.launch {
            val result = catch { seeRepository.setInvitationOneStatus(id.toString(), status) }
            uiState.postValue(UiStatus.HIDE_LOADING)
            if (result.getSuccess(true)) {
                setStatusResult.postValue(position to status)
            } else {
                toast(result.msg)
            }
        }
    }

    /**
     * This method does not touch uiState. Progress is tracked only through the loading flag, which
     * is cleared before the result is checked.
     */
    private fun send(toUid: String, type: Int, date: String, address: String, payType: String) {
        viewModelScope.launch {
            val result = catch { seeRepository.invitationOne(toUid, type, date, address, payType) }
            loading.value = (false)
            if (result.getSuccess(true)) {
                pushSuccess.postValue(true)
                // Observers of this key receive the invited user's id.
                EventBus.instance.with<String>("event_one_inv_success").postValue(toUid)
            } else {
                toast(result.msg)
            }
        }
    }

    /**
     * An existing picker is reused only when it belongs to the same Context as the clicked view.
     * Otherwise a new one is built. This picker is reset to the first option each time it is
     * shown.
     */
    fun showPayTypeSelect(view: View) {
        if (pvPayTypeOptions?.dialogContainerLayout?.context === view.context) {
            pvPayTypeOptions?.setSelectOptions(0)
            pvPayTypeOptions?.show()
        } else {
            pvPayTypeOptions = PopUtil.createOptionsPicker(view.context,
                "买单", { o1, _, _, _ ->
                    payType.value = payTypeData[o1]
                }, payTypeData, null, null, 0)?.apply {
                show()
            }
        }
    }

    fun showTypeSelect(view: View) {
        if (pvTypeOptions?.dialogContainerLayout?.context === view.context) {
            pvTypeOptions?.show()
        } else {
            pvTypeOptions = PopUtil.createOptionsPicker(view.context,
                "选择内容", { o1, _, _, _ ->
                    content.value = typeData[o1]
                    type = typeIds[o1]
                    iconRes.value = typeDataIcon[o1]
                    // Changing the content clears the location, so publish rejects the invitation
                    // until a location is picked again.
                    locationName.value = ""
                }, typeData)?.apply {
                show()
            }
        }
    }

    fun showTimeSelect(view: View) {
        if (pyTimeOptions?.dialogContainerLayout?.context === view.context) {
            pyTimeOptions?.show()
        } else {
            pyTimeOptions = PopUtil.createOptionsPicker(view.context,
                "选择时间", { o1, o2, _, _ ->
                    time.value =
                        timeDayDate[o1].showTime + " " + timeHourData[o1][o2].showTime
                    // o1 picks the day and o2 picks the slot within that day's list, so the two
                    // indices must stay aligned.
                    uploadTime = timeHourData[o1][o2].uploadTime
                }, timeDayDate, timeHourData)?.apply {
                show()
            }
        }
    }

    /**
     * Permission is checked first, then each required field in turn, and the loading guard comes
     * last. Only a complete, non-duplicate request reaches send.
     */
    fun publish(view: View) {
        if (!canUserOneInv()) {
            showDiamondVipDialog(view.context as Activity, true)
            return
        }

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
        if (payType.value.isNullOrEmpty()) {
            toast("请选择买单方式")
            return
        }
        if (loading.value == true) return
        loading.value = true
        val locationValue = locationName.value!!
        // The pay-type label is mapped to the server code. Any unknown label falls back to "1".
        val payTypeValue = when (payType.value) {
            "我请客" -> "1"
            "AA" -> "2"
            "对方请客" -> "3"
            else -> "1"
        }
        send(uID, type, uploadTime, locationValue, payTypeValue)
        // This is recorded as soon as the request is launched, whatever the server later replies.
        SupportUtil.mark(view.context, "invite")
    }

    fun publishStr(): String {
        return "向${if (sex == 2) "她" else "他"}发起邀约"
    }

    companion object {
        /**
         * The check passes for users with sex 2 or for diamond VIPs. With no userInfo, only
         * isDiamondVip decides.
         */
        fun canUserOneInv(): Boolean {
            return CommonInfo.userInfo?.sex == 2 || CommonInfo.isDiamondVip()
        }

        /**
         * isSendOneInv switches between "send" and "accept" wording. It also chooses the mark
         * event and the successKey extra passed to DiamondVipActivity.
         */
        fun showDiamondVipDialog(aty: Activity, isSendOneInv: Boolean = false) {
            val receiveStr = if (isSendOneInv) "发起" else "接受"
            SupportUtil.createDialogWithDiamondIcon(aty,
                "${receiveStr}一对一邀约", "仅限钻石会员可${receiveStr}一对一邀约", sureClick = {
                    SupportUtil.mark(
                        aty,
                        if (isSendOneInv) "invite_upgrade" else "invitation_upgrade"
                    )
                    aty.startActivity<DiamondVipActivity>(if (isSendOneInv) "successKey" to "invite_paid" else "successKey" to "invitation_paid")
                }).show()
        }
    }
}

/*
 * Drives a set of popups: a travel destination picker, a route picker, a list of users whose
 * greetings went unanswered with a batch reply, a list of pending invitations with accept-all, and
 * the result of a location mark search. Instance methods launch coroutines that pass this view
 * model to separate body functions. The companion's regDataLis observes the LiveData fields on a
 * screen's lifecycle and opens the matching dialog when a value arrives, and dealDialogs picks
 * which request to start first. Dialog references, list adapters and the once-only flag live in
 * the companion, so every instance and screen shares them for the life of the process. Each of the
 * four dialog builders returns early while any tracked dialog is showing, so they never stack.
 */
package com.melsatix.core.viewmodel

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.FindSearch
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.NotDealOneInvItem
import com.melsatix.core.bean.NotReplayItem
import com.melsatix.core.bean.TJScenicItem
import com.melsatix.core.data.ChatRepository
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.SeeRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.TimeUtil
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip

/**
 * Takes the four repositories as constructor arguments, so a factory must supply them; the launch
 * wrappers pass this instance on to the body functions.
 */
class GlobalDialogViewModel(
    private val userRepository: UserRepository,
    private val seeRepository: SeeRepository,
    private val findRepository: FindRepository,
    private val chatRepository: ChatRepository,
) : BaseAndroidViewModel(){

    //base 弹窗
    val dialogLoading = MutableLiveData<Boolean>(false)

    // 打招呼与邀约列表分页
    private var noDealOneInvPage = 0
    private var noReplayUserPage = 0

    //标记弹窗
    val findSearch = MutableLiveData<FindSearch>()


    //旅游弹窗
    val wantTravelList = MutableLiveData<List<TJScenicItem>>()


    //打招呼与新邀约弹窗
    val noReplayUsers = MutableLiveData<LoadData<NotReplayItem>>()
    val notDealOneInvList = MutableLiveData<LoadData<NotDealOneInvItem>>()
    private val acceptOneInvSuccessSet = mutableSetOf<NotDealOneInvItem.NotDealOneInvItemData>()


    //MainViewModel
    val mainViewModel: MainViewModel = ViewModelProvider(ShareModeProvider.instance, MainViewModelFactory())[MainViewModel::class.java]

    fun loadWantTravelList() {
        viewModelScope.launch{
            loadWantTravelListBody(this@GlobalDialogViewModel)
        }
    }

    fun saveTripCity(city: String) {
        viewModelScope.launch{
            saveTripCityBody(this@GlobalDialogViewModel,city)
        }
    }

    /**
     * With loadMore false the request is treated as a first page; the no-replay dialog's load-more
     * listener calls this with true.
     */
    fun getNoReplayUser(loadMore: Boolean = false) {
        viewModelScope.launch{
            getNoReplayUserBody(this@GlobalDialogViewModel, loadMore)
        }
    }

    /**
     * Uses postValue so the flag is queued from any thread, then runs the batch call on
     * Dispatchers.IO with the users and message taken from the dialog.
     */
    fun seeBatchNumber(users: List<NotReplayItem.NotReplayItemUser>, msg: String) {
        dialogLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            seeBatchNumberBody(this@GlobalDialogViewModel, users, msg)
        }
    }

    fun getNotDealOneInvList(loadMore: Boolean = false) {
        viewModelScope.launch{
            getNotDealOneInvListBody(this@GlobalDialogViewModel, loadMore)
        }
    }

    /**
     * Private, yet the companion's accept-all button can call it because a companion may reach its
     * class's private members.
     */
    private fun batchAcceptOneInv(
        aty: FragmentActivity,
        data: List<NotDealOneInvItem.NotDealOneInvItemData>
    ) {
        dialogLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            batchAcceptOneInvBody(this@GlobalDialogViewModel,aty,data)
        }
    }

    /**
     * Skips the request when either coordinate is exactly 0.0, so a location still at that default
     * value never triggers a search.
     */
    fun fetchLocalMark()  {
        if (CommonInfo.lat != 0.0 && CommonInfo.lng != 0.0){
            viewModelScope.launch{
                fetchLocalMarkBody(this@GlobalDialogViewModel)
            }
        }
    }

    /**
     * Acts only when findSearch already holds a value, and hands that snapshot to markBody; with
     * no value the call does nothing.
     */
    fun mark()  {
        findSearch.value?.let {
            viewModelScope.launch{
                markBody(it, this@GlobalDialogViewModel)
            }
        }
    }

    companion object {
        /**
         * Binds the four LiveData fields to owner; each observer filters the value before opening
         * a dialog, so some updates show nothing.
         */
        fun regDataLis(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel
        ) {
            globalDialogViewModel.wantTravelList.observe(owner) {
                if (it.isNotEmpty()) {
                    wantTravelDialog(aty, globalDialogViewModel,it)
                }
            }
            globalDialogViewModel.noReplayUsers.observe(owner) {
                // Skips only when hasMore is false and the list is null or empty. For example,
                // hasMore false with an empty list shows nothing, while hasMore true with an empty
                // list still opens the dialog.
                if ((it.hasMore == false && it.data?.data?.list.isNullOrEmpty()).not()) {
                    noReplayUsersDialog(aty, owner, globalDialogViewModel,it)
                }
            }
            globalDialogViewModel.notDealOneInvList.observe(owner) {
                // Stricter than the greeting check above: the dialog opens only when hasMore is
                // exactly false and the list has items, so a null hasMore or an empty list shows
                // nothing.
                if ((it.hasMore == false) && (it.data?.list.isNullOrEmpty().not())) {
                    notDealOneInvDialog(aty, owner, globalDialogViewModel, it)
                }
            }
            globalDialogViewModel.findSearch.observe(owner){
                // A non-empty error wins and is shown as a toast. Otherwise a null caitai shows
                // nothing, a non-empty caitai opens UiSystemMsg_Find, and an empty caitai falls
                // back to list, which opens DialogSearch_tishi or a "nothing found" toast.
                if (it.error.isNullOrEmpty().not()){
                    Toast.makeText(aty , it.error , Toast.LENGTH_SHORT).show()
                }else{
                    it?.caitai?.let { caitai ->
                        if (caitai.isNotEmpty()) {
                            UiSystemMsg_Find(aty,it,globalDialogViewModel)
                        } else {
                            if (it.list.isNullOrEmpty().not()){
                                val key = CommonInfo.userInfo_Key
                                DialogSearch_tishi(aty, it, globalDialogViewModel, key)
                            }else {
                                Toast.makeText(aty , "当前地图（半径58米）内无找到记录" , Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

            }
        }

        /**
         * Static holders for the dialog last built by each builder; isHasDialogShowing reads them
         * to stop stacking. Each builder overwrites its own field, so only the latest dialog of
         * each kind is tracked.
         */
        private var dialog: Dialog? = null
        private var routeDialog: Dialog? = null
        private var notDealOneInvDialog: Dialog? = null
        private var noReplayDialog: Dialog? = null
        private var wantTravelDialog: Dialog? = null

        /**
         * One adapter per list is created on first use and reused by every later dialog, so its
         * data carries over between dialogs until setLoadData replaces it.
         */
        private val notReplayAdapter: NotReplayAdapter by lazy { NotReplayAdapter() }


        private val notDealOneInvAdapter: NotDealOneInvAdapter by lazy { NotDealOneInvAdapter() }




        /**
         * Counts a null reference as not showing; any one dialog that is showing makes the result
         * true.
         */
        private fun isHasDialogShowing(): Boolean {
            return true == dialog?.isShowing
                    || true == routeDialog?.isShowing
                    || true == notDealOneInvDialog?.isShowing
                    || true == noReplayDialog?.isShowing
                    || true == wantTravelDialog?.isShowing
        }

        private var isDealDialogOnce = false

        fun dealDialogs(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel,
            shouldShowRouteDialogThisTime: Boolean = false
        ) {
            // The flag is set before the city check, so a call made while the city is blank still
            // uses up the single run for the process.
            if (isDealDialogOnce) return
            isDealDialogOnce = true

            if (CommonInfo.city.isBlank()) {
                return
            }

            // Reacts to the user's state from MainViewModel. It first removes every userInfo
            // observer registered by owner so later emissions don't trigger it again.
            val showNoReplayUserDialogOnly = { it: MainViewModel.UserFate ->
                //解绑数据
               globalDialogViewModel.mainViewModel.userInfo.removeObservers(owner)

               val shouldShowRouteDialog = {

                   //检测显示次数
                   var shouldShow = true
                   val fetcher = CommonInfo.invDialogFetcher
                   if (fetcher!=null) {
                       // Only when a fetcher exists can the daily limit suppress the route dialog;
                       // with no fetcher the route dialog is always attempted.
                       shouldShow = fetcher.dayTimesOver().not()
                       Log.i("GlobalDialogViewModel getInfo", "DialogDayShowTimes:${MeetYouApplication.DialogDayShowTimes}")
                   }

                   if (shouldShow) {
                       // When the route dialog is not shown, the flow falls through to the
                       // unanswered-greeting list instead.
                       showRouteDialog(aty, owner, globalDialogViewModel)
                   } else {
                       globalDialogViewModel.getNoReplayUser(false)
                   }
               }
                when (it) {
                    // ToCreate and Logout do nothing, while NotIission, UnderReview and every
                    // other state go through the same route-or-greetings check.
                    MainViewModel.UserFate.ToCreate -> {
                        //没有创建对象时就不弹出了
                    }
                    MainViewModel.UserFate.NotIission -> {
                        shouldShowRouteDialog()
                    }
                    MainViewModel.UserFate.UnderReview -> {
                        shouldShowRouteDialog()
                    }
                    MainViewModel.UserFate.Logout -> {
                    }
                    else -> {
                        shouldShowRouteDialog()
                    }
                }
            }
            // With the flag set, the decision waits for userInfo, which is observed before getInfo
            // is called. Without it, the choice is between the travel picker and the greeting
            // list, made right away.
            if (shouldShowRouteDialogThisTime) {
                globalDialogViewModel.mainViewModel.userInfo.observe(owner) { showNoReplayUserDialogOnly(it) }
                globalDialogViewModel.mainViewModel.getInfo()
            } else {
                // The travel picker needs both the 30-day check and no recent plan; if either
                // fails, the greeting list loads instead.
                if (shouldShowTravel() && !recentlyPlanSet) {
                    globalDialogViewModel.loadWantTravelList()
                } else {
                    globalDialogViewModel.getNoReplayUser()
                }
            }

        }

        private fun shouldShowTravel(): Boolean {
            // The key includes the user's appKey, so each account keeps its own last-shown time; a
            // null userInfo produces a key ending in "null".
            val last = MeetYouApplication.sp.getLong("lastShowTravelTime-${CommonInfo.userInfo?.appKey}", 0L)
            val timeAfterLast30Day = TimeUtil.getDayTimeFromTime(last, 30)

            val thisTime = System.currentTimeMillis()
            Log.e("shouldShowTravel", "last:${last}, timeAfterLast30Day:${timeAfterLast30Day}, thisTime:${thisTime}")

            // A stored 0 means the picker was never shown, so it shows right away; otherwise the
            // current time must pass the value TimeUtil.getDayTimeFromTime returns for last and
            // 30.
            return (thisTime > timeAfterLast30Day) || (last == 0L)
        }

        /**
         * A public flag read by dealDialogs; while true it blocks the travel picker whatever the
         * stored time says.
         */
        var recentlyPlanSet = false
        fun setLastShowTravelTime(time: Long) {
            MeetYouApplication.sp.edit().putLong("lastShowTravelTime-${CommonInfo.userInfo?.appKey}", time).apply()
        }





        /**
         * 旅游条件弹窗
         */
        private fun wantTravelDialog(
            aty: FragmentActivity,
            globalDialogViewModel: GlobalDialogViewModel,
            list: List<TJScenicItem>
        ) {
            if (isHasDialogShowing()) {
                return
            }
            wantTravelDialog = PopUtil.createDialog(
                aty, R.layout.dialog_travel
                , showCloseView = false, closeViewId = R.id.ivPopClose, cancelable = false
            )
            // Lays destinations out three per row; item clicks go through wantTravelItemClick with
            // the full list.
            wantTravelDialog?.findViewById<RecyclerView>(R.id.rv)?.also { rv ->
                rv.layoutManager = GridLayoutManager(aty, 3)
                WantTravelDialogAdapter(wantTravelItemClick(aty, globalDialogViewModel,list)).apply {
                    addData(list)
                }.also {
                    rv.adapter = it
                }
            }

            wantTravelDialog?.findViewById<TextView>(R.id.tv_more)?.also { tv ->

                val text = "没有找到想去的目的地？查看更多目的地"
                val s = SpannableString(text)
                // Finds where the link phrase starts and colours only that substring, so the
                // leading question keeps the default text colour.
                val start = text.indexOf("查看更多目的地", 0, false)
                s.setSpan(ForegroundColorSpan(tv.context.resources.getColor(R.color.colorAppText)), start, start + "查看更多目的地".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = s

                tv.setOnClickListener(wantTravelMoreClick(aty))
            }

            wantTravelDialog?.show()

            // Records the time only after the dialog is shown, which restarts the 30-day wait that
            // shouldShowTravel checks; the early return above skips it.
            setLastShowTravelTime(System.currentTimeMillis())
        }

        /**
         * 未回复招呼弹窗
         */
        private fun noReplayUsersDialog(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel,
            loadData: LoadData<NotReplayItem>
        ) {
            if (isHasDialogShowing()) {
                return
            }
            noReplayDialog = PopUtil.createDialog(
                aty, R.layout.dialog_replay_hi,
                closeViewId = R.id.ivPopClose, clickViewIds = listOf(R.id.tv_replay), cancelable = false
            )
            val tvDes = noReplayDialog!!.findViewById<TextView>(R.id.tv_des)
            tvDes.text = "有${loadData.data?.num ?: 0}个人给你打了招呼，试试一键回复他们"
            val etMsg = noReplayDialog!!.findViewById<EditText>(R.id.et_msg)
            // Replies to every user currently in the shared adapter, including pages added by
            // load-more, with whatever text is in the message field.
            noReplayDialog!!.findViewById<TextView>(R.id.tv_replay).setOnClickListener {
                globalDialogViewModel.seeBatchNumber(notReplayAdapter.data, etMsg.text.toString())
            }
            val flLoading = noReplayDialog!!.findViewById<View>(R.id.flLoading)
            globalDialogViewModel.dialogLoading.observe(owner) {
                flLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
            val rvSeeBatch = noReplayDialog!!.findViewById<RecyclerView>(R.id.rv)
            // A zero change duration stops cross-fades when items are rebound. The left padding
            // centres the list: at 1080 px width and density 3, (1080 − 150 − 585) / 4 gives 86
            // px.
            rvSeeBatch.itemAnimator?.changeDuration = 0L
            // 左内边距让列表在弹窗内居中
            rvSeeBatch.setPadding((aty.resources.displayMetrics.widthPixels - aty.dip(50) - aty.dip(195)) / 4, 0, 0, 0)
            // The load-more module disables itself when the first page doesn't fill the list;
            // scrolling to the end asks for the next page with loadMore true.
            notReplayAdapter.setEmptyView(R.layout.empty_view)
            notReplayAdapter.loadMoreModule.apply {
                checkDisableLoadMoreIfNotFullPage()
                setOnLoadMoreListener {
                    globalDialogViewModel.getNoReplayUser(true)
                }
            }
            rvSeeBatch.adapter = notReplayAdapter
            notReplayAdapter.setLoadData(loadData)
            noReplayDialog?.show()
        }

        /**
         * 新邀约待处理弹窗
         */
        private fun notDealOneInvDialog(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel,
            loadData: LoadData<NotDealOneInvItem>
        ) {
            if (isHasDialogShowing()) {
                return
            }
            notDealOneInvDialog = PopUtil.createDialog(
                aty, R.layout.dialog_multi_deal_one_inv,
                closeViewId = R.id.ivPopClose, cancelable = false
            )
            val tvTitle = notDealOneInvDialog!!.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "你有${loadData.data?.count ?: 0}个新的邀约待处理"
            notDealOneInvDialog!!.findViewById<TextView>(R.id.tv_accept_all).setOnClickListener {
                // Accepts every item currently held by the shared adapter, not just those visible
                // in the dialog.
                globalDialogViewModel.batchAcceptOneInv(aty, notDealOneInvAdapter.data)
            }
            // Only closes the dialog; no request is made.
            notDealOneInvDialog!!.findViewById<TextView>(R.id.tv_view_detail).setOnClickListener {
                notDealOneInvDialog?.dismiss()
            }
            val flLoading = notDealOneInvDialog!!.findViewById<View>(R.id.flLoading)
            globalDialogViewModel.dialogLoading.observe(owner) {
                flLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
            val rv = notDealOneInvDialog!!.findViewById<RecyclerView>(R.id.rv)
            rv.itemAnimator?.changeDuration = 0L
            notDealOneInvAdapter.setEmptyView(R.layout.empty_view)
            notDealOneInvAdapter.loadMoreModule.apply {
                checkDisableLoadMoreIfNotFullPage()
                setOnLoadMoreListener {
                    globalDialogViewModel.getNotDealOneInvList(true)
                }
            }
            rv.adapter = notDealOneInvAdapter
            notDealOneInvAdapter.setLoadData(loadData)
            notDealOneInvDialog?.show()
        }

        /**
         * 路线弹窗
         */
        private fun showRouteDialog(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel
        ) {
            if (isHasDialogShowing()) {
                return
            }
            val onRouteIconClick = {
                routeDialog?.dismiss()
            }
            // Every listed icon and the close view share one click handler that dismisses the
            // dialog; the icon clicked is ignored.
            routeDialog = PopUtil.createDialog(
                aty, R.layout.dialog_route,
                closeViewId = R.id.ivPopClose,
                clickViewIds = listOf(R.id.ivIconFood, R.id.ivIconBar, R.id.ivIconView, R.id.ivIconSchool),
                cancelable = false,
                onViewClick = { _, _ -> onRouteIconClick() }
            )
            routeDialog?.findViewById<ImageView>(R.id.iv_bg)?.let { iv ->
                iv.setImageResource(
                    when (Random.nextInt(30)) {
                        in 0..10 -> R.drawable.icon_dialog_route_bg_1
                        in 10..20 -> R.drawable.icon_dialog_route_bg_2
                        else -> R.drawable.icon_dialog_route_bg_3
                    }
                )
            }
            routeDialog?.show()
        }
    }
}

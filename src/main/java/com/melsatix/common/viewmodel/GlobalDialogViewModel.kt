package com.melsatix.common.viewmodel

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.FindSearch
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.MatchItem
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.NotDealOneInvItem
import com.melsatix.common.bean.NotReplayItem
import com.melsatix.common.bean.TJScenicItem
import com.melsatix.common.data.ChatRepository
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.SeeRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.db.User
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.find.TogetherStrollActivity
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.user.OneInvActivity
import com.melsatix.common.utilities.MarkUtil
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * The dialogs shown once after entering the app: become-lady, want-to-travel, unreplied greetings,
 * pending one-to-one invitations, the route dialog and the nearby mark dialog. The dialogs live in
 * the companion, so only one of them is on screen at a time across the whole process.
 */
class GlobalDialogViewModel(
    private val userRepository: UserRepository,
    internal val seeRepository: SeeRepository,
    private val findRepository: FindRepository,
    internal val chatRepository: ChatRepository,
) : BaseAndroidViewModel() {

    //base 弹窗
    val dialogLoading = MutableLiveData<Boolean>(false)

    // 打招呼与邀约列表分页
    internal var noDealOneInvPage = 0
    internal var noReplayUserPage = 0

    //标记弹窗
    val findSearch = MutableLiveData<FindSearch>()

    //旅游弹窗
    val wantTravelList = MutableLiveData<List<TJScenicItem>>()

    //打招呼与新邀约弹窗
    val noReplayUsers = MutableLiveData<LoadData<NotReplayItem?>>()
    val notDealOneInvList = MutableLiveData<LoadData<NotDealOneInvItem?>>()
    internal val acceptOneInvSuccessSet = mutableSetOf<NotDealOneInvItem.NotDealOneInvItemData>()

    //MainViewModel
    val mainViewModel: MainViewModel =
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory())[MainViewModel::class.java]

    fun loadWantTravelList() {
        viewModelScope.launch {
            val response = catch { seeRepository.getTjScenic() }
            // On failure the list keeps its previous value and only the message is shown.
            if (response.getSuccess()) {
                // Null data becomes an empty list, which regDataLis reads as "skip to the
                // unreplied users".
                wantTravelList.value = response.data ?: emptyList()
            } else {
                toast(response.msg)
            }
        }
    }

    fun saveTripCity(city: String) {
        viewModelScope.launch {
            val response = catch { userRepository.saveUserData(MatchItem(travelCity = city)) }
            // The local user copy changes only after the server accepts the new travel city.
            if (response.getSuccess()) {
                CommonInfo.userInfo?.let {
                    it.travelCity = city
                    CommonInfo.updateUserInfo(it)
                }
                // Setting a city also restarts the 30-day travel-dialog interval.
                setLastShowTravelTime(System.currentTimeMillis())
                toast("设置成功")
            } else {
                toast(response.msg)
            }
        }
    }

    fun getNoReplayUser(loadMore: Boolean = false) {
        viewModelScope.launch {
            getNoReplayUserLoad(this, loadMore)
        }
    }

    /**
     * Greets every user in users at once, then sends each of them msg as a chat message.
     */
    fun seeBatchNumber(users: List<NotReplayItem.NotReplayItemUser>, msg: String) {
        // Posting before the launch makes the loading overlay appear right away.
        dialogLoading.postValue(true)
        viewModelScope.launch {
            // Example: appkeys a, b and c are sent as "a,b,c".
            val response = catch { seeRepository.seeBatch(users.joinToString(",") { it.appkey }, 0) }
            // The overlay is cleared and the server message shown whether or not the batch
            // succeeded.
            dialogLoading.value = false
            toast(response.msg)
            if (response.getSuccess()) {
                users.forEach {
                    val chat = Chat(
                        it.appkey,
                        MsgType.SELF_TEXT.value,
                        msg,
                        TimeUtil.currentString(),
                        RequestRandom.generatorSocketFlag()
                    )
                    // Chat messages go out only after the batch succeeds; a failure sends none and
                    // keeps the dialog open for another try.
                    ChatHelper.sendSocketMsg(chat, it.nick, it.appkey)
                }
                noReplayDialog?.dismiss()
            }
        }
    }

    fun getNotDealOneInvList(loadMore: Boolean = false) {
        viewModelScope.launch {
            // A refresh always requests page 0, loading more the stored next page.
            if (!loadMore) noDealOneInvPage = 0
            val response = catch { getNotDealOneInvListRequest() }
            // The page advances only on success, so a failed load-more retries the same page.
            if (response.getSuccess(true)) {
                noDealOneInvPage++
                notDealOneInvList.value = LoadData(loadMore, response.data)
            } else {
                // loadState 1 marks the failure that the notDealOneInvList observer checks.
                notDealOneInvList.value = LoadData(loadMore, null, 1)
            }
        }
    }

    private fun batchAcceptOneInv(
        aty: FragmentActivity,
        data: List<NotDealOneInvItem.NotDealOneInvItemData>
    ) {
        // The overlay is raised here. The IO coroutine does the network work away from the main
        // thread.
        dialogLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            acceptOneInvBatch(this, aty, data)
        }
    }

    fun fetchLocalMark() {
        // An exact 0.0 in either coordinate is treated as no location, so no request is made.
        if (CommonInfo.lat != 0.0 && CommonInfo.lng != 0.0) {
            viewModelScope.launch {
                val response = catch { fetchLocalMarkRequest() }
                // Only the first returned place is offered.
                if (response.getSuccess()) {
                    response.data?.firstOrNull()?.let { findSearch.value = it }
                }
            }
        }
    }

    fun mark() {
        // Does nothing until findSearch holds a value.
        val item = findSearch.value ?: return
        viewModelScope.launch {
            val response = catch {
                findRepository.mark(
                    CommonInfo.lat, CommonInfo.lng,
                    item.lat, item.lng, item.gdCode,
                    item.type, item.name,
                    item.address,
                    item.pName,
                    item.cityName,
                    item.adName
                )
            }
            // The server message is shown whether or not the mark succeeds.
            toast(response.msg)
            if (response.getSuccess()) {
                MarkUtil.setMarkSuccess()
            }
        }
    }

    companion object {

        /**
         * These live in the companion and outlive any one activity; each builder overwrites only
         * its own field.
         */
        var dialog: Dialog? = null
        var routeDialog: Dialog? = null
        var notDealOneInvDialog: Dialog? = null
        var noReplayDialog: Dialog? = null
        var wantTravelDialog: Dialog? = null
        var becomeLadyLayer: Layer? = null

        /**
         * The adapters are shared in the companion, so every dialog instance reuses the same
         * adapter and its data.
         */
        private val notReplayAdapter: NotReplayAdapter by lazy(NotReplayAdapterProvider)

        private val notDealOneInvAdapter: NotDealOneInvAdapter by lazy(NotDealOneInvAdapterProvider)

        /**
         * Only one of these dialogs may be visible at a time. Each builder returns silently when
         * any of them is showing, so a later request is dropped, not queued.
         */
        fun isHasDialogShowing(): Boolean {
            // "true ==" counts a null dialog as not showing.
            return true == dialog?.isShowing
                    || true == routeDialog?.isShowing
                    || true == notDealOneInvDialog?.isShowing
                    || true == noReplayDialog?.isShowing
                    || true == wantTravelDialog?.isShowing
                    || true == becomeLadyLayer?.isShown
        }

        /**
         * Refreshes the user, then either offers the become-lady popup or runs the dialog chain.
         */
        fun firstEnter(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel
        ) {
            // A failed request only ends this first-enter run; it does not crash the app.
            globalDialogViewModel.viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                this.firstEnter(aty, owner, globalDialogViewModel)
            }
        }

        /**
         * Wires the chain: each observer either shows its dialog or starts the next step. Travel,
         * then unreplied users, then invitations, then dealDialogs(..., true).
         */
        fun regDataLis(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel
        ) {
            globalDialogViewModel.wantTravelList.observe(owner) {
                // An empty list skips this dialog and moves on to the unreplied-user check.
                if (it.isNotEmpty()) {
                    wantTravelDialog(aty, globalDialogViewModel, it)
                } else {
                    globalDialogViewModel.getNoReplayUser()
                }
            }
            globalDialogViewModel.noReplayUsers.observe(owner) {
                // Men, and a failed first page, skip straight to the pending-invitation check.
                if (CommonInfo.isMan || (!it.loadMore && it.loadState == 1)) {
                    globalDialogViewModel.getNotDealOneInvList()
                    return@observe
                }
                if (!it.loadMore) {
                    // A first page with fewer than 6 users is not worth a dialog.
                    if ((it.data?.list?.size ?: 0) < 6) {
                        globalDialogViewModel.getNotDealOneInvList()
                    } else {
                        noReplayUsersDialog(aty, owner, globalDialogViewModel, it)
                    }
                } else if (noReplayDialog?.isShowing == true) {
                    notReplayAdapter.setLoadData(it)
                }
            }
            globalDialogViewModel.notDealOneInvList.observe(owner) {
                if (!it.loadMore) {
                    // A failed or empty first page moves on to the route dialog.
                    if (it.loadState == 1 || it.data?.list.isNullOrEmpty()) {
                        dealDialogs(aty, owner, globalDialogViewModel, true)
                    } else {
                        notDealOneInvDialog(aty, owner, globalDialogViewModel, it)
                    }
                } else if (notDealOneInvDialog?.isShowing == true) {
                    notDealOneInvAdapter.setLoadData(it)
                }
            }
            // The nearby place from fetchLocalMark is handled by MarkDialogObserver.
            globalDialogViewModel.findSearch.observe(owner, MarkDialogObserver(aty, globalDialogViewModel))
        }

        /**
         * Kept in the companion, so it holds for the whole process.
         */
        private var isDealDialogOnce = false

        /**
         * Runs the dialog chain: want-to-travel, unreplied greetings, pending invitations, then the
         * route or mark dialog. shouldShowRouteDialogThisTime jumps to the last step.
         */
        fun dealDialogs(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel,
            shouldShowRouteDialogThisTime: Boolean = false
        ) {
            if (shouldShowRouteDialogThisTime) {
                // The observer calls dealDialogsDoRoute, which removes this owner's userInfo
                // observers again once the fresh user arrives.
                globalDialogViewModel.mainViewModel.userInfo.observe(
                    owner,
                    DealDialogsObserver<User>(aty, owner, globalDialogViewModel)
                )
                globalDialogViewModel.mainViewModel.getInfo()
                return
            }
            // The chain runs at most once per process, even across activities. The flag is set
            // before the city check, so a blank city still uses up the one run.
            if (isDealDialogOnce) return
            isDealDialogOnce = true

            if (CommonInfo.city.isBlank()) {
                return
            }
            // The travel list is offered at most every 30 days; otherwise the chain goes straight
            // to the no-reply list.
            if (shouldShowTravel()) {
                globalDialogViewModel.loadWantTravelList()
            } else {
                globalDialogViewModel.getNoReplayUser()
            }
        }

        /**
         * Last step of the chain: users with an invitation, or already shown the route dialog
         * today, only get the mark check; the others get the route dialog.
         */
        fun dealDialogsDoRoute(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            model: GlobalDialogViewModel,
            user: User?
        ) {
            //解绑数据
            model.mainViewModel.userInfo.removeObservers(owner)
            val appKey = user?.appKey.orEmpty()
            val invitaText = user?.invita?.toString().orEmpty()
            val last = MeetYouApplication.sp.getLong("lastRouteTime-$appKey", 0)
            // DateUtils.isToday(0) is false, so a route dialog that was never recorded does not
            // block this one.
            if (invitaText.length >= 10 || DateUtils.isToday(last)) {
                if (MarkUtil.isShouldShowMarkDialog()) {
                    model.fetchLocalMark()
                }
                return
            }
            // The time is saved before showRouteDialog. If another dialog is showing, that call
            // returns, and today's route dialog is still counted as used.
            MeetYouApplication.sp.edit().putLong("lastRouteTime-$appKey", System.currentTimeMillis()).apply()
            showRouteDialog(aty)
        }

        private fun shouldShowTravel(): Boolean {
            // The key is per appKey. last == 0 means the travel dialog was never recorded.
            val last = MeetYouApplication.sp.getLong("lastShowTravelTime-${CommonInfo.userInfo?.appKey}", 0L)
            // 30 * DAY_IN_MILLIS is 2,592,000,000 ms. A dialog last shown 31 days ago is offered
            // again; one shown 29 days ago is not.
            return last == 0L || System.currentTimeMillis() - last > 30 * DateUtils.DAY_IN_MILLIS
        }

        fun setLastShowTravelTime(time: Long) {
            MeetYouApplication.sp.edit().putLong("lastShowTravelTime-${CommonInfo.userInfo?.appKey}", time).apply()
        }

        /**
         * The become-lady popup is offered at most once a day, and only to women.
         */
        fun shouldShowBecomeLady(): Boolean {
            val last = MeetYouApplication.sp.getLong("lastShowBecomeLadyTime-${CommonInfo.userInfo?.appKey}", 0L)
            // A missing time is 0, which is never today, so a woman who has never seen the popup
            // gets it.
            return CommonInfo.isWoman && !DateUtils.isToday(last)
        }

        fun showBecomeLady(aty: FragmentActivity) {
            if (isHasDialogShowing()) {
                return
            }
            becomeLadyLayer = AnyLayer.dialog(aty)
                .contentView(ComposeView(aty).apply { setContent { BecomeLadyContent(aty) } })
                .backgroundColorRes(R.color.transBlack)
                .gravity(Gravity.CENTER)
                .also { it.show() }
            // Stored only after the layer was shown, since a showing dialog returns earlier.
            MeetYouApplication.sp.edit()
                .putLong("lastShowBecomeLadyTime-${CommonInfo.userInfo?.appKey}", System.currentTimeMillis())
                .apply()
        }

        @Composable
        fun BecomeLadyDlgContent(aty: FragmentActivity) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_mine_bg_join_lady),
                    null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(Modifier.height(15.dp))
                Text(
                    text = "觅尤开启女神计划啦！\n\n申请成功后享受女神特权！",
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp,
                    color = Color.Black.copy(0.8f)
                )
                Spacer(Modifier.height(20.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth()
                        .height(43.dp)
                        .background(Color(0xFF333333), RoundedCornerShape(21.5.dp))
                        .becomeLadyClickable(aty),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "女神计划", color = Color.White, fontSize = 16.sp)
                }
                Spacer(Modifier.height(15.dp))
                Text(
                    text = "关闭",
                    modifier = Modifier.becomeLadyDismissClickable(),
                    fontSize = 14.sp,
                    color = Color.Black.copy(0.5f)
                )
            }
        }

        fun showRouteDialogStartTogether(aty: FragmentActivity, typeName: String, voyageType: Int, icon: Int) {
            // Passes the current city both as "city" and as a one-element "citys" array.
            val citys = arrayOf(CommonInfo.city)
            aty.startActivity<TogetherStrollActivity>(
                "name" to typeName,
                "type" to voyageType,
                "icon" to icon,
                "city" to citys[0],
                "citys" to citys
            )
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
            // Closes only through ivPopClose; touching outside does not cancel it.
            wantTravelDialog = PopUtil.createDialog(
                aty, R.layout.dialog_travel,
                canceledOnTouchOutside = false, closeId = R.id.ivPopClose
            )
            wantTravelDialog?.findViewById<RecyclerView>(R.id.rv)?.also { rv ->
                rv.layoutManager = GridLayoutManager(aty, 3)
                rv.adapter = WantTravelDialogAdapter(WantTravelDialogListener(globalDialogViewModel)).apply {
                    setList(list)
                }
            }
            wantTravelDialog?.findViewById<TextView>(R.id.tv_more)?.also { tv ->
                val text = "没有找到想去的目的地？查看更多目的地"
                val s = SpannableString(text)
                // Only the tappable phrase gets the app text colour.
                val start = text.indexOf("查看更多目的地")
                s.setSpan(
                    ForegroundColorSpan(aty.getColor(R.color.colorAppText)),
                    start, start + "查看更多目的地".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv.text = s
                tv.setOnClickListener {
                    // The dialog closes before the destination screen opens.
                    wantTravelDialog?.dismiss()
                    TravelTargetActivity.startForSetWantTravelCity(aty)
                }
            }
            wantTravelDialog?.show()
            // The time is stored only after the dialog is actually shown.
            setLastShowTravelTime(System.currentTimeMillis())
        }

        /**
         * 未回复招呼弹窗
         */
        private fun noReplayUsersDialog(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel,
            loadData: LoadData<NotReplayItem?>
        ) {
            if (isHasDialogShowing()) {
                return
            }
            val dialog = PopUtil.createDialog(
                aty, R.layout.dialog_replay_hi,
                canceledOnTouchOutside = false, closeId = R.id.ivPopClose
            )
            // Kept in the companion so isHasDialogShowing and the later-page routing in regDataLis
            // can see it.
            noReplayDialog = dialog
            dialog.findViewById<TextView>(R.id.tv_des).text =
                "有${loadData.data?.num ?: 0}个人给你打了招呼，试试一键回复他们"
            val etMsg = dialog.findViewById<EditText>(R.id.et_msg)
            dialog.findViewById<TextView>(R.id.tv_replay).setOnClickListener {
                val s = etMsg.text.toString()
                if (s.isBlank()) {
                    Toast.makeText(aty, "请输入回复内容", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Replies go to every user loaded in the adapter, including later pages.
                if (notReplayAdapter.data.isNotEmpty()) {
                    globalDialogViewModel.seeBatchNumber(notReplayAdapter.data, s)
                }
            }
            val flLoading = dialog.findViewById<View>(R.id.flLoading)
            // The overlay follows dialogLoading, which seeBatchNumber raises and clears.
            globalDialogViewModel.dialogLoading.observe(owner) {
                flLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
            val rv = dialog.findViewById<RecyclerView>(R.id.rv)
            // No change animation, so item updates redraw in place.
            rv.itemAnimator?.changeDuration = 0L
            // 左内边距让列表在弹窗内居中
            rv.setPadding((aty.resources.displayMetrics.widthPixels - aty.dip(50) - aty.dip(195)) / 4, 0, 0, 0)
            rv.adapter = notReplayAdapter
            notReplayAdapter.setEmptyView(R.layout.empty_view)
            notReplayAdapter.loadMoreModule.setOnLoadMoreListener {
                globalDialogViewModel.getNoReplayUser(true)
            }
            // Data is set after the adapter and its load-more listener are attached.
            notReplayAdapter.setLoadData(loadData)
            dialog.show()
        }

        /**
         * 新邀约待处理弹窗
         */
        private fun notDealOneInvDialog(
            aty: FragmentActivity,
            owner: LifecycleOwner,
            globalDialogViewModel: GlobalDialogViewModel,
            loadData: LoadData<NotDealOneInvItem?>
        ) {
            if (isHasDialogShowing()) {
                return
            }
            val dialog = PopUtil.createDialog(
                aty, R.layout.dialog_multi_deal_one_inv,
                canceledOnTouchOutside = false, closeId = R.id.ivPopClose
            )
            notDealOneInvDialog = dialog
            dialog.findViewById<TextView>(R.id.tv_title).text =
                "你有${loadData.data?.count ?: 0}个新的邀约待处理"
            dialog.findViewById<TextView>(R.id.tv_accept_all).setOnClickListener {
                // Accepts every invitation loaded in the adapter so far, as one batch.
                if (notDealOneInvAdapter.data.isNotEmpty()) {
                    globalDialogViewModel.batchAcceptOneInv(aty, notDealOneInvAdapter.data)
                }
            }
            dialog.findViewById<TextView>(R.id.tv_view_detail).setOnClickListener {
                // The dialog closes before OneInvActivity opens.
                dialog.dismiss()
                aty.startActivity<OneInvActivity>()
            }
            val flLoading = dialog.findViewById<View>(R.id.flLoading)
            globalDialogViewModel.dialogLoading.observe(owner) {
                flLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
            val rv = dialog.findViewById<RecyclerView>(R.id.rv)
            rv.itemAnimator?.changeDuration = 0L
            rv.adapter = notDealOneInvAdapter
            notDealOneInvAdapter.setEmptyView(R.layout.empty_view)
            notDealOneInvAdapter.loadMoreModule.setOnLoadMoreListener {
                globalDialogViewModel.getNotDealOneInvList(true)
            }
            notDealOneInvAdapter.setLoadData(loadData)
            dialog.show()
        }

        /**
         * 路线弹窗
         */
        private fun showRouteDialog(aty: FragmentActivity) {
            if (isHasDialogShowing()) {
                return
            }
            // Taps on the four route icons go to RouteDialogListener; ivPopClose only closes the
            // dialog.
            routeDialog = PopUtil.createDialog(
                aty, R.layout.dialog_route,
                canceledOnTouchOutside = false,
                closeId = R.id.ivPopClose,
                ids = listOf(R.id.ivIconFood, R.id.ivIconBar, R.id.ivIconView, R.id.ivIconSchool),
                clickListener = RouteDialogListener(aty)
            )
            routeDialog?.show()
        }
    }
}

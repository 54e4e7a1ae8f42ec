/*
 * Hosts the app's main screen: four tab fragments, a pop-up "add" menu, app-update prompts,
 * location and GPS prompts, and the routing of push-notification clicks. Notification extras
 * arrive through onNewIntent, are re-sent as a local broadcast, parsed by jpushRec, and turned
 * into EventBus events. Observers registered in regJPushRec turn those events into tabIndex values
 * or activity launches, and the tabIndex observer in initView swaps the visible fragment.
 * mainViewModel lives in the ShareModeProvider store rather than this activity, so logout,
 * onDestroy and main_type 1/2 all clear that store together with the EventBus. regJPushRec runs
 * first in onCreate and onNewIntent(intent) runs last, so the receiver exists before the launch
 * intent is replayed.
 */
package com.melsatix.core.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.example.jpushdemo.LocalBroadcastManager
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.net.socket.ISocketClient
import com.melsatix.core.data.net.socket.OkhttpWebSocketClient
import com.melsatix.core.databinding.ActivityMainBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.base.BaseActivity
import com.melsatix.core.ui.find.FindSearchActivity
import com.melsatix.core.ui.find.OutWorkSelectActivity
import com.melsatix.core.ui.find.TogetherStrollActivity
import com.melsatix.core.ui.find.TravelTargetActivity
import com.melsatix.core.ui.find.fragment.FindFragment
import com.melsatix.core.ui.find.task.SendFindTaskActivity
import com.melsatix.core.ui.message.MessageFragment
import com.melsatix.core.ui.other.WaitVerifyActivity
import com.melsatix.core.ui.see.MeetFragment
import com.melsatix.core.ui.user.FaceAuthActivity
import com.melsatix.core.ui.user.MyAlbumActivity
import com.melsatix.core.ui.user.OneInvCreateActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.ui.user.fragment.MineFragment
import com.melsatix.core.ui.welcome.SplashActivityWithLogic
import com.melsatix.core.utilities.GpsUtil
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SimpleOnActivityResult
import com.melsatix.core.utilities.UploadHeader
import com.melsatix.core.utilities.UploadPhotoAndVideo
import com.melsatix.core.viewmodel.MainViewModel
import com.melsatix.core.viewmodel.MainViewModelFactory
import com.melsatix.core.viewmodel.MatchSettingViewModel
import com.melsatix.core.viewmodel.MatchSettingViewModelFactory
import com.melsatix.core.viewmodel.NewNotificationLiveData
import com.melsatix.core.viewmodel.NotificationViewModel
import com.melsatix.core.viewmodel.NotificationViewModelFactory
import com.melsatix.core.viewmodel.ShareModeProvider
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import solbevel.solution.fragmentation_kt.ISupportFragment

/**
 * PermissionsDispatcher generates showApkWithPermissionCheck and the two-argument
 * onRequestPermissionsResult used below from these annotations, so the annotated methods must not
 * be private.
 */
@RuntimePermissions
class MainActivity : BaseActivity() {
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private var preBackTime = 0L
    /**
     * Singleton socket client, connected in initData and logged out by both logout and onDestroy.
     */
    private val socketClient: ISocketClient by lazy {
        OkhttpWebSocketClient.getInstance()
    }
    /**
     * Taken from ShareModeProvider's store, not this activity's, so the instance outlives the
     * activity and is shared by any other caller using the same provider and factory; clearing
     * that store discards it and the next lookup creates a new one.
     */
    internal val mainViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory()).get(
            MainViewModel::class.java
        )
    }
    /**
     * Unlike mainViewModel, this one and notificationViewModel are scoped to this activity.
     */
    private val matchSettingViewModel by viewModels<MatchSettingViewModel> { MatchSettingViewModelFactory() }
    private val notificationViewModel by viewModels<NotificationViewModel> { NotificationViewModelFactory() }
    /**
     * Kept as a val so the identical reference passed to observeForever can later be removed in
     * onDestroy, which a fresh lambda would not match. It drops the push alias, clears the buses
     * and shared view models, closes the socket, opens the splash screen and finishes.
     */
    private val logout = { _: Boolean ->
        JPushInterface.deleteAlias(MeetYouApplication.getInstance(), 1)
        EventBus.getInstance().clearAll()
        ShareModeProvider.getInstance().viewModelStore.clear()
        socketClient.logout()
        startActivity(Intent(this, SplashActivityWithLogic::class.java).apply { addFlags(0) })
        finish()
    }

    /**
     * The logout observer was added with observeForever and is not lifecycle-bound, so it has to
     * be removed here explicitly; the rest repeats the logout teardown plus the upload and
     * location singletons.
     */
    override fun onDestroy() {
        Log.e("Main", "onDestroy")
        unRegJPushRec()
        EventBus.getInstance().with("logout").removeObserver(logout)
        EventBus.getInstance().clearAll()
        ShareModeProvider.getInstance().viewModelStore.clear()
        OkhttpWebSocketClient.getInstance().logout()
        UploadPhotoAndVideo.getInstance().doDestroy()
        UploadHeader.getInstance().doDestroy()
        LocationLiveData.doDestroy()
        LiveDataBus.destroy()
        super.onDestroy()
    }

    /**
     * These observers are lifecycle-bound to this activity. Both the user-list and notification
     * events select tab 2, and find-task selects tab 1; postValue lets the event arrive from any
     * thread.
     */
    private fun regJPushRec() {
        EventBus.getInstance().with<Boolean>("jpush_jump_to_user_list").observe(this, Observer {
            if (it) {
                mainViewModel.tabIndex.postValue(2)
            }
        })
        EventBus.getInstance().with<Boolean>("jpush_jump_to_notification").observe(this, Observer {
            if (it) {
                mainViewModel.tabIndex.postValue(2)
            }
        })
        EventBus.getInstance().with<Boolean>("jpush_jump_to_album").observe(this, Observer {
            if (it) {
                startActivity<MyAlbumActivity>()
            }
        })
        EventBus.getInstance().with<Boolean>("jpush_jump_to_face").observe(this, Observer {
            if (it) {
                startActivity<FaceAuthActivity>()
            }
        })
        EventBus.getInstance().with<Boolean>("jpush_jump_to_find_task").observe(this, Observer {
            if (it) {
                mainViewModel.tabIndex.postValue(1)
            }
        })
        // Listens only for the click action that onNewIntent stamps on the re-sent intent.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(jpushRec, IntentFilter("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION"))
    }

    private fun unRegJPushRec() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jpushRec)
    }

    /**
     * Lazy so registerReceiver and unregisterReceiver receive the same receiver instance.
     */
    private val jpushRec by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("jpush", "jpushRec")
                if (context != null && intent != null && intent.action == "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION") {
                    // Missing extras are replaced with an empty bundle so getString falls back to
                    // its default.
                    var bundle = intent.extras
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    // The payload is a JSON string under the "android" extra; a missing pushType
                    // yields -1, which lands in the else branch, and a missing user yields "".
                    val jsonObject = JSONObject(bundle.getString("android", ""))
                    val pushType = jsonObject.optInt("pushType", -1)
                    val user = jsonObject.optString("user", "")
                    Log.d("jpush", " pushType ${pushType}")
                    // Most branches start MainActivity and then post an event for the regJPushRec
                    // observers. For example, pushType 12 posts jpush_jump_to_find_task, which
                    // posts tabIndex 1 and brings up the second fragment. Types 6 and 7 instead
                    // open the profile of the given user directly.
                    when (pushType) {
                        0 -> {
                            startActivity<MainActivity>()
                            EventBus.getInstance().with<Boolean>("jpush_jump_to_user_list").postValue(true)
                        }
                        1 -> {
                            startActivity<MainActivity>()
                            EventBus.getInstance().with<Boolean>("jpush_jump_to_notification").postValue(true)
                        }
                        6, 7 -> {
                            OtherUserInfoActivity.start(
                                this@MainActivity, user
                            )
                        }
                        9 -> {
                            startActivity<MainActivity>()
                            EventBus.getInstance().with<Boolean>("jpush_jump_to_album").postValue(true)
                        }
                        10 -> {
                            startActivity<MainActivity>()
                            EventBus.getInstance().with<Boolean>("jpush_jump_to_face").postValue(true)
                        }
                        11,12,13,14 -> {
                            startActivity<MainActivity>()
                            EventBus.getInstance().with<Boolean>("jpush_jump_to_find_task").postValue(true)
                        }
                        else->startActivity<MainActivity>()
                    }
                }
            }
        }
    }


    /**
     * Called by the system and, at the end of onCreate, with the launch intent, so both warm and
     * cold starts from a notification take the same broadcast path.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.also {
            val string = it.getString("android", "")
            // Returns from onNewIntent itself, because the also lambda is inlined; intents without
            // the push payload are ignored.
            if (string.isBlank()) return
            // A new intent carries a copy of the extras, so the activity's own intent keeps its
            // action.
            val intent = Intent()
            intent.putExtras(it)
            intent.action = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION"
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * False because onCreate sets the content itself through data binding.
     */
    override fun getAutoSetContentByLayoutId(): Boolean {
        return false
    }

    override fun activityTitle(): String {
        return ""
    }

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regJPushRec()
        // main_type 1 or 2 resets the shared view models and the bus. mainViewModel has not been
        // touched yet at this point, so for type 1 setRegister runs on an instance created from
        // the emptied store.
        val mainType = intent.getIntExtra("main_type", 0)
        if(mainType==1||mainType==2){
            ShareModeProvider.getInstance().viewModelStore.clear()
            EventBus.getInstance().clearAll()
        }
        if(mainType==1) mainViewModel.setRegister(true)
        setContentView(R.layout.activity_main)
        EventBus.getInstance().withCleanPre<Boolean>("main_loading").observe(this, Observer {
            mainViewModel.loading.value = it
        })
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        // Paired with the removeObserver call in onDestroy; any component posting "logout" runs
        // the logout lambda.
        EventBus.getInstance().withCleanPre<Boolean>("logout").observeForever(logout)
        binding.mainViewModel = mainViewModel
        binding.newNotificationLiveData = NewNotificationLiveData

        findViewById<View>(R.id.ivAdd).setOnClickListener {
            // Toggles the add menu; the !! assumes showDialog already holds a value.
            mainViewModel.showDialog.value = !mainViewModel.showDialog.value!!
        }
        findViewById<View>(R.id.vOutWork).setOnClickListener {
            mainViewModel.showDialog.value = false
            startActivity<OutWorkSelectActivity>(
                "showLocation" to false
            )
        }
        findViewById<View>(R.id.vTravel).setOnClickListener {
            mainViewModel.showDialog.value = false
            startActivity<TravelTargetActivity>()
        }
            // The task entry and its label are shown only when CommonInfo.isMan is true.
            findViewById<View>(R.id.tv_task_label).visibility = if(CommonInfo.isMan) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_task).visibility = if(CommonInfo.isMan) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_task).setOnClickListener {
            startActivity<SendFindTaskActivity>()
            mainViewModel.showDialog.value = false
        }
        findViewById<View>(R.id.vMark).setOnClickListener {
            // Without a known city the search is refused with a toast, and the menu stays open.
            if(CommonInfo.city.isBlank()){
                Toast.makeText(this,R.string.no_location_info,Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            startActivity<FindSearchActivity>("city" to CommonInfo.city)
            mainViewModel.showDialog.value = false
        }
        findViewById<View>(R.id.vBg).setOnClickListener {
            mainViewModel.showDialog.value = false
        }
        // Swallows clicks so they don't reach the background view
        findViewById<View>(R.id.flBg).setOnClickListener {
        }
        // Each icon passes startTogether its display name, a type code and its drawable.
        findViewById<View>(R.id.ivIconFood).setOnClickListener {
            startTogether("美食",5, R.drawable.find_pop_food)
        }
        findViewById<View>(R.id.ivIconBar).setOnClickListener {
            startTogether("泡吧",2, R.drawable.find_pop_bar)
        }
        findViewById<View>(R.id.ivIconView).setOnClickListener {
            startTogether("逛景点",3, R.drawable.find_pop_view)
        }
        findViewById<View>(R.id.ivIconHotel).setOnClickListener {
            startTogether("拼房",1, R.drawable.find_pop_house)
        }
        findViewById<View>(R.id.ivIconSchool).setOnClickListener {
            startTogether("逛学校",4, R.drawable.find_pop_school)
        }
        initView()
        initData()
        // observeForever is not tied to this activity's lifecycle, so this observer keeps firing
        // after the activity stops.
        EventBus.getInstance().with<OtherUserInfo>("event_jump_one_inv_create").observeForever {
            val city = CommonInfo.city
            startActivity<OneInvCreateActivity>(
                "uID" to it.id,
                "sex" to it.sex,
                "city" to city, "citys" to arrayOf(city)
            )
        }
        // Order matters: prompt for GPS, prepare uploads, then replay the launch intent so a
        // notification tap is routed once the UI exists.
        renderIsGpsOpen()
        UploadPhotoAndVideo.initInApp()
        onNewIntent(intent)
    }

    /**
     * Shows a single-button dialog only when GPS is off. The button opens GPS settings, and on
     * return it closes the dialog and requests location whatever the result.
     */
    private fun renderIsGpsOpen() {
        if (!GpsUtil.isOPen(this)) {
            PopUtil.createTextDialog(
                this,
                "打开", "定位功能被关闭，将影响匹配的用户，是否打开定位?",
                showLeft = false,
                clickListener = { _, dialog ->
                    SimpleOnActivityResult.simpleForResult(this)
                        .startForResult(GpsUtil.getOpenGPSIntent()) { _, _, _ ->
                            dialog.dismiss()
                            LocationLiveData.reqLocation()
                        }
                }).show()
        }
    }

    /**
     * Closes the menu and passes the current city both alone and as a one-element array, the same
     * shape used for OneInvCreateActivity.
     */
    private fun startTogether(name: String, type: Int, @DrawableRes icon: Int) {
        mainViewModel.showDialog.value = false
        val city = CommonInfo.city
        startActivity<TogetherStrollActivity>(
            "name" to name,
            "type" to type, "icon" to icon,
            "city" to city, "citys" to arrayOf(city)
        )
    }

    /**
     * A full-screen video exits full screen first, and only a later back press reaches the default
     * handling.
     */
    override fun onBackPressedSupport() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressedSupport()
    }

    internal fun goToMarket(packageName: String) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                this,
                "您的手机没有安装Android应用市场",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reached through showApkWithPermissionCheck once storage permission is granted; it does
     * nothing when downloadUrl is empty.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApk() {
        if (mainViewModel.downloadUrl.isNotEmpty()) {
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show()
            mainViewModel.downloadApk(mainViewModel.downloadUrl)
        }
    }


    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApkRationale(request: PermissionRequest) {
        // Not cancelable, so the user must pick: cancel leads to the denied path, OK re-issues the
        // request.
        alert {
            title = "获取存储权限"
            message = "请允许获取定位以便进行app升级"
            isCancelable = false
            negativeButton(android.R.string.cancel) {
                request.cancel()
            }
            positiveButton(android.R.string.ok) { request.proceed() }
        }.show()
    }


    /**
     * Denial and never-ask-again show the same toast, and no download starts.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApkDenied() {
        Toast.makeText(
            this,
            "没有存储权限将无法进行更新",
            Toast.LENGTH_SHORT
        ).show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApkNeverAskAgain() {
        Toast.makeText(
            this,
            "没有存储权限将无法进行更新",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Re-requests location on every resume while the city is blank or no successful fix exists,
     * then refreshes the new-notification state.
     */
    override fun onResume() {
        super.onResume()
        if (CommonInfo.city.isBlank() || !LocationLiveData.hasSuccessValue())
            LocationLiveData.reqLocation()
        notificationViewModel.getNewNotification()

    }

    /**
     * Tries to open a vendor permission-manager screen by explicit component. If launching throws,
     * it falls back to the app details settings page. Both use request code 887, so returning
     * triggers a location request in onActivityResult.
     */
    private fun goHuaWeiManager() {
        try {
            val intent = Intent(packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )//华为权限管理
            intent.component = comp
            startActivityForResult(intent, 887)
        } catch (e: Exception) {
            e.printStackTrace()
            goIntentSetting()
        }
    }

    /**
     * Forwards the result to the generated PermissionsDispatcher handler so the annotated
     * callbacks run.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Two back presses within 600 ms finish the activity. For example, a press at t=1000 shows the
     * hint and stores 1000; a press at 1400 gives 400 < 600 and finishes; a press at 1700 instead
     * gives 700, so the hint shows again and 1700 is stored.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) return true
            if (System.currentTimeMillis() - preBackTime < 600) {
                finish()
            } else {
                Toast.makeText(
                    this,
                    "快速点击退出应用",
                    Toast.LENGTH_SHORT
                ).show()
                preBackTime = System.currentTimeMillis()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Loads all four root fragments once, making mainViewModel.lastTabPos visible; tab indices
     * follow fgts order: 0 Meet, 1 Find, 2 Message, 3 Mine.
     */
    private fun initView() {
        val fgts = arrayOf<ISupportFragment>(
            MeetFragment.newInstance(),
            FindFragment.newInstance(),
            MessageFragment.newInstance(),
            MineFragment.newInstance()
        )
        loadMultipleRootFragment(
            R.id.fgt_container_home,
            mainViewModel.lastTabPos, *fgts
        )
        mainViewModel.tabIndex.observe(this, Observer { index ->
            val lastIndex = mainViewModel.lastTabPos
            if (index != null) {
                // Re-posting the current tab is ignored, so the fragment is not re-shown and
                // videos are not released.
                if (lastIndex == index) return@Observer
            }
            // Switching tabs closes the add menu, records the new index and stops all video
            // playback.
            if (mainViewModel.showDialog.value == true) mainViewModel.showDialog.value = false
            showHideFragment(fgts[index])
            mainViewModel.lastTabPos = index
            GSYVideoManager.releaseAllVideos()
        })
    }

    /**
     * The update observer removes itself on its first value, so the dialog appears at most once
     * per activity. updateType 1 hides the close icon, blocks cancel and keeps the dialog open
     * after the button is pressed.
     */
    private fun initData() {
        mainViewModel.updateInfo.observe(this, Observer { item ->
            mainViewModel.updateInfo.removeObservers(this)
            val show = PopUtil.createTextDialog(
                this, "立即更新", "陌尤又有新版啦，快点更新吧",
                showLeft = false,
                outsideCancel = false,
                clickListener = { _, dialog ->
                    item.path?.also {
                        // With a path, the URL is stored before the permission check because
                        // showApk reads it from the view model; without a path, the store page
                        // opens instead.
                        mainViewModel.downloadUrl = it
                        showApkWithPermissionCheck()
                    } ?: goToMarket(packageName)
                    if (item.updateType != 1) dialog.dismiss();
                }
            )
            if (item.updateType == 1) {
                show.findViewById<View>(R.id.ivPopClose).visibility = View.GONE
                show.setCancelable(false)
            }
            show.show()
        })
        // Requests follow their observers, so the first results are not missed: update check,
        // socket connect, user info, then match settings.
        mainViewModel.appUpdate()
        socketClient.connect()
        // Any requestMoney value ends this screen and opens the verification wait screen with
        // register_finish set.
        mainViewModel.requestMoney.observe(this, Observer {
            finish()
            startActivity<WaitVerifyActivity>("register_finish" to true)
        })
        mainViewModel.getInfo()

        matchSettingViewModel.match.observe(this, Observer {
            // Copies the match setting into the global CommonInfo for use outside this view model.
            CommonInfo.openMaskAuto = it.openMaskAuto
        })
        matchSettingViewModel.netLoad()

    }


    /**
     * Opens the system app-details page for this package under request code 887; if it cannot be
     * launched, a long toast is shown.
     */
    private fun goIntentSetting() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        try {
            startActivityForResult(intent, 887)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "跳转失败", Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Any return under code 887 triggers a location request, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 887) {
            LocationLiveData.reqLocation()
        }
    }
}

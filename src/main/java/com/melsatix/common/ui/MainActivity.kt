/*
 * Hosts the app's main screen: four root fragments switched through a shared tab index, a pop-up
 * menu behind the add button that launches creation screens, and routing of push-notification
 * clicks. A push click that reaches onNewIntent is re-broadcast locally to jpushRec. jpushRec
 * reads pushType from the "android" JSON extra and posts an EventBus key, and the observers set up
 * in regJPushRec turn that key into a tab change or a new screen. onCreate must register that
 * receiver and those observers before it replays its own launching intent as its last step. The
 * "logout" signal and onDestroy both tear down shared state: the EventBus, the ShareModeProvider
 * view-model store and the socket connection. The screen also checks for app updates, asks for
 * storage permission to download the APK, opens the socket and requests location when it is
 * missing.
 */
package com.melsatix.common.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.socket.ISocketClient
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.databinding.ActivityMainBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.base.BaseActivity
import com.melsatix.common.ui.find.FindSearchActivity
import com.melsatix.common.ui.find.OutWorkSelectActivity
import com.melsatix.common.ui.find.TogetherStrollActivity
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.ui.find.fragment.FindFragment
import com.melsatix.common.ui.find.task.SendFindTaskActivity
import com.melsatix.common.ui.message.MessageFragment
import com.melsatix.common.ui.other.WaitVerifyActivity
import com.melsatix.common.ui.see.MeetFragment
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.user.MyAlbumActivity
import com.melsatix.common.ui.user.OneInvCreateActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.user.fragment.MineFragment
import com.melsatix.common.utilities.GpsUtil
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SimpleOnActivityResult
import com.melsatix.common.utilities.UploadHeader
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.melsatix.common.utilities.relaunchApp
import com.melsatix.common.viewmodel.MainViewModel
import com.melsatix.common.viewmodel.MainViewModelFactory
import com.melsatix.common.viewmodel.MatchSettingViewModel
import com.melsatix.common.viewmodel.MatchSettingViewModelFactory
import com.melsatix.common.viewmodel.NewNotificationLiveData
import com.melsatix.common.viewmodel.NotificationViewModel
import com.melsatix.common.viewmodel.NotificationViewModelFactory
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.json.JSONObject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import solbevel.solution.fragmentation_kt.ISupportFragment
import solbevel.solution.util.CleanDataUtils

/**
 * The annotation makes PermissionsDispatcher generate showApkWithPermissionCheck and the
 * two-argument onRequestPermissionsResult that this class calls, wired to the four annotated
 * handlers below.
 */
@RuntimePermissions
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Time in milliseconds of the last back press, used by onKeyDown to detect a second press
     * within 600 ms.
     */
    private var preBackTime: Long = 0L

    /**
     * Resolved on first use; initData connects it and the logout lambda disconnects it.
     */
    private val socketClient: ISocketClient by lazy { OkhttpWebSocketClient.getInstance() }

    /**
     * Held in the ShareModeProvider store rather than this activity's store, so it outlives the
     * activity until that store is cleared. Because it is lazy, the first access after a clear
     * creates a fresh instance.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory()).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this activity; netLoad in initData fills match, which is copied into
     * CommonInfo.openMaskAuto.
     */
    private val matchSettingViewModel by viewModels<MatchSettingViewModel> { MatchSettingViewModelFactory() }

    private val notificationViewModel by viewModels<NotificationViewModel> { NotificationViewModelFactory() }

    /**
     * Runs on every value posted to "logout", and the Boolean is ignored. loadOut runs on the
     * application scope, so it is not cancelled with this activity, and it is not awaited before
     * relaunchApp.
     */
    private val logout: (Boolean) -> Unit = {
        MeetYouApplication.appScope.launch {
            CommonInfo.loadOut()
        }
        JPushInterface.deleteAlias(MeetYouApplication.getInstance(), 1)

        EventBus.getInstance().clearAll()
        ShareModeProvider.getInstance().viewModelStore.clear()

        socketClient.logout()

        relaunchApp(true)
    }

    /**
     * Lazy, so regJPushRec and unRegJPushRec register and unregister the same receiver instance.
     */
    private val jpushRec by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("jpush", "jpushRec")
                context ?: return
                // Only the click action is handled, matching the filter used at registration.
                if (intent == null || intent.action != "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION") return
                val bundle = intent.extras ?: Bundle()

                // onNewIntent forwards only bundles whose "android" extra is non-blank; any other
                // sender of this action must supply valid JSON here.
                val json = JSONObject(bundle.getString("android", ""))
                // A missing pushType gives -1 and falls to the else branch. For example,
                // {"pushType":1} brings MainActivity forward and posts jpush_jump_to_notification,
                // whose observer switches to tab 2.
                val pushType = json.optInt("pushType", -1)
                val user = json.optString("user", "")
                Log.d("jpush", " pushType $pushType")
                when (pushType) {
                    0 -> {
                        startActivity<MainActivity>()
                        EventBus.getInstance().with<Boolean>("jpush_jump_to_user_list").postValue(true)
                    }
                    1 -> {
                        startActivity<MainActivity>()
                        EventBus.getInstance().with<Boolean>("jpush_jump_to_notification").postValue(true)
                    }
                    // These types only bring the main screen forward and post no jump event.
                    2, 3, 4, 5 -> startActivity<MainActivity>()
                    6 -> {
                        // Types 6 and 7 open the profile for the "user" field, which is an empty
                        // string when absent. Type 8 falls to else.
                        OtherUserInfoActivity.start(this@MainActivity, user)
                    }
                    7 -> {
                        OtherUserInfoActivity.start(this@MainActivity, user)
                    }
                    9 -> {
                        startActivity<MainActivity>()
                        EventBus.getInstance().with<Boolean>("jpush_jump_to_album").postValue(true)
                    }
                    10 -> {
                        startActivity<MainActivity>()
                        EventBus.getInstance().with<Boolean>("jpush_jump_to_face").postValue(true)
                    }
                    // Every task-related type switches to tab 1, the FindFragment page.
                    11, 12, 13, 14 -> {
                        startActivity<MainActivity>()
                        EventBus.getInstance().with<Boolean>("jpush_jump_to_find_task").postValue(true)
                    }
                    else -> {
                        startActivity<MainActivity>()
                    }
                }
            }
        }
    }


    /**
     * Obtained eagerly when the activity is constructed, so it is the instance from before any
     * store clear in onCreate.
     */
    private var registerViewModel: RegisterViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    /**
     * The logout observer is removed by hand because observeForever is not tied to this lifecycle.
     * The remaining calls release the singletons and buses this screen started, and then delete
     * cached files.
     */
    override fun onDestroy() {
        Log.e("Main", "onDestroy")
        unRegJPushRec()
        EventBus.getInstance().with<Boolean>("logout").removeObserver(logout)
        EventBus.getInstance().clearAll()
        ShareModeProvider.getInstance().viewModelStore.clear()
        OkhttpWebSocketClient.getInstance().logout()
        UploadPhotoAndVideo.getInstance().doDestroy()
        UploadHeader.getInstance().doDestroy()
        LocationLiveData.doDestroy()
        LiveDataBus.destroy()
        CleanDataUtils.clearCacheFile(this)
        super.onDestroy()
    }

    private fun unRegJPushRec() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jpushRec)
    }

    private fun regJPushRec() {
        // Tab indices follow the mPages order in initView, so 2 is MessageFragment and 1 is
        // FindFragment. These observers are bound to this activity's lifecycle.
        EventBus.getInstance().with<Boolean>("jpush_jump_to_user_list").observe(this) {
            if (it) mainViewModel.tabIndex.postValue(2)
        }
        EventBus.getInstance().with<Boolean>("jpush_jump_to_notification").observe(this) {
            if (it) mainViewModel.tabIndex.postValue(2)
        }

        EventBus.getInstance().with<Boolean>("jpush_jump_to_album").observe(this) {
            if (it) startActivity<MyAlbumActivity>()
        }
        EventBus.getInstance().with<Boolean>("jpush_jump_to_face").observe(this) {
            if (it) startActivity<FaceAuthActivity>()
        }
        EventBus.getInstance().with<Boolean>("jpush_jump_to_find_task").observe(this) {
            if (it) mainViewModel.tabIndex.postValue(1)
        }
        //from 回调到jpushrec
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(jpushRec, IntentFilter("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION"))
    }

    /**
     * onCreate also calls this with the launching intent. LocalBroadcastManager delivers the
     * broadcast later on the main thread, so jpushRec runs after the current call returns.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        val bundle = intent.extras ?: return
        bundle.getString("android", "").also {
            if (it.isBlank()) return
            val mIntent = Intent()
            mIntent.putExtras(bundle)
            mIntent.action = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION"
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regJPushRec()
        //所有注册完成后，关闭注册activity
        val mType = intent.getIntExtra("main_type", 0)
        if (mType == 1 || mType == 2) {
            registerViewModel.finishAllRegisterActivity.postValue(true)
            ShareModeProvider.getInstance().viewModelStore.clear()
            EventBus.getInstance().clearAll()
        }
        if (mType == 1) mainViewModel.isRegister = true
        setContentView(R.layout.activity_main)
        // Forwards main_loading values into mainViewModel.loading while this activity's lifecycle
        // is active.
        EventBus.getInstance().withCleanPre<Boolean>("main_loading").observe(this, Observer { mainViewModel.loading.value = it })
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        // Uses observeForever so a logout posted while the screen is in the background still runs;
        // onDestroy removes it.
        EventBus.getInstance().withCleanPre<Boolean>("logout").observeForever(logout)
        binding.mainViewModel = mainViewModel
        binding.newNotificationLiveData = NewNotificationLiveData
        find<View>(R.id.ivAdd).setOnClickListener {
            // Toggles the creation pop-up, which every menu action below closes again.
            mainViewModel.showDialog.value = !mainViewModel.showDialog.value!!
        }
        find<View>(R.id.vOutWork).setOnClickListener {
            mainViewModel.showDialog.value = false
            startActivity<OutWorkSelectActivity>("showLocation" to false)
        }
        find<View>(R.id.vTravel).setOnClickListener {
            mainViewModel.showDialog.value = false
            startActivity<TravelTargetActivity>()
        }

        // The task label and entry are shown only when CommonInfo.isMan is true.
        find<View>(R.id.tv_task_label).visibility = if (CommonInfo.isMan) View.VISIBLE else View.GONE
        find<View>(R.id.v_task).visibility = if (CommonInfo.isMan) View.VISIBLE else View.GONE

        find<View>(R.id.v_task).setOnClickListener {
            startActivity<SendFindTaskActivity>()
            mainViewModel.showDialog.value = false
        }
        //附近线下报名
        find<View>(R.id.vMark).setOnClickListener {
            // A blank city means no location is known yet, so the search is refused with a toast
            // and the pop-up stays open.
            if (CommonInfo.city.isBlank()) {
                toast(R.string.no_location_info)
                return@setOnClickListener
            }
            startActivity<FindSearchActivity>("city" to CommonInfo.city)
            mainViewModel.showDialog.value = false
        }

        find<View>(R.id.vBg).setOnClickListener {
            mainViewModel.showDialog.value = false
        }

        //防止点击到背景
        find<View>(R.id.flBg).setOnClickListener { }

        // Each icon passes a display name, a numeric type and an icon resource to startTogether.
        find<View>(R.id.ivIconFood).setOnClickListener {
            startTogether("美食", 5, R.drawable.find_pop_food)
        }
        find<View>(R.id.ivIconBar).setOnClickListener {
            startTogether("泡吧", 2, R.drawable.find_pop_bar)
        }
        find<View>(R.id.ivIconView).setOnClickListener {
            startTogether("逛景点", 3, R.drawable.find_pop_view)
        }
        find<View>(R.id.ivIconHotel).setOnClickListener {
            startTogether("拼房", 1, R.drawable.find_pop_house)
        }
        find<View>(R.id.ivIconSchool).setOnClickListener {
            startTogether("逛学校", 4, R.drawable.find_pop_school)
        }

        initView()
        initData()

        // The single-element citys array repeats the current city, matching the extras that
        // startTogether sends.
        EventBus.getInstance().with<OtherUserInfo>("event_jump_one_inv_create").observeForever {
            val citys = arrayOf(CommonInfo.city)
            startActivity<OneInvCreateActivity>("uID" to it.id, "sex" to it.sex, "city" to citys[0], "citys" to citys)
        }

        renderIsGpsOpen()
        UploadPhotoAndVideo.initInApp()
        // Replays the launching intent so that a push click which cold-started the app is routed
        // like one that arrives later.
        onNewIntent(intent)
    }


    /**
     * When GPS is off, the confirm button opens the GPS settings for a result. On return the
     * dialog is dismissed and location is requested whatever the user chose.
     */
    private fun renderIsGpsOpen() {
        if (!GpsUtil.isOPen(this)) {
            PopUtil.createTextDialog(
                this,
                title = "打开",
                message = "定位功能被关闭，将影响匹配的用户，是否打开定位?",
                blkDone = { _, it ->
                    SimpleOnActivityResult.simpleForResult(this).startForResult(
                        GpsUtil.getOpenGPSIntent()
                    ) { requestCode, resultCode, data ->
                        it.dismiss()
                        LocationLiveData.reqLocation()
                    }
                }
            ).show()
        }
    }


    /**
     * Closes the pop-up first, then passes the city both as a single value and as a one-element
     * array.
     */
    private fun startTogether(name: String, type: Int, icon: Int) {
        mainViewModel.showDialog.value = false
        val citys = arrayOf(CommonInfo.city)
        startActivity<TogetherStrollActivity>(
            "name" to name,
            "type" to type,
            "icon" to icon,
            "city" to citys[0],
            "citys" to citys
        )
    }

    /**
     * A full-screen video consumes the back press and leaves the window.
     */
    override fun onBackPressedSupport() {
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressedSupport()
    }

    /**
     * Uses the market: scheme; when no app handles it, ActivityNotFoundException is caught and a
     * toast is shown.
     */
    internal fun goToMarket(packageName: String) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            toast("您的手机没有安装Android应用市场")
        }
    }

    /**
     * Reached only through the generated showApkWithPermissionCheck once permission is granted. It
     * does nothing while downloadUrl is empty.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApk() {
        if (mainViewModel.downloadUrl.isNotEmpty()) {
            toast("开始下载")
            mainViewModel.downloadApk(mainViewModel.downloadUrl)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button, which either proceeds with
     * or cancels the pending request.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApkRationale(request: PermissionRequest) {
        alert {
            title = "获取存储权限"
            message = "请允许获取定位以便进行app升级"
            isCancelable = false
            negativeButton(android.R.string.cancel, {
                request.cancel()
            })
            positiveButton(android.R.string.ok, {
                request.proceed()
            })
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApkDenied() {
        toast("没有存储权限将无法进行更新")
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApkNeverAskAgain() {
        toast("没有存储权限将无法进行更新")
    }


    /**
     * Location is requested again on each resume until a city is known and LocationLiveData holds
     * a successful value. New notifications are refreshed every time.
     */
    override fun onResume() {
        super.onResume()
        if (CommonInfo.city.isBlank() || !LocationLiveData.hasSuccessValue()) {
            LocationLiveData.reqLocation()
        }
        notificationViewModel.getNewNotification()
    }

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
     * An empty title is returned, so the base class gets an empty string for this screen.
     */
    override fun activityTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Returns false so the base class does not set the content view, because onCreate sets it
     * through data binding.
     */
    override val autoSetContentByLayoutId: Boolean
        get() = false


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated method
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Two back presses less than 600 ms apart kill the process. For example, presses at 1000 and
     * 1400 ms (gap 400) exit, while a second press at 1700 ms (gap 700) only shows the toast again
     * and resets the time. Back never reaches super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) return true
            if (System.currentTimeMillis() - preBackTime < 600) {
                this.finish()
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
            } else {
                toast("快速点击退出应用")
                preBackTime = System.currentTimeMillis()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initView() {
        // The array order fixes the tab indices that tabIndex and the push observers use.
        val mPages = arrayOf<ISupportFragment>(
            MeetFragment.newInstance(),//见他
            FindFragment.newInstance(),//发现
            MessageFragment.newInstance(),//聊天
            MineFragment.newInstance()//我的
        )
        // The fragment at lastTabPos is shown first, so a recreated activity reopens the last tab.
        loadMultipleRootFragment(R.id.fgt_container_home, mainViewModel.lastTabPos, *mPages)
        // Repeated values for the current tab are ignored. A real switch closes the pop-up, shows
        // the chosen page, records the index and stops videos playing on other pages.
        mainViewModel.tabIndex.observe(this, Observer {
            val curPos = mainViewModel.lastTabPos
            if (curPos == it) {
                return@Observer
            }
            if (mainViewModel.showDialog.value == true) {
                mainViewModel.showDialog.value = false
            }
            val toShowFragment = mPages[it]
            showHideFragment(toShowFragment)
            mainViewModel.lastTabPos = it
            GSYVideoManager.releaseAllVideos()//进入新界面，如果有其他界面视频在播放，停止播放
        })
    }

    private fun initData() {
        // The observers are removed on the first value, so the update dialog appears at most once
        // per activity instance. A null path sends the user to the market instead of downloading.
        mainViewModel.updateInfo.observe(this) { item ->
            mainViewModel.updateInfo.removeObservers(this)
            val dialog = PopUtil.createTextDialog(
                this,
                title = "立即更新",
                message = "觅尤又有新版啦，快点更新吧",
                blkDone = { _, dialog ->
                    val app: Activity = this
                    item.path?.also {
                        mainViewModel.downloadUrl = it
                        showApkWithPermissionCheck()
                    } ?: app.also { goToMarket(it.packageName) }
                    if (item.updateType != 1)
                        dialog.dismiss()
                }
            )
            // An updateType of 1 hides the close icon, makes the dialog non-cancelable and keeps
            // it open after confirm, which forces the update.
            if (item.updateType == 1) {
                dialog.find<View>(R.id.ivPopClose).visibility = View.GONE
                dialog.setCancelable(false)
            }
            dialog.show()
        }

        mainViewModel.appUpdate()

        socketClient.connect()

        // Any value replaces this screen with WaitVerifyActivity, passing register_finish.
        mainViewModel.requestMoney.observe(this, Observer {
            finish()
            startActivity<WaitVerifyActivity>("register_finish" to true)
        })

        mainViewModel.getInfo()

        matchSettingViewModel.match.observe(this, Observer {
            CommonInfo.openMaskAuto = it.openMaskAuto
        })
        matchSettingViewModel.netLoad()

    }

    /**
     * 跳转到应用详情界面，设置权限
     */
    private fun goIntentSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts(
            "package",
            packageName, null
        )
        intent.data = uri
        try {
            startActivityForResult(intent, 887)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "跳转失败", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Request code 887 is the one used to open the permission and settings screens. On return,
     * location is requested again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 887) {
            LocationLiveData.reqLocation()
        }
    }
}

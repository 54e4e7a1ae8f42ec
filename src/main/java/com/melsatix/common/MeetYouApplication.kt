/*
 * Application entry point: onCreate sets the static instance first, then installs Fragmentation,
 * registers the WeChat API, calls SupportUtil setup, installs Cockroach crash handling, attaches
 * AppLifecycleObserver to the process lifecycle and sets up the Coil image loader. Activity
 * callbacks keep lastAty pointing at the FragmentActivity most recently created, started or
 * resumed. The companion exposes the instance along with lazily built shared objects: a Gson, the
 * app's private SharedPreferences and an IO coroutine scope.
 */
package com.melsatix.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.melsatix.common.utilities.SupportUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.solbevel.compose.common.CoilImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import solbevel.solution.cockroach.Cockroach
import solbevel.solution.cockroach.ExceptionHandler
import solbevel.solution.fragmentation_kt.Fragmentation

class MeetYouApplication : Application() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var iWxApi: IWXAPI

    /**
     * Cleared only when the activity it holds is stopped, so it is null once that activity leaves
     * the screen and no other has taken its place.
     */
    var lastAty: FragmentActivity? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, since sp, getInstance and the toasts in CrashHandler all
        // read it.
        instance = this
        dealFragmentation()

        iWxApi = WXAPIFactory.createWXAPI(applicationContext, null);
        SupportUtil.isSeeYou()
        iWxApi.registerApp("YOUR_WECHAT_APP_ID");


        Log.e("MeetYouApplication", "渠道是:=" + SupportUtil.getChannel())

        Log.e("MeetYouApplication", "packageName:=" + applicationContext.applicationInfo.packageName)

        SupportUtil.preInitUM(this)
        dealError()
        // Observing ProcessLifecycleOwner makes AppLifecycleObserver follow the whole app:
        // ON_START fires when the first activity becomes visible, not once for every activity.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(AppLifecycleObserver())

        CoilImageLoader.initImageLoader(this, R.drawable.icon_mine_header_placeholder)


        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is FragmentActivity) {
                    lastAty = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (activity is FragmentActivity && lastAty != activity) {
                    lastAty = activity

                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is FragmentActivity && lastAty != activity) {
                    lastAty = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Only the tracked activity clears it: when A opens B, B's create, start and
                // resume set lastAty to B, and A stopping afterwards leaves it at B.
                if (lastAty == activity) {
                    lastAty = null
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    private fun dealFragmentation() {
        Fragmentation.builder()
            // 设置 栈视图 模式为 不显示 便于 调试 默认为 显示，仅在Debug环境生效
            .debug(false)
            .stackViewMode(0)
            .install()
    }

    private fun dealError() {
        installCockroach()
    }


    private fun installCockroach() {
        //线程异常捕捉器
        val sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler()
        // sysExcepHandler is read before Cockroach.install, so it holds the default handler from
        // before this install, and onMayBeBlackScreen hands crashes on to it.
        Cockroach.install(this, object : ExceptionHandler() {
            override fun onEnterSafeMode() {
                val toast = Toast.makeText(this@MeetYouApplication, R.string.safe_mode_tips, Toast.LENGTH_SHORT)
                toast.show()

            }

            override fun onMayBeBlackScreen(e: Throwable?) {
                // Reports a new RuntimeException against the main thread to that earlier handler;
                // if there was none, nothing more happens.
                val thread = Looper.getMainLooper().thread
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", e)

                //交给系统处理
                sysExcepHandler?.uncaughtException(thread, RuntimeException("black screen"))
            }

            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?) {
                // Only logs, and the throwable may be null here.
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", throwable)
            }

            // Not called: the exception tip toast is never shown from onUncaughtExceptionHappened
            private fun showSafeModeExceptionTips() {
                val toast = Toast.makeText(this@MeetYouApplication, R.string.safe_mode_excep_tips, Toast.LENGTH_SHORT)
                toast.show()
            }

            override fun onBandageExceptionHappened(throwableArg: Throwable) {
                // Bandaged exceptions are printed and announced with a toast, and the app carries
                // on.
                throwableArg.printStackTrace()//打印警告级别log
                val toast = Toast.makeText(this@MeetYouApplication, "Cockroach Worked", Toast.LENGTH_SHORT)
                toast.show()

            }
        })
    }


    companion object {
        lateinit var instance: MeetYouApplication
            private set

        // Same as instance and appScope, for the callers that write getInstance() / getAppScope().
        @JvmName("requireInstance")
        fun getInstance(): MeetYouApplication = instance

        val gson by lazy {
            Gson()
        }

        /**
         * Opened on first use, which must come after onCreate has set instance, or the lateinit
         * read throws.
         */
        val sp by lazy {
            instance.getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE)
        }

        /**
         * A SupervisorJob: one failed child does not cancel the whole scope.
         */
        val appScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

        /**
         * The lateinit instance and the lazy appScope already compile to getInstance and
         * getAppScope getters, so these functions take other JVM names to avoid a signature clash;
         * Kotlin callers still write getInstance() and getAppScope().
         */
        @JvmName("requireAppScope")
        fun getAppScope(): CoroutineScope = appScope
    }


}

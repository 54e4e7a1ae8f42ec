/*
 * Application entry point that wires up process-wide setup. It stores itself as the static
 * instance, configures fragment stacks, registers the WeChat API, registers the lifecycle observer
 * and installs the Cockroach crash guard. It then tracks the most recently started
 * FragmentActivity in lastAty. The UM, JPush and Bugly SDKs start only when MainActivity is
 * created, not when the application starts.
 */
package com.melsatix.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.melsatix.core.ui.MainActivity
import com.melsatix.core.utilities.SupportUtil
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import solbevel.solution.cockroach.Cockroach
import solbevel.solution.cockroach.ExceptionHandler
import solbevel.solution.fragmentation_kt.Fragmentation

class MeetYouApplication : Application() {
    companion object {
        lateinit var instance: MeetYouApplication
        val gson by lazy { Gson() }
        /**
         * This lazily reads instance, so it is only usable once onCreate has assigned it.
         */
        val sp by lazy { instance.getSharedPreferences("meet_you_sp", 0) }
    }

    lateinit var iWxApi: IWXAPI
    /**
     * This is set when a FragmentActivity is created, started or resumed, and cleared on stop only
     * if it still points at the stopped activity. If B starts before A stops, lastAty stays B.
     */
    var lastAty: FragmentActivity? = null
    override fun onCreate() {
        super.onCreate()
        // This must come before any access to sp or instance in the following setup.
        instance = this
        dealFragmentation()

        //直接生成 IWXAPI 对象
        iWxApi = WXAPIFactory.createWXAPI(applicationContext, null)
        //将appid注册到微信
        iWxApi.registerApp(if (SupportUtil.isSeeYou) "WX_APP_ID_SEE_YOU_PLACEHOLDER" else "WX_APP_ID_PLACEHOLDER")

        Log.e("MeetYouApplication", "渠道是:=${SupportUtil.channel}")
        Log.e("MeetYouApplication", "packageName:=${applicationContext.applicationInfo.packageName}")
        SupportUtil.preInitUM(applicationContext)
        dealError()
        // This observer receives process-level ON_CREATE, ON_START and ON_DESTROY.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is FragmentActivity) {
                    lastAty = activity
                }

                when (activity) {
                    is MainActivity -> {

                        // These calls run on every MainActivity creation, so a recreated
                        // MainActivity repeats them.
                        SupportUtil.initUM(applicationContext)
                        JPushInterface.setDebugMode(false)
                        JPushInterface.init(applicationContext)

                        Bugly.init(applicationContext, "BUGLY_APP_ID_PLACEHOLDER", false)

                        Log.d("eat", "initUM、JPushInterface、Bugly")
                    }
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
                // The identity check keeps a newer activity that has already started from being
                // cleared.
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
            .stackViewMode(1)
            .debug(false)
            .install()
    }


    private fun dealError() {
        installCockroach()
    }

    private fun installCockroach() {

        // This is captured before Cockroach.install runs, so it holds the default handler that was
        // in place beforehand.
        val sysExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

        Cockroach.install(this,
            object : ExceptionHandler() {
                override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?) {
                    Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", throwable)
                }

                override fun onBandageExceptionHappened(throwable: Throwable) {
                    throwable.printStackTrace()//打印警告级别log
                    // This reports that a crash was caught and the app kept running.
                    Toast.makeText(this@MeetYouApplication, "Cockroach Worked", Toast.LENGTH_SHORT).show()
                }

                override fun onEnterSafeMode() {
                    Toast.makeText(this@MeetYouApplication, R.string.safe_mode_tips, Toast.LENGTH_SHORT).show()
                }

                override fun onMayBeBlackScreen(e: Throwable?) {
                    val thread = Looper.getMainLooper().thread
                    Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", e)
                    //黑屏时交给系统默认处理器，直接杀死app
                    sysExceptionHandler?.uncaughtException(thread, RuntimeException("black screen"))
                }
            })
    }

}

/*
 * Process-wide lifecycle hooks, registered on ProcessLifecycleOwner by MeetYouApplication, so each
 * one follows the app as a whole rather than a single screen. On create it selects the Exo player
 * and its cache manager for the GSY video player and initialises the photo and video uploader. On
 * start, and only while a user is logged in, it revives a web socket that was built earlier but
 * has gone idle. On destroy it logs out of the socket and tears down the uploaders, location
 * updates and LiveDataBus registrations.
 */
package com.melsatix.common

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.UploadHeader
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.e("App", "onCreate")

        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java); //exo
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java) //exo缓存模式，支持m3u8，只支持exo
        GSYVideoType.setShowType(4); //统一屏幕全面显示
        UploadPhotoAndVideo.initInApp()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppShow() {
        Log.e("App", "onAppShow")


        if (CommonInfo.userInfo != null) {
            val instance = OkhttpWebSocketClient.instance
            Log.e(
                "OkhttpWebSocketClient",
                "是否需要重连" + "${instance.isCreate && instance.state == OkhttpWebSocketClient.SocketState.IDLE},状态:${instance.state}"
            )

            // Reconnects only a client that was already created and now sits in IDLE; a socket
            // never created, or in any other state, is left as it is.
            if (instance.isCreate && instance.state == OkhttpWebSocketClient.SocketState.IDLE) {
                instance.reConnect()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppClose() {
        Log.e("App", "onAppClose")
        OkhttpWebSocketClient.instance.logout()
        // 销毁上传任务
        UploadPhotoAndVideo.instance.doDestroy()
        UploadHeader.instance.doDestroy()
        // 销毁定位
        LocationLiveData.doDestroy()

        // 销毁全局livedata 注册的类
        LiveDataBus.destroy()

    }
}

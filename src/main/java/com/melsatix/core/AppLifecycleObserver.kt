/*
 * Responds to process-wide lifecycle events. On create it selects the Exo-based player and cache
 * managers for the video library and initialises the photo/video uploader. When the app comes to
 * the foreground with a logged-in user, it reconnects the shared websocket client if that client
 * was created and is now idle. On destroy it logs the socket out and tears down the upload,
 * header-upload, location and event-bus singletons.
 */
package com.melsatix.core

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.net.socket.OkhttpWebSocketClient
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.UploadHeader
import com.melsatix.core.utilities.UploadPhotoAndVideo
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

/**
 * App生命周期的监听
 */
class AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Log.e("App", "onCreate")
        // These factory settings apply to players and caches the video library builds after this
        // point.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        GSYVideoType.setShowType(4)
        UploadPhotoAndVideo.initInApp()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppShow() {
        //app进入前台调用
        Log.e("App", "onAppShow")
        // Without user info there is no session to restore, so the socket is left untouched.
        if (CommonInfo.userInfo != null) {
            var instance = OkhttpWebSocketClient.instance
            Log.e(
                "OkhttpWebSocketClient",
                "是否需要重连" + (instance.isCreate && instance.state == OkhttpWebSocketClient.SocketState.IDLE) + ",状态:" + instance.state
            )
            // Reconnects only a client that was created earlier and has dropped to IDLE; a client
            // never created, or in any other state, is left as it is.
            if (instance.isCreate && instance.state == OkhttpWebSocketClient.SocketState.IDLE) {
                instance.reConnect()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppClose() {
        Log.e("App", "onAppClose")
        // The socket is logged out first, before the other singletons are torn down.
        OkhttpWebSocketClient.instance.logout()
        UploadPhotoAndVideo.getInstance().doDestroy()
        UploadHeader.instance.doDestroy()
        LocationLiveData.doDestroy()
        LiveDataBus.destroy()
    }
}

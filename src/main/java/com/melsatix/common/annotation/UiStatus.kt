package com.melsatix.common.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * clazz: UiStatus
 * desc: Activity 和 fragment ui 状态管理
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UiStatus {
    /**
     * Values are plain Int constants and the annotation is kept only in source, so nothing checks
     * that a status passed around is one of these.
     */
    companion object {
        const val LOADING = 1   //全屏加载。如果当前ui已存在，则最上层加载。
        const val NETWORK_ERROR = 2 //网络错误刷新
        const val LOAD_ERROR = 3    //加载错误或失败
        const val EMPTY = 4 //空页面
        const val NOT_FOUND = 5  //404 页面找不到
        const val CONTENT = 6   //正常显示内容
        const val LOCATION_ERROR = 7    //定位失败
        const val LOADING_WITH_OTHER = 8 //带有其它状态的加载中。如，在定位后再加载xx
        const val HIDE_LOADING = 9
        const val SPECIAL_VIEW = 10   //用于无网状态下，其它状态切换
    }
}

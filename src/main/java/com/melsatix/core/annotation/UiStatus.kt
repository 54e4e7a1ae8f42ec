/*
 * Defines a closed set of integer screen states, from loading and the error kinds through empty
 * and content to special views, which lint enforces wherever an Int is annotated with @UiStatus.
 */
package com.melsatix.core.annotation

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Any constant added to the companion must also be listed here, or lint will flag its use.
 */
@IntDef( value=[UiStatus.LOADING, UiStatus.NETWORK_ERROR, UiStatus.LOAD_ERROR,
    UiStatus.EMPTY, UiStatus.NOT_FOUND, UiStatus.CONTENT, UiStatus.LOCATION_ERROR,UiStatus.LOADING_WITH_OTHER,UiStatus.HIDE_LOADING,UiStatus.SPECIAL_VIEW])
/**
 * SOURCE retention makes this a compile-time lint check only, so at runtime the values are plain
 * unchecked Ints.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UiStatus {
    companion object {
        const val LOADING = 1//加载中
        const val NETWORK_ERROR = 2//网络错误
        const val LOAD_ERROR = 3//加载错误
        const val EMPTY = 4//数据为空的情况
        const val NOT_FOUND = 5//没有找到
        const val CONTENT = 6//内容也就是我们数据请求完成的情况
        const val LOCATION_ERROR = 7 //地址错误
        const val LOADING_WITH_OTHER = 8 //加载中 并且还有其他布局显示
        const val HIDE_LOADING = 9 //隐藏加载效果
        const val SPECIAL_VIEW = 10 //特殊布局

    }
}

package io.solbevel.compose.custom.refreshlayout

/**
 * 上拉加载状态
 */
enum class LoadMoreState {
    /**
     * 上拉加载
     */
    PullUpToLoad,

    /**
     * 加载中
     */
    Loading,

    /**
     * 释放加载
     */
    ReleaseToLoad,
}

package io.solbevel.compose.custom.refreshlayout

/**
 * 下拉刷新状态
 */
enum class RefreshHeaderState {
    /**
     * 下拉刷新
     */
    PullDownToRefresh,

    /**
     * 刷新中
     */
    Refreshing,

    /**
     * 释放刷新
     */
    ReleaseToRefresh,
}

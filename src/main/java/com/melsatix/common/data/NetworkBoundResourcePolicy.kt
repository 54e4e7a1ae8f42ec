/*
 * Load orders for NetworkBoundResource; only DB_BEFORE_NET starts a load there.
 */
package com.melsatix.common.data

/**
 * 网络和数据库读取策略
 */
enum class NetworkBoundResourcePolicy {
    DB_BEFORE_NET,
    DB_ONLY_IF_HAS,
    DB_AFTER_NET_ERROR,
    NET_ONLY
}

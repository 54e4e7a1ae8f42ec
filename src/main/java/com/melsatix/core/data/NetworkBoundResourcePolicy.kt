/*
 * Loading strategies; NetworkBoundResource's init starts a load only for DB_BEFORE_NET, other
 * values load nothing.
 */
package com.melsatix.core.data

enum class NetworkBoundResourcePolicy {
    DB_BEFORE_NET, // 先从数据库获取，再从网络获取，网络数据更新到数据库
    DB_ONLY_IF_HAS, // 先从数据库获取，再从网络获取，网络数据更新到数据库 如果数据库获取的数据有问题再请求网络
    DB_AFTER_NET_ERROR, // 先从网络然后从数据库获取，成功后将数据更新到数据库，失败后从数据库回退
    NET_ONLY // 只从网络获取，然后数据库行为交给用户

}

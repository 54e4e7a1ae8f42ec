/*
 * Generic wrapper pairing a data payload with a loadMore flag and a loadState that defaults to 0.
 */
package com.melsatix.core.bean

data class LoadData<T>(val loadMore: Boolean, val data: T, val loadState: Int = 0)

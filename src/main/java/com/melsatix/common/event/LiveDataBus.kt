package com.melsatix.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 全局 livedata 消息总线: one LiveData per key, shared by every screen until destroy().
 */
object LiveDataBus {
    private val map = HashMap<String, BusMutableLiveData<*>>()

    /**
     * A key must always be used with the same T; the cast is unchecked, so a mismatch surfaces as
     * ClassCastException where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): BusMutableLiveData<T> =
        map.getOrPut(key) { BusMutableLiveData<T>() } as BusMutableLiveData<T>

    //销毁全局livedata 注册的类
    fun destroy() {
        // Later with() calls create new instances, so observers left on old ones receive nothing
        // further.
        map.clear()
    }

    class BusMutableLiveData<T> : MutableLiveData<T>() {
        /**
         * sticky: the value posted before observing is delivered too (plain LiveData); otherwise
         * only values set afterwards reach the observer.
         */
        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<T>) {
            if (sticky) {
                observe(owner, observer)
                return
            }
            // Skips only the replay LiveData makes on registration when a value already exists.
            var skip = value != null
            observe(owner) {
                if (skip) skip = false else observer.onChanged(it)
            }
        }
    }
}

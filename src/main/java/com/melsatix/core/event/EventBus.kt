/*
 * Keeps one process-wide registry mapping string keys to MutableLiveData channels, shared through
 * the companion instance. Callers get or create a channel with with, withCleanPre or withPay,
 * observe it, and then post values through sendMessage. withPay also tracks a single current pay
 * key.
 */
package com.melsatix.core.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class EventBus private constructor() {

    companion object {
        val instance: EventBus
            get() = eventBus

        private val eventBus: EventBus by lazy {
            com.melsatix.core.event.EventBus()
        }
    }

    /**
     * Casts in with, withPay and withOrNull are unchecked, so each key must always be used with
     * one value type.
     */
    private val map = HashMap<String, MutableLiveData<*>>()
    private var currentPayKey: String? = null

    /**
     * 移除某个key ，请调用这个
     *
     * @param key 关联的key
     */
    fun clearKey(key: String, owner: LifecycleOwner): MutableLiveData<*>? {
        // Only this owner's observers are detached; other owners stay on the removed LiveData.
        val liveData = map.remove(key)
        liveData?.removeObservers(owner)
        return liveData
    }

    /**
     * 清空事件总线
     */
    fun clearAll() {
        map.clear()
    }

    fun hasKey(key: String): Boolean {
        return map.containsKey(key)
    }

    fun <T> with(key: String): MutableLiveData<T> {
        return if (map.containsKey(key)) {
            map[key] as MutableLiveData<T>
        } else {
            val liveData = MutableLiveData<T>()
            map[key] = liveData
            liveData
        }
    }

    /**
     * 会将之前这个key的所有注册事件移除，防止重复拦截
     *
     * @param key 唯一key
     * @param <T> 泛型
     * @return LiveData
     */
    fun <T> withCleanPre(key: String): MutableLiveData<T> {
        // Any earlier channel for this key is replaced, so its observers no longer get sendMessage
        // values.
        val liveData = MutableLiveData<T>()
        map[key] = liveData
        return liveData
    }

    fun <T> withPay(key: String): MutableLiveData<T> {
        val currentPayKey = this.currentPayKey
        if (currentPayKey != null) {
            // If key equals the previous pay key, its channel is removed here and a fresh one is
            // created below.
            map.remove(currentPayKey)
        }
        this.currentPayKey = key
        return if (map.containsKey(key)) {
            map[key] as MutableLiveData<T>
        } else {
            val liveData = MutableLiveData<T>()
            map[key] = liveData
            liveData
        }
    }

    fun <T> withOrNull(key: String): MutableLiveData<T>? {
        return map[key] as MutableLiveData<T>?
    }

    /**
     * @param key  关联key
     * @param data 参数
     * @param <T>  泛型
     */
    fun <T> sendMessage(key: String, data: T) {
        val messageLiveData: MutableLiveData<T>? = withOrNull(key)
        // With no channel, the message is silently dropped; setValue must run on the main thread.
        messageLiveData?.value = data
    }

    fun getCurrentPayKey(): String? {
        return currentPayKey
    }
}

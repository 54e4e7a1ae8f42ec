/*
 * Keeps one shared, lazily created registry mapping string keys to MutableLiveData channels, so
 * senders and observers meet by key. with creates a channel on first request and reuses it
 * afterwards, while withCleanPre always replaces it. withPay drops the previous pay key's channel
 * before tracking the new one.
 */
package com.melsatix.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 统一进行消息分发
 */
class EventBus private constructor() {
    private val map = HashMap<String,MutableLiveData<out Any?>>()
    var currentPayKey : String?=null
        private set
    companion object {
        private val eventBus by lazy { EventBus() }
        fun getInstance() = eventBus
        @get:JvmName("instance")
        val instance get() = eventBus
    }

    fun hasKey(key:String):Boolean{
        return map.containsKey(key)
    }

    fun clearKey(key: String,owner:LifecycleOwner): MutableLiveData<out Any?>? {
        val remove = map.remove(key)
        // Only this owner's observers are detached; others on the returned channel stay attached.
        remove?.removeObservers(owner)
        return remove
    }

    fun clearAll(){
        map.clear()
    }

    fun <T> with(key:String): MutableLiveData<T> {
        if (map.containsKey(key)){
            // The cast is unchecked, so every caller of one key must agree on T.
            return map[key] as MutableLiveData<T>
        }

        val default = MutableLiveData<T>()
        map[key] = default
        return default
    }
    fun <T> withCleanPre(key: String): MutableLiveData<T> {
        val default = MutableLiveData<T>()
        map[key] = default
        return default
    }
    fun <T> withPay(key:String): MutableLiveData<T> {
        // only the latest pay key keeps its LiveData
        currentPayKey?.let {
            // Repeating the same pay key also lands here, so its old observers lose the channel
            // and a fresh one is created below.
            map.remove(it)
        }
        currentPayKey = key
        if (map.containsKey(key)){
            return map[key] as MutableLiveData<T>
        }

        val default = MutableLiveData<T>()
        map[key] = default
        return default
    }

    fun <T> sendMessage(key:String, data:T){
        (map[key] as MutableLiveData<T>?)?.let{
            // Setting value must happen on the main thread; unregistered keys silently drop the
            // message.
            it.value = data
        }
    }
    fun <T> withOrNull(key:String):MutableLiveData<T>?{
       return map[key] as MutableLiveData<T>?
    }

}

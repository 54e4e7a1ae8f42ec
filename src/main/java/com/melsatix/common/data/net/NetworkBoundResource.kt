package com.melsatix.common.data.net

import androidx.lifecycle.LiveData

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 * 还不可以用
 */
abstract class NetworkBoundResource<ResultType, RequestType> {

    /**
     * Called to save the result of the API response into the database.
     */
    protected abstract fun saveCallResult(item: RequestType)

    /**
     * Called with the data in the database to decide whether it should be
     * fetched from the network.
     * @return true if the data should be fetched from the network.
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * Called to get the cached data from the database.
     */
    protected abstract fun loadFromDb(): LiveData<ResultType>

    /**
     * Called to create the API call.
     */
    protected abstract fun createCall(): LiveData<BaseResponse<RequestType>>

    /**
     * Called when the fetch fails. The child class may want to reset components
     * like rate limiter.
     */
    protected open fun onFetchFailed() {}

    /**
     * Not implemented yet; always throws [NotImplementedError].
     */
    fun asLiveData(): LiveData<ResultType> = throw NotImplementedError()
}

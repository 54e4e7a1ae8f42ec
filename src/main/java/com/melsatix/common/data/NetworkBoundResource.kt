package com.melsatix.common.data

import androidx.lifecycle.MutableLiveData
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 把 数据库 和 网络 连起来，取决于 起始读取策略 决定是否先从 数据库 读取，
 * 数据库 有数据就先交给使用者，然后再从 网络 读取
 * 当 网络 读取成功，就把 数据 交给使用者，并且用 数据库 保存一份
 * 始终以 result（getter） 作为唯一数据源
 */
abstract class NetworkBoundResource<Res>(
    private val scope: CoroutineScope,
    private val policy: NetworkBoundResourcePolicy = NetworkBoundResourcePolicy.DB_BEFORE_NET
    ) {
    private val result = MutableLiveData<Resource<Res>>()
    private var job: Job? = null
    fun asLiveData() = result.also { job?.start() }


    init {
        // Only DB_BEFORE_NET loads; other policies emit nothing. The load is created here and
        // started by asLiveData, after subclass fields are initialised.
        when (policy) {
            NetworkBoundResourcePolicy.DB_BEFORE_NET -> loadDbBeforeNet()
            else -> {}
        }
    }

    private fun loadDbBeforeNet() {
        // Runs on IO: the cached value is emitted first if not null, then the network result
        // replaces it on success.
        job = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            val data = loadFromDb()
            if (data != null)
                setValue(Resource.Success(data))

            // Any exception becomes a failed BaseResponse with errCode 20, so onFetchFailed still
            // runs instead of the coroutine dying.
            val res = try {
                fetchNet()
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse<Res>().apply {
                    errCode = ResponseCode.NET_ERROR
                    msg = "请求失败了"
                }
            }

            val body = res.data
            if (fetchIsSuccess(res) && body != null) {
                // A successful response without data is handled as a failed fetch.
                setValue(Resource.Success(body))
                saveNetToDb(body)
            } else {
                onFetchFailed(res)
            }
        }
    }


    // 在后台线程调用，所以用 postValue
    private fun setValue(newValue: Resource<Res>) {
        // Skips posting a value equal to the current one, so observers aren't notified twice for
        // identical data. The check reads value, which may lag a pending postValue.
        if (result.value != newValue) {
            result.postValue(newValue)
        }
    }

    /**
     * 根据网络返回来判断，本次网络请求是否成功，成功和失败都会走
     */
    protected fun fetchIsSuccess(res: BaseResponse<Res>): Boolean {
        return res.getSuccess()
    }

    protected fun shouldFetchNet(data: Res): Boolean = true

    /**
     * 必须写：从 数据库 读取，读出来不是 null 就先交给使用者
     */
    protected abstract suspend fun loadFromDb(): Res?

    /**
     * 保存 网络 读出来的数据到 数据库，默认不做处理
     */
    protected suspend fun saveNetToDb(data: Res) {}

    /**
     * 必须写：如果 数据结构 和 网络数据 一致，则可以直接传 Api 进来
     * 用那个 Api 就根据 本 Resource 的 Type 参数决定
     * 如果是网络出错要显示别的内容，就再包层 BaseResponse
     */
    protected abstract suspend fun fetchNet(): BaseResponse<Res>

    /**
     * 如果 net 不成功，就会走这个回调，不一定是 系统层面
     * 也有可能是 ErrCode 等于什么的时候是失败等。
     */
    protected open fun onFetchFailed(res: BaseResponse<Res>) {}
}

package com.melsatix.core.data

import androidx.lifecycle.MutableLiveData

import com.melsatix.core.data.NetworkBoundResourcePolicy.DB_BEFORE_NET
import com.melsatix.core.data.net.BaseResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 定义一个抽象的类 NetworkBoundResource，它是一个泛型类，Res 是泛型参数，代表返回结果的类型
// scope 是一个 CoroutineScope，用于管理协程的生命周期
// policy 是一个 NetworkBoundResourcePolicy 枚举，用于指定数据获取的策略，默认为 DB_BEFORE_NET
abstract class NetworkBoundResource<Res>(
    private val scope: CoroutineScope,
    private val policy: NetworkBoundResourcePolicy = DB_BEFORE_NET,
) {
    // 创建一个可观察的数据源，类型为 Resource<Res>
    private val result = MutableLiveData<Resource<Res>>()

    // 延迟启动的加载任务，在 asLiveData 中启动，确保子类已完成初始化
    private var job: Job? = null

    // 初始化块，根据传入的 policy 参数来决定如何加载数据
    init {
        // 判断 policy 的值
        when (policy) {
            // 如果 policy 是 DB_BEFORE_NET，则调用 loadDbBeforeNet 方法
            DB_BEFORE_NET -> loadDbBeforeNet()
            else -> {}
        }
    }

    // 公开一个方法 asLiveData，返回 result 变量，以便外部观察数据变化
    fun asLiveData() = result.also { job?.start() }

    // 从本地数据库加载数据，抽象方法，交由子类实现
    protected abstract suspend fun loadFromDb(): Res?

    // 从网络获取数据，返回 BaseResponse<Res>，用于封装网络请求的结果
    protected abstract suspend fun fetchNet(): BaseResponse<Res>

    // 将网络获取的数据保存到本地数据库，默认不做任何处理
    protected suspend fun saveNetToDb(data: Res) {
    }

    // 判断是否应该从网络获取数据，默认返回 true
    protected fun shouldFetchNet(data: Res) = true

    // 检查网络请求是否成功，接受一个 BaseResponse<Res> 参数
    protected fun fetchIsSuccess(res: BaseResponse<Res>): Boolean = res.getSuccess()

    // 当网络请求失败时调用，接受一个包含错误信息的 res 参数
    protected open fun onFetchFailed(res: BaseResponse<Res>) {
        // 默认实现为空
    }

    // 定义一个方法 loadDbBeforeNet，类型为 private
    private fun loadDbBeforeNet() {
        // 在 scope 中使用 IO 调度器启动协程
        job = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            // 从数据库加载数据
            val result = loadFromDb()
            // 如果数据库中有数据
            if (result != null) {
                // 将数据封装到 Resource 中，并设置成功状态
                setValue(Resource.Success(result))
            }

            // 定义 response 变量
            val response =
                // 从网络获取数据
                try {
                    // Any exception thrown here becomes a failure response, so thrown errors and
                    // unsuccessful replies both reach onFetchFailed and neither escapes the
                    // coroutine.
                    fetchNet()
                } catch (e: Exception) {
                    // 处理异常
                    e.printStackTrace()
                    // 返回一个 BaseResponse<Res>
                    BaseResponse<Res>().apply {
                        // This error code and message are set by the client itself. fetchIsSuccess
                        // judges them like a server reply.
                        this.errCode = 20
                        this.msg = "请求失败了"
                    }
                }
            // 检查网络请求是否成功
            val data = response.data
            if (fetchIsSuccess(response) && data != null) {
                // 将网络数据转换为 Resource
                setValue(Resource.Success(data))
                // 将网络数据保存到数据库
                saveNetToDb(data)
            } else {
                // 处理网络请求失败情况
                onFetchFailed(response)
            }
        }
    }

    // 定义一个方法 setValue，类型为 private，用于更新 result 变量的值
    private fun setValue(newValue: Resource<Res>) {
        // 如果 result 变量的当前值与新值不同，则更新它（在后台线程调用，需使用 postValue）
        if (result.value != newValue) {
            // This runs on the IO dispatcher, so postValue is required. Posts made before the main
            // thread runs are merged, so a database value followed quickly by a network value may
            // reach observers only as the network one. The comparison reads the last delivered
            // value, not a pending post.
            result.postValue(newValue)
        }
    }
}

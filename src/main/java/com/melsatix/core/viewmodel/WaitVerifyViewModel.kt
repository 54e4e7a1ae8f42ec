/*
 * Loads whether the user has paid and a review-progress waiting message, then animates that
 * message's counters on the main thread. netLoad starts both loads; getUsers publishes the message
 * and starts a handler loop that reschedules itself until onCleared drops its pending messages.
 * aliPay and wxPay fetch order data from the money repository and pass it to PayUtils, and aliPay
 * rechecks pay status afterwards.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.WaitMessage
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.catch
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaitVerifyViewModel(private val userRepository: UserRepository, private val moneyRepository: MoneyRepository) : BaseLoadingViewModel() {
    val waitMessage = MutableLiveData<WaitMessage>()
    val paySuccess = MutableLiveData<Boolean>()
    val aliPaySuccess = MutableLiveData<Boolean>()
    override fun netLoad() {
        viewModelScope.launch {
            // isPay launches its own coroutine and returns at once, so getUsers does not wait for
            // the pay check.
            isPay()
            getUsers()
        }
    }

    // Bumps the shown waiting counters by small random amounts at random intervals.
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        private val random = Random.Default
        override fun handleMessage(msg: Message) {
            // Each tick adds 0 to 4 to num and 0 to 6 to countNum, mutating the held object in
            // place.
            waitMessage.value!!.num += random.nextInt(5)
            waitMessage.value!!.countNum += random.nextInt(7)
            // Reassigning the same object is what notifies observers of the in-place changes.
            waitMessage.value = waitMessage.value
            // The next tick fires after 3000 to 5999 ms.
            sendMessageDelayed(Message.obtain(), random.nextLong(3000, 6000))
        }
    }

    suspend fun getUsers() {
        val waitMessageRes = catch { userRepository.reviewProgress() }
        waitMessageRes.dispatchUiStatus(
            msg = {
                waitMessage.postValue(waitMessageRes.data)
                handler.sendMessageDelayed(Message.obtain(), 3000)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // A null token removes every pending message, ending the self-rescheduling loop.
        handler.removeCallbacksAndMessages(null)
    }

    fun isPay() {
        viewModelScope.launch {
            val response = catch { moneyRepository.isPayUser() }
            paySuccess.value = response.getSuccess()
        }
    }

    fun aliPay(activity: Activity) {
        viewModelScope.launch {
            uiState.value = 8
            val aliPayRes = catch { moneyRepository.enterAliPay() }
            uiState.value = 9
            if (!aliPayRes.getSuccess()) {
                toast(aliPayRes.msg)
            } else {
                withContext(Dispatchers.IO) {
                    val aliPay = PayUtils.aliPay(activity, aliPayRes.data!!)
                    // postValue is used because this runs on the IO dispatcher, not the main
                    // thread.
                    aliPaySuccess.postValue(aliPay)
                }
                // Runs only after the Alipay call returns, refreshing paySuccess.
                isPay()
            }
        }
    }

    fun wxPay(iWxApi: IWXAPI) {
        viewModelScope.launch {
            val response = catch { moneyRepository.enterWxPay() }
            if (response.getSuccess()) {
                PayUtils.wxPay(iWxApi, response.data!!)
            } else {
                toast(response.msg)
            }
        }
    }
}

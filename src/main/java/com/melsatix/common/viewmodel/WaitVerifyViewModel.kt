/*
 * Drives a waiting-for-review screen. netLoad starts the pay-status check in its own coroutine,
 * then loads the review progress into waitMessage. When that load succeeds, a main-looper Handler
 * keeps bumping the shown counts every few seconds until the view model is cleared. The Alipay and
 * WeChat Pay paths get an order from MoneyRepository and pass it to PayUtils, and only Alipay
 * re-checks the pay status afterwards.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.WaitMessage
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.PayUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaitVerifyViewModel(private val userRepository: UserRepository, private val moneyRepository: MoneyRepository): BaseLoadingViewModel() {

    val waitMessage = MutableLiveData<WaitMessage>()
    val paySuccess = MutableLiveData<Boolean>()
    val aliPaySuccess = MutableLiveData<Boolean>()

    override fun netLoad() {
        viewModelScope.launch {
            isPay()
            getUsers()
        }
    }

    suspend fun getUsers() {
        val reviewProgressRes = catch {
            userRepository.reviewProgress()
        }
        dispatchUiStatus(reviewProgressRes, {
            waitMessage.postValue(reviewProgressRes.data)
            // Schedules the first tick 3 s after a successful load, and each tick then schedules
            // the next one.
            handler.sendMessageDelayed(Message.obtain(), 3000L)
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending tick so the handler stops touching waitMessage after clearing.
        handler.removeCallbacksAndMessages(null)
    }

    // Keeps raising the shown waiting counts at random intervals
    private val handler = object : Handler(Looper.getMainLooper()) {
        private val random = Random
        override fun handleMessage(msg: Message) {
            // Assumes waitMessage already holds a value and mutates it in place, adding 0–4 here
            // and 0–6 below, since nextInt's bound is exclusive.
            waitMessage.value!!.num += random.nextInt(5)
            waitMessage.value!!.countNum += random.nextInt(7)
            // Setting the same object again notifies the observers of the in-place change.
            waitMessage.value = waitMessage.value
            // The next delay falls between 3000 and 5999 ms.
            sendMessageDelayed(
                Message.obtain(),
                random.nextLong(3000L, 6000L)
            )
        }
    }

    fun isPay() {
        viewModelScope.launch {
            val response = catch {
                moneyRepository.isPayUser()
            }
            paySuccess.value = response.getSuccess()
        }
    }

    fun aliPay(activity: Activity) {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch {
                moneyRepository.enterAliPay()
            }
            uiState.value = UiStatus.HIDE_LOADING

            if (response.getSuccess()) {
                // PayUtils.aliPay runs on an IO thread, so its result is posted back with
                // postValue.
                withContext(Dispatchers.IO) {
                    val suc = PayUtils.aliPay(activity, response.data!!)
                    aliPaySuccess.postValue(suc)
                }
                // Re-queries the pay status whatever suc was.
                isPay()
            } else {
                toast(response.msg)
            }
        }
    }

    fun wxPay(iWxApi: IWXAPI) {
        viewModelScope.launch {
            val response = catch {
                moneyRepository.enterWxPay()
            }
            if (response.getSuccess()) {
                PayUtils.wxPay(iWxApi, response.data!!)
            } else {
                toast(response.msg)
            }
        }
    }
}

/*
 * Holds a fixed list of three VIP plans, publishes it through vipItems when the loading base calls
 * netLoad, and starts a WeChat or Alipay payment for the plan whose own index equals the index
 * field. Each pay method looks up that plan's money string, asks moneyRepository for an order
 * inside a catch wrapper, and passes the returned data to PayUtils only on success. loadVip must
 * have been delivered before paying, because both pay methods read vipItems.value.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.VipItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.net.RetrofitFactory
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipDescViewModel(private val moneyRepository: MoneyRepository) : BaseLoadingViewModel() {
    val isMan = CommonInfo.userInfo?.sex == 1

    constructor() : this(MoneyRepository.getInstance(RetrofitFactory.instance.api))

    val vipItems = MutableLiveData<List<VipItem>>()

    override fun netLoad() {
        loadVip()
    }

    /**
     * Matches VipItem's own index value (1, 2 or 4 in loadVip), not a list position, so the
     * default 4 selects the second entry.
     */
    var index = 4
    var paySuccess = MutableLiveData<Boolean>()

    fun loadVip() {
        vipItems.postValue(
            mutableListOf(
                VipItem("98", "3.27", "一月会员", "", false, 1),
                VipItem("198", "0.01", "永久会员", "限时特惠", true, 4),
                VipItem("168", "1.87", "一季会员", "", false, 2)
            )
        )
        // postValue delivers later on the main thread, so vipItems.value can still be empty right
        // after this returns.
        uiState.postValue(6)
    }

    fun wxPay() {
        // Returns with no state change when vipItems is unset or no plan has the current index,
        // e.g. index 3.
        val str = vipItems.value?.firstOrNull { it.index == index }?.money ?: return
        viewModelScope.launch {
            // Direct value assignment works here because viewModelScope runs on the main
            // dispatcher.
            uiState.value = 8
            val catch = catch {
                moneyRepository.vipWxPay(index, str)
            }
            // Set whether the request succeeded or failed.
            uiState.value = 9
            if (catch.getSuccess()) {
                PayUtils.wxPay(MeetYouApplication.instance.iWxApi, catch.data!!)
            }
        }
    }

    fun aliPay(activity: Activity) {
        val str = vipItems.value?.firstOrNull { it.index == index }?.money ?: return
        viewModelScope.launch {
            uiState.value = 8
            val catch = catch {
                moneyRepository.vipAliPay(index, str)
            }
            uiState.value = 9
            if (catch.getSuccess()) {
                // PayUtils.aliPay runs on the IO dispatcher; only this path posts paySuccess,
                // while the failure toast switches back to Main.
                withContext(Dispatchers.IO) {
                    if (PayUtils.aliPay(activity, catch.data!!)) {
                        paySuccess.postValue(true)
                    } else {
                        withContext(Dispatchers.Main) {
                            toast("支付失败")
                        }
                    }
                }
            }
        }
    }
}

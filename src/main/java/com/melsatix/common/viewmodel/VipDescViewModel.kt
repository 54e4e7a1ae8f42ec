/*
 * Offers three fixed membership plans and starts a WeChat or Alipay payment for the plan whose
 * index field equals `index`. netLoad posts the hard-coded plans and the CONTENT state. Both pay
 * methods read the price from `vipItems.value`, so loadVip's posted list must already have reached
 * the main thread before paying. Each payment shows a loading state around the repository request
 * and hands the returned data to PayUtils only on success.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.VipItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.net.RetrofitFactory
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipDescViewModel(
    private val moneyRepository: MoneyRepository
) : BaseLoadingViewModel() {
    constructor() : this(MoneyRepository.getInstance(RetrofitFactory.getInstance().api))

    override fun netLoad() {
        loadVip()
    }

    /**
     * Read once when the view model is built; a null userInfo gives false.
     */
    val isMan = CommonInfo.userInfo?.sex == 1
    val vipItems = MutableLiveData<List<VipItem>>()
    /**
     * The default of 4 matches none of the plans (1, 2, 3), so both pay methods return without
     * doing anything until a plan's index is assigned.
     */
    var index = 4

    fun loadVip() {
        // The list is not in index order (the yearly plan with index 3 is second); the pay methods
        // match the last constructor argument against `index`, not the list position.
        vipItems.postValue(mutableListOf(
            VipItem("98", "3.27", "一月会员", "", false, 1),
            VipItem("198", "0.54", "一年会员", "限时特惠", true, 3),
                VipItem("168", "1.87", "一季会员", "", false, 2),))

        uiState.postValue(UiStatus.CONTENT)
    }



    fun wxPay() {
        // Returns silently when no list has been delivered yet or no plan carries the selected
        // index.
        val money = vipItems.value?.firstOrNull { it.index == index }?.money ?: return
        viewModelScope.launch {
            // LOADING_WITH_OTHER is set before the request and HIDE_LOADING after it, whether or not the request
            // succeeded.
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val data = catch {
                moneyRepository.vipWxPay(index,money)
            }
            uiState.value = UiStatus.HIDE_LOADING
            if (data.getSuccess()) {
                // The `!!` relies on a successful result always carrying data.
                PayUtils.wxPay(MeetYouApplication.instance.iWxApi, data.data!!)
            }
        }
    }

    /**
     * Only aliPay sets this; WeChat results are not reported here.
     */
    var paySuccess = MutableLiveData<Boolean>()

    fun aliPay(activity: Activity) {
        val money = vipItems.value?.firstOrNull { it.index == index }?.money ?: return

        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val res = catch {
                moneyRepository.vipAliPay(index,money)
            }
            uiState.value = UiStatus.HIDE_LOADING
            if (res.getSuccess()) {
                // The Alipay call runs on the IO dispatcher, so success is posted with postValue
                // and the failure toast switches back to Main.
                withContext(Dispatchers.IO) {
                    if (PayUtils.aliPay(activity, res.data!!)) {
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

/*
 * Drives wallet recharge, withdrawal and withdrawal-profile setup. Each action launches a
 * coroutine in viewModelScope and wraps the API or repository call in the catch helper. It reports
 * the result either with a toast or by posting to one of the MutableLiveData fields for observers.
 * The two dialog methods are the entry points that lead to the recharge methods and to doWithdraw.
 * The face and ID step uploads the image first, because the profile edit sends the uploaded file's
 * path.
 */
package com.melsatix.common.ui.user.wallet

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.baidu_face.util.IDCardUtil
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.liveData.UserInfoLiveData
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class WalletViewModel(val userRepository: UserRepository, val commonRepository: CommonRepository) : BaseAndroidViewModel() {
    val aliPaySuccess = MutableLiveData<Boolean>()
    val setAccountSuccess = MutableLiveData<Boolean>()
    val setUserSuccess = MutableLiveData<Boolean>()
    /**
     * Starts as null so observers can tell "not checked yet" apart from a result: an empty string
     * means the ID number passed, and any other text is the server's rejection message.
     */
    val verifyCanUseThisIDNumberResult = MutableLiveData<String>(null)
    val setUserFaceAndUserInfoSuccess = MutableLiveData<Boolean>()
    val withdrawalSuccess = MutableLiveData<Boolean>()

    fun showChargePayDialog(aty: FragmentActivity, money: String, amount: String, give: String? = null) {
        PopUtil.showPayDialog(aty, money, null, { show() }) {
            // The dialog reports the chosen option as an index: 0 goes to WeChat, and every other
            // value goes to Alipay.
            if(it == 0) {
                rechargeByWechat(money, amount, give)
            } else {
                rechargeByAlipay(aty, money, amount, give)
            }
        }
    }

    fun showWithdrawDialog(aty: FragmentActivity, money: Double) {
        val ui = PopUtil.createDialog(
            aty,
            R.layout.dialog_withdraw_confirm,
            0,
            false,
            R.id.iv_close,
            arrayListOf(R.id.tv_withdraw),
            false,
            null,
            { which: Int, dialog: Dialog ->
                when(which) {
                    // The withdrawal request is started before the dialog is dismissed; the
                    // request runs in viewModelScope, so dismissing does not cancel it.
                    R.id.tv_withdraw -> {
                        doWithdraw(aty, money)
                        dialog.dismiss()
                    }
                }
            })

        val tv_money = ui.findViewById<TextView>(R.id.tv_money)
        val tv_fee = ui.findViewById<TextView>(R.id.tv_fee)
        val tv_fee_route = ui.findViewById<TextView>(R.id.tv_fee_route)
        val tv_real_money_des = ui.findViewById<TextView>(R.id.tv_real_money_des)
        // 12% withdrawal fee
        val fee = money * 0.12
        tv_money.text = "¥${String.format("%.2f", money)}"
        tv_fee.text = "¥${String.format("%.2f", fee)}"
        tv_fee_route.text = "${100 * 0.12}%"
        tv_real_money_des.text = "实际到账¥${String.format("%.2f", money - fee)}"
        ui.show()
    }

    fun rechargeByAlipay(activity: Activity, money: String, amount: String, give: String? = null) {
        viewModelScope.launch {
            val responseObj = catch { InjectorFactory.provideApi().rechargeByAlipay(money, amount, give) }
            if (responseObj.getSuccess()) {
                // PayUtils.aliPay runs on an IO thread, so the result must be delivered with
                // postValue rather than setValue.
                withContext(Dispatchers.IO) {
                    val res = responseObj.data
                    val isSuccess = PayUtils.aliPay(activity, res!!)
                    aliPaySuccess.postValue(isSuccess)
                }
            } else {
                toast(responseObj.msg)
            }
        }
    }

    fun rechargeByWechat(money: String, amount: String, give: String? = null) {
        viewModelScope.launch {
            val responseObj =
                catch { if (SupportUtil.isSeeYou()) InjectorFactory.provideApi().rechargeByWechatOPPO(money, amount, give) else InjectorFactory.provideApi().rechargeByWechat(money, amount, give) }
            if (responseObj.getSuccess()) {
                val iWXAPI = MeetYouApplication.getInstance().iWxApi
                PayUtils.wxPay(iWXAPI, responseObj.data!!)
            } else {
                toast(responseObj.msg)
            }
        }
    }

    /**
     * 设置支付宝用户
     */
    fun setUserAccount(account: String?) {
        if (account.toString().isBlank()) {
            toast("请输入支付宝账户")
            return
        }
        viewModelScope.launch {
            val responseObj =
                catch {
                    userRepository.editWalletWithdrawData(account)
                }
            // Posts false on failure without a toast, so the observer is the only place a failed
            // edit is reported.
            setAccountSuccess.postValue(responseObj.getSuccess())
        }
    }

    fun setUserName(userName: String?) {
        // Once a withdrawal name is stored on the cached user info, it cannot be changed through
        // this method.
        if(CommonInfo.userInfo?.withdrawalUser != null && CommonInfo.userInfo?.withdrawalUser!!.isNotBlank()) {
            toast("不可修改姓名")
            return
        }
        if (userName.toString().isBlank()) {
            toast("请输入姓名")
            return
        }
        if(!IDCardUtil.checkName(userName.toString())) {
            toast("请输入正确的姓名")
            return
        }
        viewModelScope.launch {
            val responseObj =
                catch {
                    // The other withdrawal fields are passed as null; only the name is sent.
                    userRepository.editWalletWithdrawData(null, userName, null, null)
                }
            setUserSuccess.postValue(responseObj.getSuccess())
        }
    }

    fun verifyCanUseThisIDNumber(IDNumber: String) {
        viewModelScope.launch {
            val responseObj =
                catch {
                    userRepository.verifyCanUseThisIDNumber(IDNumber)
                }
            if (responseObj.getSuccess()) {
                // Success is signalled by the empty string; see verifyCanUseThisIDNumberResult.
                verifyCanUseThisIDNumberResult.postValue("")
            } else {
                verifyCanUseThisIDNumberResult.postValue(responseObj.msg)
            }
        }
    }

    fun setIDNumberEmpty() {
        viewModelScope.launch {
            catch { userRepository.editWalletWithdrawData(null, null, "", null) }
        }
    }

    fun setUserFaceAndUserInfo(facePath: String, idNumber: String, name: String) {
        viewModelScope.launch {
            // The async result is awaited at once, so the upload fully completes before the
            // profile edit begins.
            val fileDeferred = async { catch { commonRepository.uploadImageFile(facePath) } }
            val uploadImageRes = fileDeferred.await()
            if(!uploadImageRes.getSuccess()) {
                toast("上传身份信息失败")
                // On upload failure, setUserFaceAndUserInfoSuccess is not posted, so observers
                // receive nothing for this attempt.
                return@launch
            }
            val response = catch { userRepository.editWalletWithdrawData(null, name, idNumber, uploadImageRes.data?.path) }
            if(response.getSuccess()) {
                // Refreshing the shared user info lets CommonInfo-based checks, such as the name
                // lock in setUserName, see the new values.
                UserInfoLiveData.refresh()
            }else {
                toast(response.msg)
            }
            setUserFaceAndUserInfoSuccess.postValue(response.getSuccess())
        }
    }

    fun doWithdraw(aty: FragmentActivity, money: Double) {
        viewModelScope.launch {
            val response = catch { userRepository.withdrawal(money.toString()) }
            withdrawalSuccess.postValue(response.getSuccess())
            // The server message is shown whether the withdrawal succeeded or failed.
            toast(response.msg)
            // When the server message contains this phrase, the user is sent to the screen for
            // binding payout details.
            if (response.msg.contains("收款信息")) {
                aty.startActivity<WalletBindCardActivity>()
            }
        }
    }
}

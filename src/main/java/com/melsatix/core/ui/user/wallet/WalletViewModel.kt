/*
 * Runs the wallet screen's recharge, withdrawal and withdrawal-identity actions and reports each
 * outcome through a LiveData field or a toast. Each repository call runs in viewModelScope inside
 * catch, and the result's getSuccess decides what follows: posting a flag, showing the message, or
 * handing the returned data to a payment SDK. Recharge starts from a pay dialog whose choice picks
 * WeChat or Alipay. Withdrawal starts from a confirm dialog that shows the fee before doWithdraw
 * runs. Name and account edits check their input locally and stop with a toast before any request.
 */
package com.melsatix.core.ui.user.wallet

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.baidu_face.util.IDCardUtil
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class WalletViewModel constructor(
        val userRepository: UserRepository,
        val commonRepository: CommonRepository
) : BaseAndroidViewModel() {

    fun showChargePayDialog(aty: FragmentActivity, money: String) {
        PopUtil.showPayDialog(aty, money, onItemClick = {
            show()
        }, onClick = { pos ->
            if (pos == 0) {
                rechargeByWechat(money)
            } else {
                rechargeByAlipay(aty, money)
            }
        })
    }

    fun showWithdrawDialog(aty: FragmentActivity, money: Double) {
        PopUtil.createDialog(aty, R.layout.dialog_withdraw_confirm,
                closeIconId = R.id.iv_close,
                buttonList = arrayListOf(R.id.tv_withdraw),
                onClick = { id, dlg ->
                    if (id == R.id.tv_withdraw) {
                        doWithdraw(aty, money)
                        // The dialog can be dismissed straight away because doWithdraw launches in
                        // viewModelScope, so the request outlives the dialog.
                        dlg.dismiss()
                    }
                }).run {
            val tvMoney = findViewById<TextView>(R.id.tv_money)
            val tvFee = findViewById<TextView>(R.id.tv_fee)
            val tvFeeRoute = findViewById<TextView>(R.id.tv_fee_route)
            val tvRealMoneyDes = findViewById<TextView>(R.id.tv_real_money_des)
            // 12% withdrawal fee
            val fee = money * 0.12
            // Example: money 100 gives fee 12.00 and an arrival amount of 88.00. The rate label
            // reads "12.0%" because 100 * 0.12 is a Double.
            tvMoney.text = "¥${String.format("%.2f", money)}"
            tvFee.text = "¥${String.format("%.2f", fee)}"
            tvFeeRoute.text = "${100 * 0.12}%"
            tvRealMoneyDes.text = "实际到账¥${String.format("%.2f", money - fee)}"
            show()
        }
    }

    fun rechargeByAlipay(activity: Activity, money: String) {
        viewModelScope.launch {
            catch { userRepository.rechargeByAlipay(money) }.let { result ->
                if (result.getSuccess()) {
                    // PayUtils.aliPay runs on Dispatchers.IO, away from the main thread. Because
                    // the result arrives on that background thread, it is delivered with
                    // postValue.
                    withContext(Dispatchers.IO) {
                        val payResult = PayUtils.aliPay(activity, result.data!!)
                        aliPaySuccess.postValue(payResult)
                    }
                } else {
                    toast(result.msg)
                }
            }
        }
    }

    fun rechargeByWechat(money: String) {
        viewModelScope.launch {
            catch {
                userRepository.run {
                    // The method is called inside userRepository.run, so rechargeByWechat here
                    // means the repository's method, not this view model's. SupportUtil.isSeeYou()
                    // chooses between the two repository calls.
                    if (SupportUtil.isSeeYou()) {
                        rechargeByWechatOPPO(money)
                    } else {
                        rechargeByWechat(money)
                    }
                }
            }.let { result ->
                if (result.getSuccess()) {
                    PayUtils.wxPay(MeetYouApplication.instance.iWxApi, result.data!!)
                } else {
                    toast(result.msg)
                }
            }
        }
    }

    val aliPaySuccess = MutableLiveData<Boolean>()

    val setAccountSuccess = MutableLiveData<Boolean>()

    fun setUserAccount(account: String?) {
        // The string template turns a null account into the text "null". That text is not blank,
        // so a null account passes this check and reaches the repository.
        if ("$account".isBlank()) {
            toast("请输入支付宝账户")
            return
        }
        viewModelScope.launch {
            catch { userRepository.editWalletWithdrawData(account) }.let {
                setAccountSuccess.postValue(it.getSuccess())
            }
        }
    }

    val setUserSuccess = MutableLiveData<Boolean>()

    fun setUserName(userName: String?) {
        // The name can be set only while the stored withdrawalUser is null or blank. Once a name
        // is recorded, every later call stops here.
        if (!CommonInfo.userInfo?.withdrawalUser.isNullOrBlank()) {
            toast("不可修改姓名")
            return
        }
        if ("$userName".isBlank()) {
            toast("请输入姓名")
            return
        }
        if (!IDCardUtil.checkName("$userName")) {
            toast("请输入正确的姓名")
            return
        }
        viewModelScope.launch {
            catch { userRepository.editWalletWithdrawData(name = userName) }.let {
                setUserSuccess.postValue(it.getSuccess())
            }
        }
    }

    val verifyCanUseThisIDNumberResult = MutableLiveData<String?>(null)

    fun verifyCanUseThisIDNumber(IDNumber: String) {
        viewModelScope.launch {
            catch { userRepository.verifyCanUseThisIDNumber(IDNumber) }.let {
                // An empty string means the number can be used and a non-empty string carries the
                // server's reason. The initial null means no check has finished yet.
                verifyCanUseThisIDNumberResult.postValue(if (it.getSuccess()) {
                    ""
                } else {
                    it.msg
                })
            }
        }
    }

    fun setIDNumberEmpty() {
        viewModelScope.launch {
            catch { userRepository.editWalletWithdrawData(idNumber = "") }
        }
    }

    val setUserFaceAndUserInfoSuccess = MutableLiveData<Boolean>()

    fun setUserFaceAndUserInfo(facePath: String, idNumber: String, name: String) {
        viewModelScope.launch {
            // async followed straight by await runs the upload sequentially. The upload is
            // wrapped in catch, so an exception from it ends as a failed result.
            val uploadImagesResultDeferred = async {
                catch { commonRepository.uploadImageFile(facePath) }
            }
            val uploadImagesResult = uploadImagesResultDeferred.await()
            // On a failed upload the coroutine returns here, so setUserFaceAndUserInfoSuccess is
            // not posted at all and observers see only the toast.
            if (!uploadImagesResult.getSuccess()) {
                toast("上传身份信息失败")
                return@launch
            }
            catch {
                // The path from the upload response is sent, not the local facePath.
                userRepository.editWalletWithdrawData(name = name, idNumber = idNumber,
                        facePath = uploadImagesResult.data?.path)
            }.let {
                setUserFaceAndUserInfoSuccess.postValue(it.getSuccess())
            }
        }
    }

    val withdrawalSuccess = MutableLiveData<Boolean>()

    fun doWithdraw(aty: FragmentActivity, money: Double) {
        viewModelScope.launch {
            catch { userRepository.withdrawal(money.toString()) }.let {
                withdrawalSuccess.postValue(it.getSuccess())
                // The server message is toasted whether the request succeeded or failed.
                toast(it.msg)
                // When the message mentions the receiving details (收款信息), the card-binding screen
                // is also opened.
                if (it.msg.contains("收款信息")) {
                    aty.startActivity<WalletBindCardActivity>()
                }
            }
        }
    }
}

/*
 * Collects a task name, a headcount and a per-person amount, copies each edit into
 * CreateFindTaskViewModel, and shows a running total of amount times headcount. Intent extras fill
 * the form at start: a non-blank content becomes the name, and a positive money sets the amount
 * with a headcount of 1. Sending tells vm.send whether the type and name still match those extras.
 * On success the task list is flagged for refresh and the activity finishes with RESULT_OK. A
 * positive needPayMoney opens the wallet charge dialog, and a later payment success clicks send
 * again.
 */
package com.melsatix.core.ui.find.task

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityCreateFindTaskBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.find.fragment.FindTaskFragment
import com.melsatix.core.ui.user.wallet.WalletViewModel
import com.melsatix.core.ui.user.wallet.WalletViewModelFactory
import com.melsatix.core.utilities.moneyTrans
import com.melsatix.core.utilities.setStopFastClickListener

/**
 * 创建自定义任务
 */
class CreateFindTaskActivity : BaseBindingActivity<ActivityCreateFindTaskBinding>() {

    override val layoutId: Int = R.layout.activity_create_find_task

    /**
     * Defaults to 0 when the extra is absent, and 0 is the only value for which tapping flType
     * opens the type picker.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    private val content by lazy { intent.getStringExtra("content") ?: "" }

    private val money by lazy { intent.getDoubleExtra("money", 0.0) }

    private val walletVM: WalletViewModel by viewModels { WalletViewModelFactory() }
    private val vm: CreateFindTaskViewModel by viewModels { CreateFindTaskViewModelFactory() }

    override fun title(): String {
        return "自定义任务"
    }

    override fun initData() {
        binding.vm = vm
        val context = binding.tvInvTips
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable ?: return
                // Blank input clears vm.name, so an emptied field is not submitted with the
                // previous value.
                if (editable.toString().isBlank()) {
                    vm.name = ""
                    return
                }
                vm.name = editable.toString()
            }
        })
        // The headcount and amount watchers mirror each other: each stores its own parsed value in
        // the view model, then rebuilds the total from the other field's current text.
        binding.etPeopleNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable ?: return
                if (editable.toString().isBlank()) return
                // If parsing fails, vm.peopleNum keeps its old value but the total below is still
                // computed with 0. For example, amount "2.5" with headcount "abc" shows a toast
                // and posts a total of 0.
                var peopleNum = 0
                try {
                    peopleNum = editable.toString().toInt()
                    vm.peopleNum = peopleNum
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@CreateFindTaskActivity, "请输入正确的人数", Toast.LENGTH_SHORT
                    ).show()
                }
                try {
                    // An empty or non-numeric amount field throws here, so the total keeps its
                    // last value until both fields parse.
                    val singleMoney = binding.etMoney.text.toString().toDouble()
                    val totalMoney = singleMoney * peopleNum
                    vm.totalMoneyStr.postValue(totalMoney.moneyTrans())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        binding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable ?: return
                if (editable.toString().isBlank()) return
                // As with the headcount, a failed parse leaves vm.singleMoney unchanged while the
                // total is computed with 0.0.
                var money = 0.0
                try {
                    money = editable.toString().toDouble()
                    vm.singleMoney = money
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@CreateFindTaskActivity, "请输入正确的金额", Toast.LENGTH_SHORT
                    ).show()
                }
                try {
                    val peopleNum = binding.etPeopleNum.text.toString().toInt()
                    val totalMoney = money * peopleNum
                    vm.totalMoneyStr.postValue(totalMoney.moneyTrans())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        binding.flType.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CreateFindTaskActivity)
            if (type == 0) {
                vm.showTypeSelect(it)
            }
        }
        binding.tvSend.setStopFastClickListener {
            // unchanged type and name compared to the values passed in
            var isSameNameFromBreakSome =
                type == vm.type.value && content == vm.name
            vm.send(isSameNameFromBreakSome)
        }
        // A false value is ignored, so the activity stays open.
        vm.success.observe(this) {
            if (it) {
                FindTaskFragment.setNeedRefreshList(true)
                setResult(RESULT_OK)
                finish()
            }
        }
        vm.needPayMoney.observe(this) {
            if (it > 0) {
                walletVM.showChargePayDialog(this, it.toString())
            }
        }
        // Results for this event key are forwarded into aliPaySuccess, so both payment paths reach
        // the single observer below.
        EventBus.getInstance().withPay("wx_pay_result").observe(this) {
            walletVM.aliPaySuccess.postValue(it)
        }
        walletVM.aliPaySuccess.observe(this) {
            if (it) {
                Toast.makeText(this@CreateFindTaskActivity, "支付成功", Toast.LENGTH_SHORT).show()
                // Clicking send again runs the send handler a second time, now after payment.
                binding.tvSend.performClick()
            }
        }
        // setText fires the watchers above, so the view model fields and the total are filled just
        // as if the values were typed. A preset money gives a total equal to that money, because
        // the headcount is 1.
        if (content.isNotBlank()) {
            binding.etName.setText(content)
        }
        if (money > 0) {
            binding.etPeopleNum.setText(1.toString())
            binding.etMoney.setText(money.moneyTrans())
        }
        Log.e("任务", "t:$type")
        // Each type value, including the one posted next, is mapped to its image resource.
        vm.type.observe(this) {
            vm.typeImageRes.postValue(vm.getTypeImgRes(it))
        }
        vm.type.postValue(type)
        vm.addressCity.postValue(CommonInfo.city)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }
}

/*
 * Runs the create-task form: prefill values come from the launching intent, and edits to the name,
 * people-count and per-person amount fields are pushed into CreateFindTaskViewModel, with the
 * displayed total recomputed on every edit. Sending goes through vm.send; a true success flags
 * FindTaskFragment for a list refresh and finishes with RESULT_OK, while a positive needPayMoney
 * opens FgtMyCandy. Payment results posted on the "wx_pay_result" bus key are forwarded into
 * walletVM.aliPaySuccess, and a true value there presses send again. Watchers and observers are
 * all registered in initData before the prefill values are written.
 */
package com.melsatix.common.ui.find.task

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityCreateFindTaskBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.find.fragment.FindTaskFragment
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.ui.user.wallet.WalletViewModel
import com.melsatix.common.ui.user.wallet.WalletViewModelFactory
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.setStopFastClickListener

class CreateFindTaskActivity : BaseBindingActivity<ActivityCreateFindTaskBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_create_find_task

    /**
     * Extras are read on first use; missing strings become "" and missing numbers 0, which
     * initData treats as "no prefill" and type 0 as "let the user choose".
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val content by lazy { intent.getStringExtra("content") ?: "" }
    private val money by lazy { intent.getDoubleExtra("money", 0.0) }
    private val toNick by lazy { intent.getStringExtra("toNick") ?: "" }
    private val toUID by lazy { intent.getStringExtra("toUID") ?: "" }
    private val toAppKey by lazy { intent.getStringExtra("toAppKey") ?: "" }

    private val walletVM: WalletViewModel by viewModels { WalletViewModelFactory() }

    /**
     * The factory reads toNick, toUID and toAppKey, so vm must not be touched before the activity
     * has its intent.
     */
    private val vm by viewModels<CreateFindTaskViewModel> {
        CreateFindTaskViewModelFactory(toNick, toUID, toAppKey)
    }

    override fun title(): String {
        return "自定义任务"
    }

    private fun dealContent(s: Editable) {
        vm.name = s.toString()
    }

    /**
     * Empty or non-integer text shows a toast and uses 0 for the total, while vm.peopleNum keeps
     * its last valid value; for example, people "3" with amount "2.5" posts moneyTrans of 7.5.
     */
    private fun dealPeople(s: Editable) {
        val n = try {
            s.toString().toInt().apply {
                vm.peopleNum = this
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "请输入正确的人数", Toast.LENGTH_SHORT).show()
            0
        }
        // If the amount field does not parse, the total is left as it was and the error is only
        // logged.
        try {
            vm.totalMoneyStr.postValue(
                (binding.etMoney.text.toString().toDouble() * n).moneyTrans()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Mirrors dealPeople: a bad amount shows a toast and uses 0.0 for the total, while
     * vm.singleMoney keeps its last valid value.
     */
    private fun dealSingleMoney(s: Editable) {
        val m = try {
            s.toString().toDouble().apply {
                vm.singleMoney = this
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show()
            0.0
        }
        try {
            vm.totalMoneyStr.postValue(
                (binding.etPeopleNum.text.toString().toInt() * m).moneyTrans()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        binding.vm = vm
        // Alias for the activity, because inside the anonymous watchers this refers to the
        // watcher.
        val a = this
        binding.etName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    a.dealContent(s)
                }
            }
        )
        binding.etPeopleNum.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    a.dealPeople(s)
                }
            }
        )
        binding.etMoney.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    a.dealSingleMoney(s)
                }
            }
        )
        binding.flType.setOnClickListener {
            KeyboardUtils.hideSoftInput(a)
            // The type picker opens only when the intent supplied no type.
            if (a.type == 0) {
                a.vm.showTypeSelect(it)
            }
        }
        binding.tvInvTips
        binding.tvSend.setStopFastClickListener {
            // Unchanged type and name mean an existing task is being finished
            val isFinish = a.type == vm.type.value && a.content == vm.name
            vm.send(isFinish)
        }
        // Flags the task list for a refresh before returning RESULT_OK.
        vm.success.observe(
            a,
            Observer {
                if (it) {
                    FindTaskFragment.needRefreshList = true
                    a.setResult(Activity.RESULT_OK)
                    a.finish()
                }
            }
        )
        vm.needPayMoney.observe(
            a,
            Observer {
                // The amount still missing is shown, and the candy screen is opened to top up.
                if (it > 0) {
                    Toast.makeText(a, "糖果不足，还需要${it.moneyTrans()}个糖果", Toast.LENGTH_SHORT).show()
                    AtyContainer.start(a, FgtMyCandy())
                }
            }
        )
        // Bus payment results feed the same LiveData as wallet payments, so one observer handles
        // both.
        EventBus.getInstance().withPay<Boolean>("wx_pay_result")
            .observe(
                a,
                Observer {
                    walletVM.aliPaySuccess.postValue(it)
                }
            )
        walletVM.aliPaySuccess.observe(
            a,
            Observer {
                if (it) {
                    Toast.makeText(a, "支付成功", Toast.LENGTH_SHORT).show()
                    // Re-runs the send click handler so the task is submitted once payment has
                    // succeeded.
                    binding.tvSend.performClick()
                }
            }
        )
        // setText fires the watchers registered above, so prefilled values reach the view model
        // exactly as typed input would.
        if (content.isNotBlank()) {
            binding.etName.setText(content)
        }
        if (money > 0) {
            // For example, money 5.0 sets people to 1 and amount to moneyTrans(5.0), so the total
            // becomes 5.0 × 1.
            binding.etPeopleNum.setText("1")
            binding.etMoney.setText(money.moneyTrans())
        }
        Log.e("任务", "t:$type")
        vm.type.observe(
            a,
            Observer {
                vm.typeImageRes.postValue(vm.getTypeImgRes(it))
            }
        )
        // With a target user, the people count is fixed at 1 and hidden; setText("1") also runs
        // dealPeople to refresh the total.
        if (toUID.isNotBlank()) {
            binding.ivPeopleNum.visibility = View.GONE
            binding.tvPeopleNum.visibility = View.GONE
            binding.etPeopleNum.visibility = View.GONE
            binding.tvMoney.text = "糖果"
            vm.peopleNum = 1
            binding.etPeopleNum.setText("1")
        }
        // Posted after the type observer above is attached, so typeImageRes is derived from this
        // value.
        vm.type.postValue(type)
        vm.addressCity.postValue(CommonInfo.city)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the withPay subscription made in initData under the same key and owner.
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }
}

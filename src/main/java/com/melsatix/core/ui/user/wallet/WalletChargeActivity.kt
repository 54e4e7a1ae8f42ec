/*
 * Shows a three-column grid of fixed top-up amounts and opens a payment dialog for the selected
 * one. initData forwards payment-result events from the event bus into the view model's
 * aliPaySuccess, and a true value there shows a toast and closes the screen. The bus registration
 * under the "wx_pay_result" key is cleared again in onDestroy.
 */
package com.melsatix.core.ui.user.wallet

import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityWalletChargeBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import org.jetbrains.anko.dip

class WalletChargeActivity : BaseBindingActivity<ActivityWalletChargeBinding>() {

    private val vm by viewModels<WalletViewModel> { WalletViewModelFactory() }
    /**
     * Six amounts with "80" preselected, so the charge button finds a checked item before the user
     * taps any tile.
     */
    private val rvAdapter by lazy {
        WalletChargeAdapter(
            mutableListOf(
                WalletChargeItem("10"),
                WalletChargeItem("30"),
                WalletChargeItem("50"),
                WalletChargeItem("80", true),
                WalletChargeItem("100"),
                WalletChargeItem("200")
            )
        )
    }

    override fun initData() {
        binding.commonInfo = CommonInfo
        // Bus values are forwarded with postValue, so the observer below runs later on the main
        // thread rather than inline.
        EventBus.getInstance().withPay("wx_pay_result").observe(this, {
            vm.aliPaySuccess.postValue(it)
        })
        // Only true closes the screen; false is ignored and the user stays here.
        vm.aliPaySuccess.observe(this, {
            if (it) {
                Toast.makeText(this, "充值成功,到账可能有延迟，请耐心等候", Toast.LENGTH_SHORT).show()
                finish()
            }
        })
        binding.rv.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val ignore = dip(5)
                    val fu = dip(15)
                    val top = dip(20)
                    // Outer edges stay flush and neighbouring cells get 5dp each, a 10dp gap. For
                    // example, position 4 gives 4 % 3 = 1, the middle column, so it gets 5dp on
                    // both sides; every cell gets 15dp on top.
                    when (parent.getChildAdapterPosition(view) % 3) {
                        0 -> {
                            outRect.top = fu
                            outRect.left = 0
                            outRect.right = ignore
                        }
                        1 -> {
                            outRect.top = fu
                            outRect.left = ignore
                            outRect.right = ignore
                        }
                        2 -> {
                            outRect.top = fu
                            outRect.left = ignore
                            outRect.right = 0
                        }
                    }
                }
            })
            adapter = rvAdapter
        }
        binding.tvCharge.setOnClickListener {
            val checkedItem = rvAdapter.getCheckedItem()
            // The amount is passed as its display string, such as "80", not as a number.
            vm.showChargePayDialog(this, checkedItem.money)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_charge
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the registration that initData made for this key and owner.
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }

    override fun title(): String {
        return "充值"
    }
}

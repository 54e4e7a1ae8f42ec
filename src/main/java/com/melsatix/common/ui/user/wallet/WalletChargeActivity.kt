/*
 * Shows a three-column grid of preset top-up amounts and closes itself once a payment success
 * value arrives. A Boolean sent on the event bus under "wx_pay_result" is posted into the view
 * model's aliPaySuccess, and that LiveData's observer shows a toast and finishes the screen. The
 * bus key is released again in onDestroy. The adapter's items hold the selection state, and the
 * activity reads it through checkedItem.
 */
package com.melsatix.common.ui.user.wallet

import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityWalletChargeBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import android.graphics.Rect
import android.view.View
import org.jetbrains.anko.dip

class WalletChargeActivity : BaseBindingActivity<ActivityWalletChargeBinding>() {
    override fun title(): String {
        return "充值"
    }

    /**
     * Six fixed amounts, with the item for 80 starting as checked, so checkedItem returns that
     * item until the user taps another cell.
     */
    private val rvAdapter by lazy {
        WalletChargeAdapter(
            mutableListOf(
                WalletChargeItem("10", false),
                WalletChargeItem("30", false),
                WalletChargeItem("50", false),
                WalletChargeItem("80", true),
                WalletChargeItem("100", false),
                WalletChargeItem("200", false)
            )
        )
    }

    private val vm by viewModels<WalletViewModel> { WalletViewModelFactory() }

    override fun initData() {
        binding.commonInfo = CommonInfo
        // The bus value is forwarded with postValue, which is allowed from any thread, so delivery
        // does not have to happen on the main thread.
        EventBus.getInstance().withPay<Boolean>("wx_pay_result")
            .observe(this, Observer { aliPaySuccess ->
                vm.aliPaySuccess.postValue(aliPaySuccess)
            })

        vm.aliPaySuccess.observe(this, Observer {
            // Only true reacts here; a false result leaves the screen open with no message.
            if (it) {
                Toast.makeText(this, "充值成功,到账可能有延迟，请耐心等候", Toast.LENGTH_SHORT).show()
                finish()
            }
        })

        // The span count of 3 must match the modulo in the decoration below, which takes each
        // cell's column from its adapter position.
        binding.rv.layoutManager = GridLayoutManager(binding.rv.context, 3)
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // These dp sizes are converted to pixels for the current screen density on every
                // offset query.
                val dp5 = binding.rv.context.dip(5)
                val dp15 = binding.rv.context.dip(15)
                val dp20 = binding.rv.context.dip(20)
                // three columns: outer edges get no horizontal spacing
                when (parent.getChildAdapterPosition(view) % 3) {
                    0 -> {
                        // Every row, the first one included, gets 15dp above it.
                        outRect.top = dp15
                        outRect.left = 0
                        outRect.right = dp5
                    }
                    // Middle column, e.g. position 4 (4 % 3 = 1): 5dp on each side, so each gap
                    // between columns adds up to 10dp with its neighbour's 5dp.
                    1 -> {
                        outRect.top = dp15
                        outRect.left = dp5
                        outRect.right = dp5
                    }
                    2 -> {
                        outRect.top = dp15
                        outRect.left = dp5
                        outRect.right = 0
                    }
                }
            }
        })
        binding.rv.adapter = rvAdapter

        binding.tvCharge.setOnClickListener {
            rvAdapter.checkedItem
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the withPay subscription made in initData, releasing that key for this
        // activity when it is destroyed.
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }

    override fun getLayoutId(): Int = R.layout.activity_wallet_charge
}

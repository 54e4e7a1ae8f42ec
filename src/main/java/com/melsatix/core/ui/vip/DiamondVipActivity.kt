/*
 * Shows a grid of VIP membership options from VipDescViewModel, lets the user keep exactly one
 * checked, and opens a pay dialog that starts one of two payment calls on the view model.
 * Selection lives in each VipItem's isCheck flag inside the adapter's data and is mirrored to the
 * view model through setIndex. Payment results arrive either from the view model's paySuccess
 * LiveData or from the "wx_pay_result" event bus key, and both go through paySuccess. The adapter
 * is only built once vipItems emits a non-empty list, so the upgrade button has no effect before
 * then.
 */
package com.melsatix.core.ui.vip

import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.melsatix.core.R
import com.melsatix.core.bean.VipItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityVipDescBinding
import com.melsatix.core.databinding.ItemVipDescBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.DataBindingAdapter
import com.melsatix.core.ui.adapter.decoration.GridItemDecoration
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.VipDescViewModel
import com.melsatix.core.viewmodel.VipDescViewModelFactory
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

class DiamondVipActivity : BaseStatusViewBindingActivity<ActivityVipDescBinding>() {

    /**
     * The toolbar is configured here rather than in setToolBar, which is left empty, and its back
     * arrow simply finishes the activity.
     */
    override fun onBindAfter() {
        SupportUtil.mark(this, "page_show_count")
        val toolBar = findViewById<Toolbar>(R.id.commonToolbar)
        toolBar.setBackgroundColor(Color.parseColor("#211F2B"))
        toolBar.elevation = 0f
        toolBar.setNavigationIcon(R.drawable.btn_back_white)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolBarText).run {
            text = getString(R.string.diamond_member)
            textColor = Color.WHITE
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.vipDescViewModel = vipDescViewModel
        binding.btnUpdateVip.setOnClickListener {
            SupportUtil.mark(this, "vip_upgrade")
            // Taps arriving before the item list has loaded leave here because the adapter is
            // still null.
            adapter?:return@setOnClickListener
            val s = adapter!!.data.filter {
                it.isCheck
            }
            // The item click logic keeps at most one item checked, so anything other than exactly
            // one means nothing is selected yet.
            if (s.size == 1) {
                PopUtil.showPayDialog(
                    this,
                    s[0].money,
                    null,
                    {
                        it.show()
                    }) { wxPay ->
                    SupportUtil.mark(this, "page_button_count")
                    // The success and fail keys are copied into shared CommonInfo before paying,
                    // as empty strings when the intent lacks them.
                    CommonInfo.currentMarkSuccessKey = intent.getStringExtra("successKey") ?: ""
                    CommonInfo.currentMarkFailKey = intent.getStringExtra("failKey") ?: ""
                    // A choice of 0 starts wxPay; any other value starts aliPay.
                    if (wxPay == 0) {
                        vipDescViewModel.wxPay()
                    } else {
                        vipDescViewModel.aliPay(this@DiamondVipActivity)
                    }
                }
            } else {
                Toast.makeText(this, "请选择一种会员", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun subscribeUI() {
        EventBus.getInstance().withPay("wx_pay_result").observe(this, Observer {
            paySuccess(it)
        })
        vipDescViewModel.paySuccess.observe(this, Observer {
            paySuccess(it)
        })
        vipDescViewModel.vipItems.observe(this, Observer { items ->
            if (items.size != 0) {
                // the second item is selected by default
                items[1].isCheck = true
                // Reading index 1 needs at least two items in the list.
                vipDescViewModel.setIndex(items[1].index)
                binding.rvItem.layoutManager = GridLayoutManager(this, 3)
                // spacing that spreads three 102dp cells across the remaining width
                val padding = (resources.displayMetrics.widthPixels - dip(102) * 3 - dip(15) * 2) / 6
                // Example: a 1080px-wide screen at density 3 gives (1080 − 306·3 − 45·2) / 6 =
                // (1080 − 918 − 90) / 6 = 12px.
                binding.rvItem.addItemDecoration(GridItemDecoration(dip(15), 3, padding))
                adapter = DataBindingAdapter(58, R.layout.item_vip_desc, items).apply {
                    setOnItemClickListener { adapter, view, position ->
                        val item = data[position]
                        // Tapping the already-checked item does nothing, so a selection can never
                        // be cleared to zero.
                        if (item.isCheck)
                            return@setOnItemClickListener
                        vipDescViewModel.setIndex(item.index)
                        // Clearing every flag first keeps the selection single; the toggle below
                        // always sets true because checked items returned early.
                        data.forEach {
                            it.isCheck = false
                        }
                        item.run {
                            isCheck = !isCheck
                        }
                        // The whole list is refreshed so the previously checked cell is redrawn
                        // unchecked.
                        notifyDataSetChanged()
                    }
                }
                binding.rvItem.adapter = adapter
            }
        })
    }

    /**
     * Only a true result acts; false leaves the page open for another attempt.
     */
    private fun paySuccess(it: Boolean) {
        if (it) {
            SupportUtil.mark(this, "page_success_count")
            // Posts true on "update_user_info" so observers of that key can refresh user data.
            EventBus.getInstance().with("update_user_info").value = true
            Toast.makeText(this, "开通vip成功", Toast.LENGTH_SHORT).show()
            CommonInfo.openDiamondVipSuccess = true
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's registration on the WeChat-style pay result key after destruction.
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }

    override fun onLoad(): BaseLoadingViewModel? {
        return vipDescViewModel
    }

    override fun activityTitle() = getString(R.string.diamond_member)

    override fun setToolBar() {
    }

    override val includeToolBar = false

    override val baseLayoutId = R.layout.base_layout_unclude_toolbar

    /**
     * Stays null until the first non-empty vipItems list arrives.
     */
    var adapter: DataBindingAdapter<VipItem, ItemVipDescBinding>? = null

    internal val vipDescViewModel: VipDescViewModel by viewModels {
        VipDescViewModelFactory()
    }

    override val layoutId = R.layout.activity_vip_desc
}

/*
 * Shows one task red packet, passed in as JSON, and lets the user open it. A tap on the packet
 * goes through OpenPackageViewModel. A successful open marks the item collected and moves to the
 * detail screen. A failed open changes the item's status and redraws it. Text from showPop appears
 * in a single dialog. The same parsed item is shared by the observers, render and onDestroy.
 * onDestroy posts that item on LiveDataBus so a list can refresh.
 */
package com.melsatix.core.ui.find.task

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.core.R
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityOpenPackageBinding
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.user.wallet.WalletActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.fromJson
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.utilities.toJson
import org.jetbrains.anko.startActivity

class OpenPackageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOpenPackageBinding
    private var dlg: Dialog? = null
    private val itemJson: String by lazy {
        intent.getStringExtra("itemJson") ?: ""
    }
    /**
     * Parsed once on first use. Later field changes made here are what onDestroy posts.
     */
    private val data: FindTaskListItem by lazy {
        itemJson.fromJson<FindTaskListItem>()
    }

    private val vm: OpenPackageViewModel by viewModels { OpenPackageViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_package)

        binding.ivClose.setOnClickListener {
            finish()
        }

        // Taps on a packet already collected or flagged isPackageDeath do nothing. Otherwise the
        // open request is sent only when showWithdrawRuleDlg returns false.
        binding.cl.setStopFastClickListener {
            if (data.isGetMoney || data.isPackageDeath) {

            } else {
                if (!WalletActivity.showWithdrawRuleDlg(this, true)) {
                    vm.open(this, data.id)
                }
            }
        }

        val headerPlaceholder = CommonInfo.getHeaderPlaceholder(data.sex, true)
        Glide.with(binding.ivUserHeader)
            .load(data.userHeader())
            .placeholder(headerPlaceholder)  // 占位图
            .error(headerPlaceholder)  // 加载错误图
            .transform(CircleCrop())
            .into(binding.ivUserHeader)
        binding.tvDes.text = "${data.userNick()}的任务红包"
        binding.tvTask.text = "“${data.content}”"

        vm.openSuccess.observe(this, Observer {
            if (it) {
                // Marks the item collected before serializing it, so the detail screen receives
                // the updated state.
                data.getMoneyNetInt = 1
                OpenPackageDetailActivity.open(this, data.toJson(), true)
                finish()
            } else {
                // After a failed open, the status field changes and render recomputes the
                // background and status text from the item.
                data.status = 4
                render()
            }
        })

        vm.showPop.observe(this, Observer {
            if (!it.isNullOrBlank()) {
                // Any earlier dialog is dismissed first, so dlg tracks at most one dialog at a
                // time.
                dlg?.dismiss()
                dlg = PopUtil.createTextDialog(
                    this,
                    "知道了",
                    it,
                    clickListener = { _: Int, dialog: Dialog -> dialog.dismiss() }
                )
                dlg?.show()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once in onCreate, so the packet is redrawn whenever this
        // screen comes back to the front.
        render()
    }

    private fun render() {
        // 红包状态图
        binding.cl.apply {
            setBackgroundResource(
                if (data.isGetMoney || data.isPackageDeath) {
                    // 红包已领取或已失效
                    R.drawable.bg_red_package_open_yet
                } else {
                    R.drawable.bg_red_package_open
                }
            )
        }
        // 红包状态
        binding.tvStatus.text = if (data.isPackageMoneyOut) {
            "来晚了，红包已被领完。"
        } else if (data.isPackageOverTime) {
            "来晚了，红包已过期。"
        } else if (data.isGetMoney) {
            "红包已领取。"
        } else {
            ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the item whether or not an open succeeded, carrying any changes made by the
        // observers.
        LiveDataBus.with("event_find_package_refresh_list").postValue(data)

    }

    companion object {
        /**
         * Collected items skip this screen and open the detail screen with false. All other items
         * start this activity with the JSON under itemJson.
         */
        fun open(ctx: Context, itemJson: String, isGetMoney: Boolean) {
            if (isGetMoney) {
                OpenPackageDetailActivity.open(ctx, itemJson, false)
            } else {
                ctx.startActivity<OpenPackageActivity>("itemJson" to itemJson)
            }
        }
    }
}

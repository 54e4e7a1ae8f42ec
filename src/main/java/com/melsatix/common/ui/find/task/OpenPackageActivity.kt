/*
 * Shows a single task red packet, passed in as a JSON FindTaskListItem, and lets the user try to
 * open it through OpenPackageViewModel. The companion open() sends items the user has already
 * claimed straight to OpenPackageDetailActivity and starts this screen only for the rest. onCreate
 * binds the header, description and click handling, then observes the view model. When opening
 * succeeds, the item is marked and handed to the detail screen before this one closes. When it
 * fails, the item's status changes and render() redraws the screen. On destroy the item, possibly
 * modified, is posted on LiveDataBus so a list can refresh it.
 */
package com.melsatix.common.ui.find.task

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityOpenPackageBinding
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.user.wallet.WalletActivity
import com.melsatix.common.utilities.gson
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.toJson
import org.jetbrains.anko.startActivity
import android.content.Context

class OpenPackageActivity : AppCompatActivity() {
    private val isInChat: Boolean by lazy { intent.getBooleanExtra("isInChat",false) }
    private val itemJson by lazy { intent.getStringExtra("itemJson").orEmpty() }
    private val data by lazy { gson.fromJson(itemJson, FindTaskListItem::class.java) }
    private val vm: OpenPackageViewModel by viewModels { OpenPackageViewModelFactory()  }
    private lateinit var binding: ActivityOpenPackageBinding
    private var dlg: Dialog? = null

    companion object {

        /**
         * With isGetMoney true the detail screen opens with false as its flag; the success path in
         * onCreate passes true instead.
         */
        fun open(ctx: Context,itemJson:String,isGetMoney:Boolean,isInChat:Boolean = false) {
            if (isGetMoney) OpenPackageDetailActivity.open(ctx, itemJson, false)
            else ctx.startActivity<OpenPackageActivity>("itemJson" to itemJson,"isInChat" to isInChat)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityOpenPackageBinding>(
            this,
            R.layout.activity_open_package
        ).apply {
            ivClose.setOnClickListener { finish() }

            cl.setStopFastClickListener {
                // Taps do nothing once the packet is claimed or dead, which matches the "open yet"
                // background that render() picks.
                if (data.isGetMoney.not() && data.isPackageDeath.not()) {
                    // If showWithdrawRuleDlg returns true, the open request is skipped for this
                    // tap.
                    if (WalletActivity.showWithdrawRuleDlg(this@OpenPackageActivity, true)) return@setStopFastClickListener
                    vm.open(this@OpenPackageActivity,data.id,isInChat)
                }
            }
            val placeHolder = CommonInfo.getHeaderPlaceholder(data.sex, true)
            Glide.with(ivUserHeader).load(data.userHeader())
                .placeholder(placeHolder)
                .error(placeHolder)
                .transform(CircleCrop())
                .into(ivUserHeader)
            tvDes.text = "${data.userNick()}的任务红包"
            tvTask.text = "“${data.content}”"
        }
        vm.openSuccess.observe(this) {
            if (it) {
                // The flag is set before toJson so the detail screen gets the updated item.
                data.getMoneyNetInt = 1
                OpenPackageDetailActivity.open(this,data.toJson(),true)
                finish()
            } else {
                // The packet is not opened; the screen stays and redraws from the changed item.
                data.status = 4
                render()
            }
        }
        vm.showPop.observe(this){
            if (!it.isNullOrBlank()){
                // The previous dialog is dismissed before it is replaced, so only one stays on
                // screen.
                dlg?.dismiss()
                dlg = PopUtil.createTextDialog(this,"知道了",it){
                    position, dialog ->
                    dialog.dismiss()
                }
                dlg?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rendering in onResume refreshes the background and status text each time the screen
        // returns to the foreground.
        render()
    }

    private fun render() {
        binding.cl.setBackgroundResource(
            if (data.isGetMoney.not() && data.isPackageDeath.not())
                R.drawable.bg_red_package_open
            else R.drawable.bg_red_package_open_yet
        )
        // The checks run in order: money out wins over expired, which wins over claimed. A packet
        // with none of these shows empty text.
        binding.tvStatus.text = when {
            data.isPackageMoneyOut -> "来晚了，红包已被领完。"
            data.isPackageOverTime -> "来晚了，红包已过期。"
            data.isGetMoney -> "红包已领取。"
            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This post happens on every destroy, changed or not, carrying the same data instance the
        // observers may have modified.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list").postValue(data)
    }
}

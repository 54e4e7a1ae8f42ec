/*
 * Collects the details of a "stroll together" invitation from the launching intent, lets the user
 * pick a place, and reacts to publish and payment outcomes. initData seeds the view model from the
 * extras, binds it to the layout and registers every observer. The place search starts with
 * request code 1001, and onActivityResult writes the chosen place back into the view model.
 * Success can arrive through pushSuccess, paySuccess or the "wx_pay_result" event bus key, and
 * each path ends in createSuccess. The two event bus keys observed here are cleared in onDestroy.
 */
package com.melsatix.common.ui.find

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityTogetherStrollBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.TogetherStrollViewModel
import com.melsatix.common.viewmodel.TogetherStrollViewModelFactory
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class TogetherStrollActivity : BaseBindingActivity<ActivityTogetherStrollBinding>() {

    /**
     * Scoped to this activity, so it holds the form state that the observers and onActivityResult
     * share.
     */
    private val togetherStrollViewModel by viewModels<TogetherStrollViewModel> { TogetherStrollViewModelFactory() }

    override fun initData() {
        // Missing extras fall back: name to an empty string, type to 1, icon to find_pop_food and
        // city to CommonInfo.city; citys may stay null.
        togetherStrollViewModel.content.value = intent.getStringExtra("name") ?: ""
        togetherStrollViewModel.type = intent.getIntExtra("type", 1)

        togetherStrollViewModel.citys = intent.getStringArrayExtra("citys")
        togetherStrollViewModel.iconRes.value = intent.getIntExtra("icon", R.drawable.find_pop_food)
        togetherStrollViewModel.city = intent.getStringExtra("city") ?: CommonInfo.city

        binding.togetherStrollViewModel = togetherStrollViewModel

        binding.vLocation.setOnClickListener {
            // The search needs a city, so a blank one (no extra given and CommonInfo.city blank)
            // only shows a toast and launches nothing.
            if (togetherStrollViewModel.city.isBlank()) {
                Toast.makeText(this, "未获取到定位，请重启应用后再试", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, FindSearchActivity::class.java).apply {
                putExtra("city", togetherStrollViewModel.city)
                putExtra("citys", togetherStrollViewModel.citys)
                // This screen's own type goes out as categoryType, while type is fixed at 1 for
                // the search screen.
                putExtra("categoryType", togetherStrollViewModel.type)
                putExtra("type", 1)
            }
            // The request code must match the 1001 branch in onActivityResult, or the picked place
            // is dropped.
            startActivityForResult(intent, 1001)
        }

        togetherStrollViewModel.pushSuccess.observe(this) {
            createSuccess()
        }

        togetherStrollViewModel.payRes.observe(this) {
            // A null data shows the server message in a plain dialog; otherwise the user is routed
            // to VIP, face auth or a single paid publish.
            if (it.data == null) {
                PopUtil.createTextDialog(
                    this,
                    "知道了",
                    it.msg
                ).show()
            } else {
                val sex = CommonInfo.userInfo?.sex
                val isVip = CommonInfo.isVipInTime()
                val isFace = CommonInfo.userInfo?.isFace == 1
                // With sex 1 and no VIP the server msg is kept; with sex 2 and no face auth the
                // prompt asks for verification, adding the VIP option when VIP is not active; any
                // other case keeps it.msg.
                val msg = when {
                    sex == 1 && !isVip -> it.msg
                    sex == 2 && isVip && !isFace -> "发布邀约需先真人认证"
                    sex == 2 && !isVip && !isFace -> "发布邀约需先真人认证，也可升级VIP免费发布"
                    else -> it.msg
                }
                // Sex 1 without VIP skips the dialog and opens the VIP pay page with isPublish
                // set.
                if (sex == 1 && !isVip) {
                    SupportUtil.showNormalVipPayPage(this, it.msg, isPublish = true)
                } else {
                    val vipPop = PopUtil.createTextDialog(
                        this,
                        "支付${it.data?.money}元单次发布",
                        msg,
                        R.layout.pop_vip_auth,
                        listenerPair = listOf(R.id.btnUpdateVip, R.id.btnPopAuth)
                    ) { id, _ ->
                        when (id) {
                            R.id.btnPopAuth -> {//去认证
                                startActivity<FaceAuthActivity>()
                            }
                            R.id.btnUpdateVip -> {//去购买会员
                                startActivity<DiamondVipActivity>()
                            }
                            R.id.btnPopSubmit -> {//支付金额
                                // Money falls back to an empty string when data is null; a choice
                                // t of 0 pays through WeChat, and any other value pays through
                                // Alipay with this activity.
                                PopUtil.showPayDialog(
                                    this,
                                    it.data?.money ?: "",
                                    dialogBlock = { show() }
                                ) { t ->
                                    if (t == 0) {//微信
                                        togetherStrollViewModel.payWxInv()
                                    } else {//支付宝
                                        togetherStrollViewModel.payAliInv(this)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    // The buttons are looked up after the dialog is built so they can be hidden
                    // before show.
                    val tvVipSub = vipPop.find<TextView>(R.id.btnPopAuth)
                    val tvVip = vipPop.find<TextView>(R.id.btnUpdateVip)
                    // vip
                    if (CommonInfo.isVipInTime()) tvVip.visibility = View.GONE
                    // 是否已真人认证
                    val faceStatus = when (CommonInfo.userInfo?.isFace) {
                        1 -> true // 已经认证
                        0 -> false // 没有认证
                        else -> false // 没有认证
                    }
                    // Example: sex 2, not VIP, isFace 0 keeps both buttons visible; verified users
                    // or sex 1 lose the auth button, and active VIP hides the upgrade button.
                    if (faceStatus) {//已认证，不再显示去认证按钮
                        tvVipSub.visibility = View.GONE
                    } else if (CommonInfo.userInfo?.sex == 1) {
                        tvVipSub.visibility = View.GONE
                    }
                    vipPop.show()
                }
            }
        }

        // Only a true result publishes; false is ignored.
        EventBus.instance.withPay<Boolean>("wx_pay_result").observe(this) {
            if (it) {
                createSuccess()
            }
        }

        togetherStrollViewModel.paySuccess.observe(this) {
            createSuccess()
        }

        // 图片服务相关
        togetherStrollViewModel.photo.observe(this) {
            // The add-photo drawable serves as both placeholder and error image.
            Glide.with(binding.ivPhoto).load(it).placeholder(R.drawable.icon_inv_btn_add_photo)
                .error(R.drawable.icon_inv_btn_add_photo)
                .into(binding.ivPhoto)
        }

        EventBus.instance.with<List<String>>(togetherStrollViewModel.TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND)
            .observe(this) {
                // Only the first picked path is used, and postValue lets the update come from any
                // thread.
                togetherStrollViewModel.photo.postValue(it[0])
            }
    }

    /**
     * Shared end point of all three success signals: when user info exists it stores a JsonObject
     * with an "info" property in invita, then it toasts and leaves.
     */
    private fun createSuccess() {
        val infoA = CommonInfo.userInfo
        if (infoA != null) {
            val inv = JsonObject().apply {
                addProperty("info", "---------------------------邀约发布成功---------------------------")
            }
            infoA.invita = inv
        }
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show()
        // Opening DynamicActivity and finishing run 500 ms later on the root view's queue.
        binding.root.postDelayed(
            {
                startActivity<DynamicActivity>()
                finish()
            }, 500
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases this activity's registrations on both event bus keys observed in initData.
        EventBus.instance.clearKey("wx_pay_result", this)
        EventBus.instance.clearKey(togetherStrollViewModel.TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> { // 搜索地址跳转回来，获取地点
                // Only resultCode 10 with data counts; lat and lng default to 0.0, the other
                // strings default to empty, and locationName may become null.
                if (resultCode == 10 && data != null) {
                        togetherStrollViewModel.locationName.value = data.getStringExtra("name")
                        togetherStrollViewModel.gdCode = data.getStringExtra("code") ?: ""
                        togetherStrollViewModel.lat = data.getDoubleExtra("lat", 0.0)
                        togetherStrollViewModel.lng = data.getDoubleExtra("lng", 0.0)
                        togetherStrollViewModel.address = data.getStringExtra("address") ?: ""
                        togetherStrollViewModel.cityName = data.getStringExtra("cityName") ?: ""
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_together_stroll

    override fun title(): String = "一起逛逛"
}

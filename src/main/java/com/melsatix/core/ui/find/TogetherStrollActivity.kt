/*
 * Lets the user compose and publish an invitation, with payment when the server asks for it. It
 * seeds the view model from the launching intent and gets a location from FindSearchActivity
 * (request 1001). It then reacts to the view model's LiveData and two EventBus keys. A payment
 * reply opens either a VIP page or a dialog whose text and buttons depend on sex, VIP status and
 * face verification. Success from pushSuccess, paySuccess or a true WeChat pay event all lead to
 * createSuccess, and onDestroy clears the two EventBus keys.
 */
package com.melsatix.core.ui.find

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityTogetherStrollBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.FaceAuthActivity
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.TogetherStrollViewModel
import com.melsatix.core.viewmodel.TogetherStrollViewModelFactory
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class TogetherStrollActivity : BaseBindingActivity<ActivityTogetherStrollBinding>() {
    private val togetherStrollViewModel: TogetherStrollViewModel by viewModels {
        TogetherStrollViewModelFactory()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_together_stroll
    }

    override fun title(): String {
        return "一起逛逛"
    }

    /**
     * Missing extras fall back: name to "", type to 1, icon to find_pop_food, city to
     * CommonInfo.city; citys may stay null.
     */
    override fun initData() {
        togetherStrollViewModel.content.value = intent.getStringExtra("name") ?: ""
        togetherStrollViewModel.type = intent.getIntExtra("type", 1)
        togetherStrollViewModel.citys = intent.getStringArrayExtra("citys")
        togetherStrollViewModel.iconRes.value = intent.getIntExtra("icon", R.drawable.find_pop_food)
        togetherStrollViewModel.city = intent.getStringExtra("city") ?: CommonInfo.city

        binding.togetherStrollViewModel = togetherStrollViewModel

        //选择地点
        binding.vLocation.setOnClickListener {
            // A blank city means no location is known, so the search screen is never opened.
            if (togetherStrollViewModel.city.isBlank()) {
                toast("未获取到定位，请重启应用后再试")
                return@setOnClickListener
            }
            val intent = Intent(this, FindSearchActivity::class.java)
            intent.putExtra("city", togetherStrollViewModel.city)
            intent.putExtra("citys", togetherStrollViewModel.citys)
            intent.putExtra("categoryType", togetherStrollViewModel.type)
            // The invitation's own type goes in categoryType, while "type" is fixed at 1; the
            // chosen place comes back through onActivityResult.
            intent.putExtra("type", 1)
            startActivityForResult(intent, 1001)
        }

        // The emitted value is ignored; any emission counts as a successful publish.
        togetherStrollViewModel.pushSuccess.observe(this) {
            createSuccess()
        }

        //支付
        togetherStrollViewModel.payRes.observe(this) {
            // A reply without data cannot be paid for, so only its msg is shown.
            if (it.data == null) {
                //未返回参数时以提示框显示错误信息
                PopUtil.createTextDialog(this, "知道了", it.msg).show()
            } else {
                val sex = CommonInfo.userInfo?.sex
                val isNormalVip = CommonInfo.isVipInTime()
                val isVerify = if (CommonInfo.userInfo?.isFace == 1) 1 else 0
                //普通男
                if (sex == 1 && !isNormalVip) {
                    // Only a user with sex 1 and no current VIP comes here, e.g. sex 1 with VIP
                    // falls through to the dialog below.
                    SupportUtil.showNormalVipPayPage(
                        this, it.msg, cancelOutSide = true
                    )
                } else {
                    // A user with sex 2 who is not face-verified gets a fixed prompt, worded
                    // differently by VIP status; every other case shows the server's msg.
                    val msg = if (sex == 2 && isNormalVip && isVerify == 0) {
                        //vip女、非真人认证
                        "发布邀约需先真人认证"
                    } else if (sex == 2 && !isNormalVip && isVerify == 0) {
                        //普通女、非真人认证
                        "发布邀约需先真人认证，也可升级VIP免费发布"
                    } else {
                        //其他
                        it.msg
                    }
                    // The dialog title and the pay chooser both take the price from this data's
                    // money.
                    val mI = it.data
                    val dialog = PopUtil.createTextDialog(
                        this,
                        "支付${mI?.money}元单次发布", msg, R.layout.pop_vip_auth,
                        clickListenerIds = listOf(R.id.btnUpdateVip, R.id.btnPopAuth)
                    ) { i, _ ->
                        when (i) {
                            R.id.btnUpdateVip -> {
                                //升级vip
                                startActivity<DiamondVipActivity>()
                            }
                            R.id.btnPopAuth -> {
                                //真人认证
                                startActivity<FaceAuthActivity>()
                            }
                            R.id.btnPopSubmit -> {
                                // A missing money value is passed as ""; in the chooser, index 0
                                // pays through WeChat and any other index through Alipay.
                                PopUtil.showPayDialog(this, mI?.money ?: "", null, {
                                    show()
                                }, { i ->
                                    if (i == 0) {
                                        //微信
                                        togetherStrollViewModel.payWxInv()
                                    } else {
                                        //支付宝
                                        togetherStrollViewModel.payAliInv(this)
                                    }
                                })
                            }
                        }
                    }
                    val view: TextView = dialog.findViewById(R.id.btnPopAuth)
                    val vipView: TextView = dialog.findViewById(R.id.btnUpdateVip)
                    // Buttons are trimmed before showing. VIP hides the upgrade button, and being
                    // face-verified or sex 1 hides the auth button. Thus a non-VIP, unverified
                    // user with sex 2 sees both.
                    if (CommonInfo.isVipInTime()) {
                        vipView.visibility = View.GONE
                    }
                    if (CommonInfo.userInfo?.isFace == 1) {
                        view.visibility = View.GONE
                    } else if (CommonInfo.userInfo?.sex == 1) {
                        view.visibility = View.GONE
                    }
                    dialog.show()
                }
            }
        }

        //微信支付回调
        EventBus.instance.withPay("wx_pay_result").observe(this) {
            // Only a true pay result counts; false is ignored here.
            if (it) {
                createSuccess()
            }
        }

        togetherStrollViewModel.paySuccess.observe(this) {
            createSuccess()
        }

        togetherStrollViewModel.photo.observe(this) {
            // The same add-photo drawable serves as placeholder and as error image.
            Glide.with(binding.ivPhoto).load(it).placeholder(R.drawable.icon_inv_btn_add_photo)
                .error(R.drawable.icon_inv_btn_add_photo).into(binding.ivPhoto)
        }

        EventBus.instance.with(togetherStrollViewModel.TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND)
            .observe(this) { photo ->
                val toJson = photo[0]
                togetherStrollViewModel.photo.postValue(toJson)
            }

    }

    private fun createSuccess() {
        // Stores a JsonObject with one "info" property as the user's invita.
        CommonInfo.userInfo?.invita = JsonObject().apply {
            addProperty(
                "info",
                "---------------------------邀约发布成功---------------------------"
            )
        }
        toast("发布成功")
        // Navigation waits 500 ms after the toast, then opens DynamicActivity and finishes this
        // screen.
        binding.root.postDelayed({
            startActivity<DynamicActivity>()
            finish()
        }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity's observers from both EventBus keys it subscribed to in initData.
        EventBus.instance.clearKey("wx_pay_result", this)
        EventBus.instance.clearKey(
            togetherStrollViewModel.TOGETHER_STROLL_VIEWMODEL_IMAGE_PICKER_CHECK_SEND,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // Only result code 10 carries a location; any other code leaves the view model
            // unchanged.
            if (resultCode == 10) {
                //定位获取
                data?.let {
                    // locationName may be set to null if "name" is absent. The other strings
                    // default to "", and lat/lng default to 0.0.
                    togetherStrollViewModel.locationName.value = it.getStringExtra("name")
                    togetherStrollViewModel.gdCode = it.getStringExtra("code") ?: ""
                    togetherStrollViewModel.lat = it.getDoubleExtra("lat", 0.0)
                    togetherStrollViewModel.lng = it.getDoubleExtra("lng", 0.0)
                    togetherStrollViewModel.address = it.getStringExtra("address") ?: ""
                    togetherStrollViewModel.cityName = it.getStringExtra("cityName") ?: ""
                }
            }
        }
    }
}

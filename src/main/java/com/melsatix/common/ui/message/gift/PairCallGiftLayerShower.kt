/*
 * Builds and shows a bottom-anchored gift dialog when invoked, and ignores the incoming string.
 * The new layer is stored in SendGift.giftLayer and then shown through that field, so it is state
 * shared with SendGift. Inside bindData, the content view gets a rounded white background and
 * optional bottom padding for the navigation bar. It also gets a Compose gift pager, a live candy
 * balance, a recharge entry and a submit button. Submit passes uID, appKey and a callback built
 * from this layer to SendGift.sendGiftByNet.
 */
package com.melsatix.common.ui.message.gift

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.data.db.User
import com.melsatix.common.liveData.UserInfoLiveData
import com.melsatix.common.utilities.setStopFastClickListener

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.util.getNavigationBarHeight

/**
 * 显示礼物弹窗
 * */
internal class PairCallGiftLayerShower(
    private val aty: FragmentActivity,
    private val addNavigationBarPadding: Boolean,
    private val uID: Int,
    private val appKey: String,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // Each invocation replaces whatever layer SendGift.giftLayer held before with a freshly
        // built one.
        SendGift.giftLayer = AnyLayer.dialog(aty)
            .backgroundColorInt(Color.parseColor("#86000000"))
            .contentView(R.layout.layout_chat_gift)
            .cancelableOnTouchOutside(true)
            .cancelableOnClickKeyBack(true)
            .gravity(Gravity.BOTTOM)
            //绑定数据到试图
            .bindData { layerNew ->

                layerNew.viewHolder.parent.setPadding(0, 0,
                    0,
                    if (addNavigationBarPadding) aty.getNavigationBarHeight() else 0
                )

                val clRoot: ConstraintLayout? = layerNew.getView(R.id.cl_root)
                if (clRoot != null) {
                    val bs = ShapeBuilder()
                    bs.solid("#ffffff")
                    // Top corners are 18 and bottom corners are 0, so only the edge facing away
                    // from the bottom gravity is rounded.
                    bs.corner(18F, 18F,0F,0F)
                    clRoot.background = bs.build()
                }

                (layerNew.getView<ImageView>(R.id.iv_close))?.setStopFastClickListener {
                    layerNew.dismiss()
                }

                layerNew.getView<ComposeView>(R.id.cv_pager)?.setContent {
                    SendGift.GiftPart()
                }

                // The coin label is rewritten with leftCandy() each time UserInfoLiveData delivers
                // a user to this observer.
                UserInfoLiveData.simpleObserver(aty) {
                    layerNew.getView<TextView>(R.id.tv_coin)?.text = "糖果:" + it.leftCandy()
                }

                //去充值
                layerNew.getView<View>(R.id.v_charge)?.setStopFastClickListener {
                    AtyContainer.start(aty, FgtMyCandy())
                    // The dialog is dismissed after starting the recharge screen, so it does not
                    // stay open behind it.
                    layerNew.dismiss()
                }

                layerNew.getView<TextView>(R.id.tv_submit)?.apply {
                    background = ShapeBuilder().apply {
                        solid("#FF333333")
                        corner(22.5F)
                    }.build()
                    setStopFastClickListener {
                        SendGift.sendGiftByNet(uID, appKey, pairCallRefreshCallback(layerNew))
                    }
                }
            //添加出入动画
        }.animator(PairCallAnimatorCreator())

        //显示礼物弹窗
        SendGift.giftLayer?.show(true)
    }
}

package com.melsatix.common.ui.vip

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.R
import com.melsatix.common.bean.VipItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.other.Kit18
import com.melsatix.common.ui.other.Kit18.click
import com.melsatix.common.ui.other.Kit18.dialog
import com.melsatix.common.ui.other.Kit18.record
import com.melsatix.common.ui.other.Kit18.server
import com.melsatix.common.ui.other.Kit18.texts
import com.melsatix.common.ui.other.Kit18.toasted
import com.melsatix.common.ui.other.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MeetYouServer

/** Buying diamond membership and the certified-member page (jobs A7.15, A7.16). */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {
    @After
    fun close() = Kit18.closeAll()

    /**
     * Filters the shared orders list down to this user.
     */
    private fun orders(me: MeetYouServer.Account) =
        JsonParser.parseString(Kit18.state("orders")).asJsonArray.map { it.asJsonObject }.filter { it["userKey"].asString == me.appKey() }

    @Test
    fun diamondVipTakesExactlyOnePlanAndItsOrderStaysUnpaid() {
        val me = Kit18.user("13918000031", 1, "阿明")
        val (main, mine) = Kit18.mine()
        Kit18.tap(mine.binding.clVip)
        val vip = Kit18.next(main, DiamondVipActivity::class.java) as DiamondVipActivity
        Kit18.idle(600)
        assertTrue(texts(vip).containsAll(listOf("一月会员", "¥98", "一季会员", "¥168", "一年会员", "¥198")))
        // The price's parent holds only the price, so no other label shares its row.
        assertEquals(listOf("¥98"), AppStart.texts(Kit18.text(vip, "¥98")!!.parent as View))
        val offer = Kit18.text(vip, "限时特惠")!!
        val offerBg = (offer.parent as ViewGroup).getChildAt(1) // the label's background, behind the labels
        // The background must line up exactly with the "限时特惠" label.
        assertEquals(offer.left to offer.width, offerBg.left to offerBg.width)
        assertEquals(0xFF211F2B.toInt(), (vip.binding.root.background as android.graphics.drawable.ColorDrawable).color)
        @Suppress("UNCHECKED_CAST")
        val plans = (vip.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItem).adapter as BaseQuickAdapter<VipItem, *>).data
        // Plan 3 is preselected.
        assertEquals(listOf(3), plans.filter { it.isCheck }.map { it.index })
        click(vip, "一年会员")
        click(vip, "一月会员")
        // Tapping two plans in turn leaves only the last one checked.
        assertEquals(listOf(1), plans.filter { it.isCheck }.map { it.index })

        click(vip, "立即开通")
        assertTrue(texts(dialog("微信支付")).contains("￥98"))
        dialog("微信支付").findViewById<View>(R.id.btnPopBuy).performClick()
        // No WeChat client, so the order stays unpaid and the page stays open.
        assertTrue(toasted("当前手机未安装微信客户端"))
        val o = orders(me).single()
        assertEquals("vip" to false, o["kind"].asString to o["paid"].asBoolean)
        // The order carries the chosen plan's index, 1 for the monthly plan.
        assertEquals("1", o["params"].asJsonObject["index"].asString)
        assertFalse(vip.isFinishing || CommonInfo.isDiamondVip())
        assertEquals(0, record(me)["vipLevel"].asInt)
    }

    @Test
    fun theCertifiedMemberPageOffersTheEntryFeeUnpaid() {
        val me = Kit18.user("13918000032", 1, "阿明")
        val (main, mine) = Kit18.mine()
        Kit18.tap(mine.binding.vSetting)
        val s = Kit18.next(main, SettingActivity::class.java) as SettingActivity
        Kit18.tap(s.binding.llAutoOpen)
        val page = Kit18.next(s, NormalVipActivity::class.java) as NormalVipActivity
        Kit18.idle(1000)
        assertTrue(texts(page).containsAll(listOf("任意揭面", "99", "原价¥199")))
        Kit18.tap(page.findViewById(R.id.tvPay), 1000)
        assertTrue(texts(dialog("微信支付")).contains("￥99"))
        dialog("微信支付").findViewById<View>(R.id.btnPopBuy).performClick()
        assertTrue(toasted("当前手机未安装微信客户端"))
        val o = orders(me).single()
        assertEquals("user" to false, o["kind"].asString to o["paid"].asBoolean)
        // The entry fee is unpaid, so the user is not marked paid.
        assertFalse(record(me)["paid"].asBoolean || page.isFinishing)
    }
}

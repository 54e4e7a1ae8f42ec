/*
 * Robolectric tests reach the diamond membership page from the mine tab, and the certified-member
 * page from settings. They check the shown prices, layout and plan choice, then pay through the
 * WeChat dialog. With no client installed, each payment stops at a toast and leaves one unpaid
 * order in the server's state. The user's record and the app's member status stay unchanged.
 */
package com.melsatix.common.ui.vip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.R
import com.melsatix.common.bean.VipItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.other.AccountKit
import com.melsatix.common.ui.other.AccountKit.click
import com.melsatix.common.ui.other.AccountKit.dialog
import com.melsatix.common.ui.other.AccountKit.record
import com.melsatix.common.ui.other.AccountKit.server
import com.melsatix.common.ui.other.AccountKit.texts
import com.melsatix.common.ui.other.AccountKit.toasted
import com.melsatix.common.ui.other.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MeetYouServer

/** Buying diamond membership and the certified-member page. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {
    @After
    fun close() = AccountKit.closeAll()

    /**
     * Parses the server's orders state as a JSON array and keeps the orders whose userKey matches
     * this account's appKey.
     */
    private fun orders(me: MeetYouServer.Account) =
        JsonParser.parseString(AccountKit.state("orders")).asJsonArray.map { it.asJsonObject }.filter { it["userKey"].asString == me.appKey() }

    @Test
    fun diamondVipTakesExactlyOnePlanAndItsOrderStaysUnpaid() {
        val me = AccountKit.user("13918000031", 1, "阿明")
        val (main, mine) = AccountKit.mine()
        AccountKit.tap(mine.binding.clVip)
        val vip = AccountKit.next(main, DiamondVipActivity::class.java) as DiamondVipActivity
        AccountKit.idle(600)
        assertTrue(texts(vip).containsAll(listOf("一月会员", "¥98", "一季会员", "¥168", "一年会员", "¥198")))
        // The row holding ¥98 shows that price as its only text.
        assertEquals(listOf("¥98"), AppStart.texts(AccountKit.text(vip, "¥98")!!.parent as View))
        val offer = AccountKit.text(vip, "限时特惠")!!
        val offerBg = (offer.parent as ViewGroup).getChildAt(1) // the label's background, behind the labels
        // The offer label and its background start at the same x and have the same width.
        assertEquals(offer.left to offer.width, offerBg.left to offerBg.width)
        assertEquals(0xFF211F2B.toInt(), (vip.binding.root.background as android.graphics.drawable.ColorDrawable).color)
        @Suppress("UNCHECKED_CAST")
        val plans = (vip.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItem).adapter as BaseQuickAdapter<VipItem, *>).data
        // The year plan, index 3, is checked on arrival. Tapping year then month leaves only index
        // 1 checked.
        assertEquals(listOf(3), plans.filter { it.isCheck }.map { it.index })
        click(vip, "一年会员")
        click(vip, "一月会员")
        assertEquals(listOf(1), plans.filter { it.isCheck }.map { it.index })

        click(vip, "立即开通")
        // The dialog shows the month plan's price, since that plan was the last one chosen.
        assertTrue(texts(dialog("微信支付")).contains("￥98"))
        dialog("微信支付").findViewById<View>(R.id.btnPopBuy).performClick()
        assertTrue(toasted("当前手机未安装微信客户端"))
        val o = orders(me).single()
        assertEquals("vip" to false, o["kind"].asString to o["paid"].asBoolean)
        // The unpaid order records the chosen plan's index.
        assertEquals("1", o["params"].asJsonObject["index"].asString)
        assertFalse(vip.isFinishing || CommonInfo.isDiamondVip())
        // No payment went through, so the account stays at vipLevel 0 and the page stays open.
        assertEquals(0, record(me)["vipLevel"].asInt)
    }

    @Test
    fun theCertifiedMemberPageOffersTheEntryFeeUnpaid() {
        val me = AccountKit.user("13918000032", 1, "阿明")
        val (main, mine) = AccountKit.mine()
        AccountKit.tap(mine.binding.vSetting)
        val s = AccountKit.next(main, SettingActivity::class.java) as SettingActivity
        AccountKit.tap(s.binding.llAutoOpen)
        val page = AccountKit.next(s, NormalVipActivity::class.java) as NormalVipActivity
        AccountKit.idle(1000)
        assertTrue(texts(page).containsAll(listOf("任意揭面", "99", "原价¥199")))
        // one dot per page under the pager, drawn inside the indicator
        val indicator = page.binding.indicator
        // The canvas takes the root view's size so the whole parent can be drawn onto it.
        val canvas = Canvas(Bitmap.createBitmap(indicator.rootView.width, indicator.rootView.height, Bitmap.Config.ARGB_8888))
        (indicator.parent as View).draw(canvas)
        val dots = (0 until shadowOf(canvas).circlePaintHistoryCount).map { shadowOf(canvas).getDrawnCircle(it) }
            .filter { it.paint.color == 0xFFFF7A45.toInt() }
        // Only circles in the dot colour count, and only those lying fully within the indicator's
        // width. Their number must equal the pager's page count.
        assertEquals(page.binding.vp.adapter!!.itemCount, dots.count { it.centerX - it.radius >= 0 && it.centerX + it.radius <= indicator.width })
        AccountKit.tap(page.findViewById(R.id.tvPay), 1000)
        assertTrue(texts(dialog("微信支付")).contains("￥99"))
        dialog("微信支付").findViewById<View>(R.id.btnPopBuy).performClick()
        assertTrue(toasted("当前手机未安装微信客户端"))
        val o = orders(me).single()
        // This order is of kind user, unlike the vip orders above, and stays unpaid.
        assertEquals("user" to false, o["kind"].asString to o["paid"].asBoolean)
        assertFalse(record(me)["paid"].asBoolean || page.isFinishing)
    }
}

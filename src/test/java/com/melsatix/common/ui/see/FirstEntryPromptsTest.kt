package com.melsatix.common.ui.see

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melsatix.common.AtyContainer
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.ui.find.TogetherStrollActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.MarkUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MeetYouServer

/*
 * The first-entry prompts run once per process, when the Meet tab first knows a location: each
 * class below is one start of the app (surefire gives each class its own JVM).
 */

private const val FOREVER = "0000-00-00 00:00:00"

/** Marks prompts as already seen by [me] at this time ("lastShowTravelTime", "lastShowBecomeLadyTime", "lastRouteTime"). */
internal fun seen(me: MeetYouServer.Account, vararg prompts: String) =
    prompts.forEach { MeetYouApplication.sp.edit().putLong("$it-${me.appKey()}", System.currentTimeMillis()).commit() }

/** The main screen, located by today's last fix in Shenzhen, near 深圳湾公园. */
internal fun enter() = Meet.saveFix("广东省", "深圳市", 22.52, 113.95).let { Meet.main() }

/**
 * Waits until a dialog shows this text, then returns it. The !! holds because the wait only ends
 * once it is found.
 */
internal fun awaitDialog(text: String): Dialog {
    Meet.await("dialog \"$text\"") { Meet.dialog(text) != null }
    return Meet.dialog(text)!!
}

internal fun Dialog.root(): View = window!!.decorView

/**
 * Every message on the server, as JSON objects.
 */
internal fun messages() = JsonParser.parseString(Meet.server.stateJson("messages")).asJsonArray.map { it.asJsonObject }

internal fun oneInvs() = JsonParser.parseString(Meet.server.stateJson("oneInvs")).asJsonArray.map { it.asJsonObject }

@RunWith(RobolectricTestRunner::class)
class TravelPromptTest {
    @After
    fun close() = Meet.closeAll()

    @Test
    fun aNewUserPicksAPlaceToTravelToOncePerStart() {
        val me = Meet.user("13815000001", 1, "阿明")
        enter()
        val d = awaitDialog("想去哪里旅行？")
        val rv = d.findViewById<RecyclerView>(R.id.rv)
        // The list fills asynchronously, so position 1 is awaited before it is tapped.
        Meet.await("places") { rv.findViewHolderForAdapterPosition(1) != null }
        assertTrue(Meet.texts(d.root()).contains("三亚|丽江|成都"))
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv).performClick()
        Meet.await("saved") { Meet.record(me)["tripsCity"].asString == "丽江" }
        assertFalse(d.isShowing)
        Meet.await("toast") { Meet.toast() == "设置成功" }
        // The shown time is kept per user key, so the prompt is not offered again.
        assertTrue(MeetYouApplication.sp.getLong("lastShowTravelTime-${me.appKey()}", 0) > 0)

        // A restart within the same process must show no prompt: they run once per process.
        Meet.restart()
        Meet.main()
        Meet.idle(3000)
        assertEquals("no other prompt in this process", listOf<String>(), Meet.openDialogs().map { Meet.texts(it.root()) })
    }
}

@RunWith(RobolectricTestRunner::class)
class NoReplyPromptTest {
    @After
    fun close() = Meet.closeAll()

    @Test
    fun aWomanNotYetAGoddessIsOfferedTheGoddessPlanOnceADay() {
        val me = Meet.user("13815100001", 2, "小雅")
        val a = enter()
        // The goddess offer is a Compose layer inside a dialog. It is found by its
        // ViewRootForTest, since its text is not in Android views.
        Meet.await("goddess offer") { Meet.openDialogs().any { d -> Meet.views(d.root()).any { it is ViewRootForTest } } }
        val layer = Meet.openDialogs().first { d -> Meet.views(d.root()).any { it is ViewRootForTest } }
        val compose = Meet.views(layer.root()).filterIsInstance<ViewRootForTest>().first().semanticsOwner
        // Flattens the semantics tree, root first.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val nodes = all(compose.rootSemanticsNode)
        assertTrue(nodes.any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("觅尤开启女神计划啦！") } })
        // The click action is invoked through semantics rather than a view click.
        nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "女神计划" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Meet.idle(300)
        assertEquals(AtyContainer::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertFalse(layer.isShowing)
        // The time is stored as today, which is what limits the offer to once a day.
        assertTrue(android.text.format.DateUtils.isToday(MeetYouApplication.sp.getLong("lastShowBecomeLadyTime-${me.appKey()}", 0)))
    }

    @Test
    fun aWomanGreetedBySixRepliesToThemAllAtOnce() {
        val me = Meet.user("13815100011", 2, "小雅")
        // The goddess and travel prompts are marked seen, so the greeting prompt is the one left
        // to show.
        seen(me, "lastShowBecomeLadyTime", "lastShowTravelTime")
        val men = (1..6).map { Meet.other("1381510010$it", 1, "m$it") }
        // Each of the six men greets her, giving the count of 6 in the prompt.
        men.forEach { Meet.post(it, "seeBatch", "users" to me.appKey(), "isUse" to 0) }
        enter()
        val d = awaitDialog("有6个人给你打了招呼，试试一键回复他们")
        Meet.await("greeters listed") { Meet.texts(d.root()).contains("m1") }
        Meet.click(d.root(), "一键回复")
        // An empty reply is refused with a toast, and nothing is sent.
        assertEquals("请输入回复内容", Meet.toast())
        d.findViewById<EditText>(R.id.et_msg).setText("你们好")
        Meet.click(d.root(), "一键回复")
        // Each man must get his own copy of the reply.
        Meet.await("replies") { men.all { m -> messages().any { it["from"].asString == me.appKey() && it["to"].asString == m.appKey() && it["data"].asString == "你们好" } } }
        assertFalse(d.isShowing)
    }
}

@RunWith(RobolectricTestRunner::class)
class OneInvPromptTest {
    @After
    fun close() = Meet.closeAll()

    @Test
    fun aWomanAcceptsHerPendingInvitationsAtOnce() {
        val me = Meet.user("13815200001", 2, "小雅")
        seen(me, "lastShowBecomeLadyTime", "lastShowTravelTime")
        // Each man is marked VIP level 2 until FOREVER before he invites her.
        val men = (1..2).map { Meet.other("1381520001$it", 1, "m$it").also { m -> Meet.server.markVip(m.appKey(), 2, FOREVER) } }
        // Type 5 with payType 1 is listed as 吃饭 … 他请客, as the row text below shows.
        men.forEach { Meet.post(it, "v350/invitationOne", "toUid" to me.id(), "type" to 5, "date" to "2030-01-01 19:00", "address" to "太古里", "payType" to 1) }
        enter()
        val d = awaitDialog("你有2个新的邀约待处理")
        Meet.await("invitations listed") { Meet.texts(d.root()).contains("m2邀请您一起吃饭|太古里|2030-01-01 19:00|他请客") }
        Meet.click(d.root(), "全部接受")
        Meet.await("accepted") { oneInvs().all { it["status"].asInt == 1 } }
        Meet.await("dialog closed") { !d.isShowing }
        assertEquals("批量接受邀约成功", Meet.toast())
        // Accepting also sends each inviter a tip message that starts with her nick.
        Meet.await("tip messages") { men.all { m -> messages().any { it["from"].asString == me.appKey() && it["to"].asString == m.appKey() && it["data"].asString.startsWith("小雅接受了") } } }
    }
}

@RunWith(RobolectricTestRunner::class)
class OneInvGatePromptTest {
    @After
    fun close() = Meet.closeAll()

    @Test
    fun aManWithoutDiamondMembershipCannotAcceptThem() {
        val me = Meet.user("13815300001", 1, "阿明")
        seen(me, "lastShowTravelTime")
        val w = Meet.other("13815300002", 2, "小美")
        Meet.post(w, "v350/invitationOne", "toUid" to me.id(), "type" to 2, "date" to "2030-01-01 21:00", "address" to "酒吧街", "payType" to 2)
        val a = enter()
        val d = awaitDialog("你有1个新的邀约待处理")
        Meet.click(d.root(), "全部接受")
        val gate = awaitDialog("仅限钻石会员可接受一对一邀约")
        // The gate leaves the invitation pending at status 0.
        assertEquals(0, oneInvs().single()["status"].asInt)
        Meet.views(gate.root()).first { it.id == R.id.btnPopSubmit }.performClick()
        Meet.idle(300)
        assertEquals(DiamondVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class RoutePromptTest {
    @After
    fun close() = Meet.closeAll()

    @Test
    fun withNothingPendingTheRoutePromptLeadsToAnInvitationType() {
        val me = Meet.user("13815400001", 2, "小雅")
        seen(me, "lastShowBecomeLadyTime", "lastShowTravelTime")
        val a = enter()
        val d = awaitDialog("今天想去哪儿？")
        // The route time is stored as soon as the prompt shows, before any choice is made.
        assertTrue(android.text.format.DateUtils.isToday(MeetYouApplication.sp.getLong("lastRouteTime-${me.appKey()}", 0)))
        d.findViewById<View>(R.id.ivIconFood).performClick()
        Meet.idle(300)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(TogetherStrollActivity::class.java.name, next.component!!.className)
        // The food icon leads to type 5 named 美食. The city is 深圳, taken from the fix in 深圳市.
        assertEquals("美食" to 5, next.getStringExtra("name") to next.getIntExtra("type", 0))
        assertEquals("深圳", next.getStringExtra("city"))
        assertFalse(d.isShowing)
    }
}

@RunWith(RobolectricTestRunner::class)
class MarkPromptTest {
    @After
    fun close() = Meet.closeAll()

    @Test
    fun afterTheRoutePromptTheNearbyPlaceIsOfferedForACheckInAndSnoozed() {
        val me = Meet.user("13815500001", 1, "阿明")
        // Travel and route are marked seen, so the check-in prompt comes next.
        seen(me, "lastShowTravelTime", "lastRouteTime")
        enter()
        val d = awaitDialog("你现在在这里吗？打卡让附近的人看到你")
        val place = d.findViewById<android.widget.TextView>(R.id.tvLabel).text.toString()
        assertEquals("深圳湾公园", place)
        d.findViewById<CheckBox>(R.id.cbCheck).isChecked = true
        Meet.click(d.root(), "在这里，去打卡")
        Meet.await("check-in") { JsonParser.parseString(Meet.server.stateJson("clocks")).asJsonArray.any { it.asJsonObject["uid"].asString == me.id() && it.asJsonObject["name"].asString == place } }
        Meet.await("toast") { Meet.toast() == "打卡成功" }
        assertFalse(d.isShowing)
        val next = MeetYouApplication.sp.getLong("next_mark_dialog_time${me.appKey()}", 0)
        // The next check-in prompt is 7 days ahead: 7 × 86,400,000 = 604,800,000 ms, within one
        // minute.
        assertEquals(7 * 86_400_000.0, (next - System.currentTimeMillis()).toDouble(), 60_000.0)
        assertFalse(MarkUtil.isShouldShowMarkDialog())
        // The route prompt was marked seen, so it must not appear in this run.
        assertNull(Meet.dialog("今天想去哪儿？"))
    }
}

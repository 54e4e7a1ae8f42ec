/*
 * Exercises the Find tab's feeds through FindKit: invitations and sign-ups, travel routes and
 * joining, check-ins, and publishing an invitation. Each is checked both on screen and in the
 * server records that FindKit.state and FindKit.byId read back. Setup data is posted as other
 * users before the signed-in user opens the Find tab, so the feeds find it when they load. started
 * drains the activities a screen has launched until the wanted one turns up, so earlier launches
 * don't spoil the match. The last test drives a StatusView directly, without any screen.
 */
package com.melsatix.common.ui.find

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.melsatix.common.AppStart
import com.melsatix.common.R
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.ui.find.fragment.FindTypeMarkAdapter
import com.melsatix.common.ui.message.chat.ChatActivity
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.view.StatusView
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MeetYouServer

/**
 * h1600dp gives a tall screen, so more rows are laid out at once for the lookups by text and id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class FindJobsTest {
    @After
    fun close() = FindKit.closeAll()

    /**
     * Posts a type 3 invitation at a fixed place in Chengdu, then finds its id in the server
     * records by name.
     */
    private fun invite(host: MeetYouServer.Account, name: String) = FindKit.post(host, "v360/publishInvitation", "type" to 3,
        "time" to "2030-01-01 19:00:00", "name" to name, "gdCode" to "B0FFCD0001", "address" to "青羊区", "budget" to "500",
        "isSame" to 1, "lat" to 30.67, "lng" to 104.055, "cityname" to "成都市", "image" to "").let {
        // last takes the newest record with that name; each test gives its invitations distinct
        // names.
        FindKit.state("invitations").map { it.asJsonObject }.last { it["name"].asString == name }["id"].asString
    }

    /**
     * Routes keep their joiners under "joined", invitations their sign-ups under "signed".
     */
    private fun signed(what: String, id: String, who: MeetYouServer.Account) =
        FindKit.byId(what, id)[if (what == "routes") "joined" else "signed"].asJsonArray.any { it.asString == who.id() }

    /** Waits for [from] to start [screen] (skipping what it started before). */
    private fun started(from: android.app.Activity, screen: Class<*>) = FindKit.await(screen.simpleName) {
        // generateSequence ends at the first null and any stops at the first match; await retries,
        // so a start that comes late is still seen.
        generateSequence { shadowOf(from).nextStartedActivity }.any { it.component?.className == screen.name }
    }

    /** The invitation feed; signing up (a free chance) opens the chat with the host. */
    @Test
    fun invitationFeedAndSignUp() {
        val host = FindKit.other("13914100001", 2, "小美").also { FindKit.server.markFaceVerified(it.appKey()) }
        val inv = invite(host, "宽窄巷子喝茶")
        // Made paid, so the sign-up goes through instead of leading to the membership page.
        val me = FindKit.user("13914100002", 1, "阿强").also { FindKit.server.markPaid(it.appKey()) }
        val main = FindKit.find()
        FindKit.click(main, "同城邀约")
        FindKit.await("the invitation") { FindKit.text(main, "宽窄巷子喝茶") != null }
        FindKit.clickInRow(main, "宽窄巷子喝茶", R.id.tv_join, 1500)
        FindKit.await("the sign-up") { signed("invitations", inv, me) }
        started(main, ChatActivity::class.java)
    }

    /** Signing up as a man: not a member (status 4), the last free chance (剩余1次) confirmed, none left (status 1). */
    @Test
    fun signUpBranchesForMen() {
        val host = FindKit.other("13914100011", 2, "小美").also { FindKit.server.markFaceVerified(it.appKey()) }
        // Two invitations for the later user to use up through the API. That leaves 最后一次 as the
        // last free chance, and 没有次数 finds none left.
        val used = listOf(invite(host, "用掉一"), invite(host, "用掉二"))
        val last = invite(host, "最后一次")
        invite(host, "没有次数")
        // This user isn't made paid, so the sign-up leads to the membership page.
        FindKit.user("13914100012", 1, "阿强")
        var main = FindKit.find()
        FindKit.click(main, "同城邀约")
        FindKit.await("the invitations") { FindKit.text(main, "最后一次") != null }
        FindKit.clickInRow(main, "最后一次", R.id.tv_join, 1500)
        started(main, NormalVipActivity::class.java)
        // Closes the first user's screens before the second user opens the Find tab afresh.
        FindKit.closeAll()

        val me = FindKit.user("13914100013", 1, "阿明").also { FindKit.server.markPaid(it.appKey()) }
        // Two sign-ups with isUse 1 spend two chances, leaving the one that the 剩余1次 dialog
        // reports.
        used.forEach { FindKit.post(me, "v360/invitationSign", "inId" to it, "isUse" to 1) }
        main = FindKit.find()
        FindKit.click(main, "同城邀约")
        FindKit.await("the invitations") { FindKit.text(main, "最后一次") != null }
        FindKit.clickInRow(main, "最后一次", R.id.tv_join, 1500)
        FindKit.click(FindKit.dialog("剩余1次"), "确定", 1500)
        FindKit.await("the sign-up") { signed("invitations", last, me) }
        // With the last chance spent, this sign-up gets the out-of-chances dialog instead.
        FindKit.clickInRow(main, "没有次数", R.id.tv_join, 1500)
        FindKit.click(FindKit.dialog("今日报名次数已用完"), "开通钻石会员")
        started(main, DiamondVipActivity::class.java)
    }

    /** The routes feed; joining a route, then, her chances used up, face verification comes first. */
    @Test
    fun routesFeedAndJoin() {
        val host = FindKit.other("13914100021", 1, "大刘").also { FindKit.server.markPaid(it.appKey()) }
        // Four routes from 北京 to different destinations, all of type 1.
        listOf("成都", "成都市", "成都天府", "成都东").forEach { FindKit.post(host, "v360/addRoute", "from" to "北京", "to" to it, "to_time" to "2030-01-01", "type" to 1) }
        // The ids in server order; routes[0] is the first route posted.
        val routes = FindKit.state("routes").map { it.asJsonObject["id"].asString }
        val me = FindKit.user("13914100022", 2, "小红")
        val main = FindKit.find()
        FindKit.click(main, "出差旅行")
        // Waits for all four rows and then for all four cover images, so the clicks below don't
        // hit a half-loaded list.
        FindKit.await("the routes") { FindKit.views(FindKit.root(main)).count { it.id == R.id.iv_join } == 4 }
        FindKit.await("the covers") { FindKit.views(FindKit.root(main)).count { it.id == R.id.iv_bg && (it as android.widget.ImageView).drawable != null } == 4 }
        // The last join button on screen belongs to routes[0], as the await below checks.
        FindKit.views(FindKit.root(main)).last { it.id == R.id.iv_join }.performClick()
        FindKit.await("the join") { signed("routes", routes[0], me) }
        started(main, ChatActivity::class.java)
        // Joins routes[1] and routes[2] through the API (subList's end index is exclusive), using
        // up her chances.
        routes.subList(1, 3).forEach { FindKit.post(me, "v360/routeJoin", "rid" to it, "isUse" to 1) }
        // The first button is a route she hasn't joined; with no chances left, verification is
        // asked for first.
        FindKit.views(FindKit.root(main)).first { it.id == R.id.iv_join }.performClick()
        FindKit.idle(1500)
        FindKit.click(FindKit.dialog("真人认证"), "认证")
        started(main, FaceAuthActivity::class.java)
    }

    /**
     * locaLat and locaLng are where the user stands; lat and lng, 30.67 and 104.055, are the place
     * itself.
     */
    private fun clock(who: MeetYouServer.Account, lat: Double, lng: Double) = FindKit.post(who, "v350/clock", "locaLat" to lat,
        "locaLng" to lng, "lat" to 30.67, "lng" to 104.055, "gdCode" to "B0FFCD0001", "type" to 3, "name" to "宽窄巷子",
        "address" to "长顺上街127号", "pname" to "四川省", "cityname" to "成都市", "adname" to "青羊区")

    /** The check-in feed shows who checked in where. */
    @Test
    fun checkInFeed() {
        FindKit.other("13914100031", 2, "小美").let { her -> repeat(10) { clock(her, 30.67, 104.05) } } // a full first page
        val main = FindKit.user("13914100032", 1, "阿强").let { FindKit.find() }
        assertEquals(1, FindKit.views(FindKit.root(main)).count { (it as? android.widget.TextView)?.text == "附近打卡" }) // the four tabs, once
        FindKit.click(main, "附近打卡")
        FindKit.await("the check-in") { FindKit.text(main, "宽窄巷子") != null }
        assertTrue(FindKit.texts(main).contains("小美"))
        // Paging past the end: an empty page ends the list (a crash fails the test, not Cockroach's safe mode).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        // Picks the check-in list by its adapter type, since the Find tab holds several
        // RecyclerViews.
        val rv = FindKit.views(FindKit.root(main)).filterIsInstance<RecyclerView>().first { it.adapter is FindTypeMarkAdapter }
        // Each try scrolls to the last item to trigger load-more, until the module reports End
        // after the empty page.
        FindKit.await("the list's end") {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            (rv.adapter as FindTypeMarkAdapter).loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
    }

    /** "+" → nearby check-in: search, the place's detail, check in; far from the place, the roaming offer. */
    @Test
    fun checkInAtPlace() {
        // Her check-in near the place, so the place shows up in search and she appears in its
        // detail.
        clock(FindKit.other("13914100041", 2, "小美"), 30.67, 104.05)
        val me = FindKit.user("13914100042", 1, "阿强")
        // Opens the place search from the plus menu and returns the screen it started.
        fun search(main: android.app.Activity): android.app.Activity {
            FindKit.click(main, R.id.ivAdd)
            FindKit.click(main, R.id.vMark)
            return FindKit.next(main)
        }
        var main = FindKit.find()
        val search = search(main)
        FindKit.view<android.widget.EditText>(search, R.id.etSearch).setText("故宫")
        FindKit.click(search, R.id.ivSearch, 1500)
        // A name with no matching place shows the no-results text.
        assertTrue(FindKit.texts(search).contains("没有找到相关结果"))
        FindKit.view<android.widget.EditText>(search, R.id.etSearch).setText("巷子")
        FindKit.click(search, R.id.ivSearch, 1500)
        FindKit.click(search, "宽窄巷子")
        val detail = FindKit.next(search)
        FindKit.await("who checked in") { FindKit.text(detail, "小美") != null }
        FindKit.click(detail, R.id.btMark, 1500)
        // The check-in is recorded under this user's uid.
        FindKit.await("the check-in") { FindKit.state("clocks").any { it.asJsonObject["uid"].asString == me.id() } }
        assertEquals("打卡成功", FindKit.toast())
        // A successful check-in closes both the detail and the search screen.
        FindKit.await("both screens closed") { detail.isFinishing && search.isFinishing }
        FindKit.closeAll()

        // This user is about 0.17 degrees of latitude and 0.25 of longitude from the place at
        // 30.67, 104.055, far enough to get the roaming offer.
        val away = FindKit.user("13914100043", 1, "阿明", lat = 30.5, lng = 104.3)
        main = FindKit.find()
        val far = search(main)
        FindKit.await("the place") { FindKit.text(far, "宽窄巷子") != null }
        FindKit.click(far, "宽窄巷子")
        val there = FindKit.next(far)
        FindKit.click(there, R.id.btMark, 1500)
        FindKit.click(FindKit.dialog("漫游打卡"), "开通钻石会员")
        started(there, DiamondVipActivity::class.java)
        // The refused check-in leaves no record for this user.
        assertTrue(FindKit.state("clocks").none { it.asJsonObject["uid"].asString == away.id() })
    }

    /** "+" → 逛景点: the time, the place (through the place search) and the budget, then publish. */
    private fun fill(main: android.app.Activity): TogetherStrollActivity {
        FindKit.click(main, R.id.ivAdd)
        FindKit.click(main, R.id.ivIconView)
        val t = FindKit.next(main) as TogetherStrollActivity
        // Each publish attempt before the form is complete must show the toast for the first
        // missing field: time, then place, then budget.
        fun publish(missing: String) = FindKit.click(t, "发布").also { assertEquals(missing, FindKit.toast()) }
        publish("请选择邀约时间")
        t.binding.vTime.performClick()
        // Takes the first entry on both time wheels.
        FindKit.pick("选择时间", 0, 0)
        publish("请选择邀约地点")
        FindKit.click(t, R.id.vLocation)
        // The place is picked in a screen started for a result; the intent is kept to answer it.
        val asked = shadowOf(t).nextStartedActivity
        val search = FindKit.start(asked)
        FindKit.await("the place") { FindKit.text(search, "宽窄巷子") != null }
        FindKit.click(search, "宽窄巷子")
        // Robolectric doesn't return results between activities by itself, so the search's result
        // code and intent are handed back by hand.
        shadowOf(t).receiveResult(asked, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        publish("请选择邀约预算")
        t.binding.vMoney.performClick()
        // Index 11 of the budget list, stored as budget 0, as publishInvitation checks.
        FindKit.pick("选择预算", 11)
        FindKit.click(t, "发布", 1500)
        return t
    }

    /** A verified woman publishes; the invitation tab's own entry asks for the content first. */
    @Test
    fun publishInvitation() {
        val me = FindKit.user("13914100051", 2, "小红").also { FindKit.server.markFaceVerified(it.appKey()) }
        val main = FindKit.find()
        FindKit.click(main, "同城邀约")
        FindKit.click(main, R.id.iv_invitation)
        // Publishing from this entry with nothing chosen asks for the content first.
        FindKit.click(FindKit.next(main), "发布")
        assertEquals("请选择邀约内容", FindKit.toast())
        val t = fill(main)
        assertEquals("发布成功", FindKit.toast())
        val inv = FindKit.state("invitations").map { it.asJsonObject }.single { it["uid"].asString == me.id() }
        // Type 3 is the code MainJobsTest expects for ivIconView, the entry fill uses.
        assertEquals("宽窄巷子|0|3|2", listOf("name", "budget", "type", "isSame").joinToString("|") { inv[it].asString })
        // After publishing, the screen moves on to DynamicActivity.
        started(t, DynamicActivity::class.java)
    }

    /** Publishing refused (errCode 3): a man who isn't a member gets the membership page; an unverified woman the verify-or-pay dialog. */
    @Test
    fun publishGate() {
        val he = FindKit.user("13914100061", 1, "阿强")
        // fill's final publish is refused, and the unpaid man is sent to the membership page.
        started(fill(FindKit.find()), NormalVipActivity::class.java)
        FindKit.closeAll()
        val she = FindKit.user("13914100062", 2, "小红")
        val t = fill(FindKit.find())
        FindKit.click(FindKit.dialog("发布邀约需先真人认证，也可升级VIP免费发布"), "去真人认证")
        started(t, FaceAuthActivity::class.java)
        // Neither refused publish left an invitation.
        assertTrue(FindKit.state("invitations").none { it.asJsonObject["uid"].asString in listOf(he.id(), she.id()) })
    }

    /** The page's status view: loading shown over a failed load, then an empty result shows the empty page alone. */
    @Test
    fun anEmptyResultAfterLoadingOverAnErrorShowsOnlyTheEmptyPage() {
        val status = StatusView(FindKit.app)
        status.setState(UiStatus.LOAD_ERROR)
        status.setState(UiStatus.LOADING_WITH_OTHER)
        status.setState(UiStatus.EMPTY)
        // The empty text must be the only text left, with no error or loading text still showing.
        assertEquals(listOf("暂无数据"), AppStart.texts(status))
    }
}

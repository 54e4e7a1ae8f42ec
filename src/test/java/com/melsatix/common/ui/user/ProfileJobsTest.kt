package com.melsatix.common.ui.user

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.AppStart
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.find.FindSearchActivity
import com.melsatix.common.ui.user.fragment.MineFragment
import com.melsatix.common.ui.user.fragment.UserInfoAndDynamicFragment
import com.melsatix.common.ui.message.chat.ChatActivity
import com.melsatix.common.ui.view.PreviewVideoView
import com.melsatix.common.ui.view.viewer.ViewerActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MeetYouServer
import java.security.MessageDigest
import java.time.Duration

/** Other people's profiles: the other person is a second user on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = AppStart.server

    /**
     * Upper-case hex with two digits per byte, so every digest is 32 characters long.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

    /** The other phone: a request signed as [who] to an app-facing endpoint of the stand-in. */
    private fun post(who: MeetYouServer.Account, path: String, vararg p: Pair<String, String>): String {
        // A per-request code. It is sent as the rancode header and also mixed into the signature.
        val ran = System.nanoTime().toString()
        // Parameters are sorted by name and each is written as "name=value&", then the code is
        // appended. For example, b=2, a=1 and code 99 hash "a=1&b=2&99". With no parameters the
        // hashed text is "&99".
        val inner = md5(if (p.isEmpty()) "&$ran" else p.sortedBy { it.first }.joinToString("") { "${it.first}=${it.second}&" } + ran)
        // The signature is md5 of appKey, the inner hash and appSecret, joined by '&'.
        val req = Request.Builder().url(server.baseUrl() + path)
            .post(FormBody.Builder().apply { p.forEach { add(it.first, it.second) } }.build())
            .header("rancode", ran).header("appkey", who.appKey()).header("appsecret", who.appSecret())
            .header("appsign", md5("${who.appKey()}&$inner&${who.appSecret()}")).build()
        // The call fails unless the answer carries errCode 0. The failure message is the whole
        // body.
        return OkHttpClient().newCall(req).execute().body!!.string().also { assertTrue(it, it.contains("\"errCode\":0")) }
    }

    /**
     * Advances the main looper in 20 ms steps while real time also passes, because server answers
     * arrive on other threads. Returns true as soon as until holds and false after ms. With the
     * default until, it simply idles for the full ms.
     */
    private fun idle(ms: Long = 5000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return true
            Thread.sleep(30)
        }
        return false
    }

    private fun state(what: String) = server.stateJson(what)

    /** The signed-in man looking at profiles, on the main screen, his data loaded from the stand-in. */
    private fun viewer(phone: String, setup: (MeetYouServer.Account) -> Unit = {}): Pair<MeetYouServer.Account, MainActivity> {
        // A crash fails the test, rather than Cockroach's safe mode looping the main thread forever
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        runBlocking { CommonInfo.loadOut() }
        val me = AppStart.signIn(phone, 1, "阿明")
        setup(me)
        val main = AppStart.launch(Intent(app, MainActivity::class.java)) as MainActivity
        // The main screen loads the user asynchronously, and later steps read CommonInfo.userInfo,
        // so wait until it holds this account.
        assertTrue(idle { CommonInfo.userInfo?.userId == me.id() })
        return me to main
    }

    private fun woman(phone: String) = server.signIn(phone, 2, "小美")

    /** The next activity [from] started of type [cls], or null. */
    private fun started(from: Activity, cls: Class<*>): Intent? {
        var found: Intent? = null
        // Intents of other classes are drained and dropped on the way to a match. A later call
        // cannot find any intent skipped here.
        idle { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found
    }

    /**
     * Under Robolectric, start() only records the intent, so the intent is launched by hand. Then
     * wait for the profile data, plus 300 ms for the views bound from it.
     */
    private fun open(main: MainActivity, her: MeetYouServer.Account, sex: Int = 2): OtherUserInfoActivity {
        OtherUserInfoActivity.start(main, her.id(), her.appKey(), sex, "小美")
        val aty = AppStart.launch(started(main, OtherUserInfoActivity::class.java)!!) as OtherUserInfoActivity
        assertTrue(idle { aty.otherUserInfoViewModel.otherUserInfo.value != null })
        idle(300)
        return aty
    }

    private fun texts(v: View) = AppStart.texts(v)

    /**
     * first() throws if the fragment is not attached yet.
     */
    private fun info(aty: OtherUserInfoActivity) = aty.supportFragmentManager.fragments.filterIsInstance<UserInfoAndDynamicFragment>().first()

    private fun dialog(text: String): Dialog? {
        var d: Dialog? = null
        // Takes the newest showing dialog whose text contains the given text, or null after 3 s.
        idle(3000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> t.contains(text) } }.also { d = it } != null }
        return d
    }

    private var lastTap = 0L

    /** A tap, past the app's fast-click guard (500 ms of real time). */
    private fun tap(v: View) {
        // Real time is needed because the guard measures real time. For example, a tap 200 ms
        // after the last one sleeps 310 ms first. Because lastTap starts at 0, the first tap never
        // waits.
        val wait = 510 - (System.nanoTime() - lastTap) / 1_000_000
        if (wait > 0) Thread.sleep(wait)
        v.performClick()
        lastTap = System.nanoTime()
        idle(300)
    }

    private fun submit(d: Dialog) = tap(d.findViewById(R.id.btnPopSubmit))

    private fun byText(v: View, t: String): View? = when {
        // A hidden view is skipped together with all of its children. Text must match exactly.
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == t -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { byText(v.getChildAt(it), t) }
        else -> null
    }

    private fun click(v: View, t: String) = tap(byText(v, t)!!)

    /**
     * Only the latest toast counts, so a matching toast followed by another one is missed.
     */
    private fun toasted(t: String) = idle { ShadowToast.getTextOfLatestToast() == t }

    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /** Runs the click action of the composable in [cv] that shows [text] (null: one with no text, a picture). */
    private fun composeClick(cv: View, text: String?) {
        // The ComposeView's first child is the compose root, which exposes semantics for tests.
        val owner = ((cv as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.let { if (text == null) it == null else it?.contains(text) == true }
                && n.config.contains(SemanticsActions.OnClick)) n
            else n.children.firstNotNullOfOrNull { find(it) }
        find(owner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    /** The page of the route pager that shows [text]. */
    private fun routePage(aty: Activity, text: String) =
        aty.findViewById<ViewGroup>(R.id.vp_route).let { vp -> (0 until vp.childCount).map { vp.getChildAt(it) }.first { byText(it, text) != null } }

    @Test
    fun aProfileShowsAlbumVideoRouteAndInvitationAndJoinsTheRoute() {
        val her = woman("13700000101")
        server.markFaceVerified(her.appKey())
        // One image and one video. The album list counts only the image, as asserted below.
        post(her, "addAlbum", "image" to "uploads/a.png", "image_mask" to "uploads/am.png", "type" to "1")
        post(her, "addAlbum", "image" to "uploads/v.mp4", "type" to "2")
        post(her, "v360/addRoute", "from" to "上海", "to" to "杭州", "to_time" to "2030-01-01 10:00:00", "type" to "1")
        post(her, "v360/publishInvitation", "time" to "2030-01-02 19:00:00", "name" to "外滩酒吧", "budget" to "300", "type" to "2")
        // Marking him paid inside setup happens before the main screen loads his data.
        val (me, main) = viewer("13700000001") { server.markPaid(it.appKey()) }

        val aty = open(main, her)
        val shown = texts(aty.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("小美", "TA的相册", "从上海到杭州", "外滩酒吧", "300", "约她")))
        assertEquals(1, info(aty).binding.rvAlbum.adapter!!.itemCount)
        assertEquals(View.VISIBLE, aty.findViewById<View>(R.id.cv_video).visibility)
        // Opening the profile leaves her a visit notice on the server.
        assertTrue(state("notices").contains("阿明看过你的主页"))

        click(routePage(aty, "从上海到杭州"), "报名")
        assertTrue(toasted("报名成功"))
        assertNotNull(byText(routePage(aty, "从上海到杭州"), "已报名"))
        // These substring checks depend on the server's JSON key order.
        assertTrue(state("routes").contains("\"joined\":[\"${me.id()}\"]"))
        // Joining also opens a chat with a prefilled message.
        val chat = started(aty, ChatActivity::class.java)!!
        assertEquals("我近期也要去从上海到杭州出差，可否与你同行？", chat.getStringExtra("chat_message"))
    }

    @Test
    fun sameSexAndMemberOnlyProfilesAnswerWithTheirDialogs() {
        val him = server.signIn("13700000202", 1, "阿强")
        val diamondOnly = woman("13700000203")
        post(diamondOnly, "v390/setGoddessPrivilege", "who_see_info" to "3")
        val membersOnly = woman("13700000204")
        post(membersOnly, "v390/setGoddessPrivilege", "who_see_info" to "2")
        val (_, main) = viewer("13700000002")

        // A man opening a man's profile is refused.
        OtherUserInfoActivity.start(main, him.id(), him.appKey(), 1)
        submit(dialog("暂不支持查看对方主页")!!)
        // Without a sex, the refusal waits on the server's answer.
        OtherUserInfoActivity.start(main, him.id()) // sex unknown: the stand-in answers
        submit(dialog("暂不支持查看对方主页")!!)
        // None of the refusals may open the profile.
        assertNull(started(main, OtherUserInfoActivity::class.java))

        OtherUserInfoActivity.start(main, diamondOnly.id(), diamondOnly.appKey(), 2)
        submit(dialog("仅限钻石会员查看详情资料")!!)
        // who_see_info 3 leads to the diamond page, and 2 leads to the normal membership page.
        assertNotNull(started(main, DiamondVipActivity::class.java))

        OtherUserInfoActivity.start(main, membersOnly.id(), membersOnly.appKey(), 2)
        submit(dialog("仅限认证会员查看详情资料")!!)
        assertNotNull(started(main, NormalVipActivity::class.java))
        assertNull(started(main, OtherUserInfoActivity::class.java))
    }

    @Test
    fun herWechatIdStaysUnpaidUntilTheOrderIsPaid() {
        val her = woman("13700000103")
        post(her, "setWeiXin", "weiXin" to "xiaomei88")
        post(her, "editUserData", "isShowWeixin" to "1")
        val (me, main) = viewer("13700000003")
        val aty = open(main, her)

        tap(aty.findViewById<View>(R.id.ivCatWechat))
        submit(dialog("支付20元即可查看对方微信")!!) // 使用
        submit(dialog("支付20元即可查看对方微信")!!) // 去支付
        val pay = dialog("微信")!!
        tap(pay.findViewById<View>(R.id.ll_wechat))
        tap(pay.findViewById<View>(R.id.btnPopBuy))
        // The order is created asynchronously, so wait until the server holds one.
        assertTrue(idle { server.orders(me.appKey()).isNotEmpty() })
        idle(500)
        // Before payment, the ID must not reach the clipboard.
        assertFalse(clipboard() == "xiaomei88")

        // The order is paid on the server side, so only the second tap copies the ID.
        server.payOrder(server.orders(me.appKey()).last())
        tap(aty.findViewById<View>(R.id.ivCatWechat))
        assertTrue(toasted("复制成功"))
        assertEquals("xiaomei88", clipboard())
        assertTrue(state("notices").contains("阿明查看了你的微信"))
    }

    @Test
    fun herWechatAndAlbumAreUnlockedWithCandy() {
        val her = woman("13700000104")
        post(her, "setWeiXin", "weiXin" to "xiaomei66")
        post(her, "editUserData", "isShowWeixin" to "1")
        post(her, "addAlbum", "image" to "uploads/b.png", "image_mask" to "uploads/bm.png", "type" to "1")
        post(her, "v390/setGoddessPrivilege", "see_weixin_amount" to "5", "see_album_amount" to "3")
        val (me, main) = viewer("13700000004")
        val aty = open(main, her)

        tap(aty.findViewById<View>(R.id.ivCatWechat))
        submit(dialog("需要花费5糖果解锁微信")!!)
        // With no candy, the unlock is refused.
        assertTrue(toasted("糖果余额不足，请先充值"))

        // This recharge must give 10 candy: 10 − 5 (WeChat) − 3 (album) leaves the 2.0 asserted
        // below.
        post(me, "recharge/alipay", "money" to "1")
        server.payOrder(server.orders(me.appKey()).last())
        tap(aty.findViewById<View>(R.id.ivCatWechat))
        submit(dialog("需要花费5糖果解锁微信")!!)
        assertTrue(idle { clipboard() == "xiaomei66" })

        val lock = aty.findViewById<View>(R.id.ll_album_need_unlock)
        assertEquals(View.VISIBLE, lock.visibility)
        tap(aty.findViewById<View>(R.id.tv_unlock_album))
        submit(dialog("需要花费3糖果解锁相册")!!)
        assertTrue(idle { lock.visibility == View.GONE })
        // The server writes candy as a double, hence "2.0".
        assertTrue(state("user:${me.appKey()}"), state("user:${me.appKey()}").contains("\"candy\":2.0"))
        assertTrue(state("albumUnlocked").contains("${me.id()}>${her.id()}"))
    }

    @Test
    fun askingHerToVerifyHerFaceOrUploadPhotos() {
        val her = woman("13700000105")
        val (me, main) = viewer("13700000005")
        val aty = open(main, her)
        assertTrue(texts(aty.window.decorView).contains("TA未通过真人认证"))

        // The avatar is checked before the face verification, so each step below removes one
        // reason for refusal.
        click(aty.window.decorView, "邀请她真人认证") // no avatar yet
        assertNotNull(dialog("上传头像"))
        post(me, "editUserData", "image" to "uploads/me.png")
        click(aty.window.decorView, "邀请她真人认证") // no face check yet
        submit(dialog("请先完成真人认证")!!)
        assertNotNull(started(aty, FaceAuthActivity::class.java))

        server.markFaceVerified(me.appKey())
        click(aty.window.decorView, "邀请她真人认证")
        // After sending, the button's label changes rather than a toast being shown.
        assertTrue(idle { byText(aty.window.decorView, "邀请已发送") != null })
        click(aty.window.decorView, "邀请她上传照片")
        assertTrue(toasted("邀请已发送"))
        val notices = state("notices")
        assertTrue(notices, notices.contains("阿明邀请你进行真人认证") && notices.contains("阿明邀请你上传照片"))
    }

    @Test
    fun blockingAndUnblockingFromTheProfile() {
        val her = woman("13700000106")
        val (me, main) = viewer("13700000006")
        val aty = open(main, her)

        tap(aty.findViewById<View>(R.id.iv_more))
        click(dialog("加入黑名单")!!.window!!.decorView, "加入黑名单")
        assertTrue(toasted("已加入黑名单"))
        // Key order uid then blackUid must match the server's JSON.
        assertTrue(state("blacks").contains("\"uid\":\"${me.id()}\",\"blackUid\":\"${her.id()}\""))

        tap(aty.findViewById<View>(R.id.iv_more))
        click(dialog("移出黑名单")!!.window!!.decorView, "移出黑名单")
        assertTrue(toasted("已移出黑名单"))
        // Unblocking leaves the list empty, not merely without her.
        assertEquals("[]", state("blacks"))
    }

    @Test
    fun aOneToOneInvitationNeedsDiamondMembership() {
        val her = woman("13700000107")
        val (_, main) = viewer("13700000007")
        // This viewer is not a diamond member.
        click(routePage(open(main, her), "约她"), "约她")
        val create = AppStart.launch(started(main, OneInvCreateActivity::class.java)!!)
        click(create.window.decorView, "向她发起邀约")
        assertNotNull(dialog("仅限钻石会员可发起一对一邀约"))
        // A refused invitation must not be stored.
        assertFalse(state("oneInvs").contains("\"toUid\":\"${her.id()}\""))
    }

    @Test
    fun aDiamondMemberSendsAOneToOneInvitationWithEveryField() {
        val her = woman("13700000108")
        val (me, main) = viewer("13700000008") {
            server.markVip(it.appKey(), 2, "0000-00-00 00:00:00")
            // the last place the app located itself today, kept in its own storage (no location service here)
            MeetYouApplication.sp.edit().putString("LocationLiveData.useLastLocationOnError", "${System.currentTimeMillis()}#上海市#上海#31.23#121.47").commit()
        }
        // Wait until the stored location has set the city before the form is opened.
        assertTrue(idle { CommonInfo.city == "上海" })
        val profile = open(main, her)
        click(routePage(profile, "约她"), "约她")
        val create = AppStart.launch(started(main, OneInvCreateActivity::class.java)!!)
        val root = create.window.decorView
        // Each attempt must be refused with the toast for the first missing field, in this order:
        // content, time, place.
        fun publish(missing: String) = click(root, "向她发起邀约").also { assertTrue(toasted(missing)) }

        publish("请选择邀约内容")
        tap((create as OneInvCreateActivity).binding.vContent)
        click(dialog("选择内容")!!.window!!.decorView, "确定")
        publish("请选择邀约时间")
        tap(create.binding.vTime)
        click(dialog("选择时间")!!.window!!.decorView, "确定")
        publish("请选择邀约地点")
        tap(create.findViewById<View>(R.id.vLocation))
        val search = started(create, FindSearchActivity::class.java)!!
        // Returns a picked place as the search screen's result for request code 10, carrying name
        // and code.
        shadowOf(create).receiveResult(search, 10, Intent().putExtra("name", "外滩18号").putExtra("code", "021"))
        click(root, "向她发起邀约")

        assertTrue(toasted("邀约成功"))
        val sent = state("oneInvs")
        assertTrue(sent, sent.contains("\"fromUid\":\"${me.id()}\",\"toUid\":\"${her.id()}\"") &&
            sent.contains("\"address\":\"外滩18号\",\"payType\":\"1\"") && sent.contains("\"type\":5"))
        // After sending, the profile drops the invite button.
        assertTrue(idle { byText(profile.window.decorView, "约她") == null })
    }

    /** Mine → 一对一邀约, on the tab [tab] (0 sent, 1 received). */
    private fun oneInvs(main: MainActivity, tab: Int): Activity {
        // The tab label sits inside the clickable tab, so the tap goes to its parent.
        tap((byText(main.window.decorView, "我的")!!.parent as View))
        idle(1000)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        tap(mine.binding.vOneInv)
        val aty = AppStart.launch(started(main, OneInvActivity::class.java)!!) as OneInvActivity
        click(aty.window.decorView, if (tab == 0) "我的邀约" else "邀约我的")
        idle(1500)
        return aty
    }

    @Test
    fun oneToOneInvitationsReceivedAndSentAcceptAndDecline() {
        val her = woman("13700000109")
        val (me, main) = viewer("13700000009") { server.markVip(it.appKey(), 2, "0000-00-00 00:00:00") }
        post(her, "v350/invitationOne", "toUid" to me.id(), "type" to "5", "date" to "2030-01-03 19:00:00", "address" to "和平饭店", "payType" to "3")
        post(me, "v350/invitationOne", "toUid" to her.id(), "type" to "2", "date" to "2030-01-04 20:00:00", "address" to "外滩酒吧", "payType" to "1")
        // Takes the id of the invitation he sent (type 2) so she can decline it. The regex needs
        // "id" directly before "type".
        val mine = Regex("\"id\":(\\d+),\"type\":2").find(state("oneInvs"))!!.groupValues[1]
        // Status 2 makes his sent list show that she refused.
        post(her, "v350/setInvitationOneStatus", "id" to mine, "status" to "2")

        val sent = oneInvs(main, 0)
        assertTrue(idle { texts(sent.window.decorView).containsAll(listOf("邀请小美一起泡吧", "外滩酒吧", "对方已拒绝你的邀请")) })
        // Switching away and back must reload the sent list.
        click(sent.window.decorView, "邀约我的")
        click(sent.window.decorView, "我的邀约")
        assertTrue(idle { texts(sent.window.decorView).contains("外滩酒吧") })

        val received = oneInvs(main, 1)
        assertTrue(idle { texts(received.window.decorView).containsAll(listOf("小美邀请您一起吃饭", "和平饭店")) })
        tap(received.findViewById<View>(R.id.tv_accept))
        assertTrue(idle { byText(received.window.decorView, "已接受") != null })
        // Accepting stores status 1.
        assertTrue(state("oneInvs").contains("\"status\":1"))
        assertEquals("阿明接受了小美的邀约", started(received, ChatActivity::class.java)!!.getStringExtra("chat_message"))
    }

    @Test
    fun acceptingAOneToOneInvitationNeedsDiamondMembership() {
        val her = woman("13700000110")
        val (me, main) = viewer("13700000010")
        post(her, "v350/invitationOne", "toUid" to me.id(), "type" to "5", "date" to "2030-01-03 19:00:00", "address" to "和平饭店", "payType" to "3")
        val received = oneInvs(main, 1)
        assertTrue(idle { byText(received.window.decorView, "和平饭店") != null })
        tap(received.findViewById<View>(R.id.tv_accept))
        assertNotNull(dialog("仅限钻石会员可接受一对一邀约"))
        // A refused accept leaves the status at 0.
        assertTrue(state("oneInvs").contains("\"status\":0"))
    }

    @Test
    fun herAlbumAndVideosWithThePlaybackGate() {
        val her = woman("13700000111")
        post(her, "addAlbum", "image" to "uploads/c.png", "image_mask" to "uploads/cm.png", "type" to "1")
        post(her, "addAlbum", "image" to "uploads/w.mp4", "type" to "2")
        val (_, main) = viewer("13700000011")
        val profile = open(main, her)

        // The album screen lists only the photo, not the video.
        tap(info(profile).binding.vAlbum)
        val photos = AppStart.launch(started(profile, OtherAlbumActivity::class.java)!!)
        assertTrue(idle { photos.findViewById<RecyclerView>(R.id.rvAlbum).adapter?.itemCount == 1 })
        assertTrue(texts(photos.window.decorView).contains("个人相册"))

        // The video card is a composable; "查看更多" opens the same album screen, this time with her
        // videos.
        composeClick(profile.findViewById(R.id.cv_video), "查看更多")
        val videos = AppStart.launch(started(profile, OtherAlbumActivity::class.java)!!)
        val rv = videos.findViewById<RecyclerView>(R.id.rvAlbum)
        assertTrue(idle { rv.adapter?.itemCount == 1 })
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivContent))
        assertNotNull(dialog("免费查看所有用户上传的视频"))
        // Without membership, playback shows the offer and never opens the viewer.
        assertNull(started(videos, ViewerActivity::class.java))
    }

    @Test
    fun aMemberOpensHerVideoButPlaybackNeedsDiamond() {
        val her = woman("13700000112")
        post(her, "addAlbum", "image" to "uploads/x.mp4", "type" to "2")
        val (_, main) = viewer("13700000012") { server.markPaid(it.appKey()) }
        val profile = open(main, her)
        // A null text picks the clickable node with no text.
        composeClick(profile.findViewById(R.id.cv_video), null) // her video's picture on the profile
        val viewer = AppStart.launch(started(profile, ViewerActivity::class.java)!!)
        // Finds the first PreviewVideoView, depth first.
        fun player(v: View): PreviewVideoView? = v as? PreviewVideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { player(g.getChildAt(it)) } }
        player(viewer.window.decorView)!!.clickStartIcon()
        assertNotNull(dialog("无限制看视频"))
    }

    @Test
    fun answeringTheAutoRevealQuestionRevealsHerPhoto() {
        val her = woman("13700000113")
        val (_, main) = viewer("13700000013") { server.markPaid(it.appKey()) }
        val aty = open(main, her)
        tap(info(aty).binding.ivOpenMask)
        click(dialog("以后是否自动揭面？")!!.window!!.decorView, "不用了")
        // Declining automatic reveal still reveals this photo.
        assertTrue(idle { aty.otherUserInfoViewModel.isOpen.value == true })
    }
}

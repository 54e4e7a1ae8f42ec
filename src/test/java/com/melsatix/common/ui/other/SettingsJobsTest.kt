package com.melsatix.common.ui.other

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.SPUtils
import com.melsatix.common.AtyWeb
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.other.AccountKit.click
import com.melsatix.common.ui.other.AccountKit.dialog
import com.melsatix.common.ui.other.AccountKit.idle
import com.melsatix.common.ui.other.AccountKit.record
import com.melsatix.common.ui.other.AccountKit.server
import com.melsatix.common.ui.other.AccountKit.tap
import com.melsatix.common.ui.other.AccountKit.texts
import com.melsatix.common.ui.other.AccountKit.toasted
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.ui.user.NewMessageSetActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.welcome.SplashActivityWithLogic
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings and what opens from them, the web page, feedback and reports. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @After
    fun close() = AccountKit.closeAll()

    /** Mine → 设置. */
    private fun settings(): SettingActivity {
        // mine() yields the main activity and its Mine tab, and settings are started from the main
        // activity.
        val (main, mine) = AccountKit.mine()
        tap(mine.binding.vSetting)
        return AccountKit.next(main, SettingActivity::class.java) as SettingActivity
    }

    /**
     * Parses the server state named by what as a JSON array and keeps only the entries whose "uid"
     * is me. A state with no such entries gives an empty list.
     */
    private fun list(what: String, me: String) = JsonParser.parseString(AccountKit.state(what)).asJsonArray.map { it.asJsonObject }.filter { it["uid"].asString == me }

    @Test
    fun settingsShowPhoneAndVersionCopyTheEmailAndOpenTheAgreements() {
        AccountKit.user("13918000041", 2, "小美")
        val s = settings()
        // The version text is matched exactly, including its trailing space.
        assertTrue(texts(s).containsAll(listOf("13918000041(仅自己可见)", "当前版本 3.9.1.of.online ")))
        tap(s.binding.tvCopy)
        assertTrue(toasted("复制成功"))
        assertEquals("service@mail.example", (AccountKit.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        for ((row, page) in listOf(s.binding.llUserAgreement to ("用户协议" to "user"), s.binding.llPrivacy to ("隐私条款" to "privacy"))) {
            tap(row)
            val web = AccountKit.next(s, AtyWeb::class.java)
            assertTrue(texts(web).contains(page.first))
            assertEquals("http://app.example/agreement/${page.second}", shadowOf(web.findViewById<WebView>(R.id.wbView)).lastLoadedUrl)
        }
    }

    @Test
    fun loggingOutClearsTheUserAndStartsTheAppAgain() {
        AccountKit.user("13918000042", 1, "阿明")
        val s = settings()
        tap(s.binding.tvLogout)
        click(dialog("是否退出登录?"), "确定")
        // Sign-out clears CommonInfo.userInfo asynchronously, so the splash is looked for only
        // after it is null.
        AccountKit.await("sign-out") { CommonInfo.userInfo == null }
        val again = AccountKit.next(s, SplashActivityWithLogic::class.java)
        // The splash must be started with CLEAR_TASK, so no signed-in screen is left behind it.
        assertTrue(again.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun cancellingTheAccountAsksFirst() {
        val me = AccountKit.user("13918000043", 1, "阿明")
        val s = settings()
        tap(s.binding.llCancellation)
        // Backing out of the dialog must leave the server record not cancelled.
        click(dialog("注销后该账号将永久失效"), "我再想想")
        assertFalse(record(me)["cancelled"].asBoolean)
        tap(s.binding.llCancellation)
        click(dialog("注销后该账号将永久失效"), "确定注销", 1000)
        assertTrue(toasted("注销成功"))
        assertTrue(record(me)["cancelled"].asBoolean)
        AccountKit.await("sign-out") { CommonInfo.userInfo == null && s.isFinishing }
    }

    @Test
    fun theBlacklistListsAndRemoves() {
        val her = server.signIn("13918000144", 2, "小丽")
        // The block runs as the new user before settings open, so the blacklist already holds her
        // when it loads.
        val me = AccountKit.user("13918000044", 1, "阿明") { AccountKit.post(it, "addBlack", "user" to her.id()) }
        val s = settings()
        tap(s.binding.llBlack)
        val b = AccountKit.next(s, BlackListActivity::class.java)
        AccountKit.await("the list") { texts(b).contains("小丽") }
        click(b, "移除", 1000)
        assertTrue(toasted("已移出黑名单"))
        assertTrue(texts(b).contains("暂无黑名单"))
        // The removal must reach the server, not just the screen: no blacklist entries remain for
        // me.
        assertEquals(emptyList<Any>(), list("blacks", me.id()))
    }

    @Test
    fun newMessagePreferencesLoadAndSave() {
        // pushVisitor is preset to 0 so loading is visible: the switches must read true, false,
        // true, true.
        val me = AccountKit.user("13918000045", 2, "小美") { AccountKit.post(it, "editUserData", "userData" to "{\"pushVisitor\":0}") }
        val s = settings()
        tap(s.binding.llNewMessage)
        val n = AccountKit.next(s, NewMessageSetActivity::class.java)
        val switches = AccountKit.views(n.window.decorView).filterIsInstance<SwitchCompat>().toList()
        AccountKit.await("the preferences") { switches.map { it.isChecked } == listOf(true, false, true, true) }
        // The switches follow pushMsg, pushVisitor, pushInvitation, pushClock. Turning off the
        // first one saves 0, 0, 1, 1.
        switches[0].performClick()
        click(n, "保存", 1000)
        assertTrue(toasted("保存成功"))
        assertTrue(n.isFinishing)
        assertEquals(listOf(0, 0, 1, 1), listOf("pushMsg", "pushVisitor", "pushInvitation", "pushClock").map { record(me)[it].asInt })
    }

    @Test
    fun autoRevealIsSavedForAWoman() {
        val me = AccountKit.user("13918000046", 2, "小美")
        val s = settings()
        tap(s.binding.llAutoOpen)
        click(dialog("以后是否自动揭面？"), "自动揭面", 1000)
        assertEquals(1, record(me)["openMaskAuto"].asInt)
        // The choice is also kept locally under "auto_open_setting", not only on the server.
        assertTrue(SPUtils.getInstance().getBoolean("auto_open_setting"))
        // The old subtitle must be gone, not just the new one shown.
        AccountKit.await("the subtitle") { texts(s).contains("自动揭面") && !texts(s).contains("不自动揭面") }
        tap(s.binding.llAutoOpen)
        click(dialog("以后是否自动揭面？"), "不自动揭面", 1000)
        assertEquals(0, record(me)["openMaskAuto"].asInt)
        AccountKit.await("the subtitle") { texts(s).contains("不自动揭面") }
    }

    @Test
    fun feedbackNeedsContentAndPhoneAndTakesUpToThreeImages() {
        val me = AccountKit.user("13918000047", 1, "阿明")
        val s = settings()
        tap(s.binding.llFeedBack)
        val h = AccountKit.next(s, HelpAndFeedBackActivity::class.java) as HelpAndFeedBackActivity
        val (content, phone) = AccountKit.views(h.window.decorView).filterIsInstance<EditText>().toList()
        tap(h.binding.tvBtn)
        assertTrue(toasted("请填写内容"))
        content.setText("打开相册很慢")
        // Reset so the next check sees a new toast: content alone is still refused.
        ShadowToast.reset()
        tap(h.binding.tvBtn)
        assertTrue(toasted("请填写内容"))

        // Storage permission is granted first, so each image slot opens the picker instead of
        // asking.
        shadowOf(AccountKit.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        for ((i, slot) in listOf(h.binding.iv1, h.binding.iv2, h.binding.iv3).withIndex()) {
            slot.performClick()
            AccountKit.next(h, ImagePickerActivity::class.java)
            // The picker's result arrives on the "help_send_key" channel, one picture per slot.
            EventBus.getInstance().with<List<String>>("help_send_key").value = listOf(AccountKit.picture("shot$i"))
            idle(200)
        }
        // With three images already chosen, tapping a slot opens no picker.
        h.binding.iv1.performClick()
        assertNull(shadowOf(h).nextStartedActivity)
        phone.setText("13918000047")
        tap(h.binding.tvBtn, 2000)
        assertTrue(toasted("感谢您的反馈"))
        val f = list("feedback", me.id()).single()
        assertEquals(listOf("3", "打开相册很慢", "13918000047"), listOf(f["type"].asString, f["content"].asString, f["phone"].asString))
        // Images are stored comma-joined, so three uploads give three parts.
        assertEquals(3, f["image"].asString.split(",").size)
        AccountKit.await("closing") { h.isFinishing }
    }

    @Test
    fun reportingAUserFromTheProfile() {
        val her = server.signIn("13918000148", 2, "小丽")
        val me = AccountKit.user("13918000048", 1, "阿明")
        val (main, _) = AccountKit.mine()
        OtherUserInfoActivity.start(main, her.id(), her.appKey(), 2, "小丽")
        val profile = AccountKit.next(main, OtherUserInfoActivity::class.java)
        // Gives the profile time to load before its more button is used.
        AccountKit.idle(1000)
        profile.findViewById<View>(R.id.iv_more).performClick()
        click(dialog("举报"), "举报")
        val types = AccountKit.next(profile, ReportTypeActivity::class.java)
        // llType2 leads to a report saved with type "2".
        types.findViewById<View>(R.id.llType2).performClick()
        val report = AccountKit.next(types, ReportActivity::class.java) as ReportActivity
        report.binding.etReason.setText("发广告")
        // The evidence picture arrives on the "report_send_key" channel.
        EventBus.getInstance().with<List<String>>("report_send_key").value = listOf(AccountKit.picture("evidence"))
        report.binding.btnSubmit.performClick()
        assertTrue(toasted("举报成功，我们会尽快处理"))
        val r = list("reports", me.id()).single()
        assertEquals(listOf("2", her.id(), "发广告"), listOf(r["type"].asString, r["ruid"].asString, r["msg"].asString))
        assertTrue(r["image"].asString.isNotBlank())
        AccountKit.await("closing") { report.isFinishing && types.isFinishing }

        // Started with no user in the intent: choosing a type only toasts 用户不存在, and the report
        // count stays 1.
        val nobody = AccountKit.start(Intent(AccountKit.app, ReportTypeActivity::class.java))
        nobody.findViewById<View>(R.id.llType1).performClick()
        assertTrue(toasted("用户不存在"))
        assertEquals(1, list("reports", me.id()).size)
    }
}

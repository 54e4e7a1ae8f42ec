package com.melsatix.common.ui.user

import android.widget.ImageView
import android.widget.TextView
import com.melsatix.common.AppStart
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.welcome.MatchDescActivity
import com.melsatix.common.ui.welcome.Steps
import com.melsatix.common.ui.welcome.Steps.all
import com.melsatix.common.ui.welcome.Steps.dialog
import com.melsatix.common.ui.welcome.Steps.edit
import com.melsatix.common.ui.welcome.Steps.expectToast
import com.melsatix.common.ui.welcome.Steps.idleUntil
import com.melsatix.common.ui.welcome.Steps.nextName
import com.melsatix.common.ui.welcome.Steps.root
import com.melsatix.common.ui.welcome.Steps.serverUser
import com.melsatix.common.ui.welcome.Steps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing sex, setting the WeChat ID. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    /**
     * Every test starts signed out, so a session left by an earlier test cannot carry into this
     * one.
     */
    @Before
    fun signedOut() = Steps.signedOut()

    /**
     * Taps a sex icon and checks that the dialog warns the choice is final. It then confirms when
     * confirm is true and cancels otherwise.
     */
    private fun chooseSex(screen: SexSelectActivity, view: Int, confirm: Boolean) {
        tap(screen.findViewById(view))
        val ask = dialog()
        assertEquals("性别选择后不可修改，请确认！", ask.findViewById<TextView>(R.id.tvPopText).text.toString())
        tap(ask.findViewById(if (confirm) R.id.btnPopSubmit else R.id.btnCancel))
    }

    @Test
    fun aNewUserConfirmsASexThatIsSavedAndGoesOn() {
        // Sex 0 means no sex is chosen yet. The next test relies on the server still holding 0
        // after a cancel.
        val me = AppStart.signIn("13900001301", 0, "")
        val screen = Steps.open(SexSelectActivity::class.java) as SexSelectActivity
        chooseSex(screen, R.id.ivMan, true)
        assertEquals(MatchDescActivity::class.java.name, nextName(screen))
        // Both the server record and the cached user must carry the choice, because a save that
        // reached only one of them would pass a single check.
        assertEquals(1, serverUser(me.appKey())["sex"].asInt)
        assertEquals(1, CommonInfo.userInfo!!.sex)
    }

    @Test
    fun aCancelledOrRefusedSexChoiceChangesNothing() {
        val me = AppStart.signIn("13900001302", 0, "")
        val screen = Steps.open(SexSelectActivity::class.java) as SexSelectActivity
        chooseSex(screen, R.id.ivGirl, false)
        assertEquals(0, serverUser(me.appKey())["sex"].asInt)
        AppStart.server.signIn("13900001302", 2, "") // the server already holds a sex
        chooseSex(screen, R.id.ivMan, true)
        // The refusal toast arrives asynchronously, so wait for it before asserting.
        idleUntil { Steps.toast() == "性别选择后不可修改" }
        expectToast("性别选择后不可修改")
        assertEquals(2, serverUser(me.appKey())["sex"].asInt)
        // A refused choice must not start the next screen.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aWomanSetsHerWechatIdAndRegistrationEndsOnTheMainScreen() {
        val me = AppStart.signIn("13900001303", 2, "小美")
        // commit() writes synchronously, so the screen reads the flag as soon as it opens. The
        // last assertion expects the flag to be rewritten as false.
        MeetYouApplication.sp.edit().putBoolean("is_register_progress", true).commit()
        val screen = Steps.open(SetWechatActivity::class.java, "is_register_progress" to true)
        // The submit button is found by position: it is the last clickable ImageView in the tree.
        // Adding another clickable image after it would change which view is tapped.
        val submit = all(root(screen)).filterIsInstance<ImageView>().last { it.hasOnClickListeners() }
        val field = edit(root(screen), "请输入微信号")
        tap(submit)
        expectToast("微信号为空")
        field.setText("1abc")
        tap(submit)
        expectToast("微信号格式不正确")
        // After both rejections the server must still hold an empty ID.
        assertEquals("", serverUser(me.appKey())["weixin"].asString)

        field.setText("meet_you_2024")
        tap(submit)
        // nextStartedActivity removes the intent from the queue, so peek first and take the intent
        // only once one exists.
        val next = shadowOf(screen).run { idleUntil { peekNextStartedActivity() != null }; nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("main_type", 0))
        assertEquals("meet_you_2024", serverUser(me.appKey())["weixin"].asString)
        // The default here is true, so this passes only if the key was actually stored as false.
        assertFalse(MeetYouApplication.sp.getBoolean("is_register_progress", true))
        assertTrue(screen.isFinishing)
    }
}

package com.melsatix.common.ui.welcome

import android.widget.ImageView
import com.melsatix.common.AppStart
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.other.LimitActivity
import com.melsatix.common.ui.other.LimitFeedActivity
import com.melsatix.common.ui.user.SexSelectActivity
import com.melsatix.common.ui.welcome.Steps.advance
import com.melsatix.common.ui.welcome.Steps.all
import com.melsatix.common.ui.welcome.Steps.app
import com.melsatix.common.ui.welcome.Steps.edit
import com.melsatix.common.ui.welcome.Steps.expectToast
import com.melsatix.common.ui.welcome.Steps.next
import com.melsatix.common.ui.welcome.Steps.nextName
import com.melsatix.common.ui.welcome.Steps.root
import com.melsatix.common.ui.welcome.Steps.tap
import com.melsatix.common.ui.welcome.Steps.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's agreement tick, sign-in by phone and SMS code, the limit countdown and its feedback. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val server get() = AppStart.server

    @Before
    fun signedOut() = Steps.signedOut()

    private fun phoneScreen(phone: String): RegisterActivity {
        val screen = Steps.open(RegisterActivity::class.java) as RegisterActivity
        screen.findViewById<android.widget.EditText>(R.id.etPhoneNumber).setText(phone)
        tap(screen.findViewById(R.id.ivNext))
        return screen
    }

    /**
     * The last clickable ImageView in layout order is the Next button.
     */
    private fun codeNext(code: VerificationCodeActivity) =
        all(root(code)).filterIsInstance<ImageView>().last { it.hasOnClickListeners() }

    @Test
    fun theLauncherOpensPhoneSignInOnlyOnceTheAgreementIsTicked() {
        val splash = AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val enter = splash.findViewById<android.widget.Button>(R.id.btnEnter)
        assertEquals("手机号登录", enter.text.toString())
        tap(enter)
        expectToast("请先阅读并同意《用户协议》和《隐私政策》")
        // Without the tick nothing opens.
        assertNull(shadowOf(splash).nextStartedActivity)
        tap(splash.findViewById(R.id.ll_agreement))
        tap(enter)
        assertEquals(RegisterActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewPhoneSignsInWithTheSmsCodeAndGoesOnToChooseSex() {
        val phone = "13900001201"
        val register = phoneScreen(phone)
        val code = next(register) as VerificationCodeActivity
        assertTrue(AppStart.texts(root(code)).contains("已发送验证码至$phone"))
        edit(root(code), "").setText(server.lastSmsCode(phone))
        tap(codeNext(code))
        assertEquals(SexSelectActivity::class.java.name, nextName(code))
        // Both sign-in screens close behind the next one.
        assertTrue(code.isFinishing && register.isFinishing)
        assertNull(server.lastSmsCode(phone)) // the code was used
        assertEquals(server.signIn(phone).appKey(), CommonInfo.userInfo!!.appKey)
        // The default is false, so only a written flag passes.
        assertTrue(MeetYouApplication.sp.getBoolean("is_register_progress", false))
    }

    @Test
    fun aWrongPhoneOrCodeIsRefusedAndTheCodeIsResentOnlyAfterSixtySeconds() {
        // Seven digits are refused locally, so no SMS is sent.
        phoneScreen("1390000")
        expectToast("请输入正确的手机号码")
        assertNull(server.lastSmsCode("1390000"))

        val phone = "13900001202"
        val code = next(phoneScreen(phone)) as VerificationCodeActivity
        val sent = server.lastSmsCode(phone)!!
        val field = edit(root(code), "")
        field.setText("12")
        tap(codeNext(code)) // fewer than 4 digits: nothing is sent
        assertEquals(sent, server.lastSmsCode(phone))
        // Any four digits but the sent code, kept wrong even when the code is 0000.
        field.setText(if (sent == "0000") "1111" else "0000")
        tap(codeNext(code))
        Steps.idleUntil { Steps.toast() == "验证码错误或已过期" }
        expectToast("验证码错误或已过期")
        assertFalse(code.isFinishing)
        // A wrong code leaves no one signed in.
        assertNull(CommonInfo.userInfo)

        val again = text(root(code), "重新发送")
        assertFalse(again.isClickable) // counting down
        // 61 s, just past the 60 s countdown.
        advance(61_000)
        assertTrue(again.isClickable)
        tap(again)
        Steps.idleUntil { AppStart.texts(root(code)).contains("60s") }
        // A resend issues a new code and restarts the count at 60 s.
        assertNotEquals(sent, server.lastSmsCode(phone))
        assertTrue(AppStart.texts(root(code)).contains("60s"))
    }

    @Test
    fun aUsedUpQuotaCountsDownTakesAnAppealAndThenTriesTheSignInWithoutACode() {
        val phone = "13900001203"
        // Locks this phone out for 3600 s.
        server.limitSignIn(phone, 3600)
        val register = phoneScreen(phone)
        val limit = next(register) as LimitActivity
        assertTrue(AppStart.texts(root(limit)).contains("今日次数已用完"))
        advance(1000)
        // One second in, 3599 s remain, shown as 0 h 59 min.
        assertEquals(listOf("0", "59"), limit.binding.run { listOf(tvHour, tvMinute) }.map { it.text.toString() })
        // A locked phone is sent no code.
        assertNull(server.lastSmsCode(phone))

        tap(limit.binding.ivWhy)
        val feed = next(limit) as LimitFeedActivity
        val submit = text(root(feed), "提交")
        tap(submit)
        expectToast("反馈内容和联系方式不能为空")
        edit(root(feed), "请输入申诉理由").setText("一直收不到验证码")
        tap(submit)
        // Both the reason and the phone are required, and either alone is refused.
        expectToast("反馈内容和联系方式不能为空")
        edit(root(feed), "请输入联系电话").setText(phone)
        tap(submit)
        Steps.idleUntil { feed.isFinishing }
        assertTrue(feed.isFinishing)
        val appeal = Steps.server("feedback").asJsonArray.last().asJsonObject
        assertEquals("一直收不到验证码", appeal["content"].asString)
        assertEquals(phone, appeal["phone"].asString)

        advance(3_600_000) // at the end the phone signs in without a code, which only a one-tap check allows
        Steps.idleUntil { limit.isFinishing }
        expectToast("请使用验证码登录")
        assertEquals(SexSelectActivity::class.java.name, nextName(limit))
        // The sign-in without a code is refused, so no user is stored even though sex choice
        // opens.
        assertNull(CommonInfo.userInfo)
    }
}

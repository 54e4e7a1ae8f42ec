package com.melsatix.common.ui.other

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.AppStart
import com.melsatix.common.R
import com.melsatix.common.ui.welcome.RegisterMessageActivity
import com.melsatix.common.ui.welcome.Steps
import com.melsatix.common.ui.welcome.Steps.expectToast
import com.melsatix.common.ui.welcome.Steps.idleUntil
import com.melsatix.common.ui.welcome.Steps.nextName
import com.melsatix.common.ui.welcome.Steps.root
import com.melsatix.common.ui.welcome.Steps.serverUser
import com.melsatix.common.ui.welcome.Steps.tap
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The men's review queue and its entry fee. */
@RunWith(RobolectricTestRunner::class)
class EntryFeeJobsTest {
    @Before
    fun signedOut() = Steps.signedOut()

    @Test
    fun theQueueShowsTheWomenAndTheFeeMakesAnOrderThatStaysUnpaidUntilPaid() {
        // She exists only on the server, as a woman (sex 2), so the queue has someone to list. The
        // signed-in user below is a man (sex 1).
        AppStart.server.signIn("13900001901", 2, "小红") // another user, on the server only
        val me = AppStart.signIn("13900001902", 1, "")
        // The shared register model's sex is set to 1 before the queue opens. The fee and the
        // hidden close button below are checked for that value.
        ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java].sex.value = 1
        val queue = Steps.open(WaitVerifyActivity::class.java)
        idleUntil { AppStart.texts(root(queue)).any { it.startsWith("小红, ") } }
        val shown = AppStart.texts(root(queue))
        assertTrue(shown.toString(), shown.any { it.startsWith("小红, ") } && shown.containsAll(listOf("99", "原价¥199")))
        assertEquals(View.GONE, queue.findViewById<View>(R.id.iv_close).visibility)

        tap(queue.findViewById(R.id.tvPay))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val pay = ShadowDialog.getLatestDialog()
        assertEquals("￥99", pay.findViewById<TextView>(R.id.tvMoney).text.toString())
        tap(pay.findViewById(R.id.btnPopBuy))
        // Both must hold before going on. The order exists on the server, and paying stopped at
        // the missing WeChat client.
        idleUntil { AppStart.server.orders(me.appKey()).isNotEmpty() && Steps.toast() == "当前手机未安装微信客户端" }
        expectToast("当前手机未安装微信客户端")
        val order = AppStart.server.orders(me.appKey()).single()
        assertFalse(serverUser(me.appKey())["paid"].asBoolean)
        // After the failed payment he stays on the queue: nothing is started and the queue is not
        // finishing.
        assertNull(shadowOf(queue).nextStartedActivity)
        assertFalse(queue.isFinishing)

        // Paid only by the test's own call to the stand-in; the queue then lets him on to his profile
        assertTrue(AppStart.server.payOrder(order))
        // Once the order is paid, reopening the queue goes straight on to RegisterMessageActivity.
        val again = Steps.open(WaitVerifyActivity::class.java)
        assertEquals(RegisterMessageActivity::class.java.name, nextName(again))
    }
}

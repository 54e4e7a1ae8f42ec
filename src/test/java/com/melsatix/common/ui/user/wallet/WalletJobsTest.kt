package com.melsatix.common.ui.user.wallet

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.ui.other.FaceLivenessExpActivity
import com.melsatix.common.ui.other.AccountKit
import com.melsatix.common.ui.other.AccountKit.click
import com.melsatix.common.ui.other.AccountKit.dialog
import com.melsatix.common.ui.other.AccountKit.record
import com.melsatix.common.ui.other.AccountKit.server
import com.melsatix.common.ui.other.AccountKit.texts
import com.melsatix.common.ui.other.AccountKit.toasted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MeetYouServer

/** The candy wallet, its payments, rebate money and the payout details. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun close() = AccountKit.closeAll()

    /** Mine → 钱包, as the signed-in user taps it. */
    private fun wallet(): Activity {
        val (main, mine) = AccountKit.mine()
        AccountKit.tap(mine.binding.vWallet)
        // The wait ends once either candy package is listed, so the goods have loaded before any
        // caller reads the screen.
        return AccountKit.next(main, AtyContainer::class.java).also { AccountKit.await("goods") { texts(it).contains("10个糖果") || texts(it).contains("60个糖果") } }
    }

    /**
     * The pay dialog is found by its row label, then the clock idles 1000 ms so the order request
     * can answer before the caller checks.
     */
    private fun buy(payRow: String) = dialog(payRow).findViewById<View>(R.id.btnPopBuy).performClick().also { AccountKit.idle(1000) }

    /** A woman with 1314 points: a man's gift, bought with candy whose order the test paid. */
    private fun womanWithPoints(phone: String): MeetYouServer.Account {
        // His phone is hers with the first digit forced to 1 and the rest reversed. For example,
        // 13918000012 gives 12100008193, so his account differs from hers.
        val him = server.signIn("1" + phone.drop(1).reversed(), 1, "阿明")
        // He needs candy to give the gift.
        AccountKit.candy(him, 200)
        val me = AccountKit.user(phone, 2, "小美")
        // This gift is what leaves her at 1314 points, the balance every caller taps.
        AccountKit.post(him, "v390/giveGift", "giftId" to 4, "giveUid" to me.id())
        return me
    }

    @Test
    fun candyTopUpAsksThePayTypeFirstAndStaysUnpaid() {
        val me = AccountKit.user("13918000011", 1, "阿明")
        val w = wallet()
        // A new account starts at zero candy, with the first-top-up bonus on show.
        assertTrue(texts(w).containsAll(listOf("糖果：0", "60个糖果", "6元", "首充加赠10个糖果", "糖果记录")))

        click(w, "60个糖果")
        assertTrue(texts(dialog("微信支付")).contains("￥6"))
        // The default offer is WeChat only, so the Alipay row is hidden.
        assertEquals(View.GONE, dialog("微信支付").findViewById<View>(R.id.ll_alipay).visibility)
        buy("微信支付")
        // No WeChat client exists under Robolectric, so the purchase stops with the order created
        // but unpaid.
        assertTrue(toasted("当前手机未安装微信客户端"))

        // Pay type 1 switches the offer to Alipay, which hides the WeChat row instead.
        server.offerPayType(1)
        click(w, "300个糖果")
        assertEquals(View.GONE, dialog("支付宝支付").findViewById<View>(R.id.ll_wechat).visibility)
        buy("支付宝支付")
        // Same owner and same class, so this returns the WalletViewModel that FgtMyCandy already
        // holds.
        val vm = ViewModelProvider(w.supportFragmentManager().fragments.filterIsInstance<FgtMyCandy>().first(), WalletViewModelFactory())[WalletViewModel::class.java]
        AccountKit.await("Alipay's answer") { vm.aliPaySuccess.value != null }
        // Alipay answers with a failure, so the order must stay unpaid.
        assertFalse(vm.aliPaySuccess.value!!)

        // Only this user's orders count, matched by app key.
        val orders = JsonParser.parseString(AccountKit.state("orders")).asJsonArray.map { it.asJsonObject }.filter { it["userKey"].asString == me.appKey() }
        // Both taps created an order, in tap order, and neither was paid.
        assertEquals(listOf("60" to false, "300" to false), orders.map { it["params"].asJsonObject["amount"].asString to it["paid"].asBoolean })
        assertEquals(0.0, record(me)["candy"].asDouble, 0.0)
        assertTrue(texts(w).contains("糖果：0"))
    }

    /**
     * This only works on the AtyContainer; any other activity throws ClassCastException.
     */
    private fun Activity.supportFragmentManager() = (this as AtyContainer).supportFragmentManager

    @Test
    fun theWalletKeepsOneCandyPageWhenTheScreenTurns() {
        AccountKit.user("13918000016", 1, "阿明")
        val (main, mine) = AccountKit.mine()
        AccountKit.tap(mine.binding.vWallet)
        // Takes the AtyContainer intent the tap started and skips any other started activity. It
        // throws NoSuchElementException if none was started.
        val screen = AccountKit.open(generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AtyContainer::class.java.name })
        // Recreation restores the fragment, and the page must not be added a second time.
        screen.recreate()
        AccountKit.idle(600)
        assertEquals(1, screen.get().supportFragmentManager().fragments.filterIsInstance<FgtMyCandy>().size)
    }

    @Test
    fun pointsBuyCandyAndBothHistoriesShowIt() {
        val me = womanWithPoints("13918000012")
        val w = wallet()
        click(w, "积分：1314")
        assertTrue(texts(w).containsAll(listOf("10个糖果", "100积分", "提现100元", "兑换记录")))

        click(w, "蓝牙耳机")
        // The earphones are refused for want of points.
        assertTrue(toasted("积分不足"))
        click(w, "10个糖果")
        assertTrue(toasted("兑换成功"))
        // 10 candy cost 100 points, so 1314 − 100 = 1214.
        AccountKit.await("balances") { texts(w).containsAll(listOf("糖果：10", "积分：1214")) }
        assertEquals(1214.0, record(me)["integral"].asDouble, 0.0)

        click(w, "兑换记录", 1500)
        assertTrue(texts(w).toString(), texts(w).containsAll(listOf("10个糖果", "兑换成功")))
        // Back to the wallet, then over to the candy side.
        w.onBackPressed()
        AccountKit.idle(400)
        click(w, "糖果：10")
        click(w, "糖果记录", 1500)
        assertTrue(texts(w).toString(), texts(w).containsAll(listOf("我的糖果:10", "积分兑换", "+10")))
    }

    @Test
    fun cashingOutPointsNeedsPayoutDetailsFirst() {
        val me = womanWithPoints("13918000013")
        val w = wallet()
        click(w, "积分：1314")
        click(w, "提现100元")
        click(dialog("请先完善收款信息"), "去完善")
        AccountKit.next(w, WalletBindCardActivity::class.java)
        // Being sent to the payout form takes no points.
        assertEquals(1314.0, record(me)["integral"].asDouble, 0.0)
    }

    @Test
    fun rebateMoneyTurnsIntoCandy() {
        val him = server.signIn("13918000114", 1, "阿明")
        AccountKit.candy(him, 10)
        // He posts a task with 5 money for one reply, and the reply's data is the task id.
        val task = AccountKit.post(him, "v370/sendTask", "type" to 1, "content" to "说说你的周末", "num" to 1, "money" to 5, "city" to "", "status" to 1)["data"].asString
        val me = AccountKit.user("13918000014", 2, "小美")
        AccountKit.post(me, "v370/getHedEnvelopes", "id" to task, "city" to "")
        AccountKit.post(me, "v370/review", "id" to task, "content" to "去爬山", "type" to 1, "replyid" to 0)

        val (main, _) = AccountKit.mine()
        // The rebate dialog appears on the main screen once she opens Mine.
        AccountKit.await("the rebate dialog") { texts(main).any { it.startsWith("返润总额") } }
        assertTrue(texts(main).containsAll(listOf("5.0像素数", "到账25.0")))
        click(main, "兑换限时购:", 1500)
        click(dialog("转换成功"), "好的")
        // Converting moves all 5 money into 5 candy.
        assertEquals(0.0, record(me)["money"].asDouble, 0.0)
        assertEquals(5.0, record(me)["candy"].asDouble, 0.0)
    }

    @Test
    fun payoutDetailsCheckAccountNameAndIdCardThenStopAtTheFaceLicence() {
        val other = server.signIn("13918000115", 2, "小丽")
        // Another account claims this ID card first, so it is refused for her further down.
        AccountKit.post(other, "v377/checkUserIDCard", "IDCard" to "11010519491231002X")
        val me = womanWithPoints("13918000015")
        val w = wallet()
        click(w, "积分：1314")
        click(w, "提现100元")
        click(dialog("请先完善收款信息"), "去完善")
        val bind = AccountKit.next(w, WalletBindCardActivity::class.java) as WalletBindCardActivity
        val b = bind.binding
        fun submit(toast: String) = AccountKit.tap(b.tvSubmit, 1000).also { assertTrue(toast, toasted(toast)) }

        // An empty account is refused before name or ID are checked.
        submit("支付宝输入有误，请重新输入")
        b.etAccount.setText("mei@alipay.example")
        AccountKit.tap(b.tvSubmit)
        // A valid account is saved on its own, before the name and ID pass.
        AccountKit.await("the account") { record(me)["withdrawalAccount"]?.asString == "mei@alipay.example" }
        submit("姓名有误，请重新输入")
        b.etName.setText("李小美")
        b.etId.setText("12345")
        submit("身份证号码有误，请重新输入")
        b.etId.setText("11010519491231002X")
        AccountKit.tap(b.tvSubmit, 1000)
        click(dialog("该身份证已被其他账号使用"), "好的")

        // The face check screen opens only with camera and storage granted.
        shadowOf(AccountKit.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A fresh number whose last digit is recomputed: 11010119900307777 takes 4.
        b.etId.setText("110101199003077777".let { it.dropLast(1) + check(it) })
        AccountKit.tap(b.tvSubmit, 1000)
        val face = AccountKit.next(bind, FaceLivenessExpActivity::class.java)
        AccountKit.idle(1000)
        face.finish()
        AccountKit.idle(500)
        // Leaving the face check without a result stores neither the ID card nor the face.
        assertTrue(record(me)["withdrawalIDCard"] == null && record(me)["withdrawalFace"] == null)
    }

    /** The check digit of a mainland ID number. */
    private fun check(id: String) = "10X98765432"[id.take(17).mapIndexed { i, c -> (c - '0') * intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)[i] }.sum() % 11]
}

package com.melsatix.common.ui.user.fragment.lady

import android.app.Activity
import android.widget.NumberPicker
import com.melsatix.common.AtyContainer
import com.melsatix.common.ui.mediaPicker.A_MediaItem
import com.melsatix.common.ui.mediaPicker.A_MediaType
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.other.AccountKit
import com.melsatix.common.ui.other.AccountKit.click
import com.melsatix.common.ui.other.AccountKit.clickIcon
import com.melsatix.common.ui.other.AccountKit.dialog
import com.melsatix.common.ui.other.AccountKit.record
import com.melsatix.common.ui.other.AccountKit.server
import com.melsatix.common.ui.other.AccountKit.texts
import com.melsatix.common.ui.other.AccountKit.toasted
import com.melsatix.common.ui.user.FaceAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Goddess certification and privileges, rich-man certification. */
@RunWith(RobolectricTestRunner::class)
class CertificationJobsTest {
    /**
     * Closing every activity makes each test's navigation start from a bare main screen.
     */
    @After
    fun close() = AccountKit.closeAll()

    /** Mine → 女神特权: the privileges screen of the signed-in woman. */
    private fun privileges(): Activity {
        val (main, mine) = AccountKit.mine()
        AccountKit.tap(mine.binding.flLady)
        // The screen loads its settings after opening, hence the wait.
        return AccountKit.next(main, AtyContainer::class.java).also { AccountKit.idle(600) }
    }

    /** The goddess plan, reached from the privileges screen's gate as a woman who is no goddess yet. */
    private fun ladyPlan(): Activity {
        val p = privileges()
        click(p, "谁可以查看我的资料")
        // For a woman who is not a goddess, the setting is gated, and confirming leads to the
        // plan.
        click(dialog("女神认证通过后方可操作"), "好的")
        return AccountKit.next(p, AtyContainer::class.java).also { AccountKit.idle(600) }
    }

    /** Picks a file in the media picker [from] opened. */
    private fun pick(from: Activity, type: A_MediaType, path: String, seconds: Int = 0) {
        val picker = AccountKit.next(from, AtyMediaPicker::class.java) as AtyMediaPicker
        // The item is added directly instead of browsing; seconds becomes the video's duration.
        picker.checkedList += A_MediaItem(type, filePath = path, videoDuration = seconds)
        picker.doPickSuccess()
        AccountKit.idle(300)
    }

    /**
     * A 4 KiB file whose content is irrelevant; the upload only needs an existing .mp4 file.
     */
    private fun video(name: String) = File(AccountKit.app.cacheDir, "$name.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }.absolutePath

    @Test
    fun aGoddessApplicationSendsBothVideosAndWaitsForReview() {
        val me = AccountKit.user("13918000021", 2, "小美") {
            server.markFaceVerified(it.appKey())
            AccountKit.post(it, "editUserData", "image" to "uploads/me.png")
        }
        val lady = ladyPlan()
        assertTrue(texts(lady).containsAll(listOf("女神计划", "女神特权", "立即申请")))
        click(lady, "立即申请")
        click(lady, "下一步")
        assertTrue(toasted("请上传视频"))
        clickIcon(lady, 0)
        pick(lady, A_MediaType.VIDEO, video("intro"), 40)
        click(lady, "下一步")
        assertTrue(texts(lady).containsAll(listOf("您是哪种类型的女神呢？", "颜值女神", "才艺女神", "职场女神")))
        // The toast is cleared so the same text must be shown again, since toasted reads only the
        // latest toast.
        ShadowToast.reset()
        click(lady, "下一步")
        assertTrue(toasted("请上传视频"))
        clickIcon(lady, 0)
        pick(lady, A_MediaType.VIDEO, video("self"), 20)
        click(lady, "职场女神")
        // The longer wait covers uploading both videos.
        click(lady, "下一步", 2000)

        assertTrue(toasted("提交成功，请等待审核"))
        assertTrue(lady.isFinishing)
        val r = record(me)
        assertEquals(1, r["goddessStatus"].asInt)
        // The third type is sent as "3".
        assertEquals("3", r["goddessType"].asString)
        assertTrue(r["goddessIntro"].asString.endsWith(".mp4") && r["goddessVideo"].asString.endsWith(".mp4"))
        // Reopening the plan shows the pending review.
        assertTrue(texts(ladyPlan()).containsAll(listOf("等待审核", "已提交，等待审核")))
    }

    @Test
    fun theGoddessPlanAsksForTheFaceCheckThenAnAvatar() {
        val me = AccountKit.user("13918000022", 2, "小美")
        val lady = ladyPlan()
        // The face check comes before the avatar check.
        click(dialog("您尚未真人认证，请认证后再来申请。"), "立即认证")
        AccountKit.next(lady, FaceAuthActivity::class.java)

        AccountKit.closeAll()
        server.markFaceVerified(me.appKey())
        ladyPlan()
        assertTrue(texts(dialog("您没有头像，请先上传头像。")).contains("好的"))
    }

    @Test
    fun aGoddessOpeningTheGoddessPlanIsNotAskedForTheFaceCheck() {
        AccountKit.user("13918000025", 2, "小美") { server.markGoddess(it.appKey()) }
        val (main, _) = AccountKit.mine()
        FgtLady.start(main)
        val lady = AccountKit.next(main, AtyContainer::class.java)
        AccountKit.idle(1000)
        assertFalse(texts(lady).contains("您尚未真人认证，请认证后再来申请。"))
    }

    @Test
    fun privilegesCheckAlbumWechatAndPriceRange() {
        val me = AccountKit.user("13918000023", 2, "小美") { server.markGoddess(it.appKey()) }
        val p = privileges()
        assertTrue(texts(p).containsAll(listOf("所有人", "相册解锁查看", "微信解锁查看")))
        clickIcon(p, 0)
        assertTrue(toasted("请先上传相册"))
        clickIcon(p, 1)
        assertTrue(toasted("请先设置微信"))
        assertTrue(texts(dialog("微信")).isNotEmpty())
        // Refused toggles leave the album price at 0.
        assertEquals(0.0, record(me)["seeAlbumAmount"].asDouble, 0.0)

        AccountKit.closeAll()
        AccountKit.post(me, "addAlbum", "image" to "uploads/a.png", "type" to 1)
        AccountKit.post(me, "setWeiXin", "weiXin" to "xiaomei88")
        val q = privileges()
        // Turning the album toggle on sets the default price of 150.
        clickIcon(q, 0, 1000)
        AccountKit.await("the album price") { texts(q).contains("150糖果") }

        click(q, "150糖果")
        // Prices must lie from 150 to 500. The values 100 and 600 fall outside that range, and an
        // empty entry is invalid.
        for ((price, refusal) in listOf("100" to "最低为150个", "600" to "最高为500个", "" to "请输入正确的数量")) {
            AccountKit.type(q, price)
            click(q, "确定")
            assertTrue(refusal, toasted(refusal))
        }
        AccountKit.type(q, "300")
        click(q, "确定", 1000)
        assertEquals(300.0, record(me)["seeAlbumAmount"].asDouble, 0.0)
        clickIcon(q, 1, 1000)
        // The WeChat toggle also takes 150 by default.
        assertEquals(150.0, record(me)["seeWeixinAmount"].asDouble, 0.0)

        click(q, "谁可以查看我的资料")
        // Picker value 2 is stored as whoSeeInfo 3.
        AccountKit.views(AccountKit.root(dialog("谁可以看我的资料"))).filterIsInstance<NumberPicker>().first().value = 2
        click(dialog("谁可以看我的资料"), "确定", 1000)
        assertEquals(3, record(me)["whoSeeInfo"].asInt)
        assertTrue(texts(q).contains("钻石会员"))
    }

    @Test
    fun richManCertificationNeedsAllFourPhotos() {
        val me = AccountKit.user("13918000024", 1, "阿明")
        val (main, mine) = AccountKit.mine()
        mine.mineViewModel.startRichMan(mine.requireView())
        val r = AccountKit.next(main, AtyContainer::class.java)
        AccountKit.idle(600)
        // A new man has recharged 0.
        assertTrue(texts(r).containsAll(listOf("富豪认证", "当前充值金额0", "资产认证", "立即认证")))
        click(r, "立即认证")
        // The second icon switches the proof type to one that asks for the vehicle licence.
        clickIcon(r, 1)
        assertTrue(texts(r).any { it.contains("车辆行驶证") })
        // Each round first submits with a photo still missing, so the refusal shows with 0, 1, 2
        // and then 3 photos.
        for (i in 0..3) {
            click(r, "上传认证")
            assertTrue(toasted("本页所有图片都需要上传"))
            ShadowToast.reset()
            clickIcon(r, i)
            pick(r, A_MediaType.IMAGE, AccountKit.picture("photo$i"))
            AccountKit.idle(1000)
        }
        click(r, "上传认证", 1500)
        assertTrue(toasted("提交成功，请等待审核"))
        assertTrue(r.isFinishing)
        assertEquals(1, record(me)["richStatus"].asInt)
        // All four photos reach the server.
        assertEquals(4, record(me)["richPhotos"].asJsonArray.size())
    }
}

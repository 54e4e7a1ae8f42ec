/*
 * Covers the Find tab's red-packet tasks through FindKit: likes and comments in the feed, picture,
 * video and voice comments, posting a task from a template or from scratch with its input checks,
 * opening a packet and doing its task, the refusals, my tasks, and the task detail screen. Setup
 * is posted to server endpoints as other users, and results are checked in FindKit.state, which
 * reads server records such as reviews, tasks and user balances. shoot plays the camera by writing
 * the requested file and answering RESULT_OK. openPacket gets past the withdrawal rules dialog
 * when it appears.
 */
package com.melsatix.common.ui.find.task

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.ui.find.FindKit
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class TaskJobsTest {
    @After
    fun close() = FindKit.closeAll()

    /** The feed lists a task; a like and a text comment (not a blank one) reach the stand-in and show on the row. */
    @Test
    fun feedLikeAndTextComment() {
        val man = FindKit.other("13914000001", 1, "大刘")
        val tid = FindKit.task(man, "说一句早安")
        val mei = FindKit.other("13914000003", 2, "小美")
        // The new review's id comes back in data; the like below is counted on it.
        val rid = FindKit.post(mei, "v370/review", "id" to tid, "content" to "早安呀", "type" to 1, "replyid" to 0)["data"].asString
        FindKit.user("13914000002", 2, "小红")
        val main = FindKit.find()
        FindKit.await("the task") { FindKit.text(main, "“说一句早安”") != null }
        // The like on the feed row lands on mei's comment, as its praisedBy shows.
        FindKit.click(main, R.id.iv_like, 1500)
        assertEquals(1, FindKit.byId("reviews", rid)["praisedBy"].asJsonArray.size())
        assertEquals("1", FindKit.view<TextView>(main, R.id.tv_like_num).text.toString())
        FindKit.click(main, R.id.tv_comment)
        // The comment sheet is the newest dialog.
        val sheet = FindKit.dialogs().last()
        val before = FindKit.state("reviews").size()
        FindKit.click(sheet, R.id.iv)
        assertEquals(before, FindKit.state("reviews").size()) // a blank comment isn't sent
        // The sheet's first EditText is the comment input.
        FindKit.views(FindKit.root(sheet)).filterIsInstance<EditText>().first().setText("早上好")
        FindKit.click(sheet, R.id.iv, 1500)
        FindKit.await("the comment on the stand-in") { FindKit.state("reviews").any { it.asJsonObject["content"].asString == "早上好" } }
        FindKit.await("the comment on the row") { FindKit.text(main, "早上好") != null }
    }

    /** The camera app, played by the test: it writes what the app asked for into the file it gave. */
    private fun shoot(main: Activity, bytes: ByteArray): File {
        val sheet = FindKit.dialogs().last()
        // The first item of the sheet's list opens the camera.
        FindKit.views(FindKit.root(sheet)).filterIsInstance<RecyclerView>().first().getChildAt(0).performClick()
        FindKit.idle(200)
        // Takes the capture intent the app started for a result, to read its output Uri and answer
        // it.
        val shot = shadowOf(main).nextStartedActivityForResult.intent
        val uri = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes under the same name in the app's external Pictures directory, where the app reads
        // the shot back.
        val file = File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
        file.writeBytes(bytes)
        // With EXTRA_OUTPUT given, the camera's answer carries no data intent, so null is passed.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, null)
        FindKit.idle(300)
        // ivCheck confirms the chosen file on the sheet.
        FindKit.click(sheet, R.id.ivCheck, 200)
        return file
    }

    /**
     * Reviews of one type: the tests here use 1 for text, 2 for pictures, 3 for voice and 4 for
     * video.
     */
    private fun sent(type: Int) = FindKit.state("reviews").map { it.asJsonObject }.filter { it["type"].asInt == type }

    /** Picture, video and voice comments upload their file; a file must be chosen, a video last 15 s at most and exist. */
    @Test
    fun mediaCommentsAndTheirChecks() {
        val man = FindKit.other("13914000011", 1, "大刘")
        // Task types 2, 4 and 3 give a picture, a video and a voice comment sheet.
        FindKit.task(man, "晒一张自拍", type = 2)
        FindKit.task(man, "跳支舞", type = 4)
        FindKit.task(man, "唱首歌", type = 3)
        FindKit.user("13914000012", 2, "小红")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = FindKit.find()
        FindKit.await("the tasks") { FindKit.text(main, "“晒一张自拍”") != null }

        FindKit.clickInRow(main, "“晒一张自拍”", R.id.tv_comment)
        // Sending before any file is chosen only shows the toast.
        FindKit.click(FindKit.dialogs().last(), R.id.iv)
        assertEquals("请选择文件", FindKit.toast())
        // An 8 by 8 PNG, so the picture is a real, decodable image.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shoot(main, png)
        FindKit.click(FindKit.dialogs().last(), R.id.iv)
        FindKit.await("the picture comment") { sent(2).isNotEmpty() }
        // The server stores the uploaded path, not the bytes.
        assertTrue(sent(2)[0]["content"].asString.startsWith("uploads/"))

        FindKit.clickInRow(main, "“跳支舞”", R.id.tv_comment)
        val video = shoot(main, ByteArray(2048) { it.toByte() })
        // 20000 ms is past the 15-second limit, so sending is refused.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        FindKit.click(FindKit.dialogs().last(), R.id.iv)
        assertEquals("仅支持15秒内视频哦！", FindKit.toast())
        // 9000 ms passes the limit, but the file is deleted first, so the next send fails on the
        // missing file.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "9000")
        val bytes = video.readBytes().also { video.delete() }
        FindKit.click(FindKit.dialogs().last(), R.id.iv)
        assertEquals("文件不存在！", FindKit.toast())
        // With the file back, the same send goes through.
        video.writeBytes(bytes)
        FindKit.click(FindKit.dialogs().last(), R.id.iv)
        FindKit.await("the video comment") { sent(4).isNotEmpty() }

        // the microphone: silence, at its own pace
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Reporting size bytes read on every call keeps the recorder reading, and the 10 ms
            // sleep keeps the loop from spinning.
            override fun readInByteArray(b: ByteArray, off: Int, size: Int, blocking: Boolean) = size.also { Thread.sleep(10) }
        })
        FindKit.clickInRow(main, "“唱首歌”", R.id.tv_comment)
        val sheet = FindKit.dialogs().last()
        // The first tap starts recording and the second, 1000 ms later, stops it; iv_checked sends
        // it.
        FindKit.click(sheet, R.id.iv_action, 1000)
        FindKit.click(sheet, R.id.iv_action)
        FindKit.click(sheet, R.id.iv_checked)
        FindKit.await("the voice comment") { sent(3).isNotEmpty() }
        assertTrue(sent(3)[0]["content"].asString.endsWith(".wav"))
    }

    /**
     * Idles 100 ms after setting the text, so the screen's text handling runs before the next
     * step.
     */
    private fun type(where: Any, id: Int, text: String) = FindKit.view<EditText>(where, id).setText(text).also { FindKit.idle(100) }

    /** A man picks a template, sets the packets and posts it: the stand-in takes the candy. */
    @Test
    fun postTaskFromTemplate() {
        val man = FindKit.user("13914000021", 1, "阿强")
        // Gives the man 100 candies to pay for the task.
        FindKit.candy(man, 100)
        val main = FindKit.find()
        FindKit.click(main, R.id.ivSendTask)
        val send = FindKit.next(main)
        FindKit.await("the templates") { FindKit.text(send, "推荐一部你喜欢的电影") != null }
        FindKit.click(send, "推荐一部你喜欢的电影")
        val create = FindKit.next(send)
        type(create, R.id.et_people_num, "2")
        // 2 packets of 5 cost 10 candies, leaving the 90 checked at the end.
        type(create, R.id.et_money, "5")
        FindKit.click(create, R.id.tv_send)
        FindKit.await("the task posted") { create.isFinishing }
        val task = FindKit.state("tasks").map { it.asJsonObject }.single { it["uid"].asString == man.id() }
        assertEquals("推荐一部你喜欢的电影", task["content"].asString)
        assertEquals(2, task["num"].asInt)
        assertEquals(90.0, FindKit.state("user:" + man.appKey())[0].asJsonObject["candy"].asDouble, 0.0)
    }

    /** The custom task's input checks in their order, then the candy shortfall opens the top-up page. */
    @Test
    fun customTaskChecksAndShortfall() {
        FindKit.user("13914000031", 1, "阿强")
        val send = FindKit.next(FindKit.find().also { FindKit.click(it, R.id.ivSendTask) })
        // 没有更多了 is the last entry of the template list and opens the custom form.
        FindKit.await("the custom entry") { FindKit.text(send, "没有更多了") != null }
        FindKit.click(send, "没有更多了")
        val create = FindKit.next(send)
        fun expect(toast: String) {
            FindKit.click(create, R.id.tv_send)
            assertEquals(toast, FindKit.toast())
        }
        // The checks come in this order: task type, content, content not all digits, then packet
        // count and candies.
        expect("请选择任务类型")
        FindKit.click(create, R.id.fl_type)
        FindKit.pick("任务类型", 0)
        expect("请输入任务内容")
        type(create, R.id.et_name, "12345")
        expect("任务内容不可为纯数字")
        type(create, R.id.et_name, "说".repeat(31))
        // 31 characters typed, 30 kept: the field caps the length.
        assertEquals(30, FindKit.view<EditText>(create, R.id.et_name).length())
        type(create, R.id.et_name, "来段绕口令")
        expect("请核对红包人数和红包糖果数")
        // Clearing the count shows its toast at once, with no send tap.
        type(create, R.id.et_people_num, "")
        assertEquals("请输入正确的人数", FindKit.toast())
        // 11 is past the limit of 10 packets.
        type(create, R.id.et_people_num, "11")
        type(create, R.id.et_money, "1")
        expect("红包人数最多为10人")
        type(create, R.id.et_people_num, "2")
        // 201 is past the 200 limit for a single packet.
        type(create, R.id.et_money, "201")
        expect("单个红包最大为200")
        type(create, R.id.et_money, "50")
        FindKit.click(create, R.id.tv_send, 1500)
        // 2 packets of 50 cost 100 candies; no candy is given to this user, and the toast asks for
        // all 100.
        assertEquals("糖果不足，还需要100个糖果", FindKit.toast())
        assertEquals(AtyContainer::class.java.name, shadowOf(create).nextStartedActivity.component!!.className)
        // No task is created when the candies fall short.
        assertEquals(0, FindKit.state("tasks").size())
    }

    /** Opens the packet on OpenPackageActivity: the withdrawal rules come first, read to the end. */
    private fun openPacket(open: Activity) {
        FindKit.click(open, R.id.cl, 1500)
        // When no rules dialog is showing, the packet already opened on the first tap.
        val rules = FindKit.dialogs().lastOrNull { FindKit.texts(it).contains("提现时") } ?: return // shown once
        // Scrolling by the child's measured height reaches the end of the rules before the submit
        // tap.
        FindKit.view<ScrollView>(rules, R.id.scroll).let { it.scrollTo(0, it.getChildAt(0).measuredHeight) }
        FindKit.click(rules, R.id.tv_submit)
        // Taps the packet again once the rules are accepted.
        FindKit.click(open, R.id.cl, 1500)
    }

    /** A woman opens a packet and does the text task: her claim is done and paid on the stand-in. */
    @Test
    fun openPacketAndDoTheTask() {
        val tid = FindKit.task(FindKit.other("13914000041", 1, "大刘"), "夸夸自己")
        val her = FindKit.user("13914000042", 2, "小红")
        val main = FindKit.find()
        FindKit.await("the task") { FindKit.text(main, "“夸夸自己”") != null }
        FindKit.clickInRow(main, "“夸夸自己”", R.id.fl_package)
        val open = FindKit.next(main)
        openPacket(open)
        val detail = FindKit.next(open)
        // Opening the packet replaces the packet screen with the task detail.
        assertTrue(open.isFinishing)
        assertTrue(FindKit.texts(detail).contains("红包已领取，请尽快完成任务喔~"))
        // Leaving before the task is done is refused with a toast.
        detail.onBackPressed()
        assertEquals("请按要求完成任务~", FindKit.toast())
        FindKit.click(detail, R.id.tvDoTask)
        FindKit.views(FindKit.root(FindKit.dialogs().last())).filterIsInstance<EditText>().first().setText("我很可爱")
        FindKit.click(FindKit.dialogs().last(), R.id.iv, 1500)
        FindKit.await("the task done") { detail.isFinishing }
        // Once the task is done, the detail finishes and starts a fresh FindTaskDetailActivity.
        assertEquals(FindTaskDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(FindKit.byId("tasks", tid)["claims"].asJsonArray[0].asJsonObject["done"].asBoolean)
        // Her money is 5 after this one claimed task.
        assertEquals(5.0, FindKit.state("user:" + her.appKey())[0].asJsonObject["money"].asDouble, 0.0)
    }

    /** Men can't open packets; a packet claimed meanwhile is "all claimed"; an unfinished one leads to my tasks. */
    @Test
    fun openPacketRefusals() {
        val man = FindKit.other("13914000051", 1, "大刘")
        // num 1 makes a single packet, so one other claim empties it.
        val gone = FindKit.task(man, "说个笑话", num = 1)
        val first = FindKit.task(man, "画个圈")
        FindKit.task(man, "唱首歌")
        FindKit.user("13914000052", 1, "阿强")
        FindKit.clickInRow(FindKit.find().also { FindKit.await("the task") { FindKit.text(it, "“说个笑话”") != null } }, "“说个笑话”", R.id.fl_package)
        // A man tapping a packet gets only this toast.
        assertEquals("你不能领取红包任务噢，试试发个红包任务吧", FindKit.toast())
        FindKit.closeAll()

        val her = FindKit.user("13914000053", 2, "小红")
        val main = FindKit.find()
        FindKit.await("the tasks") { FindKit.text(main, "“说个笑话”") != null }
        // Another woman claims the only packet after the feed has loaded, so the screen still
        // offers it.
        FindKit.post(FindKit.other("13914000054", 2, "小美"), "v370/getHedEnvelopes", "id" to gone, "city" to "")
        FindKit.clickInRow(main, "“说个笑话”", R.id.fl_package)
        val open = FindKit.next(main)
        openPacket(open)
        assertTrue(FindKit.texts(open).contains("来晚了，红包已被领完。"))
        FindKit.dialog("红包已领完")
        open.finish()

        // She claims the first task without doing it, which blocks the next packet.
        FindKit.post(her, "v370/getHedEnvelopes", "id" to first, "city" to "")
        FindKit.clickInRow(main, "“唱首歌”", R.id.fl_package)
        val again = FindKit.next(main)
        // The rules were accepted earlier in this test, so the packet opens on a single tap.
        FindKit.click(again, R.id.cl, 1500)
        FindKit.click(FindKit.dialog("你有未完成的任务红包"), "好的")
        assertEquals(MyPackageTaskActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /** The Find tab's "my red-packet tasks" lists the packet she claimed. */
    @Test
    fun myTasks() {
        val tid = FindKit.task(FindKit.other("13914000061", 1, "大刘"), "拍张晚霞")
        FindKit.task(FindKit.other("13914000063", 1, "老王"), "讲个故事")
        FindKit.post(FindKit.user("13914000062", 2, "小红"), "v370/getHedEnvelopes", "id" to tid, "city" to "")
        val main = FindKit.find()
        FindKit.click(main, R.id.tv_my_package_task)
        val mine = FindKit.next(main)
        FindKit.await("my task") { FindKit.text(mine, "“拍张晚霞”") != null }
        assertTrue(FindKit.texts(mine).contains("我领取了该任务红包"))
        // Only packets she claimed are listed; the task she didn't claim is absent.
        assertTrue(FindKit.text(mine, "“讲个故事”") == null)
    }

    /** A task's detail by its row (with its comments), and by id from a "type 16" notification, which keeps its own task
     *  after the first detail closed; an unknown id closes. */
    @Test
    fun taskDetail() {
        val man = FindKit.user("13914000071", 1, "大刘")
        val tid = FindKit.task(man, "拍张晚霞")
        val her = FindKit.other("13914000072", 2, "小美")
        FindKit.post(her, "v370/review", "id" to tid, "content" to "好美呀", "type" to 1, "replyid" to 0)
        // 5 candies pay exactly for the single 5-candy packet below.
        FindKit.candy(man, 5)
        // A task for her alone, with appointUid set to her id.
        val one = FindKit.post(man, "v370/sendTask", "type" to 1, "content" to "只给你的任务", "num" to 1, "money" to 5,
            "city" to "", "appointUid" to her.id(), "status" to 1)["data"].asString
        FindKit.post(her, "v390/getHedEnvelopesOneOnOne", "id" to one, "city" to "")
        // Her claim and comment on the task for her alone are what bring the notice that the test
        // opens later.
        FindKit.post(her, "v370/review", "id" to one, "content" to "完成啦", "type" to 1, "replyid" to 0)
        val main = FindKit.find()
        FindKit.await("the task") { FindKit.text(main, "“拍张晚霞”") != null }
        FindKit.clickInRow(main, "“拍张晚霞”", R.id.cl_root)
        // FindKit.open returns a controller, so the first detail's lifecycle is driven by hand.
        val row = FindKit.open(shadowOf(main).nextStartedActivity)
        val detail = row.get()
        FindKit.await("its comments") { FindKit.text(detail, "好美呀") != null }
        assertTrue(FindKit.texts(detail).contains("“拍张晚霞”"))
        // Closes the first detail through its lifecycle before the detail opened by id is checked.
        row.pause().stop().destroy()

        FindKit.click(main, "消息")
        FindKit.click(main, "通知")
        FindKit.await("the notice") { FindKit.text(main, "小美完成了你的任务红包") != null }
        FindKit.click(main, "小美完成了你的任务红包")
        val byId = FindKit.next(main)
        FindKit.await("the task by id") { FindKit.text(byId, "“只给你的任务”") != null }

        // An id with no task shows the not-found dialog, whose button closes the screen.
        val none = FindKit.start(Intent(main, FindTaskDetailActivity::class.java).putExtra("taskID", "999999"))
        FindKit.click(FindKit.dialog("任务不存在"), "好的，返回上级")
        assertTrue(none.isFinishing)
    }

    /** An open detail that gets a new intent for another task shows that task, its claimer once, and sends a comment once. */
    @Test
    fun taskDetailOnANewIntent() {
        val man = FindKit.other("13914000081", 1, "大刘")
        val first = FindKit.task(man, "拍张晚霞")
        val second = FindKit.task(man, "讲个故事")
        val mei = FindKit.other("13914000083", 2, "小美")
        FindKit.post(mei, "v370/getHedEnvelopes", "id" to second, "city" to "")
        FindKit.post(mei, "v370/review", "id" to second, "content" to "讲完啦", "type" to 1, "replyid" to 0)
        FindKit.user("13914000082", 2, "小红")
        fun byId(id: String) = Intent(FindKit.app, FindTaskDetailActivity::class.java).putExtra("taskID", id)
        val detail = FindKit.open(byId(first))
        FindKit.await("the first task") { FindKit.text(detail.get(), "“拍张晚霞”") != null }
        // Delivers a second intent to the same activity instead of starting a new one.
        detail.newIntent(byId(second))
        FindKit.await("the second task") { FindKit.text(detail.get(), "“讲个故事”") != null }
        assertEquals(2, FindKit.view<LinearLayout>(detail.get(), R.id.ll_people).childCount) // her avatar and the label
        FindKit.click(detail.get(), R.id.tv_comment)
        FindKit.views(FindKit.root(FindKit.dialogs().last())).filterIsInstance<EditText>().first().setText("好故事")
        FindKit.click(FindKit.dialogs().last(), R.id.iv, 1500)
        FindKit.await("the comment") { sent(1).any { it["content"].asString == "好故事" } }
        // Exactly one review with this text, so the comment went out once after the new intent.
        assertEquals(1, sent(1).count { it["content"].asString == "好故事" })
    }
}

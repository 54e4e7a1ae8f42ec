package com.melsatix.common.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melsatix.common.AppStart
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.other.FaceLivenessExpActivity
import com.melsatix.common.ui.other.SettingActivity
import com.melsatix.common.ui.user.MineKit.albums
import com.melsatix.common.ui.user.MineKit.await
import com.melsatix.common.ui.user.MineKit.editButton
import com.melsatix.common.ui.user.MineKit.mask
import com.melsatix.common.ui.user.MineKit.mineBinding
import com.melsatix.common.ui.user.MineKit.pickFirst
import com.melsatix.common.ui.user.MineKit.rv
import com.melsatix.common.ui.user.MineKit.submitDialog
import com.melsatix.common.ui.user.MineKit.follow
import com.melsatix.common.ui.user.MineKit.idle
import com.melsatix.common.ui.user.MineKit.post
import com.melsatix.common.ui.user.MineKit.record
import com.melsatix.common.ui.user.MineKit.tap
import com.melsatix.common.ui.user.MineKit.toast
import com.melsatix.common.ui.view.ListLabel
import com.melsatix.common.ui.vip.DiamondVipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The Mine tab: the signed-in user's own page, album, posts, profile and face check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineJobsTest {
    /**
     * Runs after every test, pass or fail, so each test starts with no open screens and only its
     * own accounts.
     */
    @After
    fun close() = MineKit.closeAll()

    @Test
    fun myPageShowsMeMyAlbumAndVideosAndEachButtonOpensItsScreen() {
        val me = MineKit.user("13817000001", 2, "小雅")
        // Type 1 is a photo and type 2 a video; only the first photo has a mask.
        post(me, "addAlbum", "image" to "uploads/a.jpg", "image_mask" to "uploads/a_m.jpg", "type" to 1, "size" to "64*48")
        post(me, "addAlbum", "image" to "uploads/b.jpg", "type" to 1, "size" to "64*48")
        post(me, "addAlbum", "image" to "uploads/v.mp4", "type" to 2, "size" to "0*0")
        val main = MineKit.mine()
        val b = mineBinding(main)
        await("my album and videos") { b.rvAlbum.adapter?.itemCount == 3 && b.rvVideo.adapter?.itemCount == 1 }
        val shown = MineKit.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("小雅", "普通用户", "女神特权", "我的相册", "我的视频")))
        assertEquals(View.GONE, b.tvAlbumEmpty.visibility)
        assertEquals(View.GONE, b.tvVideoEmpty.visibility)

        // Each button paired with the screen it must start; the wallet and 女神特权 both open
        // AtyContainer.
        val screens = listOf<Pair<View, Class<*>>>(
            b.vDynamic to DynamicActivity::class.java, b.vAlbum to MyAlbumActivity::class.java,
            b.clVip to DiamondVipActivity::class.java, editButton(main) to UserEditActivity::class.java,
            b.flVideoTitle to MyAlbumActivity::class.java, b.vWallet to AtyContainer::class.java,
            b.vOneInv to OneInvActivity::class.java, b.flLady to AtyContainer::class.java, b.vSetting to SettingActivity::class.java
        )
        // follow takes the next started activity from main's queue, so each button must start
        // exactly its own screen, in this order.
        for ((button, screen) in screens) {
            tap(button)
            // A screen that finishes itself at once counts as failing to open.
            assertFalse("${screen.simpleName} stays open", follow(main, screen).isFinishing)
        }
    }

    @Test
    fun uploadsAPhotoWithItsStickerMaskToMyAlbum() {
        val me = MineKit.user("13817000011", 1, "阿明")
        // One 64×48 picture, the size png makes by default.
        TestMediaStore.install(MineKit.png("me.png"))
        val main = MineKit.mine()
        tap(main.findViewById(R.id.tvUpAlbum))
        pickFirst(main)
        mask(main)
        await("the album entry") { albums(me).isNotEmpty() }
        val photo = albums(me).single()
        // "64*48" comes from png's default width 64 and height 48.
        assertEquals("64*48", photo["size"].asString)
        assertTrue(photo["image"].asString.isNotEmpty() && photo["imageMask"].asString.isNotEmpty())
        await("the photo on my page") { mineBinding(main).rvAlbum.adapter?.itemCount == 1 }
        assertEquals(View.GONE, mineBinding(main).tvAlbumEmpty.visibility)
    }

    @Test
    fun uploadsAVideoAndKeepsItsSizeRules() {
        val me = MineKit.user("13817000021", 2, "小雅")
        // A 4096-byte file listed as 10 seconds long.
        TestMediaStore.install(video = listOf(MineKit.video("short.mp4") to 10))
        val main = MineKit.mine()
        tap(main.findViewById(R.id.tv_up_video))
        pickFirst(main)
        await("the video entry") { albums(me).isNotEmpty() }
        assertEquals(2, albums(me).single()["type"].asInt)
        await("the video on my page") { mineBinding(main).rvVideo.adapter?.itemCount == 1 }
        assertTrue(CommonInfo.isAlbumHasVideo)

        // over 5 MB it is compressed first; still over 50 MB after that, it is refused
        TestMediaStore.install(video = listOf(MineKit.video("big.mp4", 6 shl 20) to 12))
        tap(main.findViewById(R.id.tv_up_video))
        pickFirst(main)
        await("the compressed video") { albums(me).size == 2 }
        // 51 shl 20 is 53,477,376 bytes, over 50 MB, so it is refused.
        TestMediaStore.install(video = listOf(MineKit.video("huge.mp4", 51 shl 20) to 12))
        tap(main.findViewById(R.id.tv_up_video))
        pickFirst(main)
        await("the refusal") { toast() == "视频太大啦，换个小点的试试！" }
        // The refused video adds no album entry.
        assertEquals(2, albums(me).size)

        // 我的视频 → 上传: the list keeps the new video beside the ones it had
        TestMediaStore.install(video = listOf(MineKit.video("short.mp4") to 10))
        tap(mineBinding(main).flVideoTitle)
        val videos = follow(main, MyAlbumActivity::class.java)
        // The list shows the two videos uploaded so far.
        await("my videos") { rv(videos, R.id.rvAlbum).adapter?.itemCount == 2 }
        tap(videos.findViewById(R.id.menu_save))
        pickFirst(videos)
        await("the uploaded video in the list") { albums(me).size == 3 && rv(videos, R.id.rvAlbum).adapter?.itemCount == 3 }
    }

    @Test
    fun changesTheAvatarThroughThePickerAndTheMask() {
        val me = MineKit.user("13817000031", 1, "阿明")
        TestMediaStore.install(MineKit.png("face.png"))
        val main = MineKit.mine()
        // clNoHeader shows while the user has no avatar.
        assertEquals(View.VISIBLE, mineBinding(main).clNoHeader.visibility)
        tap(mineBinding(main).ivHeader)
        pickFirst(main)
        mask(main)
        await("the new avatar") { record(me)["image"].asString.isNotEmpty() }
        assertTrue(record(me)["imageMask"].asString.isNotEmpty())
        // The local user picks up the uploaded path, not the device file.
        await("my page with the avatar") { CommonInfo.userInfo?.image?.contains("uploads/") == true }
    }

    @Test
    fun myAlbumLoadsUploadsAndDeletes() {
        val me = MineKit.user("13817000041", 1, "阿明")
        post(me, "addAlbum", "image" to "uploads/a.jpg", "type" to 1, "size" to "64*48")
        TestMediaStore.install(MineKit.png("new.png"))
        val main = MineKit.mine()
        // a push of type 9 opens my album, as tapping the album does
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION").putExtra("android", "{\"pushType\":9}"))
        // Gives the broadcast time to reach the receiver and start the album.
        idle(500)
        val album = follow(main, MyAlbumActivity::class.java)
        val list = rv(album, R.id.rvAlbum)
        await("my photos") { list.adapter?.itemCount == 1 }
        assertTrue(MineKit.texts(album).contains("长按可删除"))

        tap(album.findViewById(R.id.menu_save))
        pickFirst(album)
        mask(album)
        await("the uploaded photo in the list") { albums(me).size == 2 && list.adapter?.itemCount == 2 }

        // Waits until the first row is laid out, so its holder exists.
        idle(300) { list.findViewHolderForAdapterPosition(0) != null }
        // A long press shows the delete badge on the photos.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivContent).performLongClick()
        idle(300)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivDelete))
        assertTrue(MineKit.dialogTexts().contains("确定删除吗？"))
        // Confirms the deletion in the dialog.
        submitDialog()
        await("the deletion") { albums(me).size == 1 && list.adapter?.itemCount == 1 }
        assertEquals("删除成功", toast())
    }

    @Test
    fun aSecondTapOnTheBadgeOfARemovedPhotoDeletesNothingMore() {
        val me = MineKit.user("13817000091", 1, "阿明")
        post(me, "addAlbum", "image" to "uploads/a.jpg", "type" to 1, "size" to "64*48")
        post(me, "addAlbum", "image" to "uploads/b.jpg", "type" to 1, "size" to "64*48")
        MineKit.mine()
        val album = MineKit.start(Intent(MineKit.app, MyAlbumActivity::class.java))
        await("my album") { album.findViewById<View>(R.id.rvAlbum) != null }
        val list = rv(album, R.id.rvAlbum)
        await("my photos") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // Kept after the deletion, so the second tap hits the badge of the photo already removed.
        val first = list.findViewHolderForAdapterPosition(0)!!
        first.itemView.findViewById<View>(R.id.ivContent).performLongClick()
        idle(300)
        tap(first.itemView.findViewById(R.id.ivDelete))
        submitDialog()
        await("the deletion") { albums(me).size == 1 && list.adapter?.itemCount == 1 }
        tap(first.itemView.findViewById(R.id.ivDelete))
        // No confirmation is asked again and the server still holds one photo.
        assertFalse(MineKit.dialogTexts().contains("确定删除吗？"))
        assertEquals(1, albums(me).size)
    }

    @Test
    fun myPostsListAndDelete() {
        val me = MineKit.user("13817000051", 1, "阿明")
        // Two posts at the same place; 春熙路 is posted second.
        for (name in listOf("太古里", "春熙路")) post(me, "v350/clock", "gdCode" to "B0$name", "name" to name, "type" to 5,
            "lat" to 30.65, "lng" to 104.08, "locaLat" to 30.65, "locaLng" to 104.08)
        val main = MineKit.mine()
        tap(mineBinding(main).vDynamic)
        val posts = follow(main, DynamicActivity::class.java)
        val list = rv(posts, R.id.rvDynamic)
        await("my posts") { MineKit.texts(posts).containsAll(listOf("太古里", "春熙路")) }
        // Row 0 is 春熙路, the newer post, as the await below shows.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_more))
        assertTrue(MineKit.dialogTexts().contains("是否删除这条动态"))
        submitDialog()
        await("the deletion") { !MineKit.texts(posts).contains("春熙路") }
        assertTrue(MineKit.texts(posts).contains("太古里"))
        // Splitting on the uid gives n + 1 parts for n posts; one post left gives 2 parts, so 1.
        assertEquals(1, MineKit.server.stateJson("clocks").split("\"uid\":\"${me.id()}\"").size - 1)
    }

    /**
     * Throws NoSuchElementException when no ListLabel holds the label.
     */
    private fun row(a: Activity, label: String) = MineKit.views(a.window.decorView).filterIsInstance<ListLabel>().first { AppStart.texts(it).contains(label) }

    /** Sets the showing picker's columns to [values] (null keeps one) and confirms. */
    private fun pick(vararg values: Int?) {
        val dialog = MineKit.lastDialog()
        // Hidden wheels are dropped, so index i is the i-th wheel on screen.
        val wheels = MineKit.views(dialog.window!!.decorView).filterIsInstance<NumberPicker>().filter { it.isShown }.toList()
        values.forEachIndexed { i, v -> if (v != null) wheels[i].value = v }
        // Throws if the dialog shows no 确定.
        MineKit.text(dialog.window!!.decorView, "确定")!!.performClick()
        idle(300)
    }

    @Test
    fun editsMyProfileThroughItsPickersAndSaves() {
        val me = MineKit.user("13817000061", 1, "阿明")
        val main = MineKit.mine()
        tap(editButton(main))
        val edit = follow(main, UserEditActivity::class.java)
        // Lets the screen load the user's profile before fields are changed.
        idle(1000)
        // Leading and trailing spaces are trimmed on save, giving "阿明明".
        edit.findViewById<EditText>(R.id.etNickName).setText("  阿明明 ")
        edit.findViewById<EditText>(R.id.etSign).setText("周末爬山")
        // Wheel value 35 is saved as height 175; value 3 on 学历 is saved as education 4.
        tap(row(edit, "身高")); pick(35)
        tap(row(edit, "学历")); pick(3)
        tap(row(edit, "身材")); pick(1)
        tap(row(edit, "职业")); pick(null, 1)
        tap(row(edit, "所在城市")); pick(null, 1)
        // No values: the picker's default date is confirmed as it is.
        tap(row(edit, "生日")); pick()
        tap(edit.findViewById(R.id.ll_wechat))
        MineKit.views(MineKit.lastDialog().window!!.decorView).filterIsInstance<EditText>().first().setText("aming_2024")
        submitDialog()
        tap(edit.findViewById(R.id.menu_save))
        // A successful save closes the edit screen.
        await("the saved profile") { edit.isFinishing }
        assertEquals("保存成功", toast())
        val saved = record(me)
        assertEquals("阿明明", saved["nick"].asString)
        assertEquals("周末爬山", saved["sign"].asString)
        assertEquals(175, saved["height"].asInt)
        assertEquals(4, saved["education"].asInt)
        assertEquals("aming_2024", saved["weixin"].asString)
        assertTrue(saved["birthday"].asString.isNotEmpty() && saved["location"].asString.isNotEmpty() && saved["occupation"].asInt > 0)
    }

    @Test
    fun profileEditRefusesABadWechatIdAndABlankNickname() {
        val me = MineKit.user("13817000071", 1, "阿明")
        // "12" is stored beforehand, so the profile opens with a wechat id the screen refuses.
        post(me, "setWeiXin", "weiXin" to "12")
        val main = MineKit.mine()
        tap(editButton(main))
        val edit = follow(main, UserEditActivity::class.java)
        idle(1000)
        // Saving is refused while that wechat id is unchanged.
        tap(edit.findViewById(R.id.menu_save))
        assertEquals("请设置正确的微信号", toast())

        tap(edit.findViewById(R.id.ll_wechat))
        val dialog = MineKit.lastDialog()
        val field = MineKit.views(dialog.window!!.decorView).filterIsInstance<EditText>().first()
        // "1a" shows the inline error as typed and a toast on submit.
        field.setText("1a")
        idle(200)
        assertEquals("微信号不正确", dialog.findViewById<android.widget.TextView>(R.id.tv_error).text.toString())
        dialog.findViewById<View>(R.id.btnPopSubmit).performClick()
        assertEquals("微信号格式不正确", toast())
        field.setText("aming_2024")
        idle(200)
        dialog.findViewById<View>(R.id.btnPopSubmit).performClick()
        // A valid id closes the dialog.
        assertFalse(dialog.isShowing)

        // A blank nickname is refused even after the wechat id was fixed.
        edit.findViewById<EditText>(R.id.etNickName).setText("   ")
        tap(edit.findViewById(R.id.menu_save))
        assertEquals("用户昵称不能为空", toast())
        assertFalse(edit.isFinishing)
        // Nothing reached the server: the nickname and the old wechat id "12" are unchanged.
        assertEquals("阿明" to "12", record(me).let { it["nick"].asString to it["weixin"].asString })
    }

    @Test
    fun faceVerificationStaysClosedWithoutTheLicence() {
        val me = MineKit.user("13817000081", 2, "小雅")
        val main = MineKit.mine()
        // a push of type 10 opens face verification
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION").putExtra("android", "{\"pushType\":10}"))
        idle(500)
        val face = follow(main, FaceAuthActivity::class.java)
        tap(face.findViewById(R.id.btnStart))
        // The liveness check is started for a result, so its answer comes back through
        // receiveResult.
        val liveness = shadowOf(face).nextStartedActivityForResult
        assertEquals(FaceLivenessExpActivity::class.java.name, liveness.intent.component!!.className)
        // the liveness check never completes without the licence: the user leaves it
        val check = MineKit.start(liveness.intent)
        check.onBackPressed()
        // The result the face screen gets when the user leaves the liveness check.
        shadowOf(face).receiveResult(liveness.intent, Activity.RESULT_CANCELED, null)
        idle(500)
        // A cancelled check leaves the face screen open, and isFace stays 0 on the server and on
        // the device.
        assertFalse(face.isFinishing)
        assertEquals(0, record(me)["isFace"].asInt)
        assertEquals(0, CommonInfo.userInfo?.isFace)
        face.onBackPressed()
        assertTrue(face.isFinishing)
    }
}

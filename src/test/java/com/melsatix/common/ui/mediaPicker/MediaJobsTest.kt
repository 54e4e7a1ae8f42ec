/*
 * Robolectric UI tests for the media tools. Each test signs in a fresh user through MineKit and
 * seeds TestMediaStore with pictures and timed videos. It then drives the real screens by taps and
 * reads the results back from views, toasts, dialogs and the user's server record. Picker rows are
 * reached through cell, which waits for a row's view holder before looking inside it.
 * MineKit.closeAll runs after each test. The checks cover the length and existence limits on
 * videos, the face rule for a woman's avatar, the sticker mask with its one-time tips and its
 * close event, the full-screen album viewer and the camera tile.
 */
package com.melsatix.common.ui.mediaPicker

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melsatix.common.databinding.ActivityWomanMatchBinding
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.common.R
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.ui.user.MaskMakeActivity
import com.melsatix.common.ui.user.MineKit
import com.melsatix.common.ui.user.MineKit.albums
import com.melsatix.common.ui.user.MineKit.await
import com.melsatix.common.ui.user.MineKit.follow
import com.melsatix.common.ui.user.MineKit.idle
import com.melsatix.common.ui.user.MineKit.lastDialog
import com.melsatix.common.ui.user.MineKit.mineBinding
import com.melsatix.common.ui.user.MineKit.post
import com.melsatix.common.ui.user.MineKit.record
import com.melsatix.common.ui.user.MineKit.rv
import com.melsatix.common.ui.user.MineKit.tap
import com.melsatix.common.ui.user.MineKit.toast
import com.melsatix.common.ui.user.TestMediaStore
import com.melsatix.common.ui.user.UserEditActivity
import com.melsatix.common.ui.view.viewer.ViewerActivity
import com.melsatix.common.ui.welcome.WomanMatchActivity
import me.minetsh.imaging.view.IMGStickerImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The shared media tools: the pickers, the sticker mask and the full-screen viewer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaJobsTest {
    /**
     * Runs after every test, so screens opened by one test cannot be picked up by follow or toast
     * in the next.
     */
    @After
    fun close() = MineKit.closeAll()

    /**
     * Returns the view with the given id inside the row at position. The holder exists only once
     * the list has laid that row out, so it waits for it first.
     */
    private fun cell(list: RecyclerView, position: Int, id: Int): View {
        await("item $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun pickerListsMyPicturesAndOnlyVideosWithinTheLengthLimit() {
        MineKit.user("13818000001", 2, "小雅")
        TestMediaStore.install(MineKit.png("a.png"), MineKit.png("b.png"),
            video = listOf(MineKit.video("ten.mp4") to 10, MineKit.video("long.mp4") to 20))
        val main = MineKit.mine()
        tap(main.findViewById(R.id.tvUpAlbum))
        val photos = follow(main, AtyMediaPicker::class.java)
        assertTrue(MineKit.texts(photos).contains("选择图片文件"))
        val list = rv(photos, R.id.rv)
        // Two pictures give a count of three, so the list holds one item besides the two files.
        await("the pictures") { list.adapter?.itemCount == 3 }
        // The next button stays hidden until something is checked, and ticking one cell makes it
        // visible.
        assertEquals(View.GONE, photos.findViewById<View>(R.id.tvNext).visibility)
        tap(cell(list, 2, R.id.ivCheck))
        assertEquals(View.VISIBLE, photos.findViewById<View>(R.id.tvNext).visibility)
        photos.finish()

        tap(main.findViewById(R.id.tv_up_video))
        val videos = follow(main, AtyMediaPicker::class.java)
        assertTrue(MineKit.texts(videos).contains("选择视频文件"))
        val vlist = rv(videos, R.id.rv)
        // Of the 10 s and 20 s videos, only the 10 s one is within the 15 s limit. The count is
        // that video plus the extra item, and its cell shows the length formatted as 00:10.
        await("the videos up to 15 s") { vlist.adapter?.itemCount == 2 }
        assertEquals("00:10", cell(vlist, 1, R.id.tv_duration).let { (it as TextView).text.toString() })
    }

    @Test
    fun imagePickerRefusesLongOrMissingVideosAndAWomansAvatarWithoutAFace() {
        val me = MineKit.user("13818000011", 2, "小雅")
        TestMediaStore.install(MineKit.png("noface.png"), video = listOf(MineKit.video("ok.mp4") to 10,
            File(MineKit.app.cacheDir, "gone.mp4") to 8, MineKit.video("long.mp4") to 20))
        val match = MineKit.start(android.content.Intent(MineKit.app, WomanMatchActivity::class.java))
        // The match screen's layout is data-bound, so its binding is found from the content view's
        // first child to reach the v2 view.
        tap(DataBindingUtil.findBinding<ActivityWomanMatchBinding>(match.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.v2)
        MineKit.dialogText("上传视频")!!.performClick()
        idle(300)
        val picker = follow(match, ImagePickerActivity::class.java)
        val list = rv(picker, R.id.rvImage)
        // Unlike the album picker, this list keeps the 20 s video too: three videos plus the
        // camera tile give 4. The refusals come only when Next is pressed.
        await("the videos") { list.adapter?.itemCount == 4 }
        // Position 1 is refused for length. Position 2 is refused because gone.mp4 was only named
        // in the cache dir and never written, so the rows run in the reverse of the order given to
        // install. Each refusal leaves the picker open.
        for ((position, refusal) in listOf(1 to "仅支持15秒内视频哦！", 2 to "文件不存在！")) {
            tap(cell(list, position, R.id.ivCheck))
            tap(picker.findViewById(R.id.ivNext))
            assertEquals(refusal, toast())
        }
        assertFalse(picker.isFinishing)
        // Position 3, the 10 s video that exists, is accepted: the picker finishes and an entry of
        // type 2 appears in her album.
        tap(cell(list, 3, R.id.ivCheck))
        tap(picker.findViewById(R.id.ivNext))
        assertTrue(picker.isFinishing)
        await("the video in my album") { albums(me).any { it["type"].asInt == 2 } }

        // her avatar must show a face: a picture without one is refused
        val main = MineKit.mine()
        tap(MineKit.editButton(main))
        val edit = follow(main, UserEditActivity::class.java)
        tap(edit.findViewById(R.id.llHeader))
        val avatars = follow(edit, ImagePickerActivity::class.java)
        // The tips dialog shown as the avatar picker opens is dismissed first.
        MineKit.dialogText("我知道了")!!.performClick()
        val images = rv(avatars, R.id.rvImage)
        await("the pictures") { images.adapter?.itemCount == 2 }
        tap(cell(images, 1, R.id.ivCheck))
        tap(avatars.findViewById(R.id.ivNext))
        // The picture holds no face, so a dialog and a toast appear. Choosing 好的 keeps her in the
        // picker, and the image field on her record stays empty.
        await("the face check") { MineKit.dialogTexts().contains("检测不到人脸，建议更换照片") }
        assertEquals("未检测到人脸", toast())
        tap(MineKit.dialogText("好的")!!)
        assertFalse(avatars.isFinishing)
        assertEquals("", record(me)["image"].asString)
    }

    @Test
    fun aMansAvatarWithoutAFaceMayGoOnThroughTheStickerMask() {
        val me = MineKit.user("13818000021", 1, "阿明")
        TestMediaStore.install(MineKit.png("noface.png"))
        val main = MineKit.mine()
        tap(MineKit.editButton(main))
        val edit = follow(main, UserEditActivity::class.java)
        tap(edit.findViewById(R.id.llHeader))
        val picker = follow(edit, ImagePickerActivity::class.java)
        assertTrue(MineKit.texts(picker).contains("选择头像"))
        MineKit.dialogText("我知道了")!!.performClick()
        val images = rv(picker, R.id.rvImage)
        await("the pictures") { images.adapter?.itemCount == 2 }
        tap(cell(images, 1, R.id.ivCheck))
        tap(picker.findViewById(R.id.ivNext))
        await("the face check") { MineKit.dialogTexts().contains("检测不到人脸，建议更换照片") }
        // His dialog offers 以后再说, which lets the faceless picture go on to the sticker mask
        // instead of stopping there.
        tap(MineKit.dialogText("以后再说")!!)
        // The block tapped on the mask screen picks the mask at position 3 through the parent of
        // its image.
        MineKit.mask(edit) { mask ->
            // another mask from the list goes on the sticker
            tap(cell(rv(mask, R.id.rvMask), 3, R.id.ivMask).parent as View)
        }
        await("back on the profile") { picker.isFinishing }
        // The avatar is saved from the edit screen's save menu. After that, both the image and the
        // mask image on his record are set.
        tap(edit.findViewById(R.id.menu_save))
        await("the saved avatar") { record(me)["image"].asString.isNotEmpty() }
        assertTrue(record(me)["imageMask"].asString.isNotEmpty())
    }

    @Test
    fun stickerTipsShowOnceAndAPhotoWithoutStickerGoesUpPlain() {
        val me = MineKit.user("13818000031", 1, "阿明")
        TestMediaStore.install(MineKit.png("a.png"))
        val main = MineKit.mine()
        tap(main.findViewById(R.id.tvUpAlbum))
        MineKit.pickFirst(main)
        MineKit.mask(main)
        await("the first photo") { albums(me).size == 1 }
        // First upload: the tips are shown and the photo keeps its sticker, so its imageMask is
        // set.
        assertTrue(albums(me)[0]["imageMask"].asString.isNotEmpty())

        tap(main.findViewById(R.id.tvUpAlbum))
        MineKit.pickFirst(main)
        MineKit.mask(main) { mask ->
            assertTrue("no tips the second time", MineKit.dialogTexts().isEmpty())
            // a long press takes the sticker off
            MineKit.views(mask.findViewById(R.id.ivHeaderMask)).first { it is IMGStickerImageView }.performLongClick()
        }
        // Second upload: with the sticker long-pressed off, the album's second entry has an empty
        // imageMask.
        await("the plain photo") { albums(me).size == 2 }
        assertEquals("", albums(me)[1]["imageMask"].asString)
    }

    /** Leaving the sticker mask screen opened from the album upload leaves nothing observing its close event. */
    @Test
    fun leavingTheStickerMaskLetsTheScreenGo() {
        MineKit.user("13818000061", 1, "阿明")
        TestMediaStore.install(MineKit.png("a.png"))
        val main = MineKit.mine()
        tap(main.findViewById(R.id.tvUpAlbum))
        MineKit.pickFirst(main)
        val mask = follow(main, MaskMakeActivity::class.java)
        // The channel is taken before leaving, so the check after closeAll looks at the same
        // observable the mask screen used.
        val closeEvent = EventBus.getInstance().with<Boolean>("image_mask_close")
        mask.onBackPressed()
        MineKit.closeAll()
        assertFalse("the closed screen still waits for the close event", closeEvent.hasObservers())
    }

    @Test
    fun viewerShowsMyAlbumFullScreen() {
        val me = MineKit.user("13818000041", 1, "阿明")
        // Two album pictures are added straight on the server, so the album shows 2 items without
        // any upload screen.
        post(me, "addAlbum", "image" to "uploads/a.jpg", "type" to 1, "size" to "64*48")
        post(me, "addAlbum", "image" to "uploads/b.jpg", "type" to 1, "size" to "64*48")
        val main = MineKit.mine()
        val album = mineBinding(main).rvAlbum
        await("my album") { album.adapter?.itemCount == 2 }
        tap(cell(album, 0, R.id.ivImage))
        val viewer = follow(main, ViewerActivity::class.java)
        // The index reads position plus one over the count. Page 0 of 2 shows 1/2, and after
        // moving to page 1 and idling, it shows 2/2.
        assertEquals("1/2", viewer.findViewById<TextView>(R.id.tvIndex).text.toString())
        viewer.findViewById<ViewPager2>(R.id.vpViewer).currentItem = 1
        idle(300)
        assertEquals("2/2", viewer.findViewById<TextView>(R.id.tvIndex).text.toString())
        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child, so the
        // second page's view is found there. A tap on that page's first clickable view closes the
        // viewer.
        val page = (viewer.findViewById<ViewPager2>(R.id.vpViewer).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        tap(MineKit.views(page).first { it.hasOnClickListeners() })
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun theCameraTileOpensTheCameraWithoutWriteAccess() {
        MineKit.user("13818000051", 1, "阿明")
        // from Android 13 on, write access to shared storage is never granted
        shadowOf(MineKit.app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        TestMediaStore.install(MineKit.png("a.png"))
        // The picker is started directly, with no profile screen in front of it.
        val picker = MineKit.start(android.content.Intent(MineKit.app, ImagePickerActivity::class.java))
        val list = rv(picker, R.id.rvImage)
        await("the pictures") { list.adapter?.itemCount == 2 }
        // Position 0 is the camera tile, not a picture. Tapping it must start an image capture
        // intent even though write access was denied.
        await("the camera tile") { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).nextStartedActivity?.action)
    }
}

/*
 * Robolectric tests drive the meet tab of MainActivity and its match and video screens against
 * Meet's server. Each test creates accounts and posts their data through Meet, saves a location
 * fix, launches the activity, then polls with Meet.await until a list is loaded before tapping
 * rows, tabs and dialogs. The list helpers read nicks from the shown RecyclerView adapter, so
 * assertions compare order as displayed. Diamond status is granted with markVip before main() is
 * called, and closeAll runs after each test.
 */
package com.melsatix.common.ui.see

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsatix.common.R
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.bean.See
import com.melsatix.common.event.EventBus
import com.melsatix.common.face.FaceFrameLayout
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.view.RangeSeekBar
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetJobsTest {
    @After
    fun close() = Meet.closeAll()

    /**
     * Passed as the expiry with every markVip call in this class.
     */
    private val forever = "0000-00-00 00:00:00"

    /**
     * single() fails the test unless exactly one MeetFragment is attached.
     */
    private fun meet(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<MeetFragment>().single()

    /** The people list showing (hot, nearby or new). */
    private fun list(a: MainActivity) = meet(a).childFragmentManager.fragments.filterIsInstance<MeetListFragment>().single { !it.isHidden }

    private fun rv(a: MainActivity) = list(a).requireView().findViewById<RecyclerView>(R.id.rvRecycle)

    @Suppress("UNCHECKED_CAST")
    private fun people(a: MainActivity) = (rv(a).adapter as BaseQuickAdapter<See, *>?)?.data?.map { it.nick }.orEmpty()

    /** Women around Shenzhen: w1 is the nearest, the first to join and the last active. */
    private fun women(n: Int) = (1..n).map { i ->
        Thread.sleep(2)
        // The 2 ms sleeps keep join and activity times distinct. For n = 12 the latitudes run from
        // 22.55 to 22.66, and getUserData is posted from w12 back to w1.
        Meet.other("1381400%04d".format(i), 2, "w$i").also {
            Meet.post(it, "setLocation", "province" to "广东", "location" to "深圳", "latitude" to 22.54 + i * 0.01, "longitude" to 114.06)
        }
    }.also { it.reversed().forEach { w -> Thread.sleep(2); Meet.post(w, "getUserData") } }

    @Test
    fun aDiamondManBrowsesActiveNearbyAndNewPageByPage() {
        val me = Meet.user("13814100001", 1, "阿明")
        // Granted before main() so the app starts as a diamond member.
        Meet.server.markVip(me.appKey(), 2, forever)
        val w = women(12)
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        // The first page holds 10 of the 12 women, most recently active first, so w1 leads.
        Meet.await("active list") { people(a).size == 10 }
        assertEquals((1..10).map { "w$it" }, people(a))
        assertNotNull(Meet.text(rv(a), "w1，0"))
        // Scrolling to the last row loads the next page, which adds the remaining two.
        rv(a).scrollToPosition(rv(a).adapter!!.itemCount - 1)
        Meet.await("second page") { people(a).size == 12 }
        assertEquals(listOf("w11", "w12"), people(a).drop(10))

        Meet.click(a.window.decorView, "附近")
        Meet.await("nearby list") { people(a).size == 10 }
        assertEquals((1..10).map { "w$it" }, people(a))
        Meet.click(a.window.decorView, "新人")
        Meet.await("new list") { people(a).size == 10 }
        // The new list sorts by join time, newest first, so w12 leads and w1 and w2 fall past the
        // first page.
        assertEquals((12 downTo 3).map { "w$it" }, people(a))
        assertNull(Meet.dialog("最新列表仅限钻石会员查看噢"))

        rv(a).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Meet.await("profile") { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OtherUserInfoActivity::class.java.name, next.component!!.className)
        // Position 0 of the new list is w12, so its id travels as the uid extra.
        assertEquals(w[11].id(), next.getStringExtra("uid"))
    }

    @Test
    fun nearbyAndNewAreForDiamondMembersWhenAManBrowses() {
        Meet.user("13814100011", 1, "阿强")
        women(2)
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        Meet.await("active list") { people(a).size == 2 }
        rv(a).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The active list is open without membership: a row opens the profile directly.
        Meet.await("profile") { shadowOf(a).nextStartedActivity?.component?.className == OtherUserInfoActivity::class.java.name }

        Meet.click(a.window.decorView, "附近")
        // Without diamond status the nearby tab shows its gate dialog, yet the list behind it
        // still loads after dismissal.
        Meet.await("gate") { Meet.dialog("附近列表仅限钻石会员查看噢") != null }
        Meet.dialog("附近列表仅限钻石会员查看噢")!!.dismiss()
        Meet.await("nearby list") { people(a).size == 2 }
        rv(a).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Meet.idle(500)
        // With the gate in place, a tapped row starts nothing and reopens the dialog instead.
        assertNull(shadowOf(a).nextStartedActivity)
        val gate = checkNotNull(Meet.dialog("附近列表仅限钻石会员查看噢"))
        Meet.click(gate.window!!.decorView, "立即升级")
        assertEquals(DiamondVipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyListLeadsToMatchSettingsWhichLoadAndSave() {
        val me = Meet.user("13814100021", 2, "小雅")
        Meet.server.markVip(me.appKey(), 2, forever)
        // Only an age range is saved, so the settings screen must show 20 to 30 once loaded from
        // the server.
        Meet.post(me, "editUserData", "userData" to "{\"ageSection\":\"20,30\"}")
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        // No men were created, so the list shows its empty state with the change-match button.
        Meet.await("empty list") { list(a).view?.findViewById<View>(R.id.btnChangeMatch) != null }
        list(a).requireView().findViewById<View>(R.id.btnChangeMatch).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MatchSettingActivity::class.java.name, next.component!!.className)
        // The city comes from the saved fix.
        assertEquals("深圳", next.getStringExtra("city"))

        val s = Meet.start(next)
        val age = s.findViewById<RangeSeekBar>(R.id.rsbAgeRange)
        Meet.await("settings loaded") { age.getMinValue() == 20 && age.getMaxValue() == 30 }
        age.setMinValue(25)
        (s as MatchSettingActivity).binding.v2.performClick() // 期望关系: choosing re-posts the match, the slider keeps 25
        Meet.click(Meet.dialog("寻求关系")!!.window!!.decorView, "确定")
        Meet.click(s.window.decorView, "保存")
        Meet.await("saved") { s.isFinishing }
        val saved = Meet.record(me)["match"].asJsonObject
        // The record holds the 25 set on the slider and the city from the fix. showSex reads "1"
        // for this woman.
        assertEquals("25,30", saved["ageSection"].asString)
        assertEquals("深圳", saved["city"].asString)
        assertEquals("1", saved["showSex"].asString)
    }

    /** The match settings' range bar, built in code without attributes, lays out and draws with its defaults. */
    @Test
    fun aRangeBarBuiltInCodeTakesItsDefaults() {
        val bar = RangeSeekBar(Meet.app)
        bar.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(168, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 520, 168)
        bar.draw(Canvas(Bitmap.createBitmap(520, 168, Bitmap.Config.ARGB_8888)))
        // With no attributes the bar falls back to a range of 20 to 35.
        assertEquals(20 to 35, bar.getMinValue() to bar.getMaxValue())
    }

    @Test
    fun matchSettingsForMembersOnlyLeadToTheMemberPage() {
        Meet.user("13814100031", 2, "小雅")
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        // Waits until the fix has set the common city, before the match screen is opened.
        Meet.await("location") { com.melsatix.common.data.CommonInfo.city == "深圳" }
        a.findViewById<View>(R.id.ivMatch).performClick()
        val s = Meet.start(shadowOf(a).nextStartedActivity) as MatchSettingActivity
        Meet.idle(500)
        // Without membership the flCatch overlay covers the settings, and tapping it leads to
        // NormalVipActivity.
        assertEquals(View.VISIBLE, s.binding.flCatch.visibility)
        s.binding.flCatch.performClick()
        assertEquals(NormalVipActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    /** A photo in a row's face frame (300 x 1000 px), its face measured as the list caches it: the margin it is shifted up by. */
    private fun faceShift(url: String, photoHeight: Int, faceTop: Int, faceHeight: Int): Int {
        // The entry goes into the static map keyed by url, so each call uses its own url. The last
        // value is the most the photo can move: photoHeight minus the 1000 px frame.
        FaceFrameLayout.map[url] = FaceFrameLayout.FaceImgConfig(300, 1000, 300, photoHeight, faceTop, faceHeight, photoHeight - 1000)
        val frame = FaceFrameLayout(Meet.app)
        frame.doImg(url, "", 0, 0, 1000, 300)
        val photo = frame.getChildAt(0)
        Meet.await("the photo laid out") { photo.layoutParams.height == photoHeight }
        // The shift is read from the photo's top margin once its height matches the configured
        // photo height.
        return (photo.layoutParams as FrameLayout.LayoutParams).topMargin
    }

    @Test
    fun aFaceLowInATallPhotoIsShiftedIntoViewWithinThePhoto() {
        // a tiny face low in the photo: moved up in steps until it sits in the upper 60% of the frame
        assertEquals(-600, faceShift(Meet.server.baseUrl() + "uploads/tiny-face.jpg", 2500, 1200, 3))
        // the photo is only 100 px taller than the frame: never shifted by more than that
        assertEquals(-100, faceShift(Meet.server.baseUrl() + "uploads/big-face.jpg", 1100, 400, 650))
    }

    /**
     * Same empty fallback as people(), for the video wall's adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun videos(a: MainActivity) = (a.findViewById<RecyclerView>(R.id.rv_video).adapter as BaseQuickAdapter<MeetVideoListItem, *>?)?.data.orEmpty()

    private fun tapVideo(a: MainActivity, pos: Int) {
        val rv = a.findViewById<RecyclerView>(R.id.rv_video)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.cdVg).performClick()
        // Gives the click's dialog or activity start time to happen before asserting.
        Meet.idle(300)
    }

    @Test
    fun theVideoWallIsForDiamondMenAndWomenWithAVideo() {
        val me = Meet.user("13814100041", 1, "阿明")
        val w = women(1).single()
        Meet.post(w, "addAlbum", "image" to "uploads/w1.mp4", "type" to 2)
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        var a = Meet.main()
        Meet.await("video wall") { videos(a).any { it.uid == w.id() } }
        val pos = videos(a).indexOfFirst { it.uid == w.id() }
        // Tapping a woman's video without diamond status shows a dialog and starts no activity.
        tapVideo(a, pos)
        assertNotNull(Meet.dialog("无限制看视频"))
        assertNull(shadowOf(a).nextStartedActivity)

        // The restart comes first, then diamond status, so the next main() launches as a member.
        Meet.restart()
        Meet.server.markVip(me.appKey(), 2, forever)
        a = Meet.main()
        Meet.await("video wall") { videos(a).any { it.uid == w.id() } }
        tapVideo(a, videos(a).indexOfFirst { it.uid == w.id() })
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MeetVideoDetailActivity::class.java.name, next.component!!.className)
        // The detail screen must stay open once started with the intent the wall built.
        assertFalse(Meet.start(next).isFinishing)
    }

    @Test
    fun aWomanWithAVideoSeesEachVideoOnceWhenHerInfoReloads() {
        val me = Meet.user("13814100061", 2, "小雅")
        Meet.post(me, "addAlbum", "image" to "uploads/me1.mp4", "type" to 2)
        val m = Meet.other("13814100062", 1, "阿亮")
        Meet.post(m, "addAlbum", "image" to "uploads/m2.mp4", "type" to 2)
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        Meet.await("video wall") { videos(a).any { it.uid == m.id() } }
        // Posting album_update makes the wall reload. After 2 s the man's video must still appear
        // only once.
        EventBus.getInstance().with<Boolean>("album_update").postValue(true)
        Meet.idle(2000)
        assertEquals(1, videos(a).count { it.uid == m.id() })
    }

    @Test
    fun aWomanWithoutAVideoIsAskedToUploadOne() {
        Meet.user("13814100051", 2, "小雅")
        val m = Meet.other("13814100052", 1, "阿亮")
        Meet.post(m, "addAlbum", "image" to "uploads/m1.mp4", "type" to 2)
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        Meet.await("video wall") { videos(a).any { it.uid == m.id() } }
        // A woman without a video gets the upload tile at position 0, ahead of others' videos.
        assertTrue("upload tile first", videos(a).first().isUpload)
        val avatar = a.findViewById<RecyclerView>(R.id.rv_video).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv)
        // the tile shows her avatar (the header placeholder while she has none) in place of the layout's image
        Meet.await("the avatar on the upload tile") { shadowOf(avatar.drawable).createdFromResId == R.drawable.icon_mine_header_placeholder }
        tapVideo(a, videos(a).indexOfFirst { it.uid == m.id() })
        assertNull(shadowOf(a).nextStartedActivity)
        // Storage permissions are granted first so confirming the dialog opens the media picker.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Meet.click(Meet.dialog("请先上传视频")!!.window!!.decorView, "确定")
        assertEquals(AtyMediaPicker::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}

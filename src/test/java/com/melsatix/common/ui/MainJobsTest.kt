/*
 * Drives MainActivity through the Meet helper. Each test creates users and data on the server
 * object, starts the activity, and waits with Meet.await for asynchronous results such as the user
 * load, the chat socket, the update check and the location. The checks cover the tab badges and
 * tab switching, the double back press that exits the process, the plus menu entries, the forced
 * update download and the location fallbacks. A last fix from today is reused, an older one is
 * not. close runs Meet.closeAll after every test. GeocoderStandIn is installed as a shadow of
 * GeocodeSearch for one test only, where it answers each query and records its name.
 */
package com.melsatix.common.ui

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityMainBinding
import com.melsatix.common.ui.find.FindSearchActivity
import com.melsatix.common.ui.find.OutWorkSelectActivity
import com.melsatix.common.ui.find.TogetherStrollActivity
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.ui.find.fragment.FindFragment
import com.melsatix.common.ui.find.task.SendFindTaskActivity
import com.melsatix.common.ui.message.MessageFragment
import com.melsatix.common.ui.see.Meet
import com.melsatix.common.ui.see.MeetFragment
import com.melsatix.common.ui.user.fragment.MineFragment
import com.melsatix.common.utilities.LocationLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() = Meet.closeAll()

    /**
     * The content view's first child is the root of the data-binding layout; findBinding returns
     * the binding attached to it, and !! fails if the layout wasn't inflated through data binding.
     */
    private fun binding(a: MainActivity) = DataBindingUtil.findBinding<ActivityMainBinding>(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * The order matches the tab indices the tests use: 0 for vTabSee, 1 for vTabFind, 2 for the
     * chat tab and 3 for vTabMine.
     */
    private val pages: List<Class<*>> = listOf(MeetFragment::class.java, FindFragment::class.java, MessageFragment::class.java, MineFragment::class.java)

    /** The tab pages showing. */
    private fun shown(a: MainActivity): List<Class<*>> = a.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass }.filter { it in pages }

    @Test
    fun mainScreenLoadsUserAndSettingsShowsBadgesAndSwitchesTabs() {
        val me = Meet.user("13813000001", 1, "阿明")
        val mei = Meet.other("13813000002", 2, "小美")
        // The await below expects this level-2 mark to make CommonInfo.isDiamondVip true.
        Meet.server.markVip(me.appKey(), 2, "0000-00-00 00:00:00")
        Meet.post(me, "editUserData", "userData" to "{\"openMaskAuto\":1}")
        // The invitation from mei is what the await below expects to show the chat tab's dot
        // (child 3).
        Meet.post(mei, "v350/invitationOne", "toUid" to me.id(), "type" to 5, "date" to "2030-01-01 19:00", "address" to "太古里", "payType" to 2)
        val a = Meet.main()
        val chatTab = binding(a).vTabChat as ViewGroup
        // Child 2 of the chat tab is the unread count and child 3 the dot. Both depend on
        // asynchronous loads, so the test polls instead of asserting once.
        Meet.await("user, settings and notice") { CommonInfo.isDiamondVip() && CommonInfo.openMaskAuto == 1 && chatTab.getChildAt(3).visibility == View.VISIBLE }
        assertEquals(View.GONE, chatTab.getChildAt(2).visibility)
        // The update prompt is found by its text; with no newer version published, none may
        // appear.
        assertNull("no newer version: no update dialog", Meet.dialog("觅尤又有新版啦，快点更新吧"))
        // Waits for the chat connection before mei's seeBatch post, which the unread badge below
        // depends on.
        Meet.await("chat socket") { Meet.server.chatOnline(me.appKey()) }
        Meet.post(mei, "seeBatch", "users" to me.appKey(), "isUse" to 0)
        Meet.await("unread badge") { chatTab.getChildAt(2).visibility == View.VISIBLE }
        assertEquals("1", (chatTab.getChildAt(2) as android.widget.TextView).text.toString())
        // Once one unread message shows as 1, the dot is hidden, so the badge and the dot don't
        // show together.
        assertEquals(View.GONE, chatTab.getChildAt(3).visibility)

        assertEquals(listOf(pages[0]), shown(a))
        // Clicks every tab in turn and ends back on the first; after 300 ms of idling, only that
        // tab's page may be unhidden.
        for ((tab, page) in listOf(binding(a).vTabFind to 1, chatTab to 2, binding(a).vTabMine to 3, binding(a).vTabSee to 0)) {
            tab.performClick()
            Meet.idle(300)
            assertEquals(listOf(pages[page]), shown(a))
        }
    }

    @Test
    fun backTwiceWithin600msExits() {
        Meet.user("13813000011", 2, "小雅")
        val a = Meet.main()
        fun back() = a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        back()
        // The first press only shows the toast and leaves the activity open.
        assertEquals("快速点击退出应用", Meet.toast())
        // 700 ms is past the 600 ms window, so the next press counts as a first press again and
        // doesn't finish.
        Thread.sleep(700)
        back()
        assertFalse(a.isFinishing)
        val before = System.getSecurityManager()
        var exited = false
        // System.exit calls checkExit. Throwing there stops the exit, so the test JVM survives,
        // and the flag records the attempt. The empty checkPermission lets every other check pass.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit").also { exited = true }
        })
        // The SecurityException from the blocked exit is expected and swallowed; finally restores
        // the previous manager even if something else is thrown.
        try {
            back()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(before)
        }
        // The second press inside the window both finishes the activity and tries to exit.
        assertTrue(exited && a.isFinishing)
    }

    @Test
    fun plusMenuOpensEachPublishScreen() {
        Meet.user("13813000021", 1, "阿明")
        // Saves a last fix, so the main screen gets a city; the vMark entry needs it.
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        val a = Meet.main()
        // The saved 深圳市 shows up in CommonInfo.city as 深圳.
        Meet.await("city") { CommonInfo.city == "深圳" }
        val b = binding(a)
        b.ivAdd.performClick()
        Meet.idle(200)
        // flBg is the menu's backdrop; VISIBLE means the plus menu is open.
        assertEquals(View.VISIBLE, b.flBg.visibility)
        val entries = listOf(
            R.id.vOutWork to OutWorkSelectActivity::class.java, R.id.vTravel to TravelTargetActivity::class.java,
            R.id.v_task to SendFindTaskActivity::class.java, R.id.vMark to FindSearchActivity::class.java,
            R.id.ivIconFood to TogetherStrollActivity::class.java, R.id.ivIconBar to TogetherStrollActivity::class.java,
            R.id.ivIconView to TogetherStrollActivity::class.java, R.id.ivIconHotel to TogetherStrollActivity::class.java,
            R.id.ivIconSchool to TogetherStrollActivity::class.java
        )
        // For the five entries that open TogetherStrollActivity, the expected name extra and type
        // code.
        val together = mapOf(R.id.ivIconFood to ("美食" to 5), R.id.ivIconBar to ("泡吧" to 2), R.id.ivIconView to ("逛景点" to 3),
            R.id.ivIconHotel to ("拼房" to 1), R.id.ivIconSchool to ("逛学校" to 4))
        for ((id, screen) in entries) {
            // Reopens the menu on every pass, because each entry closes it, as the GONE check
            // below confirms.
            b.ivAdd.performClick()
            a.findViewById<View>(id).performClick()
            Meet.idle(200)
            // nextStartedActivity removes the intent it returns, so every pass sees only its own
            // start.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertEquals(View.GONE, b.flBg.visibility)
            // Starting the intent for real checks that the target screen takes its extras without
            // finishing at once.
            val opened = Meet.start(next)
            assertFalse("${screen.simpleName} opens", opened.isFinishing)
            if (id == R.id.vMark) assertEquals("深圳", next.getStringExtra("city"))
            together[id]?.let { assertEquals(it, next.getStringExtra("name") to next.getIntExtra("type", 0)) }
        }
        // v_task stays shown for the user made with 1; the next test expects it hidden for one
        // made with 2.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.v_task).visibility)
    }

    @Test
    fun plusMenuHidesTheTaskForWomenAndNeedsACityToCheckIn() {
        Meet.user("13813000031", 2, "小雅")
        val a = Meet.main()
        assertEquals(View.GONE, a.findViewById<View>(R.id.v_task).visibility)
        binding(a).ivAdd.performClick()
        a.findViewById<View>(R.id.vMark).performClick()
        // With no saved fix the city is empty, so vMark shows this toast and starts nothing.
        assertEquals("暂无定位信息", Meet.toast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun aNewerVersionShowsTheForcedUpdateDialogAndDownloadsIt() {
        Meet.user("13813000041", 1, "阿明")
        val apk = "new apk".toByteArray()
        // Publishes a newer build with the bytes the download has to deliver.
        Meet.server.publishUpdate("4.0.0", 400, 1, apk)
        // Granted in advance, so no permission request stands between the click and the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = Meet.main()
        Meet.await("update dialog") { Meet.dialog("觅尤又有新版啦，快点更新吧") != null }
        val d = Meet.dialog("觅尤又有新版啦，快点更新吧")!!
        // The close icon is hidden, so the dialog can't be dismissed.
        assertEquals(View.GONE, d.findViewById<View>(R.id.ivPopClose).visibility)
        Meet.click(d.window!!.decorView, "立即更新")
        assertEquals("开始下载", Meet.toast())
        val file = File(MeetYouApplication.instance.filesDir, "new.apk")
        // Compares the bytes, so a partial or different file doesn't pass.
        Meet.await("download") { file.exists() && file.readBytes().contentEquals(apk) }
        // Drains the started activities until one has the package-archive MIME type, which is the
        // installer intent.
        Meet.await("installer") { generateSequence { shadowOf(app).nextStartedActivity }.any { it.type == "application/vnd.android.package-archive" } }
        assertTrue("forced: stays open", d.isShowing)
    }

    @Test
    fun afterRegistrationTheMainScreenStillLooksForANewerVersion() {
        Meet.user("13813000071", 2, "小雅")
        Meet.server.publishUpdate("4.0.1", 401, 2, "new apk".toByteArray())
        try {
            // main_type 1 opens the main screen as it is opened after registration.
            Meet.start(Intent(app, MainActivity::class.java).putExtra("main_type", 1))
            Meet.await("update dialog") { Meet.dialog("觅尤又有新版啦，快点更新吧") != null }
        } finally {
            // Publishes 3.9.1 with no bytes in finally, so 4.0.1 doesn't stay published after this
            // test, even when the await fails.
            Meet.server.publishUpdate("3.9.1", 391, 0, ByteArray(0))
        }
    }

    @Test
    fun whenLocatingFailsTodaysLastFixIsUsedAnOlderOneIsNot() {
        val me = Meet.user("13813000051", 1, "阿明")
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06)
        var a = Meet.main()
        // Both the city and lat here come from the saved fix.
        Meet.await("city from the last fix") { CommonInfo.city == "深圳" && CommonInfo.lat == 22.54 }
        // The fix is also sent to the server and lands on the user's record.
        Meet.await("location on the stand-in") { Meet.record(me)["location"].asString == "深圳" }
        assertEquals(114.06, Meet.record(me)["lng"].asDouble, 1e-6)
        assertFalse(Meet.texts(a.window.decorView).contains("未获取到你的位置"))

        Meet.restart()
        // The same fix stamped two days back: 86,400,000 ms is one day, so this is 172,800,000 ms
        // old and too old to use.
        Meet.saveFix("广东省", "深圳市", 22.54, 114.06, System.currentTimeMillis() - 86_400_000L * 2)
        a = Meet.main()
        Meet.await("error state") { Meet.texts(a.window.decorView).contains("未获取到你的位置|手动设置位置") }
        // With the fix refused, city is left empty instead of falling back.
        assertEquals("", CommonInfo.city)
    }

    /** A location asked for while no screen is up leaves the main screen free to ask for its own. */
    @Test
    fun aLocationAskedWhileNoScreenIsShownDoesNotBlockTheMainScreensOwn() {
        Meet.user("13813000081", 2, "小雅")
        // Removes the saved fallback location, so the failed locate has nothing to fall back on.
        MeetYouApplication.sp.edit().remove("LocationLiveData.useLastLocationOnError").commit()
        // Makes sure no activity is current when reqLocation runs.
        assertNull(MeetYouApplication.instance.lastAty)
        LocationLiveData.reqLocation()
        val a = Meet.main()
        Meet.await("error state") { Meet.texts(a.window.decorView).contains("未获取到你的位置|手动设置位置") }
    }

    /** AMap's geocoding is a web service this machine can't reach: this stands in for its answer. */
    @Implements(GeocodeSearch::class)
    class GeocoderStandIn {
        /**
         * Set through the setter below and called later from the main looper.
         */
        private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

        @Implementation
        fun setOnGeocodeSearchListener(l: GeocodeSearch.OnGeocodeSearchListener?) {
            listener = l
        }

        @Implementation
        fun getFromLocationNameAsyn(q: GeocodeQuery) {
            // Records every name asked for; only the test configured with this shadow adds to the
            // list.
            queries += q.locationName
            // Whatever the query, the answer keeps its name as the city and uses the fixed point
            // 23.13, 113.26.
            val address = GeocodeAddress().apply { province = "广东省"; city = q.locationName; latLonPoint = LatLonPoint(23.13, 113.26) }
            // Answers on the main looper after this call returns, like an asynchronous search,
            // with 1000 passed as the result code.
            Handler(Looper.getMainLooper()).post { listener?.onGeocodeSearched(GeocodeResult(q, listOf(address)), 1000) }
        }

        companion object {
            val queries = mutableListOf<String>()
        }
    }

    @Test
    @Config(shadows = [GeocoderStandIn::class], instrumentedPackages = ["com.amap.api.services.geocoder"])
    fun whenLocatingFailsTheCityIsChosenByHand() {
        val me = Meet.user("13813000061", 1, "阿明")
        MeetYouApplication.sp.edit().remove("LocationLiveData.useLastLocationOnError").commit()
        val a = Meet.main()
        Meet.await("error state") { Meet.texts(a.window.decorView).contains("未获取到你的位置|手动设置位置") }
        Meet.click(a.window.decorView, "手动设置位置")
        val picker = checkNotNull(Meet.dialog("选择城市"))
        // Wheel 0 lists the provinces and wheel 1 the cities of the province chosen on wheel 0.
        val wheels = Meet.views(picker.window!!.decorView).filterIsInstance<android.widget.NumberPicker>().toList()
        assertEquals(listOf("广东省", "北京市", "上海市", "浙江省", "四川省"), wheels[0].displayedValues.toList())
        // Picks the second city of 广东省, which is queried as 广州市, as the queries assertion below
        // shows.
        wheels[1].value = 1
        Meet.click(picker.window!!.decorView, "确定")
        Meet.await("chosen city") { CommonInfo.city == "广州" && CommonInfo.lat == 23.13 }
        assertEquals(listOf("广州市"), GeocoderStandIn.queries)
        Meet.await("location on the stand-in") { Meet.record(me)["location"].asString == "广州" }
        Meet.await("content instead of the error state") { !Meet.texts(a.window.decorView).contains("未获取到你的位置") }
        // The chosen city is saved with the geocoder's 23.13 and 113.26 in #-separated form, ready
        // to be used the next time locating fails.
        assertTrue(MeetYouApplication.sp.getString("LocationLiveData.useLastLocationOnError", "")!!.contains("#广州#23.13#113.26"))
    }
}

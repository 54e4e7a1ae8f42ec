package com.melsatix.common.ui.welcome

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.AppStart
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.find.OutWorkSelectActivity
import com.melsatix.common.ui.find.TimeSelectActivity
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.ui.other.WaitVerifyActivity
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.user.ImagePickerActivity
import com.melsatix.common.ui.user.SetWechatActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import com.melsatix.common.ui.welcome.Steps.all
import com.melsatix.common.ui.welcome.Steps.app
import com.melsatix.common.ui.welcome.Steps.dialog
import com.melsatix.common.ui.welcome.Steps.expectToast
import com.melsatix.common.ui.welcome.Steps.idleUntil
import com.melsatix.common.ui.welcome.Steps.next
import com.melsatix.common.ui.welcome.Steps.nextName
import com.melsatix.common.ui.welcome.Steps.root
import com.melsatix.common.ui.welcome.Steps.server
import com.melsatix.common.ui.welcome.Steps.serverUser
import com.melsatix.common.ui.welcome.Steps.tap
import com.melsatix.common.ui.welcome.Steps.text
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Date

/** The questionnaire, matching, the basic profile, the women's tasks, an upcoming trip. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobsTest {
    /**
     * Every test starts signed out.
     */
    @Before
    fun signedOut() = Steps.signedOut()

    /** Signed in and past the sex choice, as sign-in and SexSelectActivity leave the shared registration model. */
    private fun registering(phone: String, sex: Int, openStatus: Boolean = true) =
        AppStart.signIn(phone, sex, "").also {
            // Sets what sign-in and the sex choice would leave behind. openStatus false changes
            // where matching sends a man.
            registration.apply { setOpenStatus(openStatus); setOpenSource(true); this.sex.value = sex }
        }

    /**
     * One shared model across screens, so values set here reach every activity the test opens.
     */
    private val registration get() = ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]

    private fun picture(name: String) = File(app.cacheDir, "$name.png").apply {
        // Any real PNG file will do, so a solid 120×160 picture is written.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** What the mask screen sends back after the picker: the picture, its masked copy, whether a face was found. */
    private fun maskResult(key: String) =
        EventBus.getInstance().with<Array<String>>(key).postValue(arrayOf(picture("photo"), picture("mask"), "1"))

    private fun pick(field: TextView, change: (List<NumberPicker>) -> Unit = {}) {
        tap(field)
        // Gets the dialog's NumberPickers in layout order. Without change the pickers keep their
        // defaults.
        change(all(dialog().window!!.decorView).filterIsInstance<NumberPicker>())
        tap(text(dialog().window!!.decorView, "确定"))
    }

    private fun fillProfile(screen: RegisterMessageActivity, nick: String) = screen.binding.apply {
        etNickName.setText(nick)
        pick(etHeight)
        // it[0] is the year, as the saved birthday's 1995 shows.
        pick(etBirth) { it[0].value = 1995 }
        pick(etWeight)
        maskResult(RegisterMessageActivity.REGISTER_HEADER_MASK_KEY)
        Steps.advance(20)
    }

    @Test
    fun theQuestionnaireIsAnsweredPageByPageAndSaved() {
        val me = registering("13900001401", 1)
        val desc = Steps.open(MatchDescActivity::class.java)
        tap(desc.findViewById(R.id.btnNext))
        val guide = next(desc) as FragmentActivity
        // ViewPager2 fragments are tagged "f" plus position, so f0 is the source page.
        fun page(i: Int) = guide.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
        tap(page(0).findViewById(R.id.btnSubmit))
        expectToast("请填写渠道")
        page(0).findViewById<TextView>(R.id.tieEdit).text = "朋友推荐"
        tap(page(0).findViewById(R.id.btnSubmit))
        // Waits for the next page's view before tapping in it.
        idleUntil { guide.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        tap(page(1).findViewById(R.id.btnNext))
        expectToast("请选择一个选项")
        answerTheQuestionsFrom(guide, 1)
        assertEquals("朋友推荐", serverUser(me.appKey())["source"].asString)
        assertQuestionAnswersSaved(me.appKey())
    }

    /** Picks the 2nd, 1st and 3rd choice on the three question pages from [first]; the matching screen opens. */
    private fun answerTheQuestionsFrom(guide: FragmentActivity, first: Int) {
        for ((n, choice) in listOf(R.id.iv2, R.id.iv1, R.id.iv3).withIndex()) {
            val i = first + n
            // A page's view exists only once the pager has created it.
            idleUntil { guide.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
            val page = guide.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
            tap(page.findViewById(choice))
            tap(page.findViewById(R.id.btnNext))
        }
        // The third Next opens the matching screen.
        assertEquals(FakeMatchingActivity::class.java.name, nextName(guide))
    }

    private fun assertQuestionAnswersSaved(appKey: String) {
        val saved = serverUser(appKey)
        // These values come from the three picks in answerTheQuestionsFrom, and both questionnaire
        // tests expect them.
        assertEquals("1", saved["from"].asString)
        assertEquals("2", saved["match"].asJsonObject["want"].asString)
        assertEquals("4", saved["match"].asJsonObject["relation"].asString)
    }

    @Test
    fun withoutTheSourcePageEachAnswerStillGoesToItsQuestion() {
        val me = registering("13900001451", 1)
        // Without the source page the questions start at f0, one page earlier, and each answer
        // must still reach its question.
        registration.setOpenSource(false)
        answerTheQuestionsFrom(Steps.open(GuideActivity::class.java) as FragmentActivity, 0)
        assertQuestionAnswersSaved(me.appKey())
    }

    @Test
    fun matchingSendsAManToTheReviewQueueOrHisProfileAndAWomanToHerTasks() {
        // Man opened goes to review, man not opened goes to his profile, and a woman goes to her
        // tasks.
        for ((i, case) in listOf(
            Triple(1, true, WaitVerifyActivity::class.java), Triple(1, false, RegisterMessageActivity::class.java),
            Triple(2, true, WomanMatchActivity::class.java)).withIndex()) {
            val (sex, open, expected) = case
            // @Before runs once per test, so each case signs out again.
            Steps.signedOut()
            // Phones 13900001500 to …502, one per case.
            registering("1390000150$i", sex, open)
            val matching = Steps.open(FakeMatchingActivity::class.java)
            assertEquals(expected.name, nextName(matching, 5000))
            assertTrue(matching.isFinishing)
        }
    }

    @Test
    fun leavingTheMatchingScreenDuringTheWaitOpensNothing() {
        registering("13900001551", 1)
        val controller = Robolectric.buildActivity(FakeMatchingActivity::class.java).setup()
        controller.pause().stop().destroy()
        // The screen is destroyed before its wait ends, and nothing may open even 4000 ms later.
        assertNull(nextName(controller.get(), 4000))
    }

    @Test
    fun aManFillsInEveryProfileFieldAndGoesOnToHisPlans() {
        val me = registering("13900001601", 1)
        val screen = Steps.open(RegisterMessageActivity::class.java) as RegisterMessageActivity
        val next = screen.binding.ivNext
        tap(next)
        expectToast("昵称不能为空")
        // Blanks pass the empty check and are refused only once every other field is set.
        screen.binding.etNickName.setText("   ")
        tap(next)
        expectToast("身高不能为空")
        pick(screen.binding.etHeight)
        tap(next)
        expectToast("生日不能为空")
        pick(screen.binding.etBirth) { it[0].value = 1995 }
        tap(next)
        expectToast("体型不能为空")
        pick(screen.binding.etWeight)
        tap(next)
        expectToast("请上传头像")
        maskResult(RegisterMessageActivity.REGISTER_HEADER_MASK_KEY)
        tap(next)
        expectToast("昵称不能为空格")

        screen.binding.etNickName.setText("阿明")
        tap(next)
        // Waits up to 10000 ms for the uploads and save.
        assertEquals(RecentlyPlanActivity::class.java.name, nextName(screen, 10000))
        val saved = serverUser(me.appKey())
        assertEquals("阿明", saved["nick"].asString)
        // 175 is the height picker's default, kept by pick.
        assertEquals(175, saved["height"].asInt)
        assertTrue(saved["birthday"].asString.startsWith("1995-"))
        // The figure saved is whatever the weight picker left in the model.
        assertEquals(registration.weight, saved["figure"].asInt)
        assertTrue(saved["image"].asString.isNotEmpty() && saved["imageMask"].asString.isNotEmpty())
        assertEquals("阿明", CommonInfo.userInfo!!.nick)
    }

    @Test
    fun aWomanStartsMatchingOnlyAfterHerThreeTasks() {
        val me = registering("13900001701", 2)
        val controller = Robolectric.buildActivity(WomanMatchActivity::class.java).setup()
        val tasks = controller.get()
        val submit = tasks.binding.btnSubmit
        tasks.binding.v3.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
        // Scrolled into view, the third task must end above the submit button.
        assertTrue(IntArray(2).also(tasks.binding.v3::getLocationInWindow)[1] + tasks.binding.v3.height <= IntArray(2).also(submit::getLocationInWindow)[1])
        tap(submit)
        // Submit does nothing while tasks remain.
        assertNull(shadowOf(tasks).nextStartedActivity)

        tap(tasks.binding.v1)
        val profile = next(tasks) as RegisterMessageActivity
        fillProfile(profile, "小美")
        tap(profile.binding.ivNext)
        idleUntil(10000) { profile.isFinishing }
        assertTrue(profile.isFinishing)

        tap(tasks.binding.v2)
        assertEquals("请选择上传文件的类型", dialog().findViewById<TextView>(R.id.tvPopText).text.toString())
        tap(dialog().findViewById(R.id.btnPopSubmit))
        assertEquals(ImagePickerActivity::class.java.name, nextName(tasks))
        maskResult(WomanMatchActivity.REGISTER_UPLOAD_ALBUM_MASK_KEY)
        // The album counts only once the model reports the upload.
        idleUntil(10000) { registration.areUploadAlbum.value == true }
        val album = server("albums").asJsonArray.map { it.asJsonObject }.single { it["uid"].asString == me.id() }
        assertEquals(1, album["isFace"].asInt)
        tap(submit)
        assertNull(shadowOf(tasks).nextStartedActivity)

        tap(tasks.binding.v3)
        assertEquals(FaceAuthActivity::class.java.name, nextName(tasks))
        // The face check needs the Baidu licence, which stays closed: the test begins behind it
        AppStart.server.markFaceVerified(me.appKey())
        CommonInfo.updateUserInfo(CommonInfo.userInfo!!.apply { isFace = 1 }) // as the app's next profile read stores it
        // The screen is resumed after the update, as on return from the face check.
        controller.pause().resume()
        tap(submit)
        assertEquals(RecentlyPlanActivity::class.java.name, nextName(tasks))
        // The default is true, so a missing key fails; finishing registration must write false.
        assertFalse(MeetYouApplication.sp.getBoolean("is_register_progress", true))
    }

    @Test
    fun aWomanPublishesAHolidayTripAndGoesOnToHerWechatId() {
        val me = registering("13900001801", 2)
        val plans = Steps.open(RecentlyPlanActivity::class.java)
        tap(text(root(plans), "最近要旅行"))
        val targets = next(plans) as TravelTargetActivity
        idleUntil { all(root(targets)).any { it is TextView && it.text == "大理" } }
        tap(text(root(targets), "大理"))
        val days = next(targets) as TimeSelectActivity
        tap(days.findViewById(R.id.btnSubmit))
        assertEquals(SetWechatActivity::class.java.name, nextName(days))
        // The plans screen closes once the trip is published.
        assertTrue(plans.isFinishing)
        val route = server("routes").asJsonArray.map { it.asJsonObject }.single { it["uid"].asString == me.id() }
        assertEquals("大理", route["to"].asString)
        assertEquals(2, route["type"].asInt)
        // The trip starts today by default.
        assertEquals(TimeUtil.dateToString(Date()), route["toTime"].asString)
    }

    @Test
    fun anUnpaidManIsSentToMembershipInsteadOfPublishingABusinessTrip() {
        val me = registering("13900001802", 1)
        val plans = Steps.open(RecentlyPlanActivity::class.java)
        tap(text(root(plans), "最近要出差"))
        val cities = next(plans) as OutWorkSelectActivity
        idleUntil { all(root(cities)).any { it is TextView && it.text == "成都" } }
        tap(text(root(cities), "成都"))
        val days = next(cities) as TimeSelectActivity
        // type 1 tells the day picker this is a business trip.
        assertEquals(1, days.intent.getIntExtra("type", 0))
        tap(days.findViewById(R.id.btnSubmit))
        assertEquals(NormalVipActivity::class.java.name, nextName(days))
        assertFalse(days.isFinishing)
        // An unpaid man is sent away with the day picker left open and no route stored.
        assertTrue(server("routes").asJsonArray.none { it.asJsonObject["uid"].asString == me.id() })
    }
}

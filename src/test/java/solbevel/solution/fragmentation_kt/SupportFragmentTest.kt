package solbevel.solution.fragmentation_kt

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportFragmentTest {

    class HostActivity : SupportActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, so the window is built with an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // The id must match CONTAINER passed to loadRootFragment.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    class Page : SupportFragment() {
        var result: Triple<Int, Int, Bundle?>? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            View(inflater.context)

        override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
            result = Triple(requestCode, resultCode, data)
        }
    }

    private lateinit var activity: HostActivity
    /**
     * JUnit makes a new instance per test method, so each test starts with its own root.
     */
    private val root = Page()

    /**
     * Fragment transactions run on the main looper and take effect only once it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun loadRoot() {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.loadRootFragment(CONTAINER, root)
        idle()
    }

    @Test
    fun startShowsTheNewFragmentAndPopReturnsToThePreviousOne() {
        val next = Page()
        root.start(next)
        idle()
        assertTrue(next.isVisible)
        assertTrue(root.isHidden)

        next.pop()
        idle()
        assertFalse(next.isAdded)
        assertTrue(root.isVisible)
    }

    @Test
    fun startForResultDeliversTheResultOnPop() {
        val next = Page()
        root.startForResult(next, 7)
        idle()
        // Set before pop; pop hands it to the starter's onFragmentResult with the request code 7.
        next.setFragmentResult(ISupportFragment.RESULT_OK, bundleOf("k" to "v"))
        next.pop()
        idle()
        val (requestCode, resultCode, data) = root.result!!
        assertEquals(7, requestCode)
        assertEquals(ISupportFragment.RESULT_OK, resultCode)
        assertEquals("v", data?.getString("k"))
    }

    @Test
    fun backPressPopsBeforeFinishing() {
        root.start(Page())
        idle()
        // The first back pops the started page; the second, with only the root left, finishes the
        // activity.
        activity.onBackPressed()
        idle()
        assertTrue(root.isVisible)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private companion object {
        const val CONTAINER = 1
    }
}

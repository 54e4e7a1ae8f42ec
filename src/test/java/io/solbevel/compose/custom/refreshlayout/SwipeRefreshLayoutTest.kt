package io.solbevel.compose.custom.refreshlayout

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.solbevel.compose.common.EmptyPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// The app's own Application stays out of the default build.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeRefreshLayoutTest {

    @Test
    fun pullingDownPastTheHeaderStartsARefresh() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var refreshes = 0
        activity.setContent {
            SwipeRefreshLayout(refreshing = false, onRefresh = { refreshes++ }, loadMore = false, onLoadMore = {}) {
                EmptyPage()
            }
        }
        // Lets the first composition lay out before any touch arrives.
        idle()
        val view = activity.window.decorView

        // a slow drag of 600px straight down, far past the 60dp header
        val down = SystemClock.uptimeMillis()
        touch(view, down, MotionEvent.ACTION_DOWN, 200f)
        // Ends at 200 + 30 * 20 = 800, the ACTION_UP position.
        for (step in 1..30) touch(view, down, MotionEvent.ACTION_MOVE, 200f + step * 20f)
        touch(view, down, MotionEvent.ACTION_UP, 800f)

        assertEquals(1, refreshes)
    }

    @Test
    fun pullingUpALittleThenDownPastTheHeaderRefreshesAndLoadsNoMore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var refreshes = 0
        var loads = 0
        activity.setContent {
            SwipeRefreshLayout(refreshing = false, onRefresh = { refreshes++ }, loadMore = false, onLoadMore = { loads++ }) {
                EmptyPage()
            }
        }
        idle()
        val view = activity.window.decorView

        // one drag: 40px up, short of the footer's 60dp, then 600px down
        val down = SystemClock.uptimeMillis()
        touch(view, down, MotionEvent.ACTION_DOWN, 300f)
        for (step in 1..2) touch(view, down, MotionEvent.ACTION_MOVE, 300f - step * 20f)
        // Resumes at 260, where the upward part ended (300 - 2 * 20), so the drag stays continuous
        // and ends at 860, matching ACTION_UP.
        for (step in 1..30) touch(view, down, MotionEvent.ACTION_MOVE, 260f + step * 20f)
        touch(view, down, MotionEvent.ACTION_UP, 860f)

        assertEquals(1, refreshes)
        assertEquals(0, loads)
    }

    private fun touch(view: View, downTime: Long, action: Int, y: Float) {
        // Each event lands 16ms after the one before it, so the drag has steady, increasing
        // timestamps: 20px per 16ms step.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16)
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 300f, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        idle()
    }

    /**
     * Advances the main looper by one 16ms frame so pending composition and input work runs before
     * the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}

package io.solbevel.compose.custom.page

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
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
class HorizontalPagerTest {

    @Test
    fun swipingLeftPastHalfAPageSettlesOnTheNextPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var state: PagerState
        activity.setContent {
            state = rememberPagerState(3)
            HorizontalPager(state, Modifier.fillMaxSize()) { page -> Text("page $page") }
        }
        idle()
        val width = activity.window.decorView.width.toFloat()

        // a slow swipe to the left over 60% of the width, so it turns the page without a fling
        val down = SystemClock.uptimeMillis()
        // Starts at 80% of the width and moves 2% a step: after 30 steps it is at 20%, for example
        // 256 px to 64 px on a 320 px screen.
        val x = { step: Int -> width * 0.8f - step * width * 0.02f }
        touch(activity, down, MotionEvent.ACTION_DOWN, x(0))
        for (step in 1..30) touch(activity, down, MotionEvent.ACTION_MOVE, x(step))
        touch(activity, down, MotionEvent.ACTION_UP, x(30))
        // About half a second of frames for the settle animation to finish.
        repeat(30) { idle() }

        assertEquals(1, state.currentPage)
    }

    private fun touch(activity: ComponentActivity, downTime: Long, action: Int, x: Float) {
        // Each event is stamped 16 ms after the one before, so the drag's speed stays low enough
        // not to count as a fling.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16)
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 300f, 0)
        activity.window.decorView.dispatchTouchEvent(event)
        event.recycle()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}

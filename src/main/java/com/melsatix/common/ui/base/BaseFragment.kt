/*
 * Fragment base that turns off the automatic background colour, sets a zero layoutId and leaves
 * the visibility and lazy-init hooks empty. backPress imitates a hardware back press by sending a
 * back key event from the application's coroutine scope.
 */
package com.melsatix.common.ui.base

import android.app.Instrumentation
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.melsatix.common.MeetYouApplication
import kotlinx.coroutines.launch
import solbevel.solution.base.BaseSupportFragment

open class BaseFragment : BaseSupportFragment() {
    override val autoSetBackgroundColor: Boolean
        get() = false

    override val layoutId: Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
    }

    override fun onVisible() {
    }

    override fun lazyInit() {
    }

    override fun onInvisible() {
    }

    fun backPress() {
        MeetYouApplication.appScope.launch {
            val instrumentation = Instrumentation()
            // Instrumentation's synchronous key injection cannot run on the main thread, so
            // whether this works depends on the dispatcher behind appScope.
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
        }
    }
}

/*
 * Hides the soft keyboard on the main thread, waits 90 ms, then opens the gift panel, also on the
 * main thread.
 */
package com.melsatix.common.ui.message.chat

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChatActivity.dealGiftCoroutine(it: View) {
    withContext(Dispatchers.Main) {
        hideKeyboard(it)
    }
    delay(90)
    withContext(Dispatchers.Main) {
        showGiftLayer()
    }
}

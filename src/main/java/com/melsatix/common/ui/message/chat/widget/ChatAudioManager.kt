package com.melsatix.common.ui.message.chat.widget

import android.content.Context
import solbevel.solution.audio.play.AudioUrlPlayer

/**
 * Plays one chat voice message at a time; onFinish runs when it ends, fails, or is cut off by the
 * next playSound.
 */
object ChatAudioManager {

    private var onFinish: (() -> Unit)? = null

    fun playSound(context: Context, url: String, onFinish: () -> Unit) {
        // The previous message's callback runs before it is replaced, so its view can reset.
        finish()
        this.onFinish = onFinish
        AudioUrlPlayer.instance.setPlayStateChangeListener { state ->
            if (state == AudioUrlPlayer.AudioPlayState.FINISH) finish()
        }
        try {
            AudioUrlPlayer.instance.playAudioUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    fun release() {
        // Unlike finish, release drops the callback without calling it.
        onFinish = null
        AudioUrlPlayer.instance.reset()
    }

    private fun finish() {
        val cb = onFinish
        // Cleared before invoking, so a callback that starts playSound, or a second FINISH, cannot
        // run it twice.
        onFinish = null
        cb?.invoke()
    }
}

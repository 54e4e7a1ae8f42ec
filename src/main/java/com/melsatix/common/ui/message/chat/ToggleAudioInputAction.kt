/*
 * Switches the input bar between voice and text: whichever of btnAudio and etSend is visible gets
 * hidden, the other is shown, and the icon changes.
 */
package com.melsatix.common.ui.message.chat

import android.view.View
import com.melsatix.common.R

//切换音频输入
internal class ToggleAudioInputAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        // Voice button showing: go back to the text box, and the icon returns to the audio image.
        if (activity.binding.btnAudio.visibility == View.VISIBLE) {
            activity.binding.ivActionAudio.setImageResource(R.drawable.icon_chat_action_audio)
            activity.binding.btnAudio.visibility = View.GONE
            activity.binding.etSend.visibility = View.VISIBLE
        } else {
            // Text box showing: show the voice button, and the icon becomes the keyboard image.
            activity.binding.ivActionAudio.setImageResource(R.drawable.icon_chat_action_keyboard)
            activity.binding.btnAudio.visibility = View.VISIBLE
            activity.binding.etSend.visibility = View.GONE
        }
    }
}

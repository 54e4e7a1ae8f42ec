/*
 * Switches the recording panel to its ready state. The action button gets the start icon and
 * begins a WAV recording when tapped. The side, delete and checked icons are hidden, the tip is
 * shown and the duration resets to 0s. It is a function object, so callers invoke it to apply this
 * state.
 */
package com.melsatix.core.ui.find.comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.R

import solbevel.solution.audio.wav.WavRecorder

/**
 * 页面中间部分逻辑的切换， 为开始录制状态
 */
internal class RenderVoiceStartAction(
    private val ivAction: ImageView,
    private val aty: FragmentActivity,
    private val ivLeft: ImageView,
    private val ivRight: ImageView,
    private val ivDelete: ImageView,
    private val ivChecked: ImageView,
    private val tvTip: TextView,
    private val tvDuration: TextView
) : () -> Unit {
    override fun invoke() {
        ivAction.setImageResource(R.drawable.icon_find_voice_start_rec)
        ivAction.setOnClickListener {
            // The tap only starts the recorder; the icon and view state are not changed here.
            WavRecorder.instance.startRecord(aty.applicationContext)
        }

        ivLeft.visibility = View.GONE
        ivRight.visibility = View.GONE
        ivDelete.visibility = View.GONE
        ivChecked.visibility = View.GONE
        tvTip.visibility = View.VISIBLE
        tvDuration.text = "0s"
    }
}

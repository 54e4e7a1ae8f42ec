/*
 * Switches the recording panel to its recording state and starts a timer that refreshes the
 * elapsed time once per second. Tapping the action button stops the WAV recorder, stores the
 * returned path as FindTaskComment.audioFile and cancels the timer. The start time and the Timer
 * are kept on FindTaskComment, so the click handler and this setup share them.
 */
package com.melsatix.core.ui.find.comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.R
import com.melsatix.core.utilities.TimeUtil

import java.io.File
import java.util.Timer
import java.util.TimerTask

import solbevel.solution.audio.wav.WavRecorder

/**
 * 页面中间部分逻辑的切换， 为停止录制
 */
internal class RenderVoiceStopAction(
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
        ivAction.setImageResource(R.drawable.icon_find_voice_stop_rec)
        ivAction.setOnClickListener {
            val path = WavRecorder.instance.stopRecord(aty.applicationContext)
            FindTaskComment.audioFile = File(path)
            // Cancelling stops the duration updates, and the last shown value stays on screen.
            FindTaskComment.audioStartRecordTimer?.cancel()
        }

        ivLeft.visibility = View.VISIBLE
        ivRight.visibility = View.VISIBLE
        ivLeft.setImageResource(R.drawable.icon_audio_recording_left)
        ivRight.setImageResource(R.drawable.icon_audio_recording_right)
        ivDelete.visibility = View.GONE
        ivChecked.visibility = View.GONE
        tvTip.visibility = View.GONE
        tvDuration.text = "0s"

        // The start time is set before scheduling because the first tick runs at once, with a
        // delay of 0, and reads it.
        FindTaskComment.audioStartRecordTime = System.currentTimeMillis()
        FindTaskComment.audioStartRecordTimer = Timer()
        FindTaskComment.audioStartRecordTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the text change is posted to
                // the view's UI thread.
                tvDuration.post {
                    tvDuration.text = TimeUtil.getDurationMin(
                        FindTaskComment.audioStartRecordTime,
                        System.currentTimeMillis()
                    )
                }
            }
        }, 0, 1000)
    }
}

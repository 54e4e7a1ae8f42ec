/*
 * Shows the finished-recording state of the voice comment panel and wires up its delete,
 * play/pause and confirm buttons. As a no-argument function object, invoking it just calls
 * showFinishState. The recording is looked up again through FindTaskComment.getAudioFile on each
 * click rather than captured once. Deleting it hands control back to the default state in
 * initVoiceDefState1.
 */
package com.melsatix.core.ui.find.comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.R
import solbevel.solution.audio.wav.WavPlayUtil

class FindTaskCommentRenderVoice3(
    val ivLeft: ImageView,
    val ivRight: ImageView,
    val ivAction: ImageView,
    val ivDelete: ImageView,
    val ivChecked: ImageView,
    val tvTip: TextView,
    val initVoiceDefState1: FindTaskCommentRenderVoice1,
    val aty: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        showFinishState()
    }

    /**
     * 录音完成
     */
    fun showFinishState() {
        ivLeft.visibility = View.VISIBLE
        ivRight.visibility = View.VISIBLE
        ivLeft.setImageResource(R.drawable.icon_audio_record_end_left)
        ivRight.setImageResource(R.drawable.icon_audio_record_end_left)
        ivAction.setImageResource(R.drawable.icon_find_voice_play)
        ivDelete.visibility = View.VISIBLE
        ivChecked.visibility = View.VISIBLE
        tvTip.visibility = View.GONE

        // Deletes the recording if there is one, then restores the default layout; a missing file
        // skips the delete but still resets.
        ivDelete.setOnClickListener {
            val audioFile = FindTaskComment.getAudioFile()
            audioFile?.delete()
            initVoiceDefState1.showDefaultState()
        }

        // Keeps the action icon in step with the shared player's reported state: true shows the
        // pause icon, false the play icon.
        WavPlayUtil.getInstance().setWavPlayUtilPlayStateListener {
            if (it) {
                ivAction.setImageResource(R.drawable.icon_find_voice_pause)
            } else {
                ivAction.setImageResource(R.drawable.icon_find_voice_play)
            }
        }

        ivAction.setOnClickListener {
            if (WavPlayUtil.getInstance().isPlaying) {
                WavPlayUtil.getInstance().stopPlay()
                ivAction.setImageResource(R.drawable.icon_find_voice_play)
            } else {
                // A null file or path falls through to the error toast, so playback is never
                // started without a path.
                FindTaskComment.getAudioFile()?.absolutePath?.let { path ->
                    WavPlayUtil.getInstance().startPlay(path)
                    ivAction.setImageResource(R.drawable.icon_find_voice_pause)
                } ?: let {
                    Toast.makeText(aty, "录音文件有误，请重新录音", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Confirming passes the recording's absolute path to setComment; with no file, only the
        // error toast is shown.
        ivChecked.setOnClickListener {
            FindTaskComment.getAudioFile()?.absolutePath?.let { path ->
                FindTaskComment.setComment(aty, path)
            } ?: let {
                Toast.makeText(aty, "录音文件有误，请重新录音", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

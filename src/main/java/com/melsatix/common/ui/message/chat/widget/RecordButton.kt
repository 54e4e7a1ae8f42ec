package com.melsatix.common.ui.message.chat.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import solbevel.solution.audio.mp3.Mp3Recorder
import java.io.File

/**
 * Press to talk: recording runs while the button is held; on release the file path and the length
 * in seconds go to the setOnFinishedRecordListener callback (a cancelled touch is discarded).
 * The caller must hold the RECORD_AUDIO permission before the button is shown.
 */
class RecordButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attr, defStyleAttr) {

    /**
     * The text at construction is restored after each recording.
     */
    private val normalText: CharSequence = text
    private var startTime = 0L
    private var onFinishedRecord: ((path: String, duration: Int) -> Unit)? = null

    fun setOnFinishedRecordListener(listener: (path: String, duration: Int) -> Unit) {
        onFinishedRecord = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Any throw from the recorder counts as a failed start.
                val started = try {
                    Mp3Recorder.instance.startRecording(context)
                } catch (e: Throwable) {
                    false
                }
                if (!started) {
                    Toast.makeText(context, "录音失败", Toast.LENGTH_SHORT).show()
                    // Returning false on DOWN means the rest of this gesture does not come here,
                    // so no UP stops a recorder that never started.
                    return false
                }
                startTime = SystemClock.elapsedRealtime()
                isPressed = true
                text = "松开 结束"
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                text = normalText
                val path = Mp3Recorder.instance.stopRecording()
                // Truncated to whole seconds: 1.9 s gives 1, and 0.8 s gives 0, which is discarded
                // below.
                val duration = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
                // A cancelled touch, or no file path, sends nothing and deletes whatever was
                // written.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL || path.isBlank()) {
                    File(path).delete()
                } else if (duration < 1) {
                    File(path).delete()
                    Toast.makeText(context, "说话时间太短", Toast.LENGTH_SHORT).show()
                } else {
                    onFinishedRecord?.invoke(path, duration)
                }
            }
        }
        // Returning true keeps receiving the move and up events of the gesture.
        return true
    }
}

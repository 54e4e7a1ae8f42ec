/*
 * Records microphone audio to an AAC file in MPEG-4 format through one shared MediaRecorder, and
 * reports state changes and a loudness figure to optional listeners. startRecording first calls
 * reset and builds the output path. It then prepares and starts the recorder and begins a
 * main-thread loop that reads the peak amplitude every 100 ms. stopRecording stops the recorder,
 * which ends that loop, and returns the path; fileName and isRecorder are the state these steps
 * share.
 */
package solbevel.solution.audio.mp3

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.math.log10

class Mp3Recorder private constructor() {
    companion object {
        /**
         * This single process-wide instance is created on first access under a lock, so every
         * caller shares one recorder and one set of listeners.
         */
        val instance: Mp3Recorder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Mp3Recorder() }
    }

    private var isRecorder = false
    private var micVoiceStatus: MicVoiceStatus? = null

    private var audioRecordStateListener: AudioRecordStateListener? = null

    private val tag = Mp3Recorder::class.java.name


    private var rootPath: String = ""

    private val mRecorder: MediaRecorder by lazy { MediaRecorder() }

    //已经补好的文件名字
    private var fileName = ""
    fun setCachePath(path: String) {
        rootPath = path
    }

    fun setMicVoiceStatus(micVoiceStatus: MicVoiceStatus) {
        this.micVoiceStatus = micVoiceStatus
    }

    /**
     * 麦克风 基准声音分贝
     */
    private val voiceBase = 1

    /**
     * android 获取音量 maxVolume 之间的间隔，越小刷新越快
     */
    private val voiceSpace = 100L


    /**
     * The handler is bound to the main looper, so amplitude callbacks arrive on the UI thread.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    interface MicVoiceStatus {
        /**
         * 麦克风 分贝大小变化回调
         * @param db 对应映射分贝
         */
        fun micVoiceListener(db: Double)
    }

    interface AudioRecordStateListener {

        fun stateChange(state: RecordState)
    }

    enum class RecordState {
        /**
         * 空闲
         */
        IDLE,

        /**
         * 正在录制
         */
        RECORDING,

        /**
         * 结束录制
         */
        FINISH
    }

    fun setAudioRecordStateListener(audioRecordStateListener: AudioRecordStateListener) {
        this.audioRecordStateListener = audioRecordStateListener
    }

    fun setAudioRecordStateListener(stateChange: (state: RecordState) -> Unit) {
        this.audioRecordStateListener = object : AudioRecordStateListener {

            override fun stateChange(state: RecordState) {
                stateChange.invoke(
                    state
                )
            }
        }
    }

    @Throws(Throwable::class)
    fun startRecording(context: Context): Boolean {

        // Reset clears the previous file name and returns the recorder to its initial state.
        // MediaRecorder needs the source set before the format, and the file and encoder after it,
        // all before prepare.
        reset()

        mRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC) //声音来源，这里是麦克风
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4) //format,这里是mpeg_4
            setOutputFile(
                newFileName(
                    context,
                    rootPath
                )
            )      //设置录音的保存路径，用于读取和播放录音
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC) //编码，这里是AAC

            try {
                prepare()
                start()
                isRecorder = true
                // The polling loop only continues while isRecorder is true, so the flag must be
                // set before this call.
                updateMicVoiceStatus()
                updateRecordState()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(tag, "prepare() failed")
                // The exception is rethrown, so a failure reaches the caller as an exception
                // rather than a false return, with isRecorder left false.
                throw e
            }
        }
        return isRecorder
    }

    fun stopRecording(): String {
        if (isRecorder) {
            // 关闭录音
            try {
                mRecorder.stop()
            } catch (e: RuntimeException) {
                Log.e(tag, "stop() failed", e)
            }
            // Clearing the flag stops the polling loop at its next tick. fileName is kept so the
            // caller receives the finished path.
            isRecorder = false
            audioRecordStateListener?.stateChange(RecordState.FINISH)
        }
        return fileName
    }


    fun isRecorder() = isRecorder

    fun reset() {
        fileName = ""
        try {
            // stop() throws if the recorder was never started
            mRecorder.stop()
        } catch (_: Exception) {
        }
        // The listener is told IDLE here even when no recording had been running.
        mRecorder.reset()
        isRecorder = false
        audioRecordStateListener?.stateChange(RecordState.IDLE)
    }


    private fun newFileName(context: Context, rootPath: String = ""): String {
        // The given path is used as the directory, and the app's internal files directory is the
        // fallback when it is blank. The full path is also kept in fileName for stopRecording to
        // return.
        fileName = rootPath
        if (rootPath.isBlank()) {
            fileName =
                context.filesDir.absolutePath
        }
        fileName = "$fileName/rcd_${SimpleDateFormat(
            "yyyy-MM-dd HH:mm:SS",
            Locale.getDefault()
        ).format(
            Date()
        )}.mp3"

        return fileName
    }

    /**
     * 定时获取 麦克风 分贝值
     */
    private fun updateMicVoiceStatus() {

        if (isRecorder) {
            // maxAmplitude gives the peak since the previous call, so each tick covers roughly the
            // last 100 ms. With voiceBase 1, a peak of 1000 gives 20 × log10(1000) = 60.
            val ratio = mRecorder.maxAmplitude.toDouble() / this.voiceBase
            var db = 0.0// 分贝
            // A peak of 1 or less, including 0 in silence, reports 0 instead of a zero, negative
            // or infinite logarithm.
            if (ratio > 1) {
                db = 20 * log10(ratio)
            }
            // The method reschedules itself before notifying, so ticks repeat until isRecorder
            // turns false.
            mHandler.postDelayed(mUpdateMicStatusTimer, voiceSpace)
            micVoiceStatus?.micVoiceListener(db)
        }
    }

    /**
     * This is called right after starting, when isRecorder is true, so it reports RECORDING there.
     */
    private fun updateRecordState() {
        audioRecordStateListener?.stateChange(
            if (isRecorder) {
                RecordState.RECORDING
            } else if (fileName.isNotBlank()) {
                RecordState.FINISH
            } else {
                RecordState.IDLE
            }
        )
    }

    /**
     * The Runnable is created once, so every postDelayed call posts the same instance.
     */
    private val mUpdateMicStatusTimer by lazy { Runnable { updateMicVoiceStatus() } }
}

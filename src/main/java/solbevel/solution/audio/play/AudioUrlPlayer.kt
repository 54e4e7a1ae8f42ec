/*
 * Plays audio from a path or URL through one shared, lazily created MediaPlayer and reports state
 * changes to a single listener. playAudioUrl resets the player, sets the source and buffers
 * asynchronously. Playback starts in the prepared callback only while startWhenPrepared is still
 * true, so a stopPlay call during buffering keeps it from starting.
 */
package solbevel.solution.audio.play

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import java.io.IOException

class AudioUrlPlayer private constructor() {

    companion object {
        /**
         * There is one instance per process, created on first access under a lock, so all callers
         * share the same MediaPlayer and listener.
         */
        val instance: AudioUrlPlayer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioUrlPlayer()
        }
        private val tag = AudioUrlPlayer::class.java.name
    }

    var isPlaying = false
        private set

    private var startWhenPrepared = false

    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    /**
     * Only one listener is held, and each setter call replaces the previous one.
     */
    private var audioPlayStateChangeListener: AudioPlayStateChangeListener? = null

    enum class AudioPlayState {
        IDLE, PLAYING, FINISH
    }

    interface AudioPlayStateChangeListener {
        fun stateChange(state: AudioPlayState)
    }

    fun setPlayStateChangeListener(audioPlayStateChangeListener: AudioPlayStateChangeListener) {
        this.audioPlayStateChangeListener = audioPlayStateChangeListener
    }

    fun setPlayStateChangeListener(stateChange: (state: AudioPlayState) -> Unit) {
        this.audioPlayStateChangeListener = object : AudioPlayStateChangeListener {
            override fun stateChange(state: AudioPlayState) {
                stateChange.invoke(state)
            }
        }
    }

    /**
     * Resets the player and plays the given path or URL once it has been prepared asynchronously.
     *
     * @param audioPath
     * @throws IOException
     */
    @Throws(IOException::class)
    fun playAudioUrl(audioPath: String) {
        // MediaPlayer accepts setDataSource only in its Idle state, so the player is reset first;
        // this also reports IDLE to the listener.
        reset()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }

        mediaPlayer.setDataSource(audioPath)

        //准备完毕监听
        mediaPlayer.setOnPreparedListener { mp ->
            //mp.getDuration() 返回的是毫秒
            val recordTime = mp.duration / 1000

            // Duration is in milliseconds and is integer-divided, so 125400 ms logs as 125.
            Log.i(tag, "Voice异步文件时长${recordTime}")

            if (!startWhenPrepared) return@setOnPreparedListener
            //开始播放
            mp.start()
            isPlaying = true

            audioPlayStateChangeListener?.stateChange(AudioPlayState.PLAYING)
        }
        //播放完毕监听
        mediaPlayer.setOnCompletionListener {
            audioPlayStateChangeListener?.stateChange(AudioPlayState.FINISH)
        }

        mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            Log.i(
                tag,
                "Voice缓冲进度${percent}%,Voice文件长度:" + mp.duration / 1000
            )
        }

        mediaPlayer.setScreenOnWhilePlaying(true)
        startWhenPrepared = true
        mediaPlayer.prepareAsync() //进行缓冲
    }

    fun stopPlay() {
        startWhenPrepared = false
        // IDLE is reported when nothing was playing, for example after a stop during buffering;
        // FINISH is reported only when running playback was stopped.
        var playState = AudioPlayState.IDLE
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            playState = AudioPlayState.FINISH
        }
        isPlaying = false
        audioPlayStateChangeListener?.stateChange(playState)
    }

    fun reset() {
        // Exceptions from reset are swallowed so the flag and the IDLE notification below still
        // run.
        try {
            mediaPlayer.reset()
        } catch (e: Exception) {
        }

        isPlaying = false
        audioPlayStateChangeListener?.stateChange(AudioPlayState.IDLE)
    }
}

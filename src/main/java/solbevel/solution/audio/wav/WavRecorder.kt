package solbevel.solution.audio.wav

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.RandomAccessFile

/**
 * Records the microphone into a WAV file in the format [WavPlayUtil] plays (16 kHz, stereo,
 * 16-bit PCM). One shared recorder; state changes reach the listener on the main thread.
 */
class WavRecorder private constructor() {

    enum class WavRecordState { RECORDING, FINISH }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: ((WavRecordState) -> Unit)? = null
    private var thread: Thread? = null
    @Volatile
    private var recording = false
    private var file: File? = null

    fun setWavRecordStateListener(listener: (WavRecordState) -> Unit) {
        this.listener = listener
    }

    /** Starts a new recording in the app's cache; does nothing while one is running. */
    @SuppressLint("MissingPermission")
    fun startRecord(context: Context) {
        if (recording) return
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNELS, ENCODING)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNELS, ENCODING, bufferSize * 2
        )
        // When init fails, the recorder is released, no file is made and no state is sent.
        // recording stays false.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }
        val out = File(context.externalCacheDir ?: context.cacheDir, "wav/${System.currentTimeMillis()}.wav")
        out.parentFile?.mkdirs()
        file = out
        // This is set before the thread starts, so its loop does not exit at once.
        recording = true
        record.startRecording()
        thread = Thread {
            try {
                // Writes 44 zero bytes first. After the loop it seeks back and fills in the real
                // header once the data size is known.
                RandomAccessFile(out, "rw").use { raf ->
                    raf.write(ByteArray(HEADER_SIZE))
                    val buffer = ByteArray(bufferSize)
                    while (recording) {
                        val read = record.read(buffer, 0, buffer.size)
                        if (read > 0) raf.write(buffer, 0, read)
                    }
                    raf.seek(0)
                    // At 64000 bytes per second, an Int data size holds more than 9 hours of
                    // audio.
                    raf.write(header((raf.length() - HEADER_SIZE).toInt()))
                }
            } finally {
                // Runs even when a write fails, so a later startRecord is not blocked.
                recording = false
                record.stop()
                record.release()
            }
        }.apply { start() }
        notifyState(WavRecordState.RECORDING)
    }

    /** Stops the recording and returns the path of its finished WAV file. */
    fun stopRecord(context: Context): String {
        recording = false
        // Waits for the header to be written, so the returned path names a finished file.
        thread?.join()
        thread = null
        notifyState(WavRecordState.FINISH)
        return file?.absolutePath.orEmpty()
    }

    private fun notifyState(state: WavRecordState) {
        mainHandler.post { listener?.invoke(state) }
    }

    /** The 44-byte RIFF/WAVE header for [dataSize] bytes of PCM. */
    private fun header(dataSize: Int): ByteArray {
        val channels = 2
        val bits = 16
        // 16000 × 2 × 16 / 8 = 64000 bytes per second.
        val byteRate = SAMPLE_RATE * channels * bits / 8
        // Little-endian, low byte first. For example, 16000 (0x3E80) gives 80 3E 00 00.
        fun Int.le(bytes: Int) = ByteArray(bytes) { i -> (this shr (8 * i)).toByte() }
        // 36 + dataSize is the RIFF chunk size, which is the file length minus 8.
        return "RIFF".toByteArray() + (36 + dataSize).le(4) + "WAVEfmt ".toByteArray() +
                16.le(4) + 1.le(2) + channels.le(2) + SAMPLE_RATE.le(4) + byteRate.le(4) +
                (channels * bits / 8).le(2) + bits.le(2) + "data".toByteArray() + dataSize.le(4)
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        /**
         * Must stay stereo to match channels = 2 in the header.
         */
        private const val CHANNELS = AudioFormat.CHANNEL_IN_STEREO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        private const val HEADER_SIZE = 44

        private val recorder by lazy { WavRecorder() }

        @JvmStatic
        fun getInstance(): WavRecorder = recorder
    }
}

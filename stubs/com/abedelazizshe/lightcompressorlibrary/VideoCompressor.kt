// Stand-in for LightCompressor 0.9.x (com.github.AbedElazizShe:LightCompressor): video compression.
// No transcoding: the video is copied unchanged to the destination, on a worker thread, with its progress.
package com.abedelazizshe.lightcompressorlibrary

import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(percent: Float)
    fun onCancelled()
}

enum class VideoQuality { HIGH }

object VideoCompressor {

    /**
     * quality and both flags are ignored here; LightCompressor re-encodes the video by them.
     */
    fun start(
        srcPath: String,
        destPath: String,
        listener: CompressionListener,
        quality: VideoQuality,
        isMinBitRateEnabled: Boolean,
        keepOriginalResolution: Boolean
    ) {
        thread {
            listener.onStart()
            try {
                val src = File(srcPath)
                val total = src.length().coerceAtLeast(1)
                var done = 0L
                src.inputStream().use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            listener.onProgress(done * 100f / total)
                        }
                    }
                }
                listener.onSuccess()
            } catch (e: IOException) {
                listener.onFailure(e.message ?: e.toString())
            }
        }
    }
}

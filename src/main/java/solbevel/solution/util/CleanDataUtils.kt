package solbevel.solution.util

import android.content.Context

object CleanDataUtils {
    /** Deletes everything in the app's internal and external cache folders. */
    fun clearCacheFile(context: Context) {
        // externalCacheDir is null without external storage; the folders stay, only their contents
        // go.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}

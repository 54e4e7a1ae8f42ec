package io.solbevel.compose.common

import android.app.Application
import androidx.annotation.DrawableRes
import coil.Coil
import coil.ImageLoader

/**
 * Sets Coil's shared ImageLoader, which NetworkImage reads through LocalImageLoader.
 */
object CoilImageLoader {
    /**
     * placeholderRes is shown while an image loads and in place of one that fails or has no data.
     */
    fun initImageLoader(app: Application, @DrawableRes placeholderRes: Int) {
        // One drawable stands for loading, failure and null data; crossfade fades each loaded
        // image in.
        Coil.setImageLoader(
            ImageLoader.Builder(app)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .crossfade(true)
                .build()
        )
    }
}

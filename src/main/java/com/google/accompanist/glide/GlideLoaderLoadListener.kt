/*
 * Reports the outcome of a Glide load as ImageLoadState values on a coroutine channel. On success
 * it sends a Success state and closes the channel itself. On failure it only records Glide's
 * exception in a reference shared with GlideLoaderLoadTarget, whose own failure callback later
 * sends the Error state and closes the channel.
 */
package com.google.accompanist.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.accompanist.imageloading.DrawablePainter
import com.google.accompanist.imageloading.ImageLoadState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class GlideLoaderLoadListener(
    private val scope: ProducerScope<ImageLoadState>,
    private val request: Any,
    private val failException: Ref.ObjectRef<Throwable?>
) : RequestListener<Drawable> {
    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // trySendBlocking blocks the Glide callback thread until the state is queued or the
        // channel is closed, and its result is not checked.
        scope.trySendBlocking(
            ImageLoadState.Success(
                DrawablePainter(drawable),
                dataSource.toDataSource(),
                request
            )
        )
        // Closing the channel here ends the producer, so a success is always the last state sent.
        scope.channel.close()
        // The result is consumed here, so no other listeners get called
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The exception may be null, in which case the target builds its own exception when it
        // reports the error.
        failException.element = e
        // Return false to allow any other listeners to get called
        return false
    }
}

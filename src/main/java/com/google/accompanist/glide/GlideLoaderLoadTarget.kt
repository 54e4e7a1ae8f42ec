/*
 * Turns Glide's load lifecycle callbacks into ImageLoadState values on the producer channel it
 * shares with GlideLoaderLoadListener. Loading leaves the channel open for a later state. Failure
 * and clearing each send one final state and then close the channel.
 */
package com.google.accompanist.glide

import android.graphics.drawable.Drawable

import com.google.accompanist.imageloading.DrawablePainter
import com.google.accompanist.imageloading.ImageLoadState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class GlideLoaderLoadTarget(
    private val scope: ProducerScope<ImageLoadState>,
    private val request: Any,
    private val failException: Ref.ObjectRef<Throwable?>,
    width: Int,
    height: Int
) : EmptyCustomTarget(width, height) {
    override fun onLoadStarted(placeholder: Drawable?) {
        // A null placeholder gives a null painter, so a Loading state can carry no image.
        scope.trySendBlocking(
            ImageLoadState.Loading(
                placeholder?.let { DrawablePainter(it) },
                request
            )
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Glide reaches this after the listener's onLoadFailed returned false, so failException
        // holds Glide's error whenever Glide supplied one. Otherwise an IllegalArgumentException
        // naming the request is used.
        scope.trySendBlocking(
            ImageLoadState.Error(
                request,
                errorDrawable?.let { DrawablePainter(it) },
                failException.element ?: IllegalArgumentException("Error while loading $request")
            )
        )
        scope.channel.close()
    }

    override fun onLoadCleared(resource: Drawable?) {
        // If our target is 'cleared' we need to emit the ImageLoadState.Empty state
        scope.trySendBlocking(ImageLoadState.Empty)
        scope.channel.close()
    }
}

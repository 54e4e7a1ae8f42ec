// Stand-in for internals of accompanist-glide (com.google.accompanist:accompanist-glide 0.1x, not
// served): the empty Glide target that GlideLoaderLoadTarget extends, and the mapping of Glide's
// DataSource to accompanist's that GlideLoaderLoadListener uses.
package com.google.accompanist.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.accompanist.imageloading.DataSource

/**
 * A Glide target that does nothing by itself: the result arrives through the request listener,
 * and subclasses override the callbacks they report.
 */
internal open class EmptyCustomTarget(width: Int, height: Int) : CustomTarget<Drawable>(width, height) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = Unit

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}

internal fun com.bumptech.glide.load.DataSource.toDataSource(): DataSource = when (this) {
    com.bumptech.glide.load.DataSource.MEMORY_CACHE -> DataSource.MEMORY
    com.bumptech.glide.load.DataSource.REMOTE -> DataSource.NETWORK
    else -> DataSource.DISK
}

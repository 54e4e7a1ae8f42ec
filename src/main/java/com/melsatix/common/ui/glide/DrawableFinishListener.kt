package com.melsatix.common.ui.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Calls onFinish once when a Glide load ends, successful or not; returns false so Glide still
 * sets the image or the error placeholder on the target.
 */
abstract class DrawableFinishListener : RequestListener<Drawable> {

    abstract fun onFinish(success: Boolean, drawable: Drawable?)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // The GlideException is dropped; onFinish only learns that the load failed.
        onFinish(false, null)
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // resource may be null; it is passed through as it is.
        onFinish(true, resource)
        return false
    }
}

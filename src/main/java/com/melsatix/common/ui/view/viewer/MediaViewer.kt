/*
 * Opens a full-screen media viewer through a chain of setters, where each returns the same
 * builder, ending in show(). The item list is kept in the companion object rather than in the
 * intent, so ViewerActivity reads it from there. The other settings travel as intent extras.
 * setDataList must run before show().
 */
package com.melsatix.common.ui.view.viewer

import android.content.Context

import com.melsatix.common.R

import org.jetbrains.anko.startActivity

class MediaViewer private constructor(private val context: Context) {
    private var areSelf = false
    private var canPlay = false
    private var placeholder: Int = R.drawable.normal_empty
    private var current: Int = 0

    fun setDataList(list: List<ViewerItem>): MediaViewer {
        // This writes the shared companion field, not the instance, so the last call from any
        // builder wins.
        MediaViewer.list = list
        return this
    }

    fun setCurrent(position: Int): MediaViewer {
        this.current = position
        return this
    }

    fun setPlaceholder(placeholder: Int): MediaViewer {
        this.placeholder = placeholder
        return this
    }

    fun setAreSelf(areSelf: Boolean): MediaViewer {
        this.areSelf = areSelf
        return this
    }

    fun setCanPlay(canPlay: Boolean): MediaViewer {
        this.canPlay = canPlay
        return this
    }

    fun show() {
        // Without a list nothing starts; ViewerActivity sets the list back to null in onDestroy,
        // so each new viewing needs setDataList again.
        if (list != null) {
            context.startActivity<ViewerActivity>(
                    "current" to current,
                    "placeholder" to placeholder,
                    "areSelf" to areSelf,
                    "canPlay" to canPlay
            )
        }
    }
    companion object {
        fun with(context: Context): MediaViewer {
            return MediaViewer(context)
        }
        var list: List<ViewerItem>? = null
    }
}

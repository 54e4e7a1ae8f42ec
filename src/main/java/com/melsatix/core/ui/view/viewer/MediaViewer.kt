/*
 * Collects options for the media viewer through chained setters and starts ViewerActivity with
 * them as Intent extras. The item list is kept in the companion object rather than in the Intent.
 * ViewerActivity reads the list from there and clears it in onDestroy.
 */
package com.melsatix.core.ui.view.viewer

import android.content.Context
import com.melsatix.core.R
import org.jetbrains.anko.startActivity

/**
 * 图片视频浏览
 */
class MediaViewer private constructor(private val context: Context) {

    private var current = 0
    private var placeholder = R.drawable.normal_empty
    private var areSelf = false
    private var canPlay = false

    /**
     * This writes the shared companion field, not a field of this instance.
     */
    fun setDataList(list: List<ViewerItem>) = apply { Companion.list = list }

    fun setCurrent(current: Int) = apply { this.current = current }

    fun setPlaceholder(placeholder: Int) = apply { this.placeholder = placeholder }

    fun setAreSelf(areSelf: Boolean) = apply { this.areSelf = areSelf }

    fun setCanPlay(canPlay: Boolean) = apply { this.canPlay = canPlay }

    fun show() {
        // If no list has been set, nothing is started.
        if (list != null)
            context.startActivity<ViewerActivity>(
                "current" to current,
                "placeholder" to placeholder,
                "areSelf" to areSelf,
                "canPlay" to canPlay
            )
    }

    companion object {

        var list: List<ViewerItem>? = null

        fun with(context: Context): MediaViewer = MediaViewer(context)

    }

}

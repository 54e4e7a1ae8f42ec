/*
 * Turns the adapter's checked positions into MediaItems and replaces
 * FindTaskComment.checkMediaList with them. It then switches the next button between its active
 * and normal icon depending on whether anything is checked.
 */
package com.melsatix.core.ui.find.comment

import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.R
import com.melsatix.core.bean.MediaItem
import com.melsatix.core.ui.adapter.ImagePickerAdapter

/**
 * 选择图片or视频的时候
 */
internal class RenderPicCheckListener(
    private val adapter: ImagePickerAdapter,
    private val aty: FragmentActivity,
    private val ivNext: ImageView
) : ImagePickerAdapter.OnCheckListener {
    override fun onCheck(positions: MutableList<Int>) {
        val list = mutableListOf<MediaItem>()
        positions.forEach {
            // Positions are one higher than data indices, so position 1 reads data[0].
            list.add(adapter.data[it - 1])
        }
        // The list is cleared before it is refilled so that the shared list mirrors only the
        // current selection.
        FindTaskComment.checkMediaList.clear()
        FindTaskComment.checkMediaList.addAll(list)

        if (FindTaskComment.checkMediaList.isNotEmpty()) {
            ivNext.setImageResource(R.drawable.register_active_next)
        } else {
            ivNext.setImageResource(R.drawable.register_next_normal)
        }
    }
}

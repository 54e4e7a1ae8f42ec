/*
 * Scroll listener that stores the adapter position of the first attached child and that child's
 * top edge in RvPosRestore under its key, each time scrolling comes to rest. Dragging and settling
 * states are ignored, so only the final resting place is saved.
 */
package com.melsatix.core.ui.adapter.scroll

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.utilities.toJson

/**
 * Save latest position on scroll changed
 */
class RestorePosOnScrollListener(private val keyStr: String): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        var isIdle = false
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isIdle = true
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
            }
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (isIdle && layoutManager != null) {
            val firstChild = layoutManager.getChildAt(0)
            if (firstChild != null) {

                // The top is negative when the child is partly scrolled off; for example, -40
                // means 40 pixels are hidden above the list.
                val offset = firstChild.top
                // Child index 0 is the first laid-out view, not adapter item 0, so its adapter
                // position is looked up.
                val position = layoutManager.getPosition(firstChild)
                // Save your RecyclerView Position by this method
                var info = RvPosRestore.getInfo(keyStr)
                info.rvOffset = offset
                info.rvPosition = position
                Log.e(TAG, "onScrollStateChanged:${info.toJson()}")
                RvPosRestore.setInfo(keyStr, info)
            }
        }
    }
}

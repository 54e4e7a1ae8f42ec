/*
 * Saves a list's scroll position under a key each time scrolling comes to rest. On the idle state
 * it takes the first laid-out child, writes its adapter position and top edge into the key's
 * RvPosRestoreInfo, and stores that back in RvPosRestore, where the restore functions read it.
 */
package com.melsatix.common.ui.adapter.scroll

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.utilities.toJson

class RestorePosOnScrollListener(private val keyStr: String) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val idle = newState == RecyclerView.SCROLL_STATE_IDLE
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (idle && linearLayoutManager != null) {
            // An empty list has no child, so the previously saved info is left unchanged.
            val view = linearLayoutManager.getChildAt(0) ?: return
            // The top is negative when the first item is partly scrolled off the top.
            val offset = view.top
            val pos = linearLayoutManager.getPosition(view)
            val info = RvPosRestore.getInfo(keyStr)
            info.rvOffset = offset
            info.rvPosition = pos
            Log.e(TAG, "onScrollStateChanged:${toJson(info)}")
            RvPosRestore.setInfo(keyStr, info)
        }
    }
}

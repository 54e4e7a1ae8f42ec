/*
 * Extension functions that save and restore a RecyclerView's scroll position under a string key,
 * using the shared RvPosRestore store. Both setup functions attach RestorePosOnScrollListener,
 * which records the first visible item and its top edge whenever scrolling stops. While the key
 * has no saved position, they also attach a one-shot layout listener that records the first
 * child's top as a base offset. setPosRestoreFull restores on every ON_RESUME of the owner, while
 * callers of setPosRestoreWithoutRestore call restorePosOnShow themselves.
 */
package com.melsatix.core.ui.adapter.scroll

import android.util.Log
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.utilities.toJson

internal const val TAG = "rvRestore"

fun RecyclerView?.setPosRestoreFull(keyStr: String, lifecycleOwner: LifecycleOwner) {
    // The nullable cast allows a null layout manager, but any layout manager that is not a
    // LinearLayoutManager makes it throw.
    val linearLayoutManager = this?.layoutManager as LinearLayoutManager?
    // Scroll Listener
    this?.addOnScrollListener(RestorePosOnScrollListener(keyStr))

    // -1 is the default position for a key with nothing saved, so the base offset is captured only
    // on the first setup for that key.
    if (RvPosRestore.getInfo(keyStr).rvPosition == -1) {
        // First Attach Draw Listener => Get Current LinearLayoutManager state
        this?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout can run before any child exists; the listener then stays attached and
                // tries again on the next layout pass.
                linearLayoutManager?.getChildAt(0)?.let { child ->
                    var info = RvPosRestore.getInfo(keyStr)
                    // getInfo returns the stored object itself, so this assignment already updates
                    // the store.
                    info.rvBaseOffset = child.top
                    if (linearLayoutManager!!.getPosition(child) == 0) {
                        RvPosRestore.setInfo(keyStr, info)
                    }
                    // The listener is removed only after a child has been measured.
                    this@setPosRestoreFull?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onShow() {
            if (linearLayoutManager != null && this@setPosRestoreFull != null) {
                var info = RvPosRestore.getInfo(keyStr)
                val position = info.rvPosition
                // The restore scrolls the saved item to offset minus base; for example, position 5
                // with a saved top of -40 and a base of 8 scrolls item 5 with offset -48.
                if (position >= 0) {
                    val offset = info.rvOffset
                    val baseOffset = info.rvBaseOffset
                    // All zeros means the list sat at its very top, so no scroll is needed.
                    if (position == 0 && baseOffset == 0 && offset == 0) {
                        return
                    }
                    linearLayoutManager?.scrollToPositionWithOffset(
                            position, offset - baseOffset)
                }
            }

        }
    })
}

fun RecyclerView?.setPosRestoreWithoutRestore(keyStr: String) {
    val linearLayoutManager = this?.layoutManager as LinearLayoutManager?
    // Scroll Listener
    this?.addOnScrollListener(RestorePosOnScrollListener(keyStr))

    if (RvPosRestore.getInfo(keyStr).rvPosition == -1) {
        // First Attach Draw Listener => Get Current LinearLayoutManager state
        this?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                linearLayoutManager?.getChildAt(0)?.let { child ->
                    var info = RvPosRestore.getInfo(keyStr)
                    info.rvBaseOffset = child.top
                    if (linearLayoutManager!!.getPosition(child) == 0) {
                        RvPosRestore.setInfo(keyStr, info)
                    }
                    Log.e(TAG, "firstTime:${info.toJson()}")
                    this@setPosRestoreWithoutRestore?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}


/**
 * Same restore as the ON_RESUME observer above, for callers that choose the moment themselves; it
 * does nothing for a null view, a missing layout manager or a key with no saved position.
 */
fun RecyclerView?.restorePosOnShow(keyStr: String) {
    val linearLayoutManager = this?.layoutManager as LinearLayoutManager?
    if (linearLayoutManager != null && this != null) {
        // get state
        var info = RvPosRestore.getInfo(keyStr)
        Log.e(TAG, "restore:${info.toJson()}")
        val position = info.rvPosition
        // Restore your RecyclerView Position by this method
        if (position >= 0) {
            val offset = info.rvOffset
            val baseOffset = info.rvBaseOffset
            if (position == 0 && baseOffset == 0 && offset == 0) {
                return
            }
            linearLayoutManager.scrollToPositionWithOffset(position, offset - baseOffset)
        }
    }

}

/*
 * Saves and restores a RecyclerView's scroll position under a string key, keeping the state in the
 * shared RvPosRestore map. Each setup function adds a RestorePosOnScrollListener, which records
 * the first visible item and its top edge whenever scrolling stops. When nothing is saved yet for
 * the key, a one-shot layout listener also records the first child's top as a base offset.
 * setPosRestoreFull restores the position itself on every ON_RESUME, while restorePosOnShow does
 * the same when a caller invokes it.
 */
package com.melsatix.common.ui.adapter.scroll

import android.util.Log
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.utilities.toJson

/**
 * Log tag shared by these functions and RestorePosOnScrollListener.
 */
internal const val TAG = "rvRestore"

fun setPosRestoreFull(
    rv: RecyclerView?,
    keyStr: String,
    lifecycleOwner: LifecycleOwner
) {
    // The layout manager must be a LinearLayoutManager or null; any other type makes this cast
    // throw.
    val linearLayoutManager = rv?.layoutManager as LinearLayoutManager?

    rv?.addOnScrollListener(RestorePosOnScrollListener(keyStr))

    val pos = RvPosRestore.getInfo(keyStr).rvPosition
    // rvPosition stays -1 until the scroll listener first saves an idle position, so the base is
    // measured only before the first saved scroll for this key.
    if (pos == -1 && rv != null) {
        rv.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // With no child laid out yet, this returns without removing the listener, so
                    // it tries again on the next layout pass.
                    val view = linearLayoutManager?.getChildAt(0) ?: return
                    val info = RvPosRestore.getInfo(keyStr)
                    // This is the top edge, matching the top edge the scroll listener saves, so
                    // offset minus base stays on one axis on a vertical list.
                    info.rvBaseOffset = view.top
                    val position = linearLayoutManager.getPosition(view)
                    // The base is stored only when the first child is adapter position 0, meaning
                    // the list was at its top.
                    if (0 == position) {
                        RvPosRestore.setInfo(keyStr, info)
                    }
                    rv.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }

    lifecycleOwner.lifecycle.addObserver(
        object : LifecycleObserver {
            @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onShow() {
                if (null == linearLayoutManager || null == rv) {
                    return
                }
                val info = RvPosRestore.getInfo(keyStr)
                val position = info.rvPosition
                if (position >= 0) {
                    val offset = info.rvOffset
                    val base = info.rvBaseOffset
                    // Position 0 with zero base and zero offset is the untouched top of the list,
                    // so no scroll is needed.
                    if (position == 0 && base == 0 && offset == 0) {
                        return
                    }
                    // For example, position 3, offset -40 and base 8 give
                    // scrollToPositionWithOffset(3, -48).
                    linearLayoutManager.scrollToPositionWithOffset(position, offset - base)
                }
            }
        }
    )
}

/**
 * Saves positions the same way as setPosRestoreFull but never restores; the caller restores with
 * restorePosOnShow.
 */
fun setPosRestoreWithoutRestore(
    rv: RecyclerView?,
    keyStr: String,
) {
    val linearLayoutManager = rv?.layoutManager as LinearLayoutManager?

    rv?.addOnScrollListener(RestorePosOnScrollListener(keyStr))

    val pos = RvPosRestore.getInfo(keyStr).rvPosition
    if (pos == -1 && rv != null) {
        rv.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val view = linearLayoutManager?.getChildAt(0) ?: return
                    val info = RvPosRestore.getInfo(keyStr)
                    info.rvBaseOffset = view.top
                    val position = linearLayoutManager.getPosition(view)
                    if (0 == position) {
                        RvPosRestore.setInfo(keyStr, info)
                    }

                    Log.e(TAG, "firstTime:${toJson(info)}")
                    rv.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }
}

/**
 * Can be called on a null receiver; it then returns without doing anything.
 */
fun RecyclerView?.restorePosOnShow(keyStr: String) {
    val linearLayoutManager = this?.layoutManager as LinearLayoutManager?
    if (null == linearLayoutManager || null == this) {
        return
    }
    val info = RvPosRestore.getInfo(keyStr)
    Log.e(TAG, "restore:${toJson(info)}")
    val position = info.rvPosition
    if (position >= 0) {
        val offset = info.rvOffset
        val base = info.rvBaseOffset
        if (position == 0 && base == 0 && offset == 0) {
            return
        }
        linearLayoutManager.scrollToPositionWithOffset(position, offset - base)
    }
}

/*
 * Tracks each key's total vertical scroll in a file-level map so a view can be scrolled back by
 * that amount later. Because each dy is subtracted, scrolling down makes the total negative. A
 * blank key falls back to the view's toString(), which ties the state to that view instance.
 */
package com.melsatix.common.ui.adapter.scroll

import androidx.recyclerview.widget.RecyclerView

private val totalDyMap: MutableMap<String, Int> = mutableMapOf()

fun RecyclerView?.initScrollRestore(keyStr: String) {
    val recyclerView = this ?: return
    /**
     * 有的页面可能会不传key
     */
    val realKey = if (keyStr.isBlank()) {
        recyclerView.toString()
    } else {
        keyStr
    }
    // A key that is registered again continues from its stored total. Each listener keeps its own
    // running copy of this value.
    var totalDy = totalDyMap[realKey] ?: 0
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalDy -= dy
            totalDyMap[realKey] = totalDy
        }
    })
}

fun RecyclerView?.scrollLastDy(keyStr: String) {
    val recyclerView = this ?: return
    /**
     * 有的页面可能会不传key
     */
    val realKey = keyStr.ifBlank {
        recyclerView.toString()
    }
    val dy = totalDyMap[realKey] ?: 0
    if (dy <= 0) {
        return
    }
    recyclerView.scrollTo(0, dy)
}

private const val tag = "rvScrollRestore"

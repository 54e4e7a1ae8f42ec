/*
 * Keeps a running sum of vertical scroll deltas per key in a file-level map, and can later scroll
 * the list by that sum. initScrollRestore must run first to attach the listener. A blank key falls
 * back to the view's toString, which ties the entry to that view instance.
 */
package com.melsatix.core.ui.adapter.scroll

import androidx.recyclerview.widget.RecyclerView

private val tag = "rvScrollRestore"
private val totalDyMap = mutableMapOf<String, Int>()
fun RecyclerView?.initScrollRestore(
    keyStr: String
) {
    if (this != null) {
        val realKey = keyStr.ifBlank { this.toString() }
        // Seeded from the map, so a new listener continues an earlier sum for the same key.
        var totalDy = totalDyMap[realKey] ?: 0
        // Scroll Listener
        this?.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The sum holds negated deltas, so scrolling down 300 pixels stores -300.
                totalDy -= dy
                totalDyMap[realKey] = totalDy
            }

        })
    }
}

fun RecyclerView?.scrollLastDy(keyStr: String){
    if (this != null) {
        val realKey = keyStr.ifBlank { this.toString() }
        val lastDy  = totalDyMap[realKey] ?: 0
        // Only a positive stored sum leads to scrollTo; zero or a negative sum leaves the list
        // where it is.
        if (lastDy <= 0) return
        this?.scrollTo(0, lastDy)
    }
}

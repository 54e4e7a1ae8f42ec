/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper: dragging starts on long press
 * only while canDrag is true, it may go in all four directions, and swiping is off. Each move is
 * passed to the listener as a pair of adapter positions, and the listener's answer decides whether
 * the move is accepted.
 */
package com.melsatix.common.ui.adapter.touchhelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ItemTouchHelpCallback : ItemTouchHelper.Callback() {
    /**
     * Read on every long-press check, so changing it at runtime turns dragging on or off without
     * rebuilding the helper.
     */
    var canDrag = false
    var onItemTouchCallbackListener: OnItemTouchCallbackListener? = null

    override fun isLongPressDragEnabled(): Boolean {
        return canDrag
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val dragFlags =
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {

        // With no listener set, the move is refused by returning false.
        return onItemTouchCallbackListener?.let {
            it.onMove(viewHolder.adapterPosition, target.adapterPosition)
        } ?: false
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        onItemTouchCallbackListener?.onSwiped(viewHolder.adapterPosition)
    }

    interface OnItemTouchCallbackListener {
        fun onSwiped(adapterPosition: Int)
        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
    }
}

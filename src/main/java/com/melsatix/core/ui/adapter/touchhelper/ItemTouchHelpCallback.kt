/*
 * Lets an adapter reorder items by long-press drag in any direction, using RecyclerView's
 * ItemTouchHelper. ItemTouchHelper asks isLongPressDragEnabled and getMovementFlags first, then
 * calls onMove for each drag step, and onMove passes both adapter positions on to
 * onItemTouchCallbackListener. Swipe is turned off in two places, so onSwiped gets no swipe from
 * the user.
 */
package com.melsatix.core.ui.adapter.touchhelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchHelpCallback : ItemTouchHelper.Callback() {

    var onItemTouchCallbackListener: OnItemTouchCallbackListener? = null
    /**
     * ItemTouchHelper reads this on each long press, so changing it takes effect without
     * reattaching the helper.
     */
    var canDrag = false

    override fun isLongPressDragEnabled() = canDrag //是否可拖拽


    override fun isItemViewSwipeEnabled() = false  //是否可侧滑


    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //如果你想监听你Item的拖动，你必须标记拖动的方向，有上下左右一起的。
        val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // A swipe flag of 0 matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // With no listener this returns false and the item stays put. If it returns true,
        // ItemTouchHelper treats the move as done, so the listener must move its own data and
        // notify the adapter.
        return onItemTouchCallbackListener?.onMove(viewHolder.adapterPosition, target.adapterPosition) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //侧滑的时候回触发
        onItemTouchCallbackListener?.onSwiped(viewHolder.adapterPosition)
    }


    interface OnItemTouchCallbackListener {
        fun onSwiped(adapterPosition: Int)
        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
    }
}

package com.melsatix.common.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing in pixels: the first and last column keep [space] to the outer edge, neighbouring
 * cells are 2 * [width] apart (each side gives a half gap of [width]), rows too; every cell gets
 * the same total offset, so all columns stay equally wide.
 */
class GridItemDecoration(
    private val space: Int,
    private val spanCount: Int,
    private val width: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val gap = width * 2
        // Horizontal offset each cell takes in total, shared out so the outer edges get space.
        val perCell = (space * 2 + gap * (spanCount - 1)) / spanCount
        // Example: space 12, spanCount 3, width 6 gives gap 12 and perCell 16. Left/right offsets
        // are 12/4, 8/8 and 4/12, so neighbours sit 4+8 = 12 apart.
        outRect.left = space + column * (gap - perCell)
        outRect.right = perCell - outRect.left
        // The first row gets no top offset; every later row is gap below the one above.
        if (position >= spanCount) outRect.top = gap
    }
}

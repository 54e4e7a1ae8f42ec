/*
 * Spaces the items of a grid with spaceCount columns: every item gets the given bottom offset,
 * outer columns get margin on their outer side, and inner sides get half of space. When
 * includeStartPos is false, position 0 is treated as a header with no side offsets, and columns
 * are counted from the item after it.
 */
package com.melsatix.core.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val bottom: Int,
    private val spaceCount: Int,
    private val space: Int,
    private val margin: Int,
    private val includeStartPos: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spaceHalf = space / 2
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom = bottom

        // The header at position 0 is excluded, so position - 1 is used when picking the column.
        if (!includeStartPos) {
            if (position == 0) {
                outRect.left = 0
                outRect.right = 0
            } else {
                val pos = position - 1
                when {
                    // E.g. three columns, space 10, margin 16: the first column gets left 16 and
                    // right 5, the last gets 5 and 16, and the middle gets 5 and 5.
                    pos % spaceCount == 0 -> {
                        outRect.left = margin
                        outRect.right = spaceHalf
                    }
                    pos % spaceCount ==spaceCount- 1 -> {
                        outRect.left = spaceHalf
                        outRect.right = margin
                    }
                    else -> {
                        outRect.left = spaceHalf
                        outRect.right = spaceHalf
                    }
                }
            }

        } else {
            when {
                position % spaceCount == 0 -> {
                    outRect.left = margin
                    outRect.right = spaceHalf
                }
                position % spaceCount ==spaceCount- 1 -> {
                    outRect.left = spaceHalf
                    outRect.right = margin
                }
                else -> {
                    outRect.left = spaceHalf
                    outRect.right = spaceHalf
                }
            }
        }

    }
}

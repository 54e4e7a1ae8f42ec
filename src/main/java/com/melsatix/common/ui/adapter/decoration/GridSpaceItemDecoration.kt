/*
 * Spaces a grid of spaceCount columns, using pixel values. Every item gets bottom below it. An
 * outer column gets margin on its outer side and spaceHalf toward its neighbour, so neighbouring
 * items end up twice spaceHalf apart.
 */
package com.melsatix.common.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义RecycleView分割线
 */
class GridSpaceItemDecoration(
    private val bottom: Int,
    private val spaceCount: Int,
    private val space: Int,
    private val margin: Int,
    private val includeStartPos: Boolean = true
): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This is integer division: space 9 gives 4, so neighbours end up 8 apart.
        val spaceHalf = space / 2
        val adapterPostion = parent.getChildAdapterPosition(view)

        outRect.bottom = bottom
        if(includeStartPos){
            // The column is the position modulo spaceCount, so spaceCount must be positive. With 3
            // columns, margin 16 and space 10, position 5 is column 2 and gets left 5, right 16.
            // With one column, the 0 branch wins.
            when(adapterPostion % spaceCount){
                0 -> {
                    outRect.left = margin
                    outRect.right = spaceHalf
                }
                spaceCount - 1 -> {
                    outRect.left = spaceHalf
                    outRect.right = margin
                }
                else -> {
                    outRect.left = spaceHalf
                    outRect.right = spaceHalf
                }
            }
        }else{
            // Position 0 gets no horizontal inset, and the columns are counted from position 1
            // instead.
            if(adapterPostion == 0){
                outRect.left = 0
                outRect.right = 0
            }else{
                when((adapterPostion - 1) % spaceCount){
                    0 -> {
                        outRect.left = margin
                        outRect.right = spaceHalf
                    }
                    spaceCount - 1 -> {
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
}

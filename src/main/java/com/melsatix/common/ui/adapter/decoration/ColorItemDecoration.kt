/*
 * Paints solid divider bands between RecyclerView items. getItemOffsets reserves a gap under each
 * item, and onDraw fills that gap beneath the item views, between the list's left and right
 * padding.
 */
package com.melsatix.common.ui.adapter.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

class ColorItemDecoration(val height: Int, val color: Int): RecyclerView.ItemDecoration(){
    private val paint by lazy { Paint().apply {
        isAntiAlias = true
        // The qualified this is needed because a bare color inside apply would name the Paint's
        // own property.
        color = this@ColorItemDecoration.color
    } }

    private var dividerHeightPx = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converts height from dp and caches the pixel value for onDraw, which relies on layout
        // having called this first.
        dividerHeightPx = view.context.dip(height)
        outRect.bottom = dividerHeightPx
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if(childCount > 0){
            var childIndex = 0
            do {
                val childView = parent.getChildAt(childIndex)
                // Each band covers the dividerHeightPx just above a child, which is the gap
                // reserved under the item before it.
                c.drawRect(
                    parent.paddingLeft.toFloat(),
                    (childView.top - dividerHeightPx).toFloat(),
                    (parent.width - parent.paddingRight).toFloat(),
                    childView.top.toFloat(),
                    paint
                )
                childIndex++
            }while (childIndex < childCount)
        }
    }
}

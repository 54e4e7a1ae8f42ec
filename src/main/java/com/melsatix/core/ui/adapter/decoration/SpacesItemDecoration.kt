/*
 * Applies fixed dp offsets to every item's sides, converting each to pixels from the view's
 * context.
 */
package com.melsatix.core.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

class SpacesItemDecoration(
    val left: Int? = null, val top: Int? = null, val right: Int? = null,
    val bottom: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Null sides are left at their current value; e.g. 8 becomes 24px at density 3.
        if (left != null) outRect.left = view.context.dip(left)
        if (top != null) outRect.top = view.context.dip(top)
        if (right != null) outRect.right = view.context.dip(right)
        if (bottom != null) outRect.bottom = view.context.dip(bottom)
    }


}

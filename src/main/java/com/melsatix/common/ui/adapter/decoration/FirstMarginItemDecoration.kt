/*
 * Sets left insets in dp: firstLeft for adapter position 0 and otherLeft for every other position.
 * The last item also gets firstLeft on its right, so a single item gets firstLeft on both sides.
 */
package com.melsatix.common.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

class FirstMarginItemDecoration(private val firstLeft: Int, private val otherLeft: Int): RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.left = view.context.dip(firstLeft)
        }else{
            outRect.left = view.context.dip(otherLeft)
        }

        val index = parent.getChildAdapterPosition(view)

        // If the adapter is null, the comparison is against null and fails, so no right inset is
        // set.
        if(index == parent.adapter?.itemCount?.minus(1)){
            outRect.right = view.context.dip(firstLeft)
        }
    }
}

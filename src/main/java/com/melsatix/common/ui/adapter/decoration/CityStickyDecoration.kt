/*
 * Draws header bands over a RecyclerView whose items are grouped by the name the listener returns
 * for each adapter position. getItemOffsets reserves groupHeight pixels above each item the
 * listener marks as first of a group. onDrawOver paints a grey band with that name into the
 * reserved space, and pins the band of the topmost visible group to the list's top edge.
 */
package com.melsatix.common.ui.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.MeetYouApplication
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

/**
 * 悬浮布局（按town分组）
 */
class CityStickyDecoration(private val stickyDrawListener: StickyDrawListener, private val groupHeight: Int): RecyclerView.ItemDecoration(){

    /**
     * This paint is used for both the band and the text, so onDrawOver sets its color before each
     * draw; 12sp is converted to pixels through the application.
     */
    val paint = Paint().apply {
        isAntiAlias = true
        textSize = MeetYouApplication.instance.sp(12).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if(stickyDrawListener.isFirst(position)){
            outRect.top = groupHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.childCount

        // Holds the name of the last header drawn. It starts as null, so the first visible child
        // always gets a band.
        var town: String? = null

        if(itemCount > 0){
            var index = 0

            do {
                val childView = parent.getChildAt(index)
                val position = parent.getChildAdapterPosition(childView)

                val topString = stickyDrawListener.stickName(position)

                if(topString != town){
                    // A child scrolled partly above the top gets its band at 0..groupHeight, which
                    // makes it sticky. A group start lower down gets its band in the gap reserved
                    // just above it.
                    val top = Math.max(groupHeight, childView.top)

                    paint.color = Color.parseColor("#f5f5f5")
                    c.drawRect(
                        0f,
                        (top - groupHeight).toFloat(),
                        parent.right.toFloat(),
                        top.toFloat(),
                        paint
                    )

                    val metrics = paint.fontMetrics
                    // Centers the text vertically in the band. With groupHeight 60, metrics.top
                    // -30 and metrics.bottom 8, the font is 38 tall and leaves 11 above and below,
                    // so baseline = top - 11 - 8.
                    val baseline = top - (groupHeight - (metrics.bottom - metrics.top)) / 2 - metrics.bottom

                    paint.color = Color.parseColor("#666666")
                    c.drawText(topString, parent.context.dip(20).toFloat(), baseline, paint)

                    town = topString
                }

                index++
            }while (index < itemCount)
        }
    }


    interface StickyDrawListener{
        /**
         * 根据ViewHolder的position得到对相应应的悬浮吸顶标题
         */
        fun stickName(position: Int): String

        /**
         * 是否是分组的第一个ViewHolder
         */
        fun isFirst(position: Int): Boolean
    }

}

/*
 * Draws grey group headers over a RecyclerView, with the listener supplying each position's group
 * name and whether it starts a group. getItemOffsets leaves a gap of groupHeight above each
 * group's first item, and onDrawOver paints a header into that gap. The topmost header is held at
 * the top edge, so it stays pinned while its group scrolls beneath it.
 */
package com.melsatix.core.ui.adapter.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.MeetYouApplication
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import kotlin.math.max

class CityStickyDecoration(private val stickyDrawListener: StickyDrawListener, private val groupHeight: Int) :
    RecyclerView.ItemDecoration() {
    interface StickyDrawListener {
        fun stickName(position: Int): String
        fun isFirst(position: Int): Boolean
    }

    val paint: Paint = Paint().apply { isAntiAlias = true }

    init {
        paint.textSize = MeetYouApplication.getInstance().sp(12).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Only the first item of a group gets the gap; other items keep the default zero offsets.
        if (stickyDrawListener.isFirst(position)) {
            outRect.top = groupHeight//留出分组标题的高度
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        var lastTag: String? = null
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(childView)
            val tag = stickyDrawListener.stickName(position)
            // Headers are drawn for the first visible child and for each child whose group differs
            // from the child above it.
            if (lastTag != tag) {
                // Holding the header bottom at least at groupHeight pins it: with groupHeight 40,
                // a child top of 100 gives a header from 60 to 100, while a child top of -20 gives
                // one from 0 to 40.
                var top = max(groupHeight, childView.top).toFloat()
                paint.color = Color.parseColor("#f5f5f5")
                c.drawRect(0f,
                    (top - groupHeight).toFloat(),
                    parent.right.toFloat(),
                    top.toFloat(),
                    paint)
                val metrics = paint.fontMetrics
                // Centers the text vertically in the header; e.g. groupHeight 40 and a text height
                // of 16 lift it by 12 before the baseline is set above metrics.bottom.
                top -= (groupHeight - (metrics.bottom - metrics.top)) / 2
                paint.color = Color.parseColor("#666666")
                c.drawText(tag, parent.context.dip(20).toFloat(), (top - metrics.bottom), paint)
                lastTag = tag
            }
        }
    }

}

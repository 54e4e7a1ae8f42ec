/*
 * Horizontal tab bar of four equal-width FindTabItem children, built from the index-aligned names
 * and resList lists. Children are created on the first layout pass. They are rebuilt from scratch
 * whenever the size, the current index or a click changes, so each item's checked state always
 * comes from current. A click on the active tab reports onReSelected; a click on any other tab
 * updates current, reports onChange, then rebuilds the tabs.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.melsatix.core.R

class FindTab : LinearLayout {

    private val TAG = "FindTab"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL

    }

    /**
     * Builds the children on a layout pass only when there are none yet, so repeated layouts do
     * not add more items.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Log.d(TAG, "onLayout")
        if (childCount == 0) doRender()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division: 1080 px over four tabs gives 270 px each, and any leftover pixels stay
        // empty.
        oneSize = w / names.size
        Log.d(TAG, "onSizeChanged")
        refresh()
    }

    /**
     * Must match resList in length and order; the number of names also sets each tab's width.
     */
    private val names = listOf("任务红包", "同城邀约", "附近打卡", "出差旅行")
    private val resList = listOf(
        R.drawable.icon_find_tab_task,
        R.drawable.icon_find_tab_inv,
        R.drawable.icon_find_tab_mark,
        R.drawable.icon_find_tab_route
    )

    private var oneSize = 0
    private var current = 0

    private fun doRender() {
        Log.d(TAG, "doRender")
        oneSize = width / names.size
        names.forEachIndexed { index, s ->
            val itemView = FindTabItem(context)
            itemView.render(resList[index], s, index, current == index) {
                if (current == it) {
                    changeListener?.onReSelected(current)
                } else {
                    current = it
                    changeListener?.onChange(current)
                    refresh()
                }
            }
            addView(
                itemView,
                oneSize,
                height
            )
        }
    }

    private fun refresh() {
        Log.d(TAG, "refresh")
        // Children are discarded and recreated rather than updated, so the new items pick up the
        // current index.
        removeAllViews()
        doRender()
    }


    interface OnSelectedChangeListener {
        fun onChange(index: Int)
        fun onReSelected(index: Int)
    }

    private var changeListener: OnSelectedChangeListener? = null

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        this.changeListener = listener
    }

    /**
     * Changes the highlighted tab without calling the listener.
     */
    fun setCurrent(index: Int) {
        this.current = index
        refresh()
    }


}

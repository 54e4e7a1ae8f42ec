/*
 * Shows a horizontal row of four tab items, each built from the name and icon at the same index
 * and flagged when its index equals current. A tap on the current item reports onReSelected. A tap
 * on another item stores it, reports onChange and rebuilds every item so the flags update.
 * onLayout builds the items once, while a size change or setCurrent removes and rebuilds them all;
 * setCurrent does not notify the listener.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.melsatix.common.R

class FindTab:LinearLayout{
    private val TAG = "FindTab"
    private var changeListener: OnSelectedChangeListener? = null
    /**
     * names and resList are paired by index and must keep the same length.
     */
    private val names = listOf("任务红包","同城邀约","附近打卡","出差旅行")
    private val resList = listOf(
        R.drawable.icon_find_tab_task,
        R.drawable.icon_find_tab_inv,
        R.drawable.icon_find_tab_mark,
        R.drawable.icon_find_tab_route
    )
    private var current:Int = 0
    private var oneSize:Int = 0
    constructor(context: Context) : this(context,null)
    constructor( context: Context,attrs: AttributeSet?):this(context,attrs,0)
    constructor( context: Context,attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        orientation = HORIZONTAL
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Log.d(TAG, "onLayout")
        // The items are built once here; onSizeChanged rebuilds them for a new size.
        if (childCount == 0) doRender()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer width of each item: 1080 / 4 = 270, while 1001 / 4 = 250 leaves one pixel
        // unused.
        oneSize = w/names.size
        Log.d(TAG, "onSizeChanged")
        refresh()
    }

    private fun doRender(){
        Log.d(TAG, "doRender")
        oneSize = width/names.size
        val lastIndex = names.size - 1
        for (index in 0..lastIndex){
            val text = names[index]
            val item = FindTabItem(context)
            item.render(resList[index],text,index,current == index){
                if(current==it){
                    changeListener?.onReSelected(current)
                }else{
                    current=it
                    changeListener?.onChange(current)
                    refresh()
                }
            }
            this@FindTab.addView(item,oneSize,height)
        }
    }

    private fun refresh() {
        Log.d(TAG, "refresh")
        removeAllViews()
        doRender()
    }

    interface OnSelectedChangeListener{
        fun onChange(index: Int)
        fun onReSelected(index: Int)
    }
    fun setOnSelectedChangeListener(listener:OnSelectedChangeListener){
        this.changeListener = listener
    }
    fun setCurrent(index:Int){
        current = index
        refresh()
    }
}

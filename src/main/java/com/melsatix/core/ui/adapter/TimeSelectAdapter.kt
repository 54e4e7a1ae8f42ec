/*
 * Binds each Calendar item to a CalendarView cell, passing the min and max bounds, the row
 * position and the shared selected day. When a cell reports a selection, the adapter forwards the
 * time string to onTimeChangeListener, stores the new day and rebinds every row.
 */
package com.melsatix.core.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.ui.view.CalendarView
import java.util.Calendar

class TimeSelectAdapter(
    data: MutableList<Calendar>,
    private val minCalendar: Calendar,
    private val maxCalendar: Calendar
) :
    BaseQuickAdapter<Calendar, BaseViewHolder>(R.layout.item_calender, data) {

    /**
     * Starts as today's day of month, then holds whatever day a cell last reported.
     */
    private var selectDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    override fun convert(holder: BaseViewHolder, item: Calendar) {
        val view = holder.getView<CalendarView>(R.id.clCalender)
        view.setTime(item, minCalendar, maxCalendar, holder.adapterPosition, selectDay)
        view.setOnTimeSelectListener(object : CalendarView.OnTimeSelectListener {
            override fun onSelect(time: String, selectDay: Int) {
                onTimeChangeListener?.onChange(time)
                this@TimeSelectAdapter.selectDay = selectDay
                // All rows are rebound, since every cell draws its selection from the shared
                // selectDay.
                notifyDataSetChanged()
            }

        })

    }

    interface OnTimeChangeListener {
        fun onChange(time: String)
    }

    var onTimeChangeListener: OnTimeChangeListener? = null
}

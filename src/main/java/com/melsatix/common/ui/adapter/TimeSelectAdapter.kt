/*
 * Shows one CalendarView page per Calendar, limited by a shared minimum and maximum date. The
 * adapter keeps one selected day of the month for all pages.
 */
package com.melsatix.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.ui.view.CalendarView
import java.util.Calendar

class TimeSelectAdapter(data: MutableList<Calendar>,
                        private val minCalendar:Calendar,
                        private val maxCalendar:Calendar) :
    BaseQuickAdapter<Calendar, BaseViewHolder>(
        R.layout.item_calender, data) {


    /**
     * Starts as today's day of the month and is replaced by whatever day the user picks on any
     * page.
     */
    private var selectDay=Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    override fun convert(helper: BaseViewHolder, item: Calendar) {
        val clCalender=helper.getView<CalendarView>(R.id.clCalender)
        clCalender.setTime(item,minCalendar,maxCalendar,helper.adapterPosition,selectDay)
        clCalender.setOnTimeSelectListener(object :CalendarView.OnTimeSelectListener{
            // The listener hears the new time before the day is stored. notifyDataSetChanged then
            // rebinds every page, so each CalendarView gets the new selectDay.
            override fun onSelect(time: String,selectDay:Int) {
                onTimeChangeListener?.onChange(time)
                this@TimeSelectAdapter.selectDay=selectDay
                notifyDataSetChanged()
            }
        })
    }
    var onTimeChangeListener: OnTimeChangeListener? = null
    interface OnTimeChangeListener {
        fun onChange(time: String)
    }
}

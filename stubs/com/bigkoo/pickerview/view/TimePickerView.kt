// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): year,
// month and day columns kept within the range; submit reports the picked date.
package com.bigkoo.pickerview.view

import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

class TimePickerView(private val builder: TimePickerBuilder) : BasePickerView(builder) {
    private val start = builder.startDate ?: Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) }
    private val end = builder.endDate ?: Calendar.getInstance().apply { set(2100, Calendar.DECEMBER, 31) }
    private val year = addWheel()
    private val month = addWheel()
    private val day = addWheel()

    init {
        year.setFormatter { "${it}年" }
        month.setFormatter { "${it}月" }
        day.setFormatter { "${it}日" }
        year.minValue = start.get(Calendar.YEAR)
        year.maxValue = end.get(Calendar.YEAR)
        val date = builder.date.clone() as Calendar
        if (date.before(start)) date.timeInMillis = start.timeInMillis
        if (date.after(end)) date.timeInMillis = end.timeInMillis
        year.value = date.get(Calendar.YEAR)
        limitMonthAndDay()
        month.value = date.get(Calendar.MONTH) + 1
        limitMonthAndDay()
        day.value = date.get(Calendar.DAY_OF_MONTH)
        year.setOnValueChangedListener { _, _, _ -> changed() }
        month.setOnValueChangedListener { _, _, _ -> changed() }
        day.setOnValueChangedListener { _, _, _ -> changed() }
    }

    /** Month and day columns offer only what lies within start..end for the picked year and month. */
    private fun limitMonthAndDay() {
        val atStartYear = year.value == start.get(Calendar.YEAR)
        val atEndYear = year.value == end.get(Calendar.YEAR)
        month.minValue = if (atStartYear) start.get(Calendar.MONTH) + 1 else 1
        month.maxValue = if (atEndYear) end.get(Calendar.MONTH) + 1 else 12
        val monthDays = Calendar.getInstance().apply { clear(); set(year.value, month.value - 1, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        day.minValue = if (atStartYear && month.value == start.get(Calendar.MONTH) + 1) start.get(Calendar.DAY_OF_MONTH) else 1
        day.maxValue = if (atEndYear && month.value == end.get(Calendar.MONTH) + 1) end.get(Calendar.DAY_OF_MONTH) else monthDays
    }

    private fun changed() {
        limitMonthAndDay()
        builder.timeSelectChangeListener?.onTimeSelectChanged(selected())
    }

    private fun selected(): Date =
        Calendar.getInstance().apply { clear(); set(year.value, month.value - 1, day.value) }.time

    /**
     * Reports null as the view; the library passes the clicked submit button here.
     */
    override fun onSubmit() {
        builder.timeSelectListener.onTimeSelect(selected(), null)
    }
}

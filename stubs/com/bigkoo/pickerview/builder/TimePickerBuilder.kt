// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): builds a
// year-month-day picker.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context, internal val timeSelectListener: OnTimeSelectListener) :
    BasePickerBuilder<TimePickerBuilder>(context) {
    internal var timeSelectChangeListener: OnTimeSelectChangeListener? = null
    internal var date: Calendar = Calendar.getInstance()
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null

    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener?) = apply { timeSelectChangeListener = listener }
    fun setDate(date: Calendar) = apply { this.date = date }
    fun setRangDate(startDate: Calendar, endDate: Calendar) = apply {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun build() = TimePickerView(this)
}

// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): the
// listeners the pickers report the choice to.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

fun interface OnTimeSelectChangeListener {
    fun onTimeSelectChanged(date: Date)
}

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}

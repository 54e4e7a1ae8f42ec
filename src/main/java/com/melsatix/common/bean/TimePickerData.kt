/*
 * Picker item whose wheel label is showTime, while uploadTime is kept alongside but never shown.
 */
package com.melsatix.common.bean

import com.contrarywind.interfaces.IPickerViewData

class TimePickerData(
    val showTime: String,
    val uploadTime: String,
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return showTime
    }
}

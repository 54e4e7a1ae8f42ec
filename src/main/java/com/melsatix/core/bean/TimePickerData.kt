/*
 * Keeps the time shown to the user apart from the time value used for uploading.
 */
package com.melsatix.core.bean

import com.contrarywind.interfaces.IPickerViewData

class TimePickerData(val showTime: String, val uploadTime: String) : IPickerViewData {
    /**
     * The picker wheel displays only showTime, so uploadTime is not shown.
     */
    override fun getPickerViewText(): String {
        return showTime
    }
}

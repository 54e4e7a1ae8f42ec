// Stand-in for Android-PickerView's wheelview (com.contrarywind:wheelview 4.1.0, not served): an
// item that gives the text the picker shows for it.
package com.contrarywind.interfaces

interface IPickerViewData {
    fun getPickerViewText(): String
}

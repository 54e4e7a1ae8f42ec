// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): up to three
// linked columns (the second lists the choices of the first one's pick, the third those of the
// second's); submit reports the picked indexes.
package com.bigkoo.pickerview.view

import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.interfaces.IPickerViewData

class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) : BasePickerView(builder) {
    private var options1: List<T> = emptyList()
    private var options2: List<List<T>>? = null
    private var options3: List<List<List<T>>>? = null
    private val wheel1 = addWheel()
    private val wheel2 = addWheel()
    private val wheel3 = addWheel()

    init {
        wheel1.setOnValueChangedListener { _, _, _ -> showLinked(0, 0) }
        wheel2.setOnValueChangedListener { _, _, _ -> showLinked(wheel2.value, 0) }
    }

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>?, options3Items: List<List<List<T>>>?) {
        options1 = options1Items
        options2 = options2Items
        options3 = options3Items
        setSelectOptions(0, 0, 0)
    }

    fun setSelectOptions(option1: Int) = setSelectOptions(option1, 0, 0)

    fun setSelectOptions(option1: Int, option2: Int) = setSelectOptions(option1, option2, 0)

    fun setSelectOptions(option1: Int, option2: Int, option3: Int) {
        wheel1.setItems(options1, option1)
        showLinked(option2, option3)
    }

    private fun showLinked(option2: Int, option3: Int) {
        wheel2.visibility = if (options2 == null) View.GONE else View.VISIBLE
        wheel3.visibility = if (options3 == null) View.GONE else View.VISIBLE
        options2?.let { wheel2.setItems(it.getOrNull(wheel1.value).orEmpty(), option2) }
        options3?.let { wheel3.setItems(it.getOrNull(wheel1.value)?.getOrNull(wheel2.value).orEmpty(), option3) }
    }

    private fun NumberPicker.setItems(items: List<T>, selected: Int) {
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = if (items.isEmpty()) arrayOf("") else
            items.map { (it as? IPickerViewData)?.getPickerViewText() ?: it.toString() }.toTypedArray()
        value = selected.coerceIn(0, maxValue)
    }

    /**
     * Reports null as the view; the library passes the clicked submit button here.
     */
    override fun onSubmit() {
        builder.optionsSelectListener.onOptionsSelect(
            wheel1.value,
            if (options2 == null) 0 else wheel2.value,
            if (options3 == null) 0 else wheel3.value,
            null
        )
    }
}

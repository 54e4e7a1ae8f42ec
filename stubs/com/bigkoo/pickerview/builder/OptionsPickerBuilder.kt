// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): builds a
// picker of up to three linked option columns.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context, internal val optionsSelectListener: OnOptionsSelectListener) :
    BasePickerBuilder<OptionsPickerBuilder>(context) {

    fun <T> build() = OptionsPickerView<T>(this)
}

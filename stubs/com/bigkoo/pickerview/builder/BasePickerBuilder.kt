// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): the
// setters both picker builders share; each returns the builder itself.
package com.bigkoo.pickerview.builder

import android.content.Context

@Suppress("UNCHECKED_CAST")
abstract class BasePickerBuilder<B : BasePickerBuilder<B>>(internal val context: Context) {
    internal var cancelText = "取消"
    internal var cancelColor: Int? = null
    internal var titleText = ""
    internal var titleColor: Int? = null
    internal var submitText = "确定"
    internal var submitColor: Int? = null
    internal var titleBgColor: Int? = null
    internal var bgColor: Int? = null
    internal var outSideCancelable = true

    fun setCancelText(text: String): B = apply { cancelText = text } as B
    fun setCancelColor(color: Int): B = apply { cancelColor = color } as B
    fun setTitleText(text: String): B = apply { titleText = text } as B
    fun setTitleColor(color: Int): B = apply { titleColor = color } as B
    fun setSubmitText(text: String): B = apply { submitText = text } as B
    fun setSubmitColor(color: Int): B = apply { submitColor = color } as B
    fun setTitleBgColor(color: Int): B = apply { titleBgColor = color } as B
    fun setBgColor(color: Int): B = apply { bgColor = color } as B
    fun setOutSideCancelable(cancelable: Boolean): B = apply { outSideCancelable = cancelable } as B

    // Looks of the wheel that plain number pickers don't have: accepted and not used.
    fun setTextColorCenter(color: Int): B = this as B
    fun setContentTextSize(size: Int): B = this as B
    fun setDividerColor(color: Int): B = this as B
    fun isDialog(isDialog: Boolean): B = this as B
    fun isCenterLabel(isCenterLabel: Boolean): B = this as B
    fun setItemVisibleCount(count: Int): B = this as B
}

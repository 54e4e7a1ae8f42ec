/*
 * One selectable VIP option; a label containing 折 marks a discount, and any other non-empty label
 * marks a special offer.
 */
package com.melsatix.common.bean

data class VipItem(
    val money: String,
    val dayMoney: String,
    val name: String,
    val label: String,
    var isCheck: Boolean = false,
    val index: Int,
) {
    //是否是折扣vip
    fun isDiscount(): Boolean {
        return label.isNotEmpty() && label.contains("折")
    }

    //存在特殊Vip
    fun isOtherDiscount(): Boolean {
        return label.isNotEmpty() && !label.contains("折")
    }

    /**
     * Colors apply only while isCheck is set, and an empty label never gets a color.
     */
    fun showDiscountColor(): Boolean {
        return isCheck && isDiscount()
    }

    fun showOtherDiscountColor(): Boolean{
        return isCheck && isOtherDiscount()
    }
}

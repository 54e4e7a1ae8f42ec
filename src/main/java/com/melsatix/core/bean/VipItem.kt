/*
 * Describes one membership price option and sorts its label into two kinds: a label containing 折
 * is a discount, and any other non-empty label is another promotion.
 */
package com.melsatix.core.bean

data class VipItem(
    /**
     * 会员价格
     */
    val money: String,

    /**
     * 每日价格
     */
    val dayMoney: String,

    /**
     * 会员时长
     */
    val name: String,

    /**
     * 折扣，空字符串表示无折扣
     */
    val label: String,

    /**
     * 是否选中，默认不选中
     */
    var isCheck: Boolean = false,

    /**
     * 顺序
     */
    val index: Int,
) {

    /**
     * An empty label makes both this and isOtherDiscount false, so at most one of them is true.
     */
    fun isDiscount(): Boolean {
        return label.isNotEmpty() && label.contains("折")
    }

    fun isOtherDiscount(): Boolean {
        return label.isNotEmpty() && !label.contains("折")
    }

    /**
     * Colour flags apply only to the selected item, so an unchecked item shows neither.
     */
    fun showDiscountColor(): Boolean {
        return isCheck && isDiscount()
    }

    fun showOtherDiscountColor(): Boolean {
        return isCheck && isOtherDiscount()
    }
}

/*
 * Keeps current and normal amounts as strings, which WaitMessage.showDiscount compares.
 */
package com.melsatix.core.bean

data class WaitMoney(
    /**
     * 当前
     */
    val money: String,

    /**
     * 正常费用
     */
    val oldMoney: String,
)

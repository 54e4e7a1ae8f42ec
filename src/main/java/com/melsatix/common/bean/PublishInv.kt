/*
 * Carries a publish result: an integer status and money kept as text.
 */
package com.melsatix.common.bean

data class PublishInv(
        val status: Int,
        val money: String
)

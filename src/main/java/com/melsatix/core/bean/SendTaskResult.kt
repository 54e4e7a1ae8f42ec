/*
 * Carries an amount and a status, both zero when not passed.
 */
package com.melsatix.core.bean

data class SendTaskResult(
    val money: Double = 0.0,
    val status: Int = 0
)

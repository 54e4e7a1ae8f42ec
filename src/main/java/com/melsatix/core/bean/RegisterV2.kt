package com.melsatix.core.bean

/**
 * Groups an Info, a Config and an integer position into one value.
 */
data class RegisterV2 (
    val info: Info,
    val config: Config,
    val position: Int
)

/*
 * Holds one trip's origin, destination and time; Gson reads the time from the to_time key, and
 * ticket may be null.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class Travel(
    /**
     * 出发地
     */
    val from: String,

    /**
     * 目的地
     */
    val to: String,

    /**
     * 时间
     */
    @SerializedName("to_time")
    val toTime: String,

    val ticket: String?,
)

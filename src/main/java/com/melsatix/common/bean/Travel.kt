/*
 * Trip record; Gson maps the JSON key to_time onto toTime, and ticket may be null.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class Travel(
    val from:String,
    val to:String,
    @SerializedName("to_time")
    val toTime:String,
    val ticket:String?
)

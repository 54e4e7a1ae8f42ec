/*
 * Holds one trip record; Gson maps its JSON keys to/from/to_time/ticket onto differently named
 * properties.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class RegisterTravelBean(
    @SerializedName("to")
    val destination: String?,
    @SerializedName("from")
    val departure: String?,
    @SerializedName("to_time")
    val time: String?,
    @SerializedName("ticket")
    var imagePath: String?
)

/*
 * Gson maps the lowercase JSON keys "openstatus", "appsecret" and "appkey" onto the camelCase
 * properties. Every field is nullable, so a missing key reads as null.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class SendCode(
    val date: Int?,
    val hour: Int?,
    val minute: Int?,
    val second: Int?,
    val status: Int?,
    @SerializedName("openstatus")
    val openStatus: Int?,
    val questionnaireSource: Int?,

    @SerializedName("appsecret")
    val appSecret: String?,
    @SerializedName("appkey")
    val appKey: String?
)

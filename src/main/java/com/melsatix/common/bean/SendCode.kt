/*
 * Holds nullable date and time parts, status flags, a questionnaire source and app credentials;
 * Gson maps lowercase keys such as appkey.
 */
package com.melsatix.common.bean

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

/*
 * Holds registration credentials and status; Gson reads either appKey or appkey, and either
 * appSecret or appsecret.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class RegisterBean(
    @SerializedName(value = "appKey", alternate = ["appkey"])
    val appKey: String,
    @SerializedName(value = "appSecret", alternate = ["appsecret"])
    val appSecret: String,
    val status: Int
)

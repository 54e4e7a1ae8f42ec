/*
 * Carries a registration app key, app secret and integer status; Gson reads either camel-case or
 * all-lowercase JSON keys for both credentials.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class RegisterBean(
        @SerializedName("appKey", alternate = ["appkey"])
        val appKey: String,
        @SerializedName("appSecret", alternate = ["appsecret"])
        val appSecret: String,
        val status: Int
)

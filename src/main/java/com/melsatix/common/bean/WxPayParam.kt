/*
 * Gson maps the lowercase and snake-case JSON keys of a payment request onto these camelCase
 * fields, and every value stays a string.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * timestamp has no annotation, so Gson reads it under its own field name.
 */
data class WxPayParam(
    @SerializedName(value = "appid")
    val appId: String,

    @SerializedName(value = "partnerid")
    val partnerId: String,

    @SerializedName(value = "noncestr")
    val nonceStr: String,

    @SerializedName(value = "sign")
    val sign: String,

    val timestamp: String,

    @SerializedName(value = "prepayid")
    val prepayId: String,

    @SerializedName(value = "trade_type")
    val tradeType: String,

    @SerializedName(value = "package")
    val packageValue: String,
)

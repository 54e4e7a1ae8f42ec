/*
 * Holds one set of payment parameters as immutable strings for Gson; each @SerializedName gives
 * the JSON key, such as package for packageValue, while timestamp uses its property name.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class WxPayParam(@SerializedName("appid")val appId: String,
                      @SerializedName("partnerid")val partnerId: String,
                      @SerializedName("noncestr")val nonceStr: String,
                      @SerializedName("sign")val sign: String,
                      val timestamp: String,
                      @SerializedName("prepayid")val prepayId: String,
                      @SerializedName("trade_type")val tradeType: String,
                      @SerializedName("package")val packageValue: String)

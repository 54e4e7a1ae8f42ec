package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 描述：用于保存用户填写的差旅信息
 */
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

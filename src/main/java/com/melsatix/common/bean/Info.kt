package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

//appkey":"<app-key>","appsecret":"<app-secret>","date":1593504000,"sex":2,"hour":5,"minute":18,"second":55,"position":[118844,20450]
data class Info (
    @SerializedName("appkey")
    val appKey: String? = "",
    @SerializedName("appsecret")
    val appsSecret :String? = "",
    val sex : Int? = 0,
    val date : Int?,
    val hour : Int?,
    val minute : Int?,
    val second : Int?,
    val position : MutableList<Int>?
)

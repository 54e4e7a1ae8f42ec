package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 控制是否弹出活动页的全局配置开关
 */
data class Config(
    val openStatus: Int,
    @SerializedName("questionnaireSource")
    val source: Int,
    val loginStatus: Int,
    val closeStatus: Int,
    val checkStatus: Int
)

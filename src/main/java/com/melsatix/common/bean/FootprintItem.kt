package com.melsatix.common.bean

/**
 *  描述：足迹实体
 *
 **/
data class FootprintItem(
    val id: Int,//标识
    val location : Boolean = false,//是否为定位
    val cityName : String//城市名称
)

package com.melsatix.common.bean

/**
 *  描述：指引实体
 *
 **/
data class GuideItem (
    val src :Int,//指引图
    val desc : String = "",//描述
    var check : Boolean = false//切换板 图显示标志
)

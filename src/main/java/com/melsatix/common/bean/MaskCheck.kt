package com.melsatix.common.bean

/**
 *  描述：服装遮罩实体
 *
 **/
data class MaskCheck (
    val imageRes : Int,//图
    var check : Boolean = false//是否选中
)

package com.melsatix.common.bean

/**
 *  描述：正在加载
    加载成功 里面的数据
    错误
 *
 **/
data class LoadData<T>(
    val loadMore : Boolean,
    val data :T?,
    val loadState : Int = 0
)

/*
 * Plain record for one route message, with defaults on every field so it can be built empty.
 */
package com.melsatix.core.bean

data class RouteData(
    val id:String = "",
    val msg:String ="",
    val budget:String ="",
    val time:String ="",
    val dataType:Int = 0,//0-表示消息, 1-无限制，2-房间号，3-同城，4-5公里
    val type:Int = 0, //1-info,2-warn,3-请求互相游玩,4-收到对方同意
    var sign:Int = 0,//消息状态 0未读，1-已读，2-同意，3-忽略
)

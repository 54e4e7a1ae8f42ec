package com.melsatix.common.bean

/**
 * Every field has a default, so Gson or callers can build an empty route; dataType and type select
 * meaning.
 */
data class RouteData(
    val id: String = "",
    val group: String = "",
    val msg: String = "",//行程信息
    val budget: String = "",
    val time: String="",
    val dataType: Int=0,//0:行程 1:大额预算
    val type: Int=0,//0 个人  1：员工  2：供货商
    var sign: Int=0//已经签到 0：未签到1：已签到
)

/*
 * Central error codes. Values from 20 to 22 never come from the server; the interceptors produce
 * them in synthetic responses.
 */
package com.melsatix.common.data.net

//错误码、返回码在这里统一管理
object ResponseCode {
    const val SUCCESS = 0
    const val PARAM_ERROR = 2
    const val AUTH_ERROR = 1
    const val TOKEN_LOST = 234//用户登录token丢失
    const val SUCCESS_EMPTY = 3//数据为空
    const val SERVER_ERROR = 500 //服务器错误（非接口获取的数据）

    //NET_XX系列为框架内自定义
    const val NET_ERROR = 20
    const val NET_CANCEL = 21
    const val DEAL_BY_INTERCEPTOR = 22
}

/*
 * Generic envelope that Gson fills from every API reply. Defaults of errCode -1 and an empty msg
 * mean failure until a reply says otherwise.
 */
package com.melsatix.common.data.net

import com.melsatix.common.annotation.UiStatus

//接口返回的数据结构要求为这个Base这种类型
class BaseResponse<T> {

    var errCode = -1
    var msg = ""
    var data: T? = null

    /**
     * With haveEmpty, SUCCESS_EMPTY (3) also counts as success. For example, errCode 3 gives true
     * only when haveEmpty is true.
     */
    fun getSuccess(haveEmpty: Boolean = false): Boolean {
        return if (haveEmpty) {
            errCode == ResponseCode.SUCCESS || errCode == ResponseCode.SUCCESS_EMPTY
        } else {
            errCode == ResponseCode.SUCCESS
        }
    }

    val success get() = getSuccess()

    //根据errCode得到对应的界面状态值
    val uiStatus: Int
        get() = when (errCode) {
            ResponseCode.SUCCESS -> UiStatus.CONTENT//成功
            ResponseCode.SUCCESS_EMPTY -> UiStatus.EMPTY//成功但无数据
            else -> UiStatus.LOAD_ERROR
        }
}

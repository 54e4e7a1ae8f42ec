/*
 * Outgoing socket message; every field has a default, and the sender defaults to the current
 * user's appKey, or to empty when no user info is set.
 */
package com.melsatix.common.bean

import com.melsatix.common.data.CommonInfo

data class SendSocketMessage(
    val type: Int = 1,
    val from: String = CommonInfo.userInfo?.appKey ?: "",
    val to: String? = null,
    val data: String? = null,
    val msgEditByUser: Boolean = true,
    val msgType: Int = 1,
    val flag: String = "",
)

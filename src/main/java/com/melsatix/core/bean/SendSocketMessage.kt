package com.melsatix.core.bean

import com.melsatix.core.data.CommonInfo

/**
 * The from default is read when each instance is built, so it reflects whichever user is current
 * at that moment.
 */
data class SendSocketMessage(
    val type: Int = 1,
    // defaults to the current user's app key, or empty when no user is known
    val from: String = CommonInfo.userInfo?.appKey ?: "",
    val to: String? = null,
    val data: String? = null,
    val msgType: Int = 1,
    val flag: String = ""
)

/*
 * Message text that interceptors place in bodies they have handled.
 */
package com.melsatix.common.data.net

object ResponseMsg {
    const val DEAL_BY_INTERCEPTOR = "请按提示操作"
}

package com.melsatix.common.utilities

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.CommonInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 行程每天可发布一次, 按用户记录最后一次发布成功的日期
 */
object RouteUtil {
    private const val ROUTE_SEND_DAY = "route_send_day"

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    fun isCanSendRoute(): Boolean =
        MeetYouApplication.sp.getString(ROUTE_SEND_DAY + CommonInfo.userInfo?.appKey, "") != today()

    fun setSendSuccess() {
        MeetYouApplication.sp.edit().putString(ROUTE_SEND_DAY + CommonInfo.userInfo?.appKey, today()).apply()
    }
}

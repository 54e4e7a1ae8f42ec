package com.melsatix.common.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.melsatix.common.MeetYouApplication

object SystemUtil {
    /**
     * 微信号复制到剪贴板
     */
    fun setWeChatNumber(number: String?) {
        val cm = MeetYouApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Any current clipboard content is replaced; a null number is written as empty text.
        cm.setPrimaryClip(ClipData.newPlainText("wechat", number ?: ""))
    }
}

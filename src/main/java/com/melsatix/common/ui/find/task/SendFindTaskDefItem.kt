package com.melsatix.common.ui.find.task

/**
 * 默认任务模板 (v370/defaultTask); isChecked is the list's local selection, not sent by the server.
 */
data class SendFindTaskDefItem(
    val content: String,
    val type: Int = 1
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore the selection.
     */
    var isChecked: Boolean = false
}

/*
 * Keeps one in-memory map from key to RvPosRestoreInfo for the whole process. getInfo creates and
 * stores a default entry for an unknown key, so callers get the stored instance and can change it
 * in place; clear drops every saved position.
 */
package com.melsatix.common.ui.adapter.scroll

object RvPosRestore {
    private val infoMap: MutableMap<String, RvPosRestoreInfo> = mutableMapOf()
    fun getInfo(key: String): RvPosRestoreInfo {
        val info = infoMap[key]
        return if (info == null) {
            val newInfo = RvPosRestoreInfo()
            newInfo.keyStr = key
            infoMap[key] = newInfo
            newInfo
        } else {
            info
        }
    }

    fun setInfo(key: String, newInfo: RvPosRestoreInfo) {
        newInfo.keyStr = key
        infoMap[key] = newInfo
    }

    fun clear() {
        infoMap.clear()
    }
}

/*
 * In-memory map of scroll state per key, shared by every list in the process; setInfo replaces an
 * entry and stamps its key, and clear drops all entries.
 */
package com.melsatix.core.ui.adapter.scroll

object RvPosRestore {
    private val infoMap = mutableMapOf<String, RvPosRestoreInfo>()
    /**
     * Creates and stores a default entry on first lookup, so changes to the returned object change
     * the stored state.
     */
    fun getInfo(key: String): RvPosRestoreInfo {
        var info = infoMap[key]
        if(info == null) {
            info = RvPosRestoreInfo().apply { keyStr = key }
            infoMap[key] = info
        }
        return info
    }

    fun setInfo(key: String, newInfo: RvPosRestoreInfo) {
        newInfo.keyStr = key
        infoMap[key] = newInfo
    }

    fun clear() {
        infoMap.clear()
    }
}

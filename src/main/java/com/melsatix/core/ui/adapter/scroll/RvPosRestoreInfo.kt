/*
 * Saved scroll state for one key, where a position of -1 marks that nothing is saved yet.
 */
package com.melsatix.core.ui.adapter.scroll

class RvPosRestoreInfo {
    var rvPosition = -1
    var rvOffset = 0
    var rvBaseOffset = 0
    var keyStr = ""
}

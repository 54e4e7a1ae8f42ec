/*
 * Holds one list's saved state: rvPosition -1 means nothing is saved yet, and both offsets are
 * pixel tops of the first child.
 */
package com.melsatix.common.ui.adapter.scroll

class RvPosRestoreInfo {
    var keyStr: String = ""
    var rvPosition: Int = -1
    var rvOffset: Int = 0
    var rvBaseOffset: Int = 0
}

/*
 * Opens MediaViewer on the fragment's context to show the currently selected video.
 */
package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem

class ViewVideoAction(private val fragment: FgtLadyStep2) :Function0<Unit>{
    override fun invoke() {
        // The data list holds exactly one ViewerItem, built from the constant 2 and the current
        // videoFilePath value, and setAreSelf receives true.
        MediaViewer.with(fragment.requireContext())
                .setDataList(mutableListOf(
                        ViewerItem(
                                2,
                                fragment.videoFilePath.value
                        )
                ))
                .setAreSelf(true)
                .show()
    }
}

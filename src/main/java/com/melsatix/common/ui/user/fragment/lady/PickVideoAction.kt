/*
 * Launches the video picker on the fragment's activity with limits of 30 and 120, sending the
 * results to PickedVideoHandler.
 */
package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.ui.mediaPicker.AtyMediaPicker

class PickVideoAction(private val fragment: FgtLadyStep2) :Function0<Unit> {
    override fun invoke() {
        AtyMediaPicker.pickVideo(fragment.requireActivity(), maxDuration = 30, maxSize = 120, onPicked = PickedVideoHandler(fragment))
    }
}

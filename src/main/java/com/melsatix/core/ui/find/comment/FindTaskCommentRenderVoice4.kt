/*
 * Routes recorder state changes to the matching renderer: RECORDING shows the recording layout,
 * FINISH the finished layout, and any other state leaves the panel unchanged.
 */
package com.melsatix.core.ui.find.comment

import solbevel.solution.audio.wav.WavRecorder.WavRecordState

class FindTaskCommentRenderVoice4(
    val renderRecording2: FindTaskCommentRenderVoice2,
    val renderFinish3: FindTaskCommentRenderVoice3
) : (WavRecordState) -> Unit {
    override fun invoke(recordState: WavRecordState) {
        when (recordState) {
            WavRecordState.RECORDING -> {
                renderRecording2.showRecordingState()
            }
            WavRecordState.FINISH -> {
                renderFinish3.showFinishState()
            }
            else -> {
            }
        }
    }
}

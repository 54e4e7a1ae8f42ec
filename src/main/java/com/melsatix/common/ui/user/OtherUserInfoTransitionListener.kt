/*
 * MotionLayout listener that stops all video playback whenever a transition begins. The change,
 * completion and trigger callbacks do nothing.
 */
package com.melsatix.common.ui.user

import androidx.constraintlayout.motion.widget.MotionLayout

import com.shuyu.gsyvideoplayer.GSYVideoManager

class OtherUserInfoTransitionListener : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, start: Int, end: Int) {
        // Releasing when the transition starts, rather than when it completes, stops every
        // GSYVideoManager player before the layout begins to move.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * Intentionally empty, because progress updates need no handling.
     */
    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        start: Int,
        end: Int,
        progress: Float
    ) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }
}

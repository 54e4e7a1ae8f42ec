/*
 * Binds one SeeItem to a video view in a RecyclerView row by setting full-screen scaling, the
 * item's uid, the video URL, a cover loaded from the same URL and a one-second delay before the
 * controls hide.
 */
package com.melsatix.common.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.bean.SeeItem
import com.melsatix.common.ui.view.SeeVideoView
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class SeeVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val videoView: SeeVideoView = itemView.findViewById(R.id.svvVideo)

    fun onBindData(position: Int, data: SeeItem) {
        // The show type is static in GSYVideoType, so it applies to every GSY player, not just
        // this row.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        videoView.uid = data.uid
        videoView.setUp(data.url, true, "")
        videoView.loadCoverView(data.url)
        videoView.setDismissControlTime(1000)
    }
}

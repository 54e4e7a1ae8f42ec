/*
 * Binds one SeeItem to the SeeVideoView in a RecyclerView row, passing it the item's uid and url
 * and loading a cover from that same url.
 */
package com.melsatix.core.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melsatix.core.R
import com.melsatix.core.bean.SeeItem
import com.melsatix.core.ui.view.SeeVideoView
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class SeeVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder and reused on every rebind, because RecyclerView recycles holders.
     */
    private val videoView = itemView.findViewById<SeeVideoView>(R.id.svvVideo)

    fun onBindData(position: Int, data: SeeItem) {
        // GSYVideoType keeps this setting statically, so it affects every player and not only this
        // row.
        GSYVideoType.setShowType(4)
        videoView.setUid(data.uid)
        videoView.setUp(data.url, true, "")
        videoView.loadCoverView(data.url)


        videoView.setDismissControlTime(1000)

    }


}

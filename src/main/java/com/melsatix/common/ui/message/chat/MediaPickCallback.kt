/*
 * Callback for picked media: calls toggleAction on the activity, then passes the item list on for
 * image and video handling.
 */
package com.melsatix.common.ui.message.chat

import com.melsatix.common.ui.mediaPicker.A_MediaItem

internal class MediaPickCallback(private val activity: ChatActivity) : (List<A_MediaItem>) -> Unit {
    override fun invoke(it: List<A_MediaItem>) {
        activity.toggleAction()
        dealImageAndVideoAfterGetMediaItemList(activity, it)
    }
}

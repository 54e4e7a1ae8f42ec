/*
 * Stores the file path of the first picked item into the fragment's videoFilePath.
 */
package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.ui.mediaPicker.A_MediaItem

class PickedVideoHandler(private val fragment: FgtLadyStep2) :Function1<List<A_MediaItem>,Unit> {
    override fun invoke(items: List<A_MediaItem>) {
        // An empty selection keeps the earlier path, and any extra items are ignored.
        if (items.isNotEmpty()) {
            fragment.videoFilePath.value = items.first().realFilePath
        }
    }
}

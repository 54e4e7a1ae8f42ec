/*
 * Turns a tap on a photo-pager item into a full-screen media viewer over the whole album, opened
 * at the tapped position with a placeholder chosen from the viewed user's sex.
 */
package com.melsatix.core.ui.user

import com.melsatix.core.R
import com.melsatix.core.bean.SeeItem
import com.melsatix.core.ui.adapter.SeeImageAdapter
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem

internal class OtherUserInfoActivityItemClickListener(
    private val adapter: SeeImageAdapter,
    private val activity: OtherUserInfoActivity
) : SeeImageAdapter.OnItemClickListener {

    override fun onItemClick(itemData: SeeItem, position: Int) {
        // Taps on items of type 1 open nothing.
        if (itemData.type == 1) return
        // Every adapter item is mapped, so the viewer list keeps the adapter's size and order and
        // position needs no shift.
        adapter.data.map {
            // 0 为图片，其余按视频处理
            ViewerItem(if (it.type == 0) 1 else 2, it.url)
        }.let {
            MediaViewer.with(activity)
                .setDataList(it.toMutableList())
                .setCurrent(position)
                .setPlaceholder(
                    if (activity.otherUserInfoViewModel.otherUserInfo.value?.sex == 1) {
                        R.drawable.meet_man_header_noramal
                    } else {
                        R.drawable.meet_woman_header_normal
                    }
                )
                .show()
        }
    }
}

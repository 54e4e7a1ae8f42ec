/*
 * Opens the media viewer on the tapped thumbnail. Every SeeItem url becomes a ViewerItem, and the
 * viewer starts at the stored index. The placeholder depends on the viewed user's sex.
 */
package com.melsatix.common.ui.user.fragment

import com.melsatix.common.R
import com.melsatix.common.bean.SeeItem
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem

internal class ViewerOpenListener(
    private val fragment: UserInfoAndDynamicFragment,
    private val data: List<SeeItem>,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // A sex value of 1 gets meet_man_header_noramal. Any other value, including missing user
        // info, gets meet_woman_header_normal.
        MediaViewer.with(fragment.requireContext())
            .setDataList(
                data.map {
                    // Each url is wrapped with the constant 2 as ViewerItem's first argument,
                    // keeping the list order so the index still matches.
                    ViewerItem(2, it.url)
                }.toMutableList()
            )
            .setCurrent(index)
            .setPlaceholder(
                if (fragment.otherUserInfoViewModel.otherUserInfo.value?.sex != 1)
                    R.drawable.meet_woman_header_normal
                else
                    R.drawable.meet_man_header_noramal
            )
            .show()
    }
}

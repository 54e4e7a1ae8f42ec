/*
 * Opens a media viewer on a user's avatar, as a no-argument function object usable wherever a ()
 * -> Unit action is expected.
 */
package com.melsatix.common.ui.user

import com.melsatix.common.R
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import solbevel.solution.ext.orFalse

class ShowAvatarViewer(private val activity: OtherUserInfoActivity, private val info: OtherUserInfo):() -> Unit {
        override fun invoke() {
            // The viewer gets a single item: image only when isOpen is true (null counts as
            // false), otherwise imageMask.
            MediaViewer.with(activity)
                    .setDataList(mutableListOf(ViewerItem(1, if (activity.otherUserInfoViewModel.isOpen.value.orFalse()) info.image else info.imageMask)).toMutableList())
                    .setCurrent(0)
                    .setPlaceholder(
                            if (activity.otherUserInfoViewModel.otherUserInfo.value?.sex == 1) {
                                // Any sex other than 1, including null, gets the woman
                                // placeholder.
                                R.drawable.meet_man_header_noramal
                            } else {
                                R.drawable.meet_woman_header_normal
                            }
                    )
                    .show()
        }
    }

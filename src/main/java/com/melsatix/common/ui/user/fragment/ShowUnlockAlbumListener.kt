/*
 * View click handler that ignores the clicked view and calls the fragment's showUnlockAlbum with
 * the OtherUserInfo captured at construction.
 */
package com.melsatix.common.ui.user.fragment

import android.view.View
import com.melsatix.common.bean.OtherUserInfo

internal class ShowUnlockAlbumListener(
    private val fragment: UserInfoAndDynamicFragment,
    private val info: OtherUserInfo
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.showUnlockAlbum(info)
    }
}

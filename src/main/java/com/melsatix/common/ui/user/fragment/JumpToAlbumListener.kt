/*
 * Album click handler that calls jump2Album with the fragment's context and true; requireContext
 * throws if the fragment is detached.
 */
package com.melsatix.common.ui.user.fragment

internal class JumpToAlbumListener(
    private val fragment: UserInfoAndDynamicFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.otherUserInfoViewModel.jump2Album(fragment.requireContext(), true)
    }
}

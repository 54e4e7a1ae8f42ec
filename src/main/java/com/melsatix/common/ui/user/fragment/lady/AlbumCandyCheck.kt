/*
 * Hands AlbumCandyAction to privilege.doAfterIsLady instead of running it directly.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class AlbumCandyCheck(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.doAfterIsLady(AlbumCandyAction(privilege))
    }
}

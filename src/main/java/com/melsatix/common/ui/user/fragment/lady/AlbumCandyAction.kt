/*
 * Reacts to the album switch: when albumSwitch is on, albumCandyNum becomes 0.0, or else 150.0 if
 * an album exists. Each change is saved through setGoddessPrivilege, and with no album only a
 * toast shows.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.widget.Toast
import solbevel.solution.ext.orFalse

internal class AlbumCandyAction(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        // A null album list counts as empty, so hasAlbum is false.
        val hasAlbum = privilege.mineViewModel.albums.value?.isNotEmpty().orFalse()

        when {
            privilege.albumSwitch.value -> {
                privilege.albumCandyNum.value = 0.0
                privilege.setGoddessPrivilege()

            }
            hasAlbum -> {
                privilege.albumCandyNum.value = 150.0
                privilege.setGoddessPrivilege()
            }
            else -> {
                Toast.makeText(privilege.requireActivity(), "请先上传相册", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

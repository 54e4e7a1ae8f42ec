/*
 * Checks the typed candy amount and, when it lies in 150..500, stores it as the album or WeChat
 * price, chosen by setAlbum. It then saves through setGoddessPrivilege with a dialog-closing
 * callback.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class CandyNumConfirm(
    private val txt: MutableState<String>,
    private val privilege: FgtLadyPrivilege
) : () -> Unit {
    override fun invoke() {
        // Text that is not a number becomes 0.0, so "abc" takes the first branch.
        val txt = txt.value.toDoubleOrNull() ?: 0.0

        when {
            txt == 0.0 -> {
                Toast.makeText(privilege.requireActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show()
            }
            txt < 150 -> {
                Toast.makeText(privilege.requireActivity(), "最低为150个", Toast.LENGTH_SHORT).show()
            }
            txt > 500 -> {
                Toast.makeText(privilege.requireActivity(), "最高为500个", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // For example, 200 with setAlbum true sets albumCandyNum to 200.0 and leaves the
                // WeChat price alone.
                if (privilege.setAlbum) {
                    privilege.albumCandyNum.value = txt
                } else {
                    privilege.wechatCandyNum.value = txt
                }
                // The dialog close is passed as a callback, not done here.
                privilege.setGoddessPrivilege(CloseCandySetDlgFromContent(privilege))
            }
        }
    }
}

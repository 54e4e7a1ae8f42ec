/*
 * Text change callback that writes each new string into the shared txt state unchanged.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.compose.runtime.MutableState

internal class TxtSetter(private val txt: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        txt.value = it
    }
}

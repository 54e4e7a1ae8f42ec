/*
 * Renders the privilege screen as a Material Scaffold. Its top bar and its body both read from the
 * same privilege object.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import io.solbevel.compose.composeTheme.colorAssets

internal class FgtLadyPrivilegeScaffold(private val privilege: FgtLadyPrivilege) {

    @Composable
    operator fun invoke() {
        // The content lambda's padding argument is handed to BodyContent together with the
        // privilege.
        Scaffold(
            topBar = { TopBarContent(privilege) },
            backgroundColor = MaterialTheme.colorAssets.bgWhite,
            content = { padding -> BodyContent(privilege, padding) }
        )
    }
}

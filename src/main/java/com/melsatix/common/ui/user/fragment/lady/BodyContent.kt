/*
 * Composable body slot that only calls privilege.Body() for the privilege page.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
internal fun BodyContent(privilege: FgtLadyPrivilege, paddingValues: PaddingValues) {
    privilege.Body()
}

/*
 * Wraps GlobalDialogViewModel.BecomeLadyDlgContent in AppTheme so the dialog body uses the app's
 * Compose theme.
 */
package com.melsatix.common.viewmodel

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import io.solbevel.compose.composeTheme.AppTheme

@Composable
fun BecomeLadyContent(aty: FragmentActivity) {
    AppTheme {
        GlobalDialogViewModel.BecomeLadyDlgContent(aty)
    }
}

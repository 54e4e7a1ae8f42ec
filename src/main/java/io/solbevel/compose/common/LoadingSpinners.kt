/*
 * Provides three composable lambdas with the same body, so callers can use any of them. Each draws
 * a 28dp circular progress indicator tinted with the app colour from the theme's colorAssets.
 */
package io.solbevel.compose.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.solbevel.compose.composeTheme.colorAssets

object LoadingSpinners {
    /**
     * The colour is read from MaterialTheme at composition, so the spinner follows whichever theme
     * wraps the call site.
     */
    internal val spinner1: @Composable () -> Unit = {
        CircularProgressIndicator(
            Modifier.size(28.dp),
            MaterialTheme.colorAssets.appColor
        )
    }
    internal val spinner2: @Composable () -> Unit = {
        CircularProgressIndicator(
            Modifier.size(28.dp),
            MaterialTheme.colorAssets.appColor
        )
    }
    internal val spinner3: @Composable () -> Unit = {
        CircularProgressIndicator(
            Modifier.size(28.dp),
            MaterialTheme.colorAssets.appColor
        )
    }
}

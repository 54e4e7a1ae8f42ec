/*
 * Supplies a circular progress spinner as the default content of a refresh indicator.
 */
package io.solbevel.compose.custom

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal val defaultRefreshIndicator: @Composable () -> Unit = {
    CircularProgressIndicator()
}

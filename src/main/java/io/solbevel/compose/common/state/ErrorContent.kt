/*
 * Declares the composable that SetStatePage renders for PageError, taking a modifier and
 * error-click callback.
 */
package io.solbevel.compose.common.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ErrorContent(modifier: Modifier = Modifier, onErrorClick: () -> Unit) {

}

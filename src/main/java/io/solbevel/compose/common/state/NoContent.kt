/*
 * Declares a composable for an empty page, whose tip text has a default.
 */
package io.solbevel.compose.common.state

import androidx.compose.runtime.Composable

@Composable
fun NoContent(tip: String = "当前无内容") {

}

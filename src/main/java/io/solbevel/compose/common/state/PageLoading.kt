/*
 * Single shared instance marking a page whose data is still loading.
 */
package io.solbevel.compose.common.state

object PageLoading : PageState()

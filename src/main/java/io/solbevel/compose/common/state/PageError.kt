/*
 * Page state carrying the Throwable from a load that failed.
 */
package io.solbevel.compose.common.state

data class PageError(val e: Throwable) : PageState()

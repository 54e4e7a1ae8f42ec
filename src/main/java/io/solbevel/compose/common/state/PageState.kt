/*
 * Sealed root of page states, which SetStatePage matches as PageLoading, PageError or PageSuccess.
 */
package io.solbevel.compose.common.state

sealed class PageState

/*
 * Page state holding the loaded data, of any type T.
 */
package io.solbevel.compose.common.state

data class PageSuccess<T>(val data: T) : PageState()

/*
 * Pairs an image resource id with a mutable check flag that starts false.
 */
package com.melsatix.core.bean

data class MaskCheck(val imageRes: Int, var check: Boolean = false)

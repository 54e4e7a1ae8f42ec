/*
 * Nests child entries of the same type, so selections form a tree; a null list means no children.
 */
package com.melsatix.core.bean

data class SelectItem(
    val id: Int, val name: String, val item: MutableList<SelectItem>? = null
)

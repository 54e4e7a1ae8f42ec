/*
 * A numbered, named option whose optional item list nests further options, forming a tree.
 */
package com.melsatix.common.bean

data class SelectItem(
    val id: Int,
    val name: String,
    val item: List<SelectItem>? = null
)

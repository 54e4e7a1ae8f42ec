/*
 * Named group of sub-items, each holding a string list, plus a mutable check flag defaulting to
 * false.
 */
package com.melsatix.common.bean

data class TravelItem(  val name: String,   val list: List<TravelItemItem>,   var check: Boolean = false){
    data class TravelItemItem(val name: String, val list: List<String>)
}

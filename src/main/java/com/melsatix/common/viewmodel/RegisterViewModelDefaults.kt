package com.melsatix.common.viewmodel

import com.melsatix.common.bean.MatchItem

/**
 * The match settings start empty; the guide screens fill them in before they are saved.
 */
internal fun createMatchItem() = MatchItem()

/**
 * Heights offered at sign-up, 140 to 220 cm as text; index 20 is 160 and index 35 is 175.
 */
internal fun createHeightList(): List<String> = IntArray(81) { 140 + it }.map { it.toString() }

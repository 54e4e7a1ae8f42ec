/*
 * Pairs a mutable image URL with a read-only list of user entries.
 */
package com.melsatix.common.bean

data class FindDetail(var imageUrl: String, val userList: List<FindUserInfo>)

/*
 * Pairs a reassignable image URL with a list of user entries.
 */
package com.melsatix.core.bean

data class FindDetail(
    var imageUrl: String,
    val userList: List<FindUserInfo>
)

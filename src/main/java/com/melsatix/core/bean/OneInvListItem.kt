/*
 * Holds one list entry whose status can be changed in place, and derives a display URL from image.
 */
package com.melsatix.core.bean

data class OneInvListItem(
    val address: String,
    val date: String,
    val id: Int,
    val image: String,
    val payType: String,
    var status: Int,
    val type: String,
    val uid: String,
    val nick: String? = "",
    val appkey: String? = "",
    val sex: Int? = 0
) {
    /**
     * Drops any query string. Splitting with a non-empty delimiter always returns at least one
     * element, so "a.jpg?w=1" gives "a.jpg", and an image without "?" comes back unchanged.
     */
    val showUrl: String
        get() = try {
            image.split("?")[0]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}

/*
 * Holds one list entry's fields, with status left mutable, and derives a display URL from image.
 */
package com.melsatix.common.bean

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
    val showUrl: String
        get() = try {
            // Drops any query string, so "a.jpg?x=1" becomes "a.jpg".
            image.split("?")[0]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}

/*
 * Carries a count and a list of entries. Every field has a default, so an instance can be built
 * from partial data. The count is its own field and is not computed from the list.
 */
package com.melsatix.core.bean

data class NotDealOneInvItem(
    val count: Int = 0,
    val list: List<NotDealOneInvItemData> = listOf()
) {
    data class NotDealOneInvItemData(
        val address: String = "",
        val appkey: String = "",
        val date: String = "",
        val id: String = "",
        val image: String = "",
        val image_mask: String = "",
        val nick: String = "",
        val payType: String = "",
        val sex: Int = 1,
        val status: Int = 0,
        val type: Int = 1,
        val uid: String = ""
    )
}

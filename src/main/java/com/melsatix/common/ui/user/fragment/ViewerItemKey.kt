/*
 * Turns a key function that takes both the index and the item into an index-only lookup over
 * items. The index must be within items.
 */
package com.melsatix.common.ui.user.fragment

import com.melsatix.common.bean.SeeItem

internal class ViewerItemKey(
    private val key: (index: Int, item: SeeItem) -> Any,
    private val items: List<SeeItem>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

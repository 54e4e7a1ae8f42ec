/*
 * Lists search results and colors the first match of searchKey inside each result with
 * colorAppText. searchKey is mutable so it can be changed for later binds.
 */
package com.melsatix.core.ui.adapter

import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R

class TravelTargetSearchAdapter(searchData: MutableList<String>, searchKey: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_travel_target_search, searchData) {
    var searchKey: String

    init {
        this.searchKey = searchKey
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // indexOf returns -1 when the key is absent, and the text is then shown unstyled; e.g.
        // item "Shanghai", key "ang" gives index 2 and a span over characters 2 to 5.
        val index = item.indexOf(searchKey)
        val str = SpannableString(item)
        if (index >= 0) {
            str.setSpan(
                ForegroundColorSpan(holder.itemView.context.resources.getColor(R.color.colorAppText)),
                index,
                index + searchKey.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.getView<TextView>(R.id.tvName).text=str
    }
}

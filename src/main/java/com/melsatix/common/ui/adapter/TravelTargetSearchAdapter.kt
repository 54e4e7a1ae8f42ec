/*
 * Lists search results and colours the part of each result that matches searchKey with
 * colorAppText.
 */
package com.melsatix.common.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R

class TravelTargetSearchAdapter(
    searchData: MutableList<String>,
    var searchKey: String
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_travel_target_search, searchData) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val text = item
        // The match is case-sensitive and only the first one counts. For example, "Shanghai" with
        // key "hai" gives index 5, and characters 5 to 8 are coloured.
        val index = text.indexOf(searchKey, 0, false)
        val spannableString = SpannableString(text)
        // A result with no match is still shown, as plain text.
        if (index >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    helper.itemView.context.resources.getColor(
                        R.color.colorAppText
                    )
                ),
                index,
                index + searchKey.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.getView<TextView>(R.id.tvName).text = spannableString
    }


}

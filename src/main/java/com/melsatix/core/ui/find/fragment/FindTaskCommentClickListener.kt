/*
 * Handles child-view clicks in a comment list by looking up the clicked comment; the adapter must
 * be a FindTaskCommentAdapter, or the cast throws.
 */
package com.melsatix.core.ui.find.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.melsatix.core.ui.find.comment.FindTaskCommentAdapter

internal object FindTaskCommentClickListener : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fatherAdapter = adapter as FindTaskCommentAdapter
        val comment = fatherAdapter.getItem(position)

    }

}

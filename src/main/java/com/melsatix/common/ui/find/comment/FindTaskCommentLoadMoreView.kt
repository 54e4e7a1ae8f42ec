/*
 * Supplies the comment list's load-more footer. The library inflates one layout and asks for a
 * separate child view for each state (loading, complete, end and failed), which it shows or hides
 * as paging proceeds.
 */
package com.melsatix.common.ui.find.comment

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R

/**
 * Find page loadmore view
 */
class FindTaskCommentLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.layout_loadmore_find_task_comment)

    override fun getLoadingView(holder: BaseViewHolder): View {
        val loadMoreLoadingView =
            holder.getView<View>(R.id.load_more_loading_view)
        val progressBar =
            loadMoreLoadingView.findViewById<ProgressBar>(R.id.loading_progress)
        // The spinner is tinted with the app's primary color every time the loading view is
        // requested.
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(loadMoreLoadingView.context.resources.getColor(R.color.colorPrimary))
        return loadMoreLoadingView
    }

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)

}

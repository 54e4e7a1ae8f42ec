/*
 * Supplies the views for the comment list's load-more footer from a single layout, one view per
 * footer state. The adapter's base class switches between these views as loading progresses.
 */
package com.melsatix.core.ui.find.comment

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R

class FindTaskCommentLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_loadmore_find_task_comment)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        val loadingView = holder.getView<View>(R.id.load_more_loading_view)
        val loadingProgress = loadingView.findViewById<ProgressBar>(R.id.loading_progress)
        // Tints the spinner with colorPrimary every time the loading view is fetched, rather than
        // once when the root view is inflated.
        loadingProgress.indeterminateTintList = ColorStateList.valueOf(loadingView.context.resources.getColor(R.color.colorPrimary))
        return loadingView
    }

    /**
     * All four getters look up ids in the same holder, so the footer layout must contain each of
     * these ids.
     */
    override fun getLoadComplete(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_load_fail_view)
}

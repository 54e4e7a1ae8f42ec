/*
 * Supplies the load-more footer for a quick adapter by inflating layout_meet_video_loadmore and
 * returning, for each load state, the child view the base class shows or hides. Only the loading
 * view is altered: its progress bar's indeterminate tint is set from colorAppText on every
 * request.
 */
package com.melsatix.common.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R

class MeetVideoLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.layout_meet_video_loadmore)

    @SuppressLint("WrongThread")
    override fun getLoadingView(holder: BaseViewHolder): View {
        // The four state views are looked up by id in the inflated layout, so that layout must
        // contain all four ids.
        val loadingView = holder.getView<View>(R.id.load_more_loading_view)
        val progressBar = loadingView.findViewById<ProgressBar>(R.id.loading_progress)
        // The spinner color comes from the colorAppText resource and is reapplied each time this
        // view is requested.
        val progressTint = loadingView.context.resources.getColor(R.color.colorAppText)
        progressBar.indeterminateTintList = ColorStateList.valueOf(progressTint)
        return loadingView
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}

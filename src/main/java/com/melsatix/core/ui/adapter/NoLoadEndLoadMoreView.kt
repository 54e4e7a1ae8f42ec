/*
 * Supplies a load-more footer on BRVAH's stock layout, with a spinner tinted `colorPrimary`, that
 * shows nothing once paging has ended. The four getters map load states to child views by id.
 * `convert` first lets the base class show the view for the current state. If that state is End,
 * it then hides the end view, so the footer row stays but is blank.
 */
package com.melsatix.core.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R

class NoLoadEndLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        val v = holder.getView<View>(R.id.load_more_loading_view)
        (v.findViewById<View>(R.id.loading_progress) as ProgressBar).indeterminateTintList =
            ColorStateList.valueOf(v.context.resources.getColor(R.color.colorPrimary))
        return v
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

    /**
     * The base `convert` runs first and makes the end view visible for `End`. Hiding it afterwards
     * is what blanks the footer, so this order must stay.
     */
    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        super.convert(holder, position, loadMoreStatus)
        if (loadMoreStatus == LoadMoreStatus.End) {
            getLoadEndView(holder).visibility = View.GONE
        }
    }
}

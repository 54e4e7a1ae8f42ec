/*
 * Supplies a load-more footer built on BRVAH's stock `brvah_quick_view_load_more` layout. It
 * returns that layout's loading, complete, end and fail views by id, so all four states look like
 * the library default. The one change is the loading spinner, which is tinted with `colorPrimary`.
 * `MeetVideoDetailAdapter` installs this class as its footer.
 */
package com.melsatix.core.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R

class MeetYouLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        // The tint is set each time the loading view is fetched, so recycled footers keep
        // `colorPrimary` too.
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
}

/*
 * Supplies the load-more footer for a BaseQuickAdapter list. The root comes from
 * layout_see_load_more_view, and each load state maps to a child view found by its id. Those ids
 * must all be present in that layout.
 */
package com.melsatix.common.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R

class SeeLoadMoreView: BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_see_load_more_view)
    }

    /**
     * The text and progress bar are tinted with colorAppText each time the library asks for this
     * view, so they follow the app colour and not the library default.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        val loadingView = holder.getView<View>(R.id.load_more_loading_view)
        (loadingView.findViewById<TextView>(R.id.loading_text)).setTextColor(loadingView.context.resources.getColor(R.color.colorAppText))
        (loadingView.findViewById<View>(R.id.loading_progress) as ProgressBar).indeterminateTintList =
            ColorStateList.valueOf(loadingView.context.resources.getColor(R.color.colorAppText))
        return loadingView
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)

    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return  holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return  holder.getView(R.id.load_more_load_fail_view)
    }
}

/*
 * Supplies the load-more footer for the BaseQuickAdapter lists, inflating one layout that holds
 * all four state views. The library asks for each state view by holder and switches between them
 * as loading proceeds.
 */
package com.melsatix.core.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R

class SeeLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_see_load_more_view)
    }

    /**
     * The loading label and spinner are tinted with colorAppText each time the loading view is
     * requested, overriding the layout's own colours.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        val loadingView = holder.getView<View>(R.id.load_more_loading_view)
        loadingView.findViewById<TextView>(R.id.loading_text).setTextColor(loadingView.context.resources.getColor(R.color.colorAppText))
        loadingView.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList = ColorStateList.valueOf(loadingView.context.resources.getColor(R.color.colorAppText))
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

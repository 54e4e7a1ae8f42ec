/*
 * Supplies a load-more footer from brvah_quick_view_load_more with a spinner tinted colorPrimary,
 * like the other footers. It differs in convert: once the base class has set visibilities for the
 * current status, the End status also hides the load-end view, so a list with nothing more to load
 * shows no end message.
 */
package com.melsatix.common.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R

class NoLoadEndLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.brvah_quick_view_load_more)

    @SuppressLint("WrongThread")
    override fun getLoadingView(holder: BaseViewHolder): View {
        val loadingView = holder.getView<View>(R.id.load_more_loading_view)
        val progressBar = loadingView.findViewById<ProgressBar>(R.id.loading_progress)
        val progressTint = loadingView.context.resources.getColor(R.color.colorPrimary)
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

    /**
     * The base call must run first, because it makes the end view visible for End; hiding it
     * afterwards is what leaves the footer empty.
     */
    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        super.convert(holder, position, loadMoreStatus)

        if (loadMoreStatus == LoadMoreStatus.End) {
            getLoadEndView(holder).visibility = View.GONE
        }
    }
}

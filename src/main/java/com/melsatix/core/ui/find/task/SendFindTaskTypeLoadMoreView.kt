/*
 * Supplies the load-more footer views for a list adapter from one layout, picking a child view for
 * each state: loading, complete, end and failed. The loading spinner is tinted with the primary
 * colour, and the end-state text starts CreateFindTaskActivity for a result, passing empty
 * defaults.
 */
package com.melsatix.core.ui.find.task

import android.content.res.ColorStateList
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R

class SendFindTaskTypeLoadMoreView: BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_loadmore_find_send_find_task)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        val rootView = holder.getView<View>(R.id.load_more_loading_view)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.loading_progress)
        // The tint is reapplied on every call, since the view is looked up again from the holder
        // each time.
        progressBar.indeterminateTintList = ColorStateList.valueOf(rootView.context.resources.getColor(R.color.colorPrimary))
        return rootView
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val rootView = holder.getView<View>(R.id.load_more_load_end_view)
        val tvBottom = rootView.findViewById<TextView>(R.id.tv_load_more_load_end_view)
        tvBottom.clickAdd2TextView {
            // Casting the text view's context throws if it is not a FragmentActivity.
            val activity = tvBottom.context as FragmentActivity
            val intent = Intent(tvBottom.context, CreateFindTaskActivity::class.java)
            // These are blank defaults: type 0, no content and an amount of 0.0. The reply comes
            // back to the host activity with request code 0.
            intent.putExtra("type", 0)
            intent.putExtra("content", "")
            intent.putExtra("money", 0.0)
            activity.startActivityForResult(intent, 0)
        }
        return rootView
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_fail_view)
    }
}

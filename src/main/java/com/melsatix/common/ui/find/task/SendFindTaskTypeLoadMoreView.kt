/*
 * Supplies the load-more footer views for the task template list, finding each state's view by id
 * in one inflated layout. The end-of-list view also works as an entry point: tapping its text
 * opens task creation, prefilled for the chat target that the adapter passes in.
 */
package com.melsatix.common.ui.find.task

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R

class SendFindTaskTypeLoadMoreView(
    val toNick:String?,
    val toUID:String?,
    val toAppKey:String?
    ): BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_loadmore_find_send_find_task)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_loading_view).also{
            // The spinner is tinted with the primary color each time the loading view is fetched.
            it.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList = ColorStateList.valueOf(it.context.resources.getColor(R.color.colorPrimary))
        }
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val loadEndView = holder.getView<View>(R.id.load_more_load_end_view)
        loadEndView.findViewById<TextView>(R.id.tv_load_more_load_end_view).also{
            clickAdd2TextView(it){
                // The footer's context must be a FragmentActivity, because the cast is unchecked.
                // The result comes back to that activity with request code 0.
                val activity = it.context as FragmentActivity
                val intent = Intent(it.context, CreateFindTaskActivity::class.java)
                // Starts creation blank, with type 0, empty content and zero money. A null UID or
                // app key is sent as an empty string, while a null nick is sent as is.
                intent.putExtra("type", 0)
                intent.putExtra("content", "")
                intent.putExtra("money", 0.0)
                intent.putExtra("toNick", toNick)
                intent.putExtra("toUID", toUID?:"")
                intent.putExtra("toAppKey", toAppKey?:"")
                activity.startActivityForResult(intent, 0)
            }
        }
        return loadEndView
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView<View>(R.id.load_more_load_fail_view)
    }
}

/**
 * 点击底部文字去添加任务: the footer text becomes the entry; each call replaces the previous listener.
 */
private fun clickAdd2TextView(tv: TextView, onClick: () -> Unit) {
    tv.setOnClickListener { onClick() }
}

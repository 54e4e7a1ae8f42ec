/*
 * Acts as the load-more handler of a task's comment list without fetching anything.
 */
package com.melsatix.core.ui.find.fragment

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.ui.find.comment.FindTaskCommentAdapter
import com.melsatix.core.ui.find.task.FindTaskDetailActivity
import com.melsatix.core.utilities.toJson

internal class FindTaskAdapterLoadMoreListener(
    private val commentAdapter: FindTaskCommentAdapter,
    private val taskAdapter: FindTaskAdapter,
    private val item: FindTaskListItem
) : OnLoadMoreListener {
    /**
     * Completing first takes the footer out of its loading state; the task detail screen then
     * opens with the item serialized as JSON.
     */
    override fun onLoadMore() {
        commentAdapter.loadMoreModule.loadMoreComplete()
        FindTaskDetailActivity.detail(taskAdapter.context, item.toJson())
    }

}

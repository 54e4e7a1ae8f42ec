/*
 * Shows a paged, pull-to-refresh list of tasks and links it to comment posting, comment praise,
 * location results and refresh events from other screens. Every row click stores its index in
 * needRefreshPos, which later picks the row that onResume redraws and the task that a new comment
 * is added to. Comments and praise work in two steps: the fragment keeps a pending Review, calls
 * TaskCommentViewModel, and acts only when the success LiveData returns a matching id. The
 * companion fields live on the class, so their values outlast any one fragment instance.
 */
package com.melsatix.core.ui.find.fragment

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.FragmentFindTaskBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.core.ui.adapter.scroll.initScrollRestore
import com.melsatix.core.ui.adapter.scroll.scrollLastDy
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.find.comment.FindTaskComment
import com.melsatix.core.ui.find.comment.TaskCommentViewModel
import com.melsatix.core.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.core.ui.find.task.FindTaskDetailActivity
import com.melsatix.core.ui.find.task.OpenPackageActivity
import com.melsatix.core.ui.find.task.SendFindTaskActivity
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.toJson
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivity

class FindTaskFragment : BaseStatusFragment<FragmentFindTaskBinding>() {
    private val logTag: String = FindTaskFragment::class.java.name

    companion object {
        @JvmStatic
        fun newInstance(): FindTaskFragment {
            return FindTaskFragment()
        }

        /**
         * Checked in onResume: when true it is reset and the first page is reloaded, in place of
         * redrawing one row.
         */
        var needRefreshList = false
        /**
         * Ids of reviews whose praise succeeded here; this class only adds to the set, so an id
         * stays until the process ends.
         */
        val commentPraiseIDSet = mutableSetOf<String>()
        /**
         * Holds only the most recent praised review id and is overwritten on each success.
         */
        var commentPraiseNeedAddOneID = ""
    }

    private val findTaskViewModel: FindTaskViewModel by viewModels {
        FindTaskViewModelFactory()
    }
    private val commentViewModel by viewModels<TaskCommentViewModel> {
        TaskCommentViewModelFactory()
    }

    override fun getLayoutId() = R.layout.fragment_find_task

    //从详情页返回按点赞带回来的需要更新的位置
    var needRefreshPos = 0
    /**
     * The three-argument callback is the praise click; it stores the review before calling
     * commentPraise so the success observer can check that the returned id is this one.
     */
    private val rvAdapter: FindTaskAdapter by lazy {
        FindTaskAdapter(ArrayList()) { position: Int, _: Int, commentItem: FindTaskListItem.Review ->
            needRefreshPos = position
            tempPraiseCommentItem = commentItem
            commentViewModel.commentPraise(commentItem.id)
        }.apply {
            //分页加载点击
            loadMoreModule.setOnLoadMoreListener {
                // Passes true for the next page, while onResume passes false to reload the list.
                findTaskViewModel.getList(true)
            }
            //任务详情列表点击
            setOnItemClickListener { _, _, position ->
                needRefreshPos = position
            }
            //任务详情/用户/打包点击
            setOnItemChildClickListener { adapter, view, position ->
                needRefreshPos = position
                // Assumes every adapter item is a FindTaskListItem; any other item type throws
                // ClassCastException here.
                val item = adapter.getItem(position) as FindTaskListItem
                if (view.id == R.id.iv_user_header) {//用户头像点击
                    if (item.uid == CommonInfo.getUserInfo()?.userId) {
                        //自己
                        startActivity<DynamicActivity>()
                    } else {
                        //别人
                        OtherUserInfoActivity.start(
                            requireActivity(),
                            item.uid,
                            null,
                            item.sex,
                            item.userNick()
                        )
                    }
                } else if (view.id == R.id.fl_package) {//打包按钮
                    // Only users for whom isMan() is false may open a package; this matches the
                    // send button, which is shown only when isMan() is true.
                    if (CommonInfo.isMan()) {
                        Toast.makeText(
                            requireActivity(),
                            "你不能领取红包任务噢，试试发个红包任务吧",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        OpenPackageActivity.open(requireActivity(), item.toJson(), item.isGetMoney)
                    }
                } else if (view.id == R.id.tv_comment) {
                    FindTaskComment.showCommentLayer(
                        requireActivity(),
                        item.id,
                        item.type
                    )
                } else if (view.id == R.id.cl_root) {
                    // Sends the whole item to the detail screen as a JSON string made with the
                    // shared Gson instance.
                    FindTaskDetailActivity.detail(
                        requireActivity(),
                        MeetYouApplication.gson.toJson(item)
                    )
                }
            }
        }
    }

    override fun onErrorPageClick() {
        super.onErrorPageClick()
        // Without a known city the location has to be requested first
        if (findTaskViewModel.city.isEmpty()) {
            LocationLiveData.reqLocation()
        } else {
            findTaskViewModel.netLoad()
        }
    }

    /**
     * Hands findTaskViewModel to the base class as the view model that drives the loading and
     * error pages.
     */
    override fun onInit(): BaseLoadingViewModel {
        return findTaskViewModel
    }

    /**
     * Pending praised review, compared with the id that commentPraiseSuccessID sends back.
     */
    private var tempPraiseCommentItem: FindTaskListItem.Review? = null
    /**
     * Pending local copy of a posted comment, compared by task id with the one that
     * commentSuccessTaskID sends back.
     */
    private var tempComment: FindTaskListItem.Review? = null

    override fun onResume() {
        super.onResume()
        if (needRefreshList) {
            needRefreshList = false
            binding.srlRefresh.isRefreshing = true
            findTaskViewModel.getList(false)
        } else if (rvAdapter.getItemOrNull(needRefreshPos) != null) {
            rvAdapter.notifyItemChanged(needRefreshPos)
        }
    }

    override fun subscribeUi() {
        EventBus.getInstance().with<Int>("findfragment_event_key_refresh_child")
            .observe(this) {
                // Only the value 0 triggers a reload; any other value is ignored.
                if (it == 0) {
                    binding.srlRefresh.isRefreshing = true
                    findTaskViewModel.netLoad()
                }
            }
        commentViewModel.commentPraiseSuccessID.observe(this) {
            // Ignores a success for any review other than the one just praised.
            if (it == tempPraiseCommentItem?.id) {
                commentPraiseNeedAddOneID = it
                commentPraiseIDSet.add(it)
                // Redraws every row, then scrollLastDy restores the scroll offset; a failure there
                // is only printed.
                rvAdapter.notifyDataSetChanged()
                try {
                    binding.rv.scrollLastDy(logTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The sticky observer also gets the last posted item when it subscribes; this fragment
        // posts to the same key after a comment succeeds.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list")
            .observerSticky(viewLifecycleOwner, true) {
                Log.e("taskItem", "taskList 刷新")
                rvAdapter.changeItem(logTag, it)
            }
        binding.srlRefresh.run {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                findTaskViewModel.netLoad()
            }
        }

        binding.rv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(requireContext())
            val dp = context.dip(4)
            addItemDecoration(ColorItemDecoration(dp, resources.getColor(R.color.cf5f5f5)))
            val animator = itemAnimator
            // With zero durations, changed rows are redrawn at once and do not fade or flash.
            if (animator != null) {
                animator.addDuration = 0
                animator.removeDuration = 0
                animator.changeDuration = 0
            }
        }.initScrollRestore(logTag)

        rvAdapter.setEmptyView(R.layout.empty_view)
        findTaskViewModel.dataList.observe(viewLifecycleOwner) {
            // Each new list stops the spinner, whether it came from a swipe, an event or onResume.
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)
        }
        binding.ivSendTask.run {
            visibility = if (!CommonInfo.isMan()) View.GONE else View.VISIBLE
            setOnClickListener {
                requireActivity().startActivity<SendFindTaskActivity>()
            }
        }

        FindTaskComment.observe(this) {
            Log.e("评论内容", it.taskID + "--" + it.type + "--" + it.content)
            // Sends only a comment whose createTime is under 500 ms old: with createTime 1,000 and
            // now 1,400 it is sent, with now 1,600 it is dropped.
            if (System.currentTimeMillis() - it.createTime < 500) {
                // Builds the comment locally from cached user info; with no user info, sex falls
                // back to 1 and the text fields to empty strings.
                tempComment = FindTaskListItem.Review(
                    sex = CommonInfo.getUserInfo()?.sex ?: 1,
                    content = it.content,
                    image = CommonInfo.getUserInfo()?.image ?: "",
                    imageMask = CommonInfo.getUserInfo()?.imageMask ?: "",
                    nick = CommonInfo.getUserInfo()?.nick ?: "",
                    tid = it.taskID,
                    type = it.type
                )
                commentViewModel.comment(
                    requireActivity(),
                    it.taskID,
                    it.content,
                    it.type,
                    it.replayID
                )
            }
        }
        // Fires after the server accepts a comment; the task id must match the pending comment.
        commentViewModel.commentSuccessTaskID.observe(this) {
            if (it == tempComment?.tid) {
                tempComment?.apply {
                    id = commentViewModel.newCommentID
                }
                // Uses the row stored when the comment button was clicked, so the comment is added
                // to that task even if the list has scrolled.
                val item = rvAdapter.getItemOrNull(needRefreshPos) as? FindTaskListItem
                tempComment?.let { comment ->
                    item?.let {
                        commentViewModel.insertNewComment2TaskItem(it, comment)
                        // Posting the updated item lets the sticky observer above call changeItem
                        // and redraw that row.
                        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list")
                            .postValue(item)
                    }
                }
            }
        }
        //定位
        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner) {
            // On success the error flag is cleared and data is loaded; on failure the flag is set
            // and every row is redrawn so the adapter can show the location error.
            if (it) {
                findTaskViewModel.isLocationError().postValue(false)
                findTaskViewModel.netLoad()
            } else {
                findTaskViewModel.isLocationError().postValue(true)
                rvAdapter.notifyDataSetChanged()
            }
        }
    }
}

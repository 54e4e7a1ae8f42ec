/*
 * Shows a pull-to-refresh, load-more list of find tasks, with loading done by FindTaskViewModel
 * and comment posting and praising done by TaskCommentViewModel. Tapping a row records its
 * position in needRefreshPos, which onResume and the comment callbacks later use to redraw or
 * update that one row. Praising and commenting both work in two steps: the target review is kept
 * in a field, the view model is called, and its success LiveData is checked against that field
 * before the list changes. Companion fields hold state shared by every instance, and location
 * results decide whether loading starts or a location error is flagged.
 */
package com.melsatix.common.ui.find.fragment

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentFindTaskBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.common.ui.adapter.scroll.initScrollRestore
import com.melsatix.common.ui.adapter.scroll.scrollLastDy
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.find.comment.FindTaskComment
import com.melsatix.common.ui.find.comment.TaskCommentViewModel
import com.melsatix.common.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.common.ui.find.task.FindTaskDetailActivity
import com.melsatix.common.ui.find.task.OpenPackageActivity
import com.melsatix.common.ui.find.task.SendFindTaskActivity
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.toJson
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class FindTaskFragment : BaseStatusFragment<FragmentFindTaskBinding>() {

    /**
     * Used as the key under which the scroll offset is cached and restored, and passed to
     * changeItem.
     */
    private val logTag = FindTaskFragment::class.java.name

    private val findTaskViewModel: FindTaskViewModel by viewModels {
        FindTaskViewModelFactory()
    }

    val commentViewModel: TaskCommentViewModel by viewModels {
        TaskCommentViewModelFactory()
    }

    /**
     * Created on first use; the comments it emits are handled by the observer set up in
     * subscribeUi.
     */
    private val findTaskComment: FindTaskComment by lazy {
        FindTaskComment()
    }

    override fun onErrorPageClick() {
        super.onErrorPageClick()
        // An empty city means no location has been obtained yet, so loading must wait for the
        // location result observed in subscribeUi, which calls netLoad itself.
        if (findTaskViewModel.city.isEmpty()) {
            //重新定位
            LocationLiveData.reqLocation()
        } else {
            findTaskViewModel.netLoad()
        }
    }

    companion object {
        /**
         * Shared across instances, so it can be set while this fragment is not showing; onResume
         * clears it before reloading so the reload runs once.
         */
        var needRefreshList = false
        /**
         * Gets every comment id whose praise succeeded here; nothing in this class removes ids,
         * and adding the same id twice has no effect.
         */
        val commentPraiseIDSet = mutableSetOf<String>()
        /**
         * Holds the id of the most recent successful praise; it is overwritten on each success.
         */
        var commentPraiseNeedAddOneID = ""

        @JvmStatic
        fun newInstance(): FindTaskFragment {
            return FindTaskFragment()
        }
    }

    /**
     * Starts at 0, so resuming before any tap redraws row 0 if the list has one.
     */
    var needRefreshPos = 0

    override fun onResume() {
        super.onResume()
        if (needRefreshList) {
            needRefreshList = false
            binding.srlRefresh.isRefreshing = true
            findTaskViewModel.getList(false)
        } else {
            // getItemOrNull guards against a stale position after the list has shrunk, so the
            // redraw happens only when that row still exists.
            rvAdapter.getItemOrNull(needRefreshPos)
                    ?.let {
                        rvAdapter.notifyItemChanged(needRefreshPos)
                    }
        }
    }

    private val rvAdapter by lazy {
        // The callback records the row and the review before calling commentPraise; the success
        // observer compares the returned id with tempPraiseCommentItem.
        FindTaskAdapter(mutableListOf()) { pos, tid, comment ->
            needRefreshPos = pos
            tempPraiseCommentItem = comment
            commentViewModel.commentPraise(comment.id)
        }.apply {
            loadMoreModule.setOnLoadMoreListener {
                // Load-more passes true, while the refresh in onResume passes false.
                findTaskViewModel.getList(true)
            }
            setOnItemClickListener { adapter, view, position ->
                //记录下点击的是那个Item 防止在详情里点了赞 回来之后 列表没有刷新的问题
                needRefreshPos = position
            }
            setOnItemChildClickListener { adapter, view, position ->
                needRefreshPos = position
                // The listener gives the base adapter type, so it is cast to reach the typed item.
                val item = (adapter as FindTaskAdapter).getItem(position)
                when (view.id) {
                    R.id.iv_user_header -> {
                        //头像点击
                        if (item.uid == CommonInfo.userInfo?.userId) {
                            requireActivity().startActivity<DynamicActivity>()
                        } else {
                            OtherUserInfoActivity.start(requireActivity(), item.uid, sex = item.sex, nick = item.userNick())
                        }
                    }
                    R.id.fl_package -> {
                        //去开红包
                        if (CommonInfo.isMan()) {
                            //男性没得领取
                            Toast.makeText(requireActivity(), "你不能领取红包任务噢，试试发个红包任务吧", Toast.LENGTH_SHORT)
                                    .show()
                        } else {
                            // The item is passed to the next screen as JSON, together with whether
                            // its money was already taken.
                            OpenPackageActivity.open(requireActivity(), toJson(item), item.isGetMoney)
                        }
                    }
                    R.id.tv_comment -> {
                        //去评论
                        findTaskComment.showCommentLayer(requireActivity(), item.id, item.type)
                    }
                    R.id.cl_root -> {
                        FindTaskDetailActivity.detail(requireActivity(), MeetYouApplication.gson.toJson(item))
                    }
                }
            }
        }
    }

    /**
     * Hands the task view model to the base fragment, which uses it for the loading and error page
     * states.
     */
    override fun onInit(): BaseLoadingViewModel {
        return findTaskViewModel
    }

    //上次评论的 comment
    private var tempComment: FindTaskListItem.Review? = null

    //上一次点赞的 comment
    var tempPraiseCommentItem: FindTaskListItem.Review? = null

    override fun subscribeUi() {

        // Only the value 0 triggers a reload with the spinner shown; any other value is ignored.
        EventBus.getInstance().with<Int>("findfragment_event_key_refresh_child")
                .observe(viewLifecycleOwner, Observer {
                    if (it == 0) {
                        //刷新任务
                        binding.srlRefresh.isRefreshing = true
                        findTaskViewModel.netLoad()
                    }
                })

        commentViewModel.commentPraiseSuccessID.observe(viewLifecycleOwner, Observer {
            // Praise results for other reviews are ignored; only the one last praised from this
            // list redraws it.
            if (it == tempPraiseCommentItem?.id) {
                //刷新当前 这一条 Item
                commentPraiseNeedAddOneID = it
                commentPraiseIDSet.add(it)
                // Redrawing every row can move the list, so the offset cached by initScrollRestore
                // is reapplied; a failure there is printed and the list stays where it is.
                rvAdapter.notifyDataSetChanged()
                //恢复上次的滚动位置
                try {
                    binding.rv.scrollLastDy(logTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        //收到任务详情页
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list")
                .observerSticky(viewLifecycleOwner, true, Observer<FindTaskListItem> { item ->
                    Log.e("taskItem", "taskList 刷新")
                    rvAdapter.changeItem(logTag, item)
                })

        binding.apply {
            srlRefresh.apply {
                val mainColor = resources.getColor(R.color.colorPrimary)
                setColorSchemeColors(mainColor)
                setOnRefreshListener {
                    findTaskViewModel.netLoad()
                }
            }
            rv.apply {
                adapter = rvAdapter
                layoutManager = LinearLayoutManager(requireContext())
                val topDivider = context.dip(4)
                val color = resources.getColor(R.color.cf5f5f5)
                addItemDecoration(ColorItemDecoration(topDivider, color))
                // All animation durations are zero so inserted, removed or changed rows update at
                // once without animating.
                itemAnimator?.apply {
                    addDuration = 0
                    removeDuration = 0
                    changeDuration = 0
                }
            }
            //初始化 recyclerView 的 滚动监听 以此缓存 滚动位置
            binding.rv.initScrollRestore(logTag)
            rvAdapter.setEmptyView(R.layout.empty_view)
            // Each new list stops the refresh spinner, whether it came from a pull, an event or a
            // reload in onResume.
            findTaskViewModel.dataList.observe(viewLifecycleOwner, Observer {
                srlRefresh.isRefreshing = false
                rvAdapter.setLoadData(it)
            })
            ivSendTask.run {
                // The send-task button is shown only when CommonInfo.isMan() is true, the same
                // check that blocks opening packages.
                val show = CommonInfo.isMan()
                visibility = if (show) View.VISIBLE else View.GONE
                setOnClickListener {
                    requireActivity().startActivity<SendFindTaskActivity>()
                }
            }
        }

        findTaskComment.observe(viewLifecycleOwner, Observer {
            Log.e("评论内容", "${it.taskID}--${it.type}--${it.content}")
            // Only values created within the last 500 ms are handled, so an older value delivered
            // again to the observer is not posted twice. For example, createTime 1000 and now 1300
            // gives 300, which is handled; now 1600 gives 600, which is skipped.
            if (System.currentTimeMillis() - it.createTime < 500) {
                //只处理刚发射过来的评论
                tempComment = FindTaskListItem.Review(
                        sex = CommonInfo.userInfo?.sex ?: 1,
                        content = it.content, image = CommonInfo.userInfo?.image
                        ?: "", image_mask = CommonInfo.userInfo?.imageMask ?: "",
                        nick = CommonInfo.userInfo?.nick ?: "",
                        tid = it.taskID,
                        type = it.type)
                // tempComment is built before this call so that the success observer can fill in
                // its id and insert it into the task.
                commentViewModel.comment(requireActivity(), it.taskID, it.content, it.type, it.replayID)
            }
        })

        commentViewModel.commentSuccessTaskID.observe(viewLifecycleOwner, Observer {
            // The task is taken from needRefreshPos, which the comment button's child click set;
            // the updated task is posted to the bus so the sticky observer above swaps it into the
            // adapter.
            if (it == tempComment?.tid) {
                //刷新这条数据
                tempComment?.id = commentViewModel.newCommentID
                rvAdapter.getItemOrNull(needRefreshPos)?.let { taskItem ->
                    tempComment?.let { comment ->
                        commentViewModel.insertNewComment2TaskItem(taskItem, comment)
                        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list")
                                .postValue(taskItem)
                    }
                }
            }
        })
        //定位结果回调
        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                // On success the error flag is cleared and loading starts; on failure the flag is
                // set and every row is redrawn.
                findTaskViewModel.isLocationError
                        .postValue(false)
                findTaskViewModel.netLoad()
            } else {
                findTaskViewModel.isLocationError
                        .postValue(true)
                //更新页面显示定位失败
                rvAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Supplies the layout resource that the base fragment uses to create the binding.
     */
    override val layoutId: Int get() {
        return R.layout.fragment_find_task
    }

}

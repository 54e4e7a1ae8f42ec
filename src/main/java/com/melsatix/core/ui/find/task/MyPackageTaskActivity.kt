/*
 * Shows the current user's own red-packet tasks in a list with pull-to-refresh and load-more,
 * filled from MyPackageTaskViewModel.dataList. Praising or commenting from a row stores the row
 * position and a pending review in fields, sends the request through TaskCommentViewModel, and
 * lets the success observers check the returned ID against that pending item before updating the
 * row. After a comment succeeds, the changed task is posted on the
 * "event_find_package_refresh_list" bus, and the adapter applies it through changeItem. The
 * framework calls subscribeUi from onBindAfter, and onResume redraws the row that was touched
 * last.
 */
package com.melsatix.core.ui.find.task

import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.core.R
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.core.ui.adapter.scroll.initScrollRestore
import com.melsatix.core.ui.adapter.scroll.scrollLastDy
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.ui.find.comment.FindTaskComment
import com.melsatix.core.ui.find.comment.TaskCommentViewModel
import com.melsatix.core.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.core.ui.find.fragment.FindTaskAdapter
import com.melsatix.core.ui.find.fragment.FindTaskFragment
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.toJson
import com.melsatix.core.databinding.ActivityMyPackageTaskBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class MyPackageTaskActivity: BaseStatusViewBindingActivity<ActivityMyPackageTaskBinding>(){
    /**
     * Index of the row last tapped or praised. onResume and the comment-success observer use it to
     * find which row to update. It starts at 0, the first row.
     */
    private var needRefreshPos = 0
    private val logTag = MyPackageTaskActivity::class.java.name
    override val layoutId = R.layout.activity_my_package_task

    private val commentViewModel: TaskCommentViewModel by viewModels {TaskCommentViewModelFactory()}
    private val myPackageTaskViewModel: MyPackageTaskViewModel by viewModels {MyPackageTaskViewModelFactory()}
    /**
     * The adapter is created lazily on first use in subscribeUi. The praise callback saves the
     * position and review before sending the request, so the success observer can tell whether a
     * result belongs to this request.
     */
    private val rvAdapter : FindTaskAdapter by lazy {
        FindTaskAdapter(ArrayList(), true){pos, taskItem, review->
            needRefreshPos = pos
            tempPraiseCommentItem = review
            commentViewModel.commentPraise(review.id)
        }
            .apply {
                // Load-more passes true to getMyTask, while pull-to-refresh calls it with no
                // argument.
                loadMoreModule.setOnLoadMoreListener { myPackageTaskViewModel.getMyTask(true) }
                setOnItemClickListener { _, _, position ->
                    needRefreshPos = position
                }
                setOnItemChildClickListener { _, view, position ->
                    needRefreshPos = position
                    val item = getItem(position)
                    // This change to the adapter's own item happens before any click branch runs,
                    // so it holds for every child view.
                    if (CommonInfo.isWoman() && isMyTask()) {
                        item.getMoneyNetInt = 1
                    }
                    when (view.id) {
                        R.id.iv_user_header -> {
                            // Tapping your own avatar opens DynamicActivity. Any other user's
                            // avatar opens their profile page with the row's uid, sex and nick.
                            if (item.uid == CommonInfo.userInfo?.userId) {
                                startActivity<DynamicActivity>()
                            } else {
                                OtherUserInfoActivity.start(this@MyPackageTaskActivity, item.uid, null, item.sex, item.userNick())
                            }
                        }
                        R.id.tv_comment -> {
                            FindTaskComment.showCommentLayer(this@MyPackageTaskActivity, item.id, item.type)
                        }
                        R.id.cl_root -> {
                            FindTaskDetailActivity.myTask(this@MyPackageTaskActivity, item.toJson())
                        }
                        R.id.fl_package ->{
                            // Male users only get a toast. Other users open OpenPackageActivity
                            // with the item as JSON and its isGetMoney flag.
                            if (CommonInfo.isMan()) {
                                Toast.makeText(this@MyPackageTaskActivity, "你不能领取红包任务噢，试试发个红包任务吧", Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                OpenPackageActivity.open(this@MyPackageTaskActivity, item.toJson(), item.isGetMoney)
                            }
                        }
                    }
                }
            }
    }

    /**
     * The review praised last. Only a praise success whose ID matches this one is applied.
     */
    private var tempPraiseCommentItem: FindTaskListItem.Review? = null

    override fun onResume() {
        super.onResume()
        // getItemOrNull skips the redraw when the saved index is outside the current list, for
        // example after a reload that returned fewer items.
        rvAdapter.getItemOrNull(needRefreshPos)?.let {
            rvAdapter.notifyItemChanged(needRefreshPos)
        }
    }


    private fun subscribeUi() {
        commentViewModel.commentPraiseSuccessID.observe(this){ praiseID->
            if (praiseID == tempPraiseCommentItem?.id) {
                // The ID goes into FindTaskFragment's shared fields, and then every row is
                // redrawn. scrollLastDy restores the scroll offset after the redraw, and any
                // exception it throws is only printed.
                FindTaskFragment.commentPraiseNeedAddOneID = praiseID
                FindTaskFragment.commentPraiseIDSet.add(praiseID)
                rvAdapter.notifyDataSetChanged()
                try {
                    binding.rv.scrollLastDy(logTag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // This activity also posts this event after a comment succeeds. changeItem receives the
        // posted task item.
        LiveDataBus.with("event_find_package_refresh_list").observe(this, { taskItem ->
            Log.e("taskItem", "my 刷新")
            rvAdapter.changeItem(logTag, taskItem)
        })
        // 刷新布局
        binding.srlRefresh.run {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            // A refresh only starts the request. The spinner is turned off in the dataList
            // observer below.
            setOnRefreshListener {
                myPackageTaskViewModel.getMyTask()
            }
        }
        binding.rv.run {
        // 绑定adapter
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(this@MyPackageTaskActivity)
            addItemDecoration(ColorItemDecoration(context.dip(4), resources.getColor(R.color.cf5f5f5)))
            // With zero-length animations, notifyItemChanged and notifyDataSetChanged redraw rows
            // without a change animation.
            itemAnimator?.run {
                addDuration = 0
                removeDuration = 0
                changeDuration = 0
            }
            // initScrollRestore and scrollLastDy both take logTag and belong together.
            initScrollRestore(logTag)
            rvAdapter.setEmptyView(R.layout.empty_view)
        }
        myPackageTaskViewModel.dataList.observe(this){
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)
        }
        FindTaskComment.observe(this){
            Log.e("评论内容", "${it.taskID}--${it.type}--${it.content}")
            // An event older than 500 ms when it is observed is ignored. For example, a comment
            // created 600 ms before delivery sends no request.
            if (System.currentTimeMillis() - it.createTime < 500) {
                tempComment = FindTaskListItem.Review(
                    uid = CommonInfo.userInfo?.sex?:1,
                    content = it.content,
                    userImage = CommonInfo.userInfo?.image ?: "",
                    userImageMASK = CommonInfo.userInfo?.imageMask ?: "",
                    userNick = CommonInfo.userInfo?.nick ?: "",
                    tid = it.taskID,
                    type = it.type
                )
                // tempComment stays set so the success observer can fill in its ID and insert it.
                commentViewModel.comment(this, it.taskID, it.content, it.type, it.replayID)
            }
        }
        // On a matching task ID, the new comment ID goes into the pending review, which is then
        // inserted into the task at needRefreshPos. The tv_comment tap set that position.
        commentViewModel.commentSuccessTaskID.observe(this){
            if (it == tempComment?.tid) {
                tempComment?.id = commentViewModel.newCommentID
                var taskItem = rvAdapter.getItemOrNull(needRefreshPos)
                if (taskItem != null && tempComment != null) {
                    commentViewModel.insertNewComment2TaskItem(taskItem, tempComment)
                    // 刷新评论内容
                    LiveDataBus.with("event_find_package_refresh_list").postValue(taskItem)
                }
            }
        }
    }
    /**
     * subscribeUi needs binding, so it runs here once binding exists.
     */
    override fun onBindAfter() {
        subscribeUi()
    }

    /**
     * The base loading screen uses this view model.
     */
    override fun onLoad(): BaseLoadingViewModel = myPackageTaskViewModel

    override fun activityTitle() = "我的红包任务"
    /**
     * The comment waiting to be confirmed. The commentSuccessTaskID observer compares its tid with
     * the returned task ID.
     */
    private var tempComment: FindTaskListItem.Review? = null
}

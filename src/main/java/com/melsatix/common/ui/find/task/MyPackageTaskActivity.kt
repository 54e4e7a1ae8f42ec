/*
 * Shows a pull-to-refresh, load-more list of tasks from MyPackageTaskViewModel and sends taps on
 * each row to a profile, comment layer, detail or open-package screen. The tapped row's position
 * is kept in needRefreshPos, so onResume and comment results update that row. Comment and praise
 * requests go through TaskCommentViewModel, and their LiveData results are matched against
 * tempComment or tempPraiseCommentItem before the list changes. All wiring happens in subscribeUi,
 * which runs from onBindAfter once the binding exists.
 */
package com.melsatix.common.ui.find.task

import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityMyPackageTaskBinding
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.common.ui.adapter.scroll.initScrollRestore
import com.melsatix.common.ui.adapter.scroll.scrollLastDy
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.find.comment.FindTaskComment
import com.melsatix.common.ui.find.comment.TaskCommentViewModel
import com.melsatix.common.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.common.ui.find.fragment.FindTaskAdapter
import com.melsatix.common.ui.find.fragment.FindTaskFragment
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.toJson
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class MyPackageTaskActivity : BaseStatusViewBindingActivity<ActivityMyPackageTaskBinding>()
{
    private val logTag = MyPackageTaskActivity::class.java.name
    override fun getLayoutId(): Int = R.layout.activity_my_package_task
    private val myPackageTaskViewModel: MyPackageTaskViewModel by viewModels {
        MyPackageTaskViewModelFactory()
    }
    private val commentViewModel: TaskCommentViewModel by viewModels { TaskCommentViewModelFactory() }

    private var tempComment: FindTaskListItem.Review? = null

    private val findTaskComment: FindTaskComment by lazy { FindTaskComment() }

    /**
     * Position of the row last tapped or praised; it starts at 0 and is read by onResume and by
     * the comment-success observer.
     */
    var needRefreshPos = 0

    /**
     * Review whose praise request is pending; a praise-success id is only applied when it equals
     * this review's id.
     */
    var tempPraiseCommentItem:FindTaskListItem.Review? = null
    /**
     * 适配器
     */
    private val rvAdapter: FindTaskAdapter by lazy {
        // The adapter starts with an empty list; the callback fires when a review inside a row is
        // praised, and subPosition is not used here.
        FindTaskAdapter(mutableListOf(), true){ itemPosition, subPosition, item->
            needRefreshPos = itemPosition
            tempPraiseCommentItem = item
            commentViewModel.commentPraise(item.id)
        }.apply {
            loadMoreModule.setOnLoadMoreListener {
                // Load-more passes true, while the pull-to-refresh listener calls getMyTask with
                // no argument.
                myPackageTaskViewModel.getMyTask(true)
            }
            // A plain row click only records the position; navigation is handled by the
            // child-click listener below.
            setOnItemClickListener { adapter, view, position ->
                needRefreshPos = position
            }

            setOnItemChildClickListener { adapter, view, position ->
                needRefreshPos = position
                val data = (adapter as FindTaskAdapter).getItem(position)
                // This sets the flag on the item itself before any branch runs, so the JSON sent
                // to the detail or open-package screen carries getMoneyNetInt = 1.
                if (CommonInfo.isWoman && this.isMyTask){ //红包任务入口
                    data.getMoneyNetInt = 1
                }
                when (view.id) {
                    R.id.iv_user_header -> {
                        // Tapping the user's own avatar opens DynamicActivity; any other uid opens
                        // OtherUserInfoActivity.
                        if (data.uid == CommonInfo.userInfo?.userId) {
                            startActivity<DynamicActivity>()
                        } else {
                            OtherUserInfoActivity.start(
                                this@MyPackageTaskActivity,
                                data.uid,
                                null,
                                data.sex,
                                data.userNick()
                            )
                        }
                    }
                    R.id.tv_comment -> {
                        findTaskComment.showCommentLayer(
                            this@MyPackageTaskActivity,
                            data.id,
                            data.type
                        )
                    }
                    R.id.cl_root ->{
                        FindTaskDetailActivity.myTask(this@MyPackageTaskActivity, data.toJson())
                    }
                    R.id.fl_package ->{
                        // Men only get a toast; everyone else opens OpenPackageActivity with the
                        // item JSON and its isGetMoney value.
                        if (CommonInfo.isMan){
                            val toast = Toast.makeText(this@MyPackageTaskActivity, "你不能领取红包任务噢，试试发个红包任务吧", Toast.LENGTH_SHORT)
                            toast.show()
                        }else{
                            OpenPackageActivity.open(this@MyPackageTaskActivity, data.toJson(), data.isGetMoney)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored position may be past the end after a refresh, for example 5 with only 3
        // items, so the row is redrawn only when it still exists.
        if (rvAdapter.getItemOrNull(needRefreshPos) != null){
            rvAdapter.notifyItemChanged(needRefreshPos)
        }
    }

    private fun subscribeUi() {
        commentViewModel.commentPraiseSuccessID.observe(this, Observer {
            // The praised id is stored in FindTaskFragment's shared fields, every row is redrawn,
            // and the scroll offset is restored; scroll errors are only printed.
            if (it == tempPraiseCommentItem?.id){
                FindTaskFragment.commentPraiseNeedAddOneID = it
                FindTaskFragment.commentPraiseIDSet.add(it)
                rvAdapter.notifyDataSetChanged()
                try {
                    binding.rv.scrollLastDy(logTag)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })


        // The activity posts to this same event after a comment succeeds, so its own change comes
        // back here and replaces the matching item through changeItem.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list")
            .observe(this, Observer { taskItem ->
                Log.e("taskItem", "my 刷新")
                rvAdapter.changeItem( logTag,taskItem)
            })

        binding.srlRefresh.apply {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                myPackageTaskViewModel.getMyTask()
            }
        }
        binding.rv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(this@MyPackageTaskActivity)
            addItemDecoration(
                ColorItemDecoration(
                    context.dip(4),
                    resources.getColor(R.color.cf5f5f5)
                )
            )
            // Add, remove and change animations are set to zero, so notifyItemChanged and
            // notifyDataSetChanged redraw rows without animating them.
            val animator = itemAnimator
            animator?.let {
                it.addDuration = 0
                it.removeDuration = 0
                it.changeDuration = 0
            }
            initScrollRestore(logTag)
        }

        rvAdapter.setEmptyView(R.layout.empty_view)

        // Each new list stops the refresh spinner and goes to setLoadData, for both refresh and
        // load-more.
        myPackageTaskViewModel.dataList.observe(this, Observer {
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)
        })

        findTaskComment.observe(this, Observer {
            Log.e("评论内容", "${it.taskID}--${it.type}--${it.content}")
            // A comment event whose createTime is 500 ms or more in the past is ignored, so only a
            // fresh submission is sent. The local Review uses the user's profile, with sex 1 and
            // empty strings as defaults.
            if (System.currentTimeMillis() - it.createTime < 500){
                tempComment = FindTaskListItem.Review(
                    sex = CommonInfo.userInfo?.sex ?: 1,
                    content = it.content,
                    image = CommonInfo.userInfo?.image ?: "",
                    image_mask = CommonInfo.userInfo?.imageMask ?: "",
                    nick = CommonInfo.userInfo?.nick ?: "",
                    tid = it.taskID,
                    type = it.type
                )
                commentViewModel.comment(
                    this,
                    it.taskID,
                    it.content,
                    it.type,
                    it.replayID
                )
            }
        })

        commentViewModel.commentSuccessTaskID.observe(this, Observer {
            // Success is matched by task id. The pending review then takes the server's new
            // comment id, is inserted into the row at needRefreshPos, and that row is posted on
            // the refresh event.
            if (it == tempComment?.tid){
                tempComment?.id = commentViewModel.newCommentID
                val item = rvAdapter.getItemOrNull(needRefreshPos)
                if (item != null && tempComment != null){
                    commentViewModel.insertNewComment2TaskItem(item, tempComment!!)
                    LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list").postValue(item)
                }
            }
        })
    }

    override fun activityTitle(): String = "我的红包任务"

    /**
     * The base class uses the task view model as this screen's loading source.
     */
    override fun onLoad(): BaseLoadingViewModel = myPackageTaskViewModel

    /**
     * Subscriptions need the binding, so they are set up only after binding.
     */
    override fun onBindAfter() {
        subscribeUi()
    }
}

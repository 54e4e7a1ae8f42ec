/*
 * Shows one find task and its comments. getData loads the task off the main thread, either by ID
 * from the repository or from a JSON extra. It then calls afterDataReady once to build the views
 * and register observers, followed by render, which sets the claim button and status text. render
 * runs again on every onResume and whenever the refresh bus carries this same task. A new comment
 * is shown only after the server confirms it, using a pending Review held in tempComment.
 * onDestroy writes the adapter's comments back into data and posts data on the bus. onNewIntent
 * removes observers and avatar views before loading again.
 */
package com.melsatix.core.ui.find.task

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.core.R
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityFindTaskDetailBinding
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.find.comment.FindTaskComment
import com.melsatix.core.ui.find.comment.FindTaskCommentAdapter
import com.melsatix.core.ui.find.comment.TaskCommentViewModel
import com.melsatix.core.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.core.ui.find.fragment.FindTaskFragment
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.catch
import com.melsatix.core.utilities.gson
import com.melsatix.core.utilities.moneyTrans
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.utilities.toJson
import com.melsatix.core.viewmodel.InjectorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class FindTaskDetailActivity : BaseBindingActivity<ActivityFindTaskDetailBinding>() {

    /**
     * JSON of the current task. It is read from the extra, or serialized from a fetched item, and
     * passed unchanged to OpenPackageActivity.open.
     */
    var itemJson = ""
    private val layoutId = R.layout.activity_find_task_detail
    override fun title(): String {
        // The extra is present only when the screen is opened through myTask, and that presence is
        // also what sets isMyTask.
        return titleStr ?: "任务详情"
    }

    /**
     * The getter reads the intent on each call, so after setIntent in onNewIntent it reflects the
     * new extras.
     */
    private val titleStr
        get() = intent.getStringExtra("title")

    override fun getLayoutId(): Int = layoutId

    /**
     * Empty placeholder until getData replaces it. render does nothing while its id is blank.
     */
    var data: FindTaskListItem = FindTaskListItem()

    /**
     * Review built locally when a comment is submitted. It waits here for commentSuccessTaskID to
     * supply the server ID, and only one pending comment is held at a time.
     */
    private var tempComment: FindTaskListItem.Review? = null

    /**
     * Adapter position of the most recent praise tap. A second tap before the first succeeds
     * overwrites it, which is why the success handler checks the item's id before counting.
     */
    var tempPraiseCommentPos = 0
    companion object {
        /**
         * Opens by task ID, so getData fetches the task from the repository.
         */
        fun detailByID(ctx: Context, taskID: String) {
            ctx.startActivity<FindTaskDetailActivity>("taskID" to taskID)
        }

        /**
         * Opens from a serialized item with no title extra, so isMyTask stays false.
         */
        fun detail(ctx: Context, itemJson: String) {
            ctx.startActivity<FindTaskDetailActivity>("itemJson" to itemJson)
        }

        /**
         * The title extra makes isMyTask true, which render treats as the current user having
         * already claimed the package.
         */
        fun myTask(ctx: Context, itemJson: String) {
            ctx.startActivity<FindTaskDetailActivity>(
                "itemJson" to itemJson,
                "title" to "任务详情"
            )
        }
    }

    // 查看自己的任务,自己不能领取红包
    private var isMyTask = false

    // 是否为自己发布的任务
    private val isSelfPackage: Boolean
        get() {
            // With no stored user info, the left side is null.
            return CommonInfo.getUserInfo()?.userId == data.uid
        }

    val commentViewModel: TaskCommentViewModel by viewModels {
        TaskCommentViewModelFactory()
    }

    private val commentAdapter: FindTaskCommentAdapter by lazy {
        // Only the request is sent here. The count and the view change in the
        // commentPraiseSuccessID observer.
        FindTaskCommentAdapter(data = arrayListOf(), clickPraise = { pos, d, c, it ->
            tempPraiseCommentPos = pos
            commentViewModel.commentPraise(it.id)
        }).apply {
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            // Loads the next page for the current task, passing true, unlike the pull-to-refresh
            // call, which passes no second argument.
            loadMoreModule.setOnLoadMoreListener {
                commentViewModel.getCommentList(this@FindTaskDetailActivity.data.id, true)
            }
            setOnItemChildClickListener { adapter, view, position ->
                val task = (adapter as FindTaskCommentAdapter).getItem(position)
                when (view.id) {
                    // Opens a viewer with a single item built from the comment's content. The
                    // viewer type is 1 for comment type 2 and 2 for any other type.
                    R.id.iv -> MediaViewer.with(this@FindTaskDetailActivity)
                        .setCurrent(0)
                        .setDataList(
                            mutableListOf(
                                ViewerItem(
                                    if (task.type == 2) 1 else 2,
                                    task.content
                                )
                            )
                        )
                        .setPlaceholder(CommonInfo.getHeaderPlaceholder(task.sex, false))
                        .show()
                    R.id.ll_audio -> {
                    }
                }
            }
            setOnItemClickListener { adapter, _, position ->
                val task = (adapter as FindTaskCommentAdapter).getItem(position)
                // Tapping a comment opens the comment layer as a reply: the task ID comes from the
                // comment's tid and the reply ID from its own id.
                FindTaskComment.showCommentLayer(
                    this@FindTaskDetailActivity,
                    task.tid,
                    replayID = task.id
                )
            }
        }
    }

    override fun initData() {
        // isMyTask depends only on whether a title extra exists.
        isMyTask = titleStr != null
        getData()
    }

    /**
     * 数据设置完成之后初始化界面
     */
    fun afterDataReady() {
        // The same event that this screen posts in onDestroy is observed here, so a refreshed task
        // replaces data and re-renders the status. The bus keeps its last item, so only an item of
        // this screen's own task is taken.
        LiveDataBus.with("event_find_package_refresh_list")
            .observe(this, Observer<FindTaskListItem> {
                Log.e("taskItem", "detail刷新")
                if (it.id != data.id) return@Observer
                data = it
                render()
            })

        // 头像
        val placeholder = CommonInfo.getHeaderPlaceholder(data.sex, true)
        // Tapping the avatar opens DynamicActivity when the task is the current user's own, and
        // the other user's profile otherwise.
        binding.ivUserHeader.apply {
            Glide.with(this)
                .load(data.userHeader())
                .placeholder(placeholder)
                .error(placeholder)
                .transform(CircleCrop())
                .into(this)
            setStopFastClickListener {
                if (data.uid == CommonInfo.getUserInfo()?.userId) {
                    startActivity<DynamicActivity>()
                } else {
                    OtherUserInfoActivity.start(
                        ctx = this@FindTaskDetailActivity,
                        userId = data.uid,
                        sex = data.sex,
                        nickName = data.userNick()
                    )
                }
            }
        }
        binding.tvUserName.text = data.userNick()
        binding.tvUserDes.text = data.userDes()

        // 任务类型：图片2,语音3,视频4,约会5,其余为文字
        binding.apply {
            when (data.type) {
                2 -> {
                    ivTaskType.setImageResource(R.drawable.find_task_type_pic)
                    tvTaskType.text = "图片任务"
                }
                3 -> {
                    ivTaskType.setImageResource(R.drawable.find_task_type_voice)
                    tvTaskType.text = "语音任务"
                }
                4 -> {
                    ivTaskType.setImageResource(R.drawable.find_task_type_video)
                    tvTaskType.text = "视频任务"
                }
                5 -> {
                    ivTaskType.setImageResource(R.drawable.find_task_type_inv)
                    tvTaskType.text = "约会任务"
                }
                else -> {
                    ivTaskType.setImageResource(R.drawable.find_task_type_text)
                    tvTaskType.text = "文字任务"
                }
            }
        }

        // 限某地的内容
        binding.tvTaskAddress.apply {
            // INVISIBLE keeps the label's space in the layout. The text is set even when the label
            // is hidden.
            visibility = if (data.isShowTaskLimitCity) View.VISIBLE else View.INVISIBLE
            text = "限${data.taskLimitCity}地区"
        }

        // 任务名
        binding.tvTaskName.text = "“${data.content}”"

        // 拉黑
        binding.tvTaskBlock.visibility = if (data.isBlocked) View.VISIBLE else View.GONE

        // 领取
        binding.apply {
            // Own tasks ignore the tap. Men get a toast. Anyone else opens the package screen with
            // itemJson and the current claim flag.
            flPackage.setOnClickListener {
                if (isSelfPackage) {
                    return@setOnClickListener
                }
                if (CommonInfo.isMan) {
                    Toast.makeText(
                        this@FindTaskDetailActivity,
                        "你不能领取红包任务噢，试试发个红包任务吧",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    OpenPackageActivity.open(
                        this@FindTaskDetailActivity,
                        itemJson,
                        data.isGetMoney
                    )
                }
            }
        }

        // 金额
        binding.tvMoney.text = "¥${data.money.moneyTrans()} 任务红包"

        // 参与用户，超过8个则需要另起一行
        binding.hsc.visibility = if (data.getMoneyUser.isEmpty()) View.GONE else View.VISIBLE
        // The second row is shown only from the ninth claimer onward.
        binding.hsc2.visibility = if (data.getMoneyUser.size <= 8) View.GONE else View.VISIBLE
        val dp10 = dip(10)
        // Eight avatars share the screen width minus 100 dp. For example, a 1080 px screen at
        // density 3 gives (1080 − 300) / 8 = 97 px per avatar.
        val itemSize = (resources.displayMetrics.widthPixels - dip(100)) / 8
        // One params object is shared by every avatar view.
        val itemParams = LinearLayout.LayoutParams(itemSize, itemSize).apply {
            gravity = Gravity.CENTER
            marginEnd = dp10
        }
        fun makeImageView(item: FindTaskListItem.GetMoneyUser): ImageView {
            return ImageView(this).apply {
                layoutParams = itemParams

                val placeholder = CommonInfo.getHeaderPlaceholder(item.sex, true)
                Glide.with(this)
                    .load(item.header())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(CircleCrop())
                    .into(this)
                setStopFastClickListener {
                    if (item.uid == CommonInfo.getUserInfo()?.userId) {
                        startActivity<DynamicActivity>()
                    } else {
                        OtherUserInfoActivity.start(
                            ctx = this@FindTaskDetailActivity,
                            userId = item.uid,
                            sex = item.sex,
                            nickName = item.nick
                        )
                    }
                }
            }
        }

        fun makeTextView(ll: LinearLayout) {
            ll.addView(TextView(this).apply {
                text = "领取了红包"
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    marginEnd = dp10
                }
                setTextColor(Color.BLACK)
            })
        }

        // ll_people
        binding.apply {
            // With up to eight claimers, all avatars and the label go on the first row. With more,
            // the first row takes eight avatars and the label moves to the second row.
            if (data.getMoneyUser.size <= 8) {
                data.getMoneyUser.map {
                    llPeople.addView(makeImageView(it), itemParams)
                }
                makeTextView(llPeople)
            } else {
                data.getMoneyUser.take(8).map {
                    llPeople.addView(makeImageView(it), itemParams)
                }
            }
        }
        // 当参与人数超过8个时，第二行展示第9、10个
        binding.apply {
            // The second row holds only claimers 9 and 10 (indices 8 and 9). For 12 claimers, the
            // first row shows 8, the second shows 2 followed by the label, and the last 2 are not
            // shown. The label is added here even with eight or fewer claimers, but hsc2 is GONE
            // in that case.
            if (data.getMoneyUser.size == 9) {
                llPeople2.addView(makeImageView(data.getMoneyUser[8]), itemParams)
            } else if (data.getMoneyUser.size > 9) {
                llPeople2.addView(makeImageView(data.getMoneyUser[8]), itemParams)
                llPeople2.addView(makeImageView(data.getMoneyUser[9]), itemParams)
            }
            makeTextView(llPeople2)

            // Asks both rows and their scroll containers to measure again after the views were
            // added.
            binding.llPeople.requestLayout()
            binding.llPeople2.requestLayout()
            binding.hsc.requestLayout()
            binding.hsc2.requestLayout()
        }

        // 评论列表
        binding.rv.apply {
            // On praise success, the ID is recorded in the fragment's shared set. The item at the
            // remembered position is incremented only if its id matches, and the matching review
            // in data is updated too, so the value posted in onDestroy carries the new count.
            commentViewModel.commentPraiseSuccessID.observe(this@FindTaskDetailActivity, Observer {
                FindTaskFragment.commentPraiseIDSet.add(it)
                // 点赞成功,修改界面和数据
                val temp = (commentAdapter.getItemOrNull(tempPraiseCommentPos)
                        as? FindTaskListItem.Review)
                temp?.apply {
                    if (this.id == it) {
                        this.praiseNum++
                        commentAdapter.notifyItemChanged(tempPraiseCommentPos)
                        // 点赞成功,修改数据
                        data.review.firstOrNull { temp ->
                            temp.id == it
                        }?.praiseNum = this.praiseNum
                    }
                }
            })
            adapter = commentAdapter
            layoutManager = LinearLayoutManager(this@FindTaskDetailActivity)
            // Shown when the adapter has no comments.
            commentAdapter.setEmptyView(R.layout.empty_find_task_comment)

            commentViewModel.commentList.observe(
                this@FindTaskDetailActivity,
                Observer<LoadData<List<FindTaskListItem.Review>>> {
                    // Every result, including a failed one, stops the refresh spinner. The task
                    // owner's uid is passed along with the page.
                    binding.srl.isRefreshing = false
                    commentAdapter.setLoadData(data.uid, it)
                })

            // Pull-to-refresh requests the first page again for the current task.
            binding.srl.setOnRefreshListener {
                commentViewModel.getCommentList(data.id)
            }
        }

        // 评论相关代码
        binding.tvComment.setOnClickListener {
            // Opens the comment layer for the task itself, with the task's type and no reply ID.
            FindTaskComment.showCommentLayer(this@FindTaskDetailActivity, data.id, data.type)
        }

        FindTaskComment.observe(this@FindTaskDetailActivity, Observer<FindTaskComment.TaskCommentData> {
            Log.e("评论内容", "${it.taskID}--${it.type}--${it.content}")

            // An event whose createTime is 500 ms or more in the past is ignored. This means a
            // value delivered later, for example when an observer is added again, does not submit
            // the comment a second time.
            if (System.currentTimeMillis() - it.createTime < 500) {
                // Optimistic review filled from the current user's info. It falls back to sex 1
                // and empty strings when no user info is stored.
                tempComment = FindTaskListItem.Review(
                    sex = CommonInfo.getUserInfo()?.sex ?: 1,
                    content = it.content,
                    header = CommonInfo.getUserInfo()?.image ?: "",
                    headerImageMask = CommonInfo.getUserInfo()?.imageMask ?: "",
                    nick = CommonInfo.getUserInfo()?.nick ?: "",
                    replayID = it.replayID.toInt(),
                    tid = it.taskID,
                    type = it.type
                )
                commentViewModel.comment(
                    this@FindTaskDetailActivity,
                    it.taskID,
                    it.content,
                    it.type,
                    it.replayID
                )
            }
        })
        // Only a success for the pending comment's task is handled. The pending review receives
        // the server ID from newCommentID and is then added to both the list and data.
        commentViewModel.commentSuccessTaskID.observe(this@FindTaskDetailActivity, Observer {
            if (it == tempComment?.tid) {
                tempComment?.id = commentViewModel.newCommentID
                commentAdapter.insertNewComment(tempComment)
                commentViewModel.insertNewComment2TaskItem(data, tempComment)
            }
        })

        // First page of comments for the task just loaded.
        commentViewModel.getCommentList(data.id)
    }

    /**
     * A new intent reloads the task from its extras through initData. The reload runs
     * afterDataReady again, so the avatars, labels and observers it added before are removed first.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("任务详情", "onNewIntent")
        // Replaces the stored intent so that titleStr and getData read the new extras.
        setIntent(intent)
        LiveDataBus.with("event_find_package_refresh_list").removeObservers(this)
        commentViewModel.commentPraiseSuccessID.removeObservers(this)
        commentViewModel.commentList.removeObservers(this)
        FindTaskComment.removeObservers(this)
        commentViewModel.commentSuccessTaskID.removeObservers(this)
        // Without this, the reload would append a second set of avatars and labels to both rows.
        binding.llPeople.removeAllViews()
        binding.llPeople2.removeAllViews()
        initData()
    }


    /**
     * 获取界面所需要的数据
     */
    private fun getData() {
        // Runs on the IO dispatcher. A "taskID" extra takes priority and is fetched from the
        // repository; otherwise the task is parsed from the "itemJson" extra. Both paths then
        // switch to the main thread to hide the loading layer and build the screen. The load is
        // cancelled when the screen is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val taskID = intent?.getStringExtra("taskID") ?: ""
            if (taskID.isBlank()) {
                itemJson = intent.getStringExtra("itemJson") ?: ""
                data = gson.fromJson(itemJson, FindTaskListItem::class.java)
            } else {
                val findRepository = InjectorFactory.provideFindRepository()
                val response = this.catch {
                    findRepository.getTaskByID(taskID)
                }

                if (response.getSuccess()) {
                    // A successful response is assumed to carry the task.
                    val item: FindTaskListItem = response.data!!

                    data = item
                    itemJson = item.toJson()
                } else {
                    // On failure a dialog shows the server message, and dismissing it closes the
                    // screen. The main-thread block below still runs with whatever data holds.
                    withContext(Dispatchers.Main) {
                        PopUtil.createTextDialog(
                            this@FindTaskDetailActivity,
                            "好的，返回上级",
                            response.msg,
                            onDismiss = DialogInterface.OnDismissListener {
                                it.dismiss()
                                finish()
                            }
                        ).show()
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // Hides the loading layer before the views are filled.
                binding.flLoading.visibility = View.GONE
                afterDataReady()
                render()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button and status each time the screen returns to the foreground. Before
        // the first load, the blank-id check in render stops it.
        render()
    }

    fun render() {
        // Skips rendering until a task with an id has been loaded.
        if (data.id.isBlank()) return

        // 自己领取了自己发布的红包
        if (CommonInfo.isWoman && isMyTask) {
            // This change is made to data itself, so it also goes into the value posted on the bus
            // in onDestroy.
            data.getMoneyNetInt = 1
        }

        // 按钮状态
        binding.flPackage.setBackgroundResource(
            if (data.isGetMoney || data.isPackageDeath || (CommonInfo.isWoman && isMyTask)) {
                R.drawable.icon_find_task_package_yet
            } else {
                R.drawable.icon_find_task_package
            }
        )

        // 状态文字
        binding.tvStatus.text = when {
            CommonInfo.isMan -> "暂时不可领取"
            (CommonInfo.isWoman && isMyTask) || data.isGetMoney -> "我领取了该任务红包"
            data.isPackageMoneyOut -> "任务红包已被领完"
            data.isPackageOverTime -> "任务红包已过期"
            else -> "任务红包待领取"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter list is written back only when it is non-empty, so an empty comment page
        // leaves data.review untouched.
        if (commentAdapter.data.isNotEmpty()) data.review = commentAdapter.data
        // Posts the task, with its updated comments, praise counts and claim flag, to every
        // observer of the refresh event.
        LiveDataBus.with("event_find_package_refresh_list").value = data
    }

}

/*
 * Shows one task with its red packet, the users who claimed it and its comment thread. The task
 * arrives either as a JSON extra that is parsed directly, or as a taskID that is fetched from the
 * find repository on the IO dispatcher. Both paths then switch to the main thread, hide the
 * loading layer and call afterDataReady() and render(). afterDataReady() fills the fixed views and
 * wires the comment view model, the comment layer and the bus observer, while render() only
 * recomputes the packet background and status text and also runs on every resume. The data and
 * itemJson fields are shared by all of these, and onDestroy posts the final data on the refresh
 * bus.
 */
package com.melsatix.common.ui.find.task

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityFindTaskDetailBinding
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.find.comment.FindTaskComment
import com.melsatix.common.ui.find.comment.FindTaskCommentAdapter
import com.melsatix.common.ui.find.comment.TaskCommentViewModel
import com.melsatix.common.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.common.ui.find.fragment.FindTaskFragment
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.gson
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.toJson
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class FindTaskDetailActivity : BaseBindingActivity<ActivityFindTaskDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_find_task_detail

    /**
     * Read from the intent on every access, so after setIntent() in onNewIntent it reflects the
     * new request; only myTask() supplies this extra.
     */
    private val titleStr : String?
        get() = intent.getStringExtra("title")

    /**
     * Falls back to the same text that myTask() passes, so the visible title does not change
     * whether or not the extra is present.
     */
    override fun title(): String {
        return titleStr?:"任务详情"
    }

    companion object {
        /**
         * Passes only an id, so getData() must fetch the task from the repository before anything
         * can be shown.
         */
        fun detailByID(
            ctx: Context,
            taskID: String
        ) {
            ctx.startActivity<FindTaskDetailActivity>("taskID" to taskID)
        }

        /**
         * Passes the serialized item and no title, so isMyTask ends up false for this entry.
         */
        fun detail(
            ctx: Context,
            itemJson: String
        ) {
            ctx.startActivity<FindTaskDetailActivity>("itemJson" to itemJson)
        }

        /**
         * The title extra is what initData() uses to set isMyTask, which changes both the packet
         * background and the status text in render().
         */
        fun myTask(
            ctx: Context,
            itemJson: String
        ) {
            ctx.startActivity<FindTaskDetailActivity>("itemJson" to itemJson, "title" to "任务详情")
        }
    }

    /**
     * Set in initData() from whether the title extra exists, before getData() starts.
     */
    private var isMyTask = false

    /**
     * True when the logged-in user's id equals the task's uid; the packet click listener does
     * nothing in that case.
     */
    private fun isSelfPackage(): Boolean {
        return if (CommonInfo.userInfo?.userId == data.uid) {
            true
        } else false
    }

    /**
     * The review is built when the comment layer submits, and it gets its id and is inserted only
     * after commentSuccessTaskID reports the same task.
     */
    private var tempComment: FindTaskListItem.Review? = null //临时存储一下，评论成功后加入到评论列表
    /**
     * A non-blank taskID takes priority over itemJson. The repository call is wrapped in catch and
     * checked with getSuccess(); on failure a dialog offers to finish the screen, and the closing
     * main-thread block still runs afterDataReady() and render() with whatever data holds.
     */
    private fun getData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val taskID by lazy {
                intent?.getStringExtra("taskID") ?: ""
            }
            if (taskID.isBlank()) {
                itemJson = intent.getStringExtra("itemJson") ?: ""
                data = gson.fromJson(itemJson, FindTaskListItem::class.java)
            } else {
                val repository = InjectorFactory.provideFindRepository()
                val response = catch {
                    repository.getTaskByID(taskID)
                }
                if (response.getSuccess()) {
                    data = response.data!!
                    // Re-serializing keeps itemJson in step with data, so OpenPackageActivity gets
                    // the same JSON form on both load paths.
                    itemJson = data.toJson()
                } else {
                    withContext(Dispatchers.Main) {
                        PopUtil.createTextDialog(
                            this@FindTaskDetailActivity,
                            title = "好的，返回上级",
                            content = response.msg,
                            confirm = {
                                dismiss()
                                this@FindTaskDetailActivity.finish()
                            }
                        ).show()
                    }
                }
            }

            // Views may only be touched on the main thread, so the IO coroutine switches back
            // before binding anything.
            withContext(Dispatchers.Main) {
                binding.flLoading.visibility = View.GONE
                afterDataReady()
                render()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("任务详情","onNewIntent")
        setIntent(intent)
        // A new intent reloads through initData(), so the taskID or itemJson extras are read again
        // for the new request. The reload runs afterDataReady() again, so the avatars, labels and
        // observers it added before are removed first.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list").removeObservers(this)
        commentViewModel.commentPraiseSuccessID.removeObservers(this)
        commentViewModel.commentList.removeObservers(this)
        findTaskComment.removeObservers(this)
        commentViewModel.commentSuccessTaskID.removeObservers(this)
        binding.llPeople.removeAllViews()
        binding.llPeople2.removeAllViews()
        initData()
    }

    private var data = FindTaskListItem()
    private var itemJson = ""
    /**
     * isMyTask must be set before getData(), because the render() at the end of loading reads it.
     */
    override fun initData() {
        isMyTask = titleStr != null
        getData()
    }

    /**
     * A single view model handles comment paging, praise and posting, and its LiveData fields are
     * observed in afterDataReady().
     */
    private val commentViewModel by viewModels<TaskCommentViewModel> {
        TaskCommentViewModelFactory()
    }
    /**
     * Used both to open the comment input layer and as a source that emits the submitted comment,
     * which afterDataReady() observes.
     */
    private val findTaskComment by lazy {
        FindTaskComment()
    }

    //评论列表
    private val commentAdapter by lazy {
        // The praise callback stores the row position so the praise-success observer can check
        // that the same comment is still at that position. Load-more requests the next page of the
        // current task. An image tap opens a one-item viewer, and a row tap opens the comment
        // layer as a reply to that comment.
        FindTaskCommentAdapter(ArrayList(), {  pos, iv, tv, item ->
            tempPraiseCommentPos = pos
            commentViewModel.commentPraise(item.id)
        }).apply {
            // Load-more is allowed even when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            loadMoreModule.setOnLoadMoreListener {
                commentViewModel.getCommentList(
                    this@FindTaskDetailActivity.data.id,
                    true
                )
            }
            setOnItemChildClickListener { adapter, view, position ->
                adapter as FindTaskCommentAdapter
                val item = adapter.getItem(position)
                when (view.id) {
                    R.id.iv -> {
                        MediaViewer.with(this@FindTaskDetailActivity)
                            .setCurrent(0)
                            .setDataList(
                                mutableListOf(
                                    ViewerItem(
                                        if (item.type != 2) 2 else 1,
                                        item.content
                                    )
                                )
                            )
                            .setPlaceholder(
                                CommonInfo.getHeaderPlaceholder(
                                    item.sex,
                                    false
                                )
                            )
                            .show()
                    }
                    R.id.ll_audio -> {

                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                adapter as FindTaskCommentAdapter
                val item = adapter.getItem(position)
                findTaskComment.showCommentLayer(
                    aty = this@FindTaskDetailActivity,
                    taskID = item.tid,
                    replayID = item.id,
                )
            }
        }
    }

    /**
     * Runs once per load, which is why onNewIntent clears the avatar rows and observers first. It
     * binds the header, the task type and the claimer avatars, registers every comment observer,
     * and ends by requesting the first comment page.
     */
    fun afterDataReady() {
        // The same key is posted in onDestroy, so an open detail screen re-renders when another
        // one closes with updated data. The bus keeps its last item, so only an item of this
        // screen's own task replaces data.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list")
            .observe(this) { item: FindTaskListItem ->
                Log.e("taskItem","detail刷新")
                if (item.id != data.id) return@observe
                data = item
                render()
            }
        // The same sex-based placeholder is used while loading and on error, so a failed load
        // still shows a default avatar.
        val headerPlaceholder = CommonInfo.getHeaderPlaceholder(data.sex,true)
        binding.ivUserHeader.apply {
            Glide.with(this)
                .load(data.userHeader())
                .placeholder(headerPlaceholder)
                .error(headerPlaceholder)
                .transform(CircleCrop())
                .into(this)

            // Tapping the author avatar opens the user's own dynamic page when they wrote the
            // task, and otherwise the author's profile.
            setStopFastClickListener {
                if (data.uid == CommonInfo.userInfo?.userId) {
                    startActivity<DynamicActivity>()
                } else {
                    OtherUserInfoActivity.start(this@FindTaskDetailActivity, data.uid, sex = data.sex, nick = data.userNick())
                }
            }
        }
        binding.tvUserName.text = data.userNick()
        binding.tvUserDes.text = data.userDes()

        binding.apply {
            // Types 2 to 5 each have their own icon and label; any other value, including missing
            // ones, shows as a text task.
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

            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
            // there is no city limit.
            tvTaskAddress.visibility = if (data.isShowTaskLimitCity) View.VISIBLE else View.INVISIBLE
            tvTaskAddress.text = "限" + data.taskLimitCity + "地区"

            tvTaskName.text = "“" + data.content + "”"

            binding.tvTaskBlock.visibility = if (data.isBlocked) View.VISIBLE else View.GONE
            // The task author gets no response. Men get a toast. Everyone else opens
            // OpenPackageActivity with the current itemJson and whether the packet was already
            // claimed.
            flPackage.apply {
                setOnClickListener {
                    if (isSelfPackage()) return@setOnClickListener
                    if (CommonInfo.isMan) {
                        val toast = Toast.makeText(this@FindTaskDetailActivity, "你不能领取红包任务噢，试试发个红包任务吧", Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        OpenPackageActivity.open(
                            this@FindTaskDetailActivity,
                            itemJson,
                            data.isGetMoney
                        )
                    }
                }
            }

        }

        binding.apply {
            binding.tvMoney.text = data.money.moneyTrans() + " 任务红包"

            // With no claimers the whole first row is hidden. The second row appears only when
            // there are more than 8.
            hsc.visibility = if (data.getMoneyUser.isEmpty()) View.GONE else View.VISIBLE
            hsc2.visibility = if (data.getMoneyUser.size <= 8) View.GONE else View.VISIBLE

            val userIsWrap = data.getMoneyUser.size > 8
            val dp100 = dip(100)
            val dp10 = dip(10)
            // Each avatar is an eighth of the screen width minus 100dp. For example, a 1080px
            // screen at density 3 gives (1080 - 300) / 8 = 97px squares, each followed by a 10dp
            // margin.
            val sw = (resources.displayMetrics.widthPixels - dp100) / 8

            val lp = LinearLayout.LayoutParams(sw, sw).apply {
                gravity = Gravity.CENTER
                marginEnd = dp10
            }
            // With 8 or fewer claimers all of them go in the first row, followed by the label.
            // With more, the first row takes exactly 8 and the label moves to the second row.
            if (userIsWrap) {
                data.getMoneyUser.take(8).forEach {
                    llPeople.addView(makeOneUserIv(lp, it), lp)
                }
            } else {
                data.getMoneyUser.forEach {
                    llPeople.addView(makeOneUserIv(lp, it), lp)
                }
                addUserEndTv(llPeople)//如果只有一排，需要加上领取了红包的字眼
            }
            // The second row holds at most claimers 9 and 10. With 12 claimers, indices 8 and 9
            // are shown and the last two are not.
            if (data.getMoneyUser.size == 9) {
                //第二排
                llPeople2.addView(makeOneUserIv(lp, data.getMoneyUser[8]), lp)
            } else if (data.getMoneyUser.size > 9) {
                llPeople2.addView(makeOneUserIv(lp, data.getMoneyUser[8]), lp)
                llPeople2.addView(makeOneUserIv(lp, data.getMoneyUser[9]), lp)
            }
            // The second row always gets the label, even when it holds no avatars; in that case
            // its scroller was hidden above.
            addUserEndTv(llPeople2)//不管第二排几个，都得加上领取了红包的字眼

            llPeople.requestLayout()
            llPeople2.requestLayout()
            hsc.requestLayout()
            hsc2.requestLayout()
        }
        //点赞成功，评论点赞数加一
        commentViewModel.commentPraiseSuccessID.observe(this) { commentID ->
            FindTaskFragment.commentPraiseIDSet.add(commentID)//放入全局评论点赞id
            val item = commentAdapter.getItemOrNull(tempPraiseCommentPos)
            if (item != null && item.id == commentID) {
                item.praiseNum++
                commentAdapter.notifyItemChanged(tempPraiseCommentPos)
                val temp = data.review.find {
                    it.id == commentID
                }
                if (temp == null) return@observe
                temp.praiseNum = item.praiseNum
            }
        }
        // The adapter is attached only after the data is ready, so the comment list and its empty
        // view never show before loading ends.
        binding.rv.apply {
            adapter = commentAdapter
            layoutManager = LinearLayoutManager(this@FindTaskDetailActivity)
            commentAdapter.setEmptyView(R.layout.empty_find_task_comment)
        }

        // Every list emission stops the pull-to-refresh spinner; the task owner's uid is passed
        // along with the comments.
        commentViewModel.commentList.observe(this) {
            binding.srl.isRefreshing = false
            commentAdapter.setLoadData(data.uid, it)
        }
        binding.srl.setOnRefreshListener {
            commentViewModel.getCommentList(data.id)
        }
        binding.tvComment.setOnClickListener {
            findTaskComment.showCommentLayer(
                aty = this@FindTaskDetailActivity,
                taskID = data.id,
                type = data.type
            )
        }
        // Only a submission created within the last 500 ms is sent. An older value delivered to
        // this observer again, such as after re-registration, is therefore not posted a second
        // time.
        findTaskComment.observe(this) {
            Log.e("评论内容", it.taskID + "--" + it.type + "--" + it.content)
            if (System.currentTimeMillis() - it.createTime < 500) {
                tempComment = FindTaskListItem.Review(
                    sex = CommonInfo.userInfo?.sex ?: 1,
                    content = it.content,
                    image = CommonInfo.userInfo?.image ?: "",
                    image_mask = CommonInfo.userInfo?.imageMask ?: "",
                    nick = CommonInfo.userInfo?.nick ?: "",
                    pid = Integer.parseInt(it.replayID),
                    tid = it.taskID,
                    type = it.type
                )

                commentViewModel.comment(
                    aty = this@FindTaskDetailActivity,
                    id = it.taskID,
                    content = it.content,
                    type = it.type,
                    replyID = it.replayID
                )
            }
        }
        // The success is matched to the pending review by task id. The pending review then takes
        // the server's new id before going into both the adapter and data.
        commentViewModel.commentSuccessTaskID.observe(this) {
            if (it == tempComment?.tid) {
                tempComment?.id = commentViewModel.newCommentID
                commentAdapter.insertNewComment(tempComment)
                commentViewModel.insertNewComment2TaskItem(data, tempComment)
            }
        }

        // The first page is requested only after all observers are registered, so its result
        // reaches commentList's observer.
        commentViewModel.getCommentList(data.id)
    }

    /**
     * Builds one circular claimer avatar with the shared layout params. A tap routes the same way
     * as the author avatar: to the own dynamic page or to that user's profile.
     */
    private fun makeOneUserIv(
        lp: LinearLayout.LayoutParams,
        getMoneyUser: FindTaskListItem.GetMoneyUser
    ) =
        ImageView(this@FindTaskDetailActivity).apply {
            layoutParams = lp

            val headerPlaceholder = CommonInfo.getHeaderPlaceholder(getMoneyUser.sex, true)
            Glide.with(this)
                .load(getMoneyUser.header())
                .placeholder(headerPlaceholder)
                .error(headerPlaceholder)
                .transform(CircleCrop())
                .into(this)

            setStopFastClickListener {
                if (getMoneyUser.uid == CommonInfo.userInfo?.userId) {
                    startActivity<DynamicActivity>()
                } else {
                    OtherUserInfoActivity.start(
                        this@FindTaskDetailActivity, getMoneyUser.uid, sex = getMoneyUser.sex, nick = getMoneyUser.nick
                    )
                }
            }
        }

    /**
     * Adds a fixed black label after the avatars of the given row, with the same 10dp end margin.
     */
    private fun addUserEndTv(ll: LinearLayout) {
        ll.apply {
            val tv = TextView(this@FindTaskDetailActivity).apply {
                text = "领取了红包"
                setTextColor(0xff000000.toInt())
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    marginEnd = this@FindTaskDetailActivity.dip(10)
                }
            addView(tv, lp)
        }
    }

    /**
     * render() only sets a background and a text, so it is safe to repeat on every resume; before
     * loading finishes it stops at its blank-id check.
     */
    override fun onResume() {
        super.onResume()
        render()
    }

    /**
     * Written by the adapter's praise callback and read by the praise-success observer.
     */
    var tempPraiseCommentPos = 0
    /**
     * The first matching branch sets the status. Men always see "not claimable", whatever else is
     * true. A woman viewing her own task sees "claimed" and has getMoneyNetInt forced to 1. For
     * anyone else, for example with isGetMoney false and isPackageMoneyOut true, the text is
     * "packet fully claimed".
     */
    fun render() { //任务红包是否可以领取的显示
        if (data.id.isBlank()) return
        if (CommonInfo.isWoman && isMyTask) {
            data.getMoneyNetInt = 1
        }
        binding.flPackage.apply {
            setBackgroundResource(
                if (data.isGetMoney || data.isPackageDeath) R.drawable.icon_find_task_package_yet
                else if (isMyTask && CommonInfo.isWoman) R.drawable.icon_find_task_package_yet
                else R.drawable.icon_find_task_package
            )

            binding.tvStatus.text = when {
                CommonInfo.isMan -> {
                    "暂时不可领取"
                }
                isMyTask && CommonInfo.isWoman -> {
                    "我领取了该任务红包"
                }
                data.isGetMoney -> {
                    "我领取了该任务红包"
                }
                data.isPackageMoneyOut -> {
                    "任务红包已被领完"
                }
                data.isPackageOverTime -> {
                    "任务红包已过期"
                }
                else -> {
                    "任务红包待领取"
                }
            }
        }
    }

    /**
     * Loaded comments replace data.review only when the adapter holds some, so an empty list does
     * not clear the reviews. Posting data on the bus then hands the final item to any observer of
     * this key.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!commentAdapter.data.isEmpty()) {
            data.review = commentAdapter.data
        }
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list").value = data
    }
}

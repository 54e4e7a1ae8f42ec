/*
 * Shows the details of one task red packet, parsed from the JSON passed to `open`, and lets the
 * user complete the task by posting a comment. `open` stores `isFromOpenPage` in the companion and
 * starts the activity. The "do task" button opens the comment layer, and a fresh comment from
 * `FindTaskComment` is sent through `commentViewModel`. When the view model reports success for
 * this task's id, the comment is merged into `data.review`, the detail screen opens with the
 * updated item, and this activity finishes. `onDestroy` always posts `data` on `LiveDataBus`.
 */
package com.melsatix.common.ui.find.task

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityOpenPackageDetailBinding
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.find.comment.FindTaskComment
import com.melsatix.common.ui.find.comment.TaskCommentViewModel
import com.melsatix.common.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.common.utilities.gson
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.toJson
import org.jetbrains.anko.startActivity

class OpenPackageDetailActivity : BaseBindingActivity<ActivityOpenPackageDetailBinding>() {
    private val layoutId = R.layout.activity_open_package_detail

    companion object {

        /**
         * Lives in the companion, so the most recent `open` call decides it for the next instance.
         * It blocks back navigation and makes the comment layer non-cancelable.
         */
        private var isFromOpenPage = false

        fun open(ctx: Context, itemJson: String, isFromOpenPage: Boolean = false) {
            this.isFromOpenPage = isFromOpenPage
            ctx.startActivity<OpenPackageDetailActivity>("itemJson" to itemJson)
        }
    }

    override fun getLayoutId() = layoutId

    private val commentViewModel: TaskCommentViewModel by viewModels { TaskCommentViewModelFactory() }

    private val findTaskComment: FindTaskComment by lazy { FindTaskComment() }

    /**
     * Parsed once, on first access, from the `itemJson` extra set by `open`.
     */
    private val data: FindTaskListItem by lazy {
        gson.fromJson(intent.getStringExtra("itemJson") ?: "", FindTaskListItem::class.java)
    }

    private var tempComment: FindTaskListItem.Review? = null

    override fun initData() {

        val headerPlaceholder = CommonInfo.getHeaderPlaceholder(data.sex, true)
        Glide.with(binding.ivUserHeader).load(data.userHeader())
            .placeholder(headerPlaceholder)
            .error(headerPlaceholder).transform(CircleCrop())
            .into(binding.ivUserHeader)
        binding.tvTaskDes.text = "${data.userNick()}的任务红包"
        binding.tvTaskName.text = "\u201c${data.content}\u201d"
        // The background follows `type`: 2 is picture, 3 audio, 4 video, and any other value,
        // including 1 or 0, shows the text image.
        binding.ivBg.setImageResource(
            when (data.type) {
                2 -> R.drawable.icon_red_package_detail_pic
                3 -> R.drawable.icon_red_package_detail_audio
                4 -> R.drawable.icon_red_package_detail_video
                else -> R.drawable.icon_red_package_detail_text
            }
        )
        binding.tvMoney.text = data.money.moneyTrans().toString()
        // The flags are checked in order: claimed first, then run out, then expired. When none is
        // set, the text is empty.
        binding.tvStatus.text =
            if (data.isGetMoney) "红包已领取，请尽快完成任务喔~" else if (data.isPackageMoneyOut) "来晚了，红包已被领完。" else if (data.isPackageOverTime) "来晚了，红包已过期。" else ""

        findTaskComment.observe(this) {
            Log.e("评论内容", "${it.taskID}--${it.type}--${it.content}")
            // Only emissions created less than 500 ms ago are acted on, so an older value, such as
            // one 600 ms old, posts nothing.
            if (System.currentTimeMillis() - it.createTime < 500) {
                // Built from the current user's info, with defaults when that info is null. Its id
                // is filled in only after the server reports success.
                tempComment =
                    FindTaskListItem.Review(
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
                    it.replayID,
                    "做任务中"
                )
            }
        }

        commentViewModel.commentSuccessTaskID.observe(this) { taskID ->
            if (taskID == data.id) {//是当前页面的评论
                tempComment?.id = commentViewModel.newCommentID
                data.apply {
                    tempComment?.let { comment ->
                        val temReviews = review.toMutableList()
                        // Looks for a review whose id, parsed as an Int, equals the new comment's
                        // `pid`. Non-numeric ids never match.
                        val filterList =
                            temReviews.filter { filter -> filter.id.toIntOrNull() == comment.pid }
                        if (filterList.isEmpty()) {
                            temReviews.add(comment)
                        } else {
                            // The comment goes right after the first match: a match at index 2
                            // puts it at 3. With no match it is appended at the end.
                            val index = temReviews.indexOf(filterList[0]) + 1
                            temReviews.add(index, comment)
                        }
                        this.review = temReviews
                    }
                }
                Toast.makeText(this, "任务完成", Toast.LENGTH_SHORT).show()
                // Hands over the item JSON with the new review included, then finishes so back
                // does not return here.
                FindTaskDetailActivity.detail(this, data.toJson())
                finish()
            }
        }

        binding.tvDoTask.setOnClickListener {
            findTaskComment.showCommentLayer(
                this,
                data.id,
                data.type,
                isFromDoTask = true,
                cancelable = !isFromOpenPage
            )
        }


    }

    override fun title() = "任务详情"

    override fun onBackClick() {
        // While opened from the open page, back only shows a toast and the screen stays.
        if (isFromOpenPage) {
            Toast.makeText(this, "请按要求完成任务~", Toast.LENGTH_SHORT).show()
            return
        }
        super.onBackClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether the task was completed or not.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list").postValue(data)
    }

    /**
     * Sends the system back press through the same guard as the title-bar back.
     */
    override fun onBackPressedSupport() {
        onBackClick()
    }
}

/*
 * Shows one task red-package item, passed in as JSON, and lets the user post a comment that counts
 * as doing the task. The do-task button opens the comment layer. A fresh comment event is sent
 * through the view model and kept in tempComment. When the view model reports success for this
 * item's id, the comment is added to the item's reviews, the detail page opens with the updated
 * JSON and this screen finishes. isFromOpenPage lives in the companion, so every instance shares
 * the value set by the latest open call.
 */
package com.melsatix.core.ui.find.task

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.core.R
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityOpenPackageDetailBinding
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.find.comment.FindTaskComment
import com.melsatix.core.ui.find.comment.TaskCommentViewModel
import com.melsatix.core.ui.find.comment.TaskCommentViewModelFactory
import com.melsatix.core.utilities.gson
import com.melsatix.core.utilities.toJson
import org.jetbrains.anko.internals.AnkoInternals

class OpenPackageDetailActivity : BaseBindingActivity<ActivityOpenPackageDetailBinding>() {
    override val layoutId = R.layout.activity_open_package_detail
    private val commentViewModel: TaskCommentViewModel by viewModels { TaskCommentViewModelFactory() }
    /**
     * Parsed once on first access, so initData, the observers and onDestroy all share one object,
     * and review edits made here are seen by each.
     */
    private val data by lazy {
        gson.fromJson(intent.getStringExtra("itemJson") ?: "", FindTaskListItem::class.java)
    }

    override fun initData() {

        val placeholder = CommonInfo.getHeaderPlaceholder(data.sex, true)
        Glide.with(binding.ivUserHeader).load(data.userHeader()).placeholder(placeholder).error(placeholder)
            .transform(CircleCrop()).into(binding.ivUserHeader)
        binding.tvTaskDes.text = "${data.userNick()}的任务红包"
        binding.tvTaskName.text = "“${data.content}”"


        // Types 2, 3 and 4 pick the picture, audio and video art; any other value gets the text
        // image.
        when (data.type) {
            2 -> binding.ivBg.setImageResource(R.drawable.icon_red_package_detail_pic)
            3 -> binding.ivBg.setImageResource(R.drawable.icon_red_package_detail_audio)
            4 -> binding.ivBg.setImageResource(R.drawable.icon_red_package_detail_video)
            else -> binding.ivBg.setImageResource(R.drawable.icon_red_package_detail_text)
        }

        binding.tvMoney.text = "${data.money}元"

        // Checks run in order, so an item that is both claimed and expired shows the claimed
        // message; if none holds, the text is empty.
        binding.tvStatus.text = when {
            data.isGetMoney -> "红包已领取，请尽快完成任务喔~"
            data.isPackageMoneyOut -> "来晚了，红包已被领完。"
            data.isPackageOverTime -> "来晚了，红包已过期。"

            else -> ""
        }

        FindTaskComment.observe(this) {
            Log.e("评论内容", "${it.taskID}--${it.type}--${it.content}")
            // 在操作时间500毫秒内触发
            if (System.currentTimeMillis() - it.createTime < 500) {
                // Built from the current user info, with fallbacks when it is null; its id is
                // filled in only after the server confirms.
                tempComment = FindTaskListItem.Review(
                    sex = CommonInfo.userInfo?.sex ?: 1, content = it.content,
                    image = CommonInfo.userInfo?.image ?: "", imageMask = CommonInfo.userInfo?.imageMask ?: "",
                    nick = CommonInfo.userInfo?.nick ?: "", taskID = it.taskID, type = it.type
                )
                commentViewModel.comment(
                    this, it.taskID, it.content, it.type, it.replayID, "做任务中"
                )
            }
        }
        commentViewModel.commentSuccessTaskID.observe(this) {
            // Success for any other task id is ignored.
            if (it ==data.id) {
                tempComment?.id = commentViewModel.newCommentID
                data.apply {

                    if (tempComment != null) {
                        review = review.toMutableList().apply {
                            val pid = tempComment?.pid
                            // A reply goes right after the review whose numeric id equals its pid
                            // (parent at index 2 gives the new one index 3). With no match, or an
                            // id that does not parse as an int, the comment is appended.
                            val pComment = find { it.id.toIntOrNull() == pid }
                            if (pComment == null) {
                                add(tempComment!!)
                            } else {
                                val index = indexOf(pComment)
                                add(index + 1, tempComment!!)
                            }
                        }
                    }
                }
                Toast.makeText(this, "任务完成", Toast.LENGTH_SHORT).show()
                // Passes the item with the new review already merged.
                FindTaskDetailActivity.detail(this, data.toJson())
                finish()
            }
        }
        binding.tvDoTask.setOnClickListener {
            FindTaskComment.showCommentLayer(
                this@OpenPackageDetailActivity, data.id, data.type,
                null, true, !isFromOpenPage
            )
        }
    }

    private var tempComment: FindTaskListItem.Review? = null


    override fun title(): String {
        return "任务详情"
    }

    /**
     * When opened from the open page, leaving is refused with a toast. onBackPressedSupport routes
     * the system back key here as well.
     */
    override fun onBackClick() {
        if (isFromOpenPage) {
            Toast.makeText(this, "请按要求完成任务~", Toast.LENGTH_SHORT).show()
        } else {
            super.onBackClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the shared item, including any added review, so the list can refresh that entry.
        LiveDataBus.with<FindTaskListItem>("event_find_package_refresh_list").postValue(data)

    }

    override fun onBackPressedSupport() {
        onBackClick()
    }

    companion object {
        private var isFromOpenPage = false
        fun open(ctx: Context, itemJson: String, isFromOpenPage: Boolean = false) {
            // Stored before the activity starts so the new instance reads it. A later call also
            // changes it for any instance still showing.
            this.isFromOpenPage = isFromOpenPage
            AnkoInternals.internalStartActivity(
                ctx, OpenPackageDetailActivity::class.java, arrayOf("itemJson" to itemJson)
            )
        }
    }
}

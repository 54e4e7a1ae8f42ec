/*
 * Shows the detail page of a one-to-one task red packet as a Compose screen hosted by
 * AtyContainer, claims that packet from the API once, and lets the user answer the task with a
 * comment that is sent into a chat. The task, chat key, completion flag, callback and view model
 * sit in the companion and are filled by startFromAty before the fragment is created. The
 * per-instance openSuccess state, together with the companion isComplete state, decides which
 * status text, button and image Body draws. The flow is startFromAty, then the onCreate check,
 * onCreateView, lazyInit (claim plus comment observer), showComment, and finally the observer,
 * which sends the message and closes the activity.
 */
package com.melsatix.common.ui.find.task

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.find.comment.FindTaskComment
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.getNick
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.viewmodel.ChattingViewModel
import com.melsatix.common.viewmodel.InjectorFactory

import io.solbevel.compose.common.NetworkImage
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

class FgtOne2OneTaskInfo : BaseFragment() {

    // 是否领取成功
    private val openSuccess = mutableStateOf(false)


    /**
     * 评论
     */
    private val findTaskComment: FindTaskComment by lazy {
        // Built on first access, either when lazyInit registers the observer or when showComment
        // opens the layer, so both use this one instance and the observer sees what the layer
        // submits.
        FindTaskComment()
    }

    /**
     * State lives in the companion, not in fragment arguments, so startFromAty must run before
     * each new instance is created. A fragment recreated without that call reads the previous
     * values; after the process was killed there are none, and the page closes.
     */
    companion object {
        private lateinit var taskInfo: FindTaskListItem
        private var appKey = ""
        /**
         * Compose state in the companion, so Body recomposes when it changes; another startFromAty
         * call also overwrites it for any instance still on screen.
         */
        private val isComplete = mutableStateOf(false)
        /**
         * Stays null until the first startFromAty in this process, which is what onCreate tests;
         * nothing sets it back to null, so later checks pass as long as the process lives.
         */
        private var cb: ((FindTaskListItem) -> Unit)? = null
        /**
         * Read only by the comment observer, for picture, audio and video comments (types 2 to 4).
         */
        private lateinit var chattingViewModel: ChattingViewModel
        fun startFromAty(
            ctx: Context, taskInfo: FindTaskListItem, appKey: String,
            isComplete: Boolean = false,
            chattingViewModel: ChattingViewModel,
            cb: (FindTaskListItem) -> Unit
        ) {
            this@Companion.taskInfo = taskInfo
            this@Companion.appKey = appKey
            this@Companion.isComplete.value = isComplete
            this@Companion.chattingViewModel = chattingViewModel
            this@Companion.cb = cb
            // Every field above is assigned before the new instance exists, so its onCreate and
            // lazyInit already see this call's values.
            AtyContainer.start(ctx, FgtOne2OneTaskInfo())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system in a new process, startFromAty never ran: with no task to read,
        // the page closes before its views are made.
        if (cb == null) requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            AppTheme {
                Scaffold(topBar = {
                    WTopBar(
                        "任务详情",
                        backIcon = R.drawable.icon_btn_back,
                        onBackClick = { requireActivity().finish() })
                }) {
                    // Body reads taskInfo directly, so it relies on startFromAty having set the
                    // lateinit field; otherwise onCreate has already finished the activity.
                    Body()
                }
            }
        }
        return view
    }


    @Composable
    fun Body() {
        // The column scrolls vertically because the fixed spacers, paddings and the completion
        // image can be taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorAssets.bgWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(50.dp))
            // 发布任务信息
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                NetworkImage(
                    taskInfo.image,
                    Modifier
                        .size(70.dp)
                        .clip(CircleShape),
                    placeHolder = R.mipmap.ic_launcher
                )
                // The nickname text comes from getNick with a limit argument of 5, followed by the
                // suffix meaning "'s task red packet".
                Text(
                    getNick(taskInfo.netNick, 5) + "发出的任务红包",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.textStyle.sp17.copy(color = Color(0xFF666666))
                )
            }
            Spacer(modifier = Modifier.height(50.dp))

            // 任务标题
            Text(
                "“" + taskInfo.content + "”",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                style = MaterialTheme.textStyle.sp20.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(36.dp))
            // 红包金额
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Loads the candy icon by drawable resource id, with the launcher icon as its
                // placeholder.
                NetworkImage(
                    R.drawable.icon_candy,
                    Modifier.size(55.dp),
                    placeHolder = R.mipmap.ic_launcher
                )
                Text(
                    moneyTrans(taskInfo.money),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.textStyle.bold.copy(
                        color = Color(0xFFE86F99),
                        fontSize = 48.sp
                    )
                )
            }
            // Completion wins over claiming. For example, isComplete false with
            // taskInfo.isGetMoney true shows "red packet claimed, please finish the task soon"; if
            // all four flags are false the text is empty.
            Text(
                when {
                    isComplete.value -> "任务已完成"
                    openSuccess.value || taskInfo.isPackageMoneyOut || taskInfo.isGetMoney -> "红包已领取，请尽快完成任务喔~"
                    else -> ""
                },
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.textStyle.sp14.copy(
                    color = Color(0xFF666666),
                    textAlign = TextAlign.Center
                )
            )
            // The "do task" button appears only while the task is not complete and the packet
            // counts as claimed, either from the task's own flags or because openSuccess became
            // true after a successful claim in this screen.
            if (!isComplete.value) {
                // 红包已领取时才能做任务
                if (taskInfo.isPackageMoneyOut || taskInfo.isGetMoney || openSuccess.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 60.dp)
                            .padding(top = 65.dp, bottom = 15.dp)
                            .height(43.dp)
                            .background(
                                Color(0xFF333333),
                                RoundedCornerShape(21.5.dp)
                            )
                            .composed {
                                // Wrapping the click in composed gives the modifier a composition,
                                // so remember can keep one interaction source; a null indication
                                // means the press shows no ripple.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    showComment()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "做任务",
                            style = MaterialTheme.textStyle.sp18.copy(color = Color.White)
                        )
                    }
                }
            }

            // For a completed task this image replaces the button, so the two never show together.
            if (isComplete.value) {//已完成
                Image(
                    painter = painterResource(id = R.drawable.icon_task_confirm_complete_complete),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(70.dp)
                        .height(133.dp)
                        .width(151.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillBounds

                )
            }
        }
    }

    /**
     * 开红包
     */
    private fun openRedPackage(aty: FragmentActivity, id: String) {
        // Runs in the fragment's lifecycleScope, so the request and the dialogs that follow are
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            // The branches below read only r's success flag, errCode, msg and data, and they are
            // checked in order: a reply with SERVER_ERROR whose message says no new packet can be
            // claimed takes the message branch, not the toast.
            val r = catch {
                InjectorFactory.provideApi().getHedEnvelopesOneOnOne(
                    id,
                    CommonInfo.city
                )
            }
            if (r.getSuccess()) {
                openSuccess.value = true
                // The item is marked before the callback, and it is the same object the caller
                // passed to startFromAty, so the caller receives the updated item.
                taskInfo.getMoneyNetInt = 1
                cb?.invoke(taskInfo)
            } else if (r.errCode == ResponseCode.DEAL_BY_INTERCEPTOR) {
                // For an interceptor error only a toast is shown and the page stays open.
                Toast.makeText(requireActivity(), r.msg, Toast.LENGTH_SHORT)
                    .show()
            } else if (r.msg.contains("目前无法领取新的任务红包")) {
                PopUtil.createTextDialog(
                    requireContext(),
                    "好的",
                    r.msg,
                    cancelable = false,
                    onOkClick = {
                        requireActivity().finish()
                    }
                ).show()
            } else if (r.msg.contains("你有未完成的任务红包") || r.msg.contains("你有未正确完成的任务")) {//有未完成的任务红包
                // An unfinished or wrongly finished earlier task sends the user to
                // MyPackageTaskActivity and closes this one, using the activity captured when the
                // call started; unlike the other two dialogs, this one does not pass cancelable =
                // false.
                PopUtil.createTextDialog(
                    aty,
                    "好的",
                    r.msg,
                    onOkClick = {
                        aty.startActivity<MyPackageTaskActivity>()
                        aty.finish()
                    }
                ).show()
            } else if (r.errCode == ResponseCode.SERVER_ERROR) {
                Toast.makeText(requireActivity(), r.msg, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Any other failure ends here. When data is 3 and the message says the packets are
                // all claimed, openSuccess is set to false, and then the same closing dialog is
                // shown.
                if (r.data == 3) {
                    if (r.msg.contains("红包已领完")) {
                        openSuccess.value = false
                    }
                }
                // Every failure that reaches this branch shows a dialog that cannot be cancelled
                // and closes the activity when OK is tapped.
                PopUtil.createTextDialog(
                    requireContext(),
                    "好的", r.msg,
                    cancelable = false,
                    onOkClick = {
                        requireActivity().finish()
                    }
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun lazyInit() {
        super.lazyInit()
        // 提交的评论按类型发到聊天，然后关闭页面
        findTaskComment.observe(this) { data ->
            Log.e("评论内容", "${data.taskID}--${data.type}--${data.content}")
            // The send and the finish run in one coroutine, so the activity closes only after the
            // send call for the chosen type returns.
            lifecycleScope.launch {
                // One text message is built for appKey with the current time and a generated
                // socket flag; the media cases copy it and change only its type.
                val chat = Chat(
                    appKey,
                    MsgType.SELF_TEXT.value,
                    data.content,
                    TimeUtil.currentString(),
                    RequestRandom.generatorSocketFlag()
                )
                // Type 1 is sent over the socket with the task owner's nickname; types 2 to 4 go
                // through the chat view model, and audio also passes the duration. Any other type
                // sends nothing, but the activity is still closed.
                when (data.type) {
                    1 -> ChatHelper.sendSocketMsg(chat, taskInfo.userNick(), appKey)
                    2 -> chattingViewModel.updatePicture(chat.copy(type = MsgType.SELF_IMAGE.value))
                    3 -> chattingViewModel.updateAudio(chat.copy(type = MsgType.SELF_AUDIO.value), data.duration)
                    4 -> chattingViewModel.updateVideo(chat.copy(type = MsgType.SELF_VIDEO.value))
                }
                // lifecycleScope already runs on the main dispatcher, so this switch keeps finish
                // on the main thread after the send calls.
                withContext(Dispatchers.Main) {
                    requireActivity().finish()
                }
            }
        }
        // The claim request is sent only when the task is not already marked as received; a task
        // with isPackageMoneyOut but not isGetMoney still sends the request.
        if (!taskInfo.isGetMoney) {
            openRedPackage(requireActivity(), taskInfo.id)
        }
    }


    /**
     * 评论
     */
    fun showComment() {
        // Takes the task id and type from the companion's current task, so the comment goes to
        // whatever task the last startFromAty call set.
        findTaskComment.showCommentLayer(
            requireActivity(),
            FgtOne2OneTaskInfo.taskInfo.id,
            FgtOne2OneTaskInfo.taskInfo.type,
            "0",
            true,
            true,
            120)
    }
}

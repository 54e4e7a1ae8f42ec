/*
 * Shows one task red packet from a chat and lets the sender confirm or dispute whether the other
 * side did the task. The caller fills static task data through the companion's startFromAty, which
 * opens the fragment in AtyContainer; the Compose page then reads that shared state. Confirming
 * runs ConfirmTaskBlock and flips the shared state flags so the page recomposes into its finished
 * look. Disputing opens a bottom AnyLayer dialog whose text goes to ReportEnvelopeRequest. On a
 * successful report, the caller's callback gets an updated RedBean and the activity closes.
 */
package com.melsatix.common.ui.find.task

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.ui.adapter.ChatAdapter
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.getNick
import com.melsatix.common.utilities.moneyTrans
import io.solbevel.compose.common.InputEditText
import io.solbevel.compose.common.NetworkImage
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * The page's data lives in the companion rather than in fragment arguments, so every open instance
 * shares the same task, flags and callback.
 */
class FgtConfirmTaskComplete : BaseFragment() {

    /**
     * Held statically so the fragment needs no arguments. taskInfo and redBean are lateinit, so
     * a page restored without startFromAty (after the process was killed) closes.
     */
    companion object {
        lateinit var taskInfo: FindTaskListItem
        lateinit var redBean: ChatAdapter.RedBean
        /**
         * Compose states read by Body, so writing to them from any callback recomposes whatever
         * page is showing; startFromAty seeds both flags from the RedBean passed in.
         */
        val isComplete = mutableStateOf(false)
        val isConfirm = mutableStateOf(false)

        /**
         * Nullable on purpose: when no callback is given, the confirm and dispute buttons are not
         * drawn at all, so the page is read-only.
         */
        var taskConfirmCB: ((ChatAdapter.RedBean) -> Unit)? = null


        /**
         * The statics must be set before AtyContainer.start, because onCreate checks taskInfo and
         * Body reads all of them as soon as the view is composed.
         */
        fun startFromAty(ctx: Context, taskInfo: FindTaskListItem, redBean: ChatAdapter.RedBean, cb: ((ChatAdapter.RedBean) -> Unit)? = null) {
            this.taskInfo = taskInfo
            this.redBean = redBean
            isComplete.value = redBean.isComplete
            isConfirm.value = redBean.isConfirm
            taskConfirmCB = cb
            AtyContainer.start(ctx, FgtConfirmTaskComplete())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system in a new process, startFromAty never ran: with no task to read,
        // the page closes before its views are made.
        if (runCatching { taskInfo }.isFailure) requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Body()
                }
            }
        }
    }

    @Composable
    fun Body() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorAssets.bgWhite)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(50.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                NetworkImage(
                    data = taskInfo.image,
                    modifier = Modifier
                        .size(70.dp)
                        .clip(RoundedCornerShape(50)),
                    placeHolder = R.mipmap.ic_launcher
                )
                Text(
                    text = (taskInfo.netNick.getNick(5) + "发出的任务红包"),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.textStyle.sp17.copy(color = Color(0xFF666666))
                )
            }

            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = "“${taskInfo.content}”",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                style = MaterialTheme.textStyle.sp20.copy(
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(36.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize().padding(15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                NetworkImage(
                    data = R.drawable.icon_candy,
                    modifier = Modifier
                        .size(55.dp),
                    placeHolder = R.mipmap.ic_launcher
                )
                Text(
                    text = taskInfo.money.moneyTrans(),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.textStyle.bold.copy(color = Color(0xFFE86F99), fontSize = 48.sp)
                )
            }

            // The status line is picked top-down, and the first true flag wins. Example:
            // isGetMoney and isPackageMoneyOut false, isNotComplete false, isPackageOverTime true
            // gives the expired text. Both of the first two flags lead to the same claimed-packet
            // warning.
            val text = if (taskInfo.isGetMoney){
                "对方已领取红包，若领取红包24小时后仍未完成任务，请及时举报。"
            }else if(taskInfo.isPackageMoneyOut){
                "对方已领取红包，若领取红包24小时后仍未完成任务，请及时举报。"
            }else{
                if(taskInfo.isNotComplete){
                    "对方未做任务"
                }else{
                    if(taskInfo.isPackageOverTime){
                        "红包已过期"
                    }else{
                        "等待对方领取"
                    }
                }
            }

            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.textStyle.sp14
                    .copy(textAlign = TextAlign.Center, color=Color(0xFF666666))
            )

            // The buttons appear only while the packet is not yet confirmed, its money is out, and
            // a callback exists. Once isConfirm turns true, recomposition removes both buttons.
            if(!(isConfirm.value)){
                if(taskInfo.isPackageMoneyOut && taskConfirmCB!=null){
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 60.dp, end = 60.dp)
                        .padding(top = 65.dp, bottom = 15.dp)
                        .height(43.dp)
                        .background(
                            Color(0xFF333333),
                            shape = RoundedCornerShape(21.5.dp)
                        ).composed {
                            // clickable needs remember for its interaction source, and composed
                            // supplies the composition context for that inside a modifier chain;
                            // indication = null drops the press ripple.
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = {
                                    doConfirm {
                                        // Both flags are set together so the completion image
                                        // block below, which needs both, shows after the confirm
                                        // request succeeds.
                                        isConfirm.value = true
                                        isComplete.value = true
                                    }
                                }
                            )
                        },
                        contentAlignment = Alignment.Center){
                        Text(
                            text = "对方已完成任务",
                            style = MaterialTheme.textStyle.sp18.copy(color = Color.White)
                        )
                    }
                }
            }

            // Repeats the condition of the confirm button so the two buttons always show or hide
            // as a pair.
            if(!(isConfirm.value)){
                if(taskInfo.isPackageMoneyOut && taskConfirmCB!=null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 60.dp, end = 60.dp)
                            .padding(top = 15.dp, bottom = 65.dp)
                            .height(43.dp)
                            .border(BorderStroke(1.dp, Color(0xFFBCBCBC)), RoundedCornerShape(21.5.dp))
                            .composed {
                                // Opens the dispute dialog instead of calling the server directly;
                                // the report is only sent from inside that dialog.
                                clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = { NotCompleteDlg() }
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "对方未完成任务",
                            style = MaterialTheme.textStyle.sp18.copy(color = Color(0xFF727272))
                        )
                    }
                }
            }

            // The image needs both flags true and taskInfo.isNotComplete false. A confirmed page
            // whose task is marked not complete therefore shows no image.
            if(isConfirm.value && isComplete.value){
                if(!taskInfo.isNotComplete){
                    Image(
                        painter = painterResource(id = R.drawable.icon_task_confirm_complete_complete),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(70.dp)
                            .height(133.dp)
                            .width(151.dp)
                            .align(Alignment.CenterHorizontally),

                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }
    }

    /**
     * Holds the dispute dialog so the close icon, a successful report and the back handler can all
     * dismiss it. Each call to NotCompleteDlg replaces it with a new dialog.
     */
    var layer: Layer? = null
    /**
     * Builds a fresh dialog on each call: a local composable is wrapped in a ComposeView inside a
     * FrameLayout and handed to AnyLayer as a plain Android view.
     */
    fun NotCompleteDlg(){
        @Composable
        fun DlgContent() {
            val focusRequester = FocusRequester()
            // Keyed on Unit, so focus is requested once when the dialog content first composes.
            // The text field then opens with the cursor in it.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            // The typed text lives only inside this composition, so it is lost when the dialog is
            // dismissed and built again.
            var desContent by remember { mutableStateOf("") }

            Column(
                modifier = Modifier
                    .height(400.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
            ) {
                Spacer(modifier = Modifier.height(15.dp))

                Box(modifier = Modifier.fillMaxWidth()) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_dialog_route_close),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 15.dp)
                            .size(13.dp)
                            .align(Alignment.CenterEnd)
                            .composed {
                                clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = { layer?.dismiss() }
                                )
                            }
                    )
                }

                // weight(1f) gives the input area whatever is left of the fixed 400dp column after
                // the spacer, the close row and the report button.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 22.dp, vertical = 10.dp)
                        .fillMaxSize()
                        .weight(1f)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
                ) {
                    InputEditText(
                        desContent,
                        Modifier
                            .padding(horizontal = 15.dp, vertical = 20.dp)
                            .focusRequester(focusRequester),
                        { desContent = it },
                        MaterialTheme.textStyle.sp13,
                        MaterialTheme.textStyle.sp13.copy(color = Color(0xFFB8B8B8)),
                        "请简短的描述一下当前情况，我们会为你即使处理。"
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(horizontal = 22.dp, vertical = 30.dp)
                        .fillMaxWidth()
                        .height(43.dp)
                        .background(Color(0xFF333333), RoundedCornerShape(21.5.dp))
                        .composed {
                            // Passes the current text into doReport; the dismiss lambda runs only
                            // after a successful report, so a failed one keeps the dialog and its
                            // text.
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { doReport(desContent) { layer?.dismiss() } }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "举报对方领取红包后未完成任务",
                        style = MaterialTheme.textStyle.sp16.copy(color = Color.White)
                    )
                }
            }
        }

        // compatSoftInput keeps the bottom dialog above the keyboard. Touching outside does not
        // close it, but the back key does.
        val finalLayer = AnyLayer.dialog(requireActivity())
        layer = finalLayer.contentView(FrameLayout(requireContext()).apply {  addView(ComposeView(requireContext()).apply {
            setContent { DlgContent() }
        })})
            .compatSoftInput(true)
            .backgroundColorInt(android.graphics.Color.parseColor("#85000000"))
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(true)
            .gravity(Gravity.BOTTOM)

        layer?.show()
    }

    /**
     * Back first closes an open dispute dialog; only with no dialog showing does the page's normal
     * back handling run.
     */
    override fun onBackPressedSupport(): Boolean {
        if (layer?.isShown == true){
            layer?.dismiss()
            return false//捕获返回，dlg收起不离开
        }

        return super.onBackPressedSupport()
    }


    /**
     * The work runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
     * ConfirmTaskBlock is built with the callback and this fragment, then invoked with the
     * coroutine scope.
     */
    fun doConfirm(cb: () -> Unit) {
        lifecycleScope.launch { ConfirmTaskBlock(cb, this@FgtConfirmTaskComplete)(this) }
    }

    fun doReport(desContent: String, cb: () -> Unit) {
        // isBlank also rejects text that is only whitespace, so no request is sent for it.
        if (desContent.isBlank()) {
            Toast.makeText(requireActivity(), "请输入举报内容", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch {

            // The request runs inside the catch helper, and its result's msg is shown whether or
            // not the report succeeded.
            val response =catch {
                ReportEnvelopeRequest(desContent)()
            }
            Toast.makeText(requireActivity(), response.msg, Toast.LENGTH_SHORT).show()

            // Only on success does the page close: the dialog is dismissed, the caller is told,
            // then the activity finishes.
            if(response.getSuccess()){
                cb()
                // A report hands back a copy marked confirmed but not complete, the opposite
                // completion value to what the confirm button sets on this page.
                taskConfirmCB?.invoke(redBean.copy(isComplete = false, isConfirm = true))
                requireActivity().finish()

            }
        }
    }
}

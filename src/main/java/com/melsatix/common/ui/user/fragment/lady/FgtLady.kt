/*
 * Shows the goddess-program page in Compose: a status banner, a scrolling introduction, and an
 * apply or awaiting-review button chosen by the user's application status. The status lives in a
 * Compose state holder that starts at its defaults (status 0). Each onResume starts a request that
 * stores a successful result there, which makes Body recompose. After each request finishes,
 * checkBeforeApply runs. It may show one blocking dialog (real-person verification, missing
 * avatar, or avatar under review) before the user can apply. Tapping the apply button opens
 * FgtLadyStep1, and tapping the rejection link opens FgtLadyOrRichFailReason with the server's
 * message.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.AtyContainer
import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.user.fragment.FgtLadyOrRichFailReason
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.UploadHeader
import com.melsatix.common.utilities.catch
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.viewmodel.InjectorFactory
import com.melsatix.common.viewmodel.MineViewModel
import com.melsatix.common.viewmodel.MineViewModelFactory
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import kotlinx.coroutines.launch

class FgtLady : BaseFragment() {

    /**
     * Until the first response arrives, this holds the defaults (status 0, empty msg). So the
     * first frame shows no banner and shows the apply button. A failed request leaves whatever
     * value was stored last.
     */
    private val ladyStatus = mutableStateOf(LadyStatus())
    /**
     * This is scoped to the hosting activity, so the instance is shared with anything else in that
     * activity that asks for it. Here it is only used to start verification from the dialog in
     * checkBeforeApply.
     */
    private val mineViewModel: MineViewModel by activityViewModels { MineViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        WTopBar(
                            "女神计划",
                            backIcon = R.drawable.btn_back_white,
                            onBackClick = { backPress() })
                    }
                ) {
                    Body()
                }
            }
        }
    }

    @Composable
    fun Body() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading the state's value inside composition subscribes Body to it, so assigning
            // ladyStatus.value in getStatus triggers a recomposition.
            val s = ladyStatus.value

            // The banner shows for any status other than 0 or 2. An unexpected value such as 5
            // also gets a banner, which falls into the else text of the when below.
            if (s.status != 0 && s.status != 2) {//未申请或则已经是女神，不显示顶部审核状态栏

                val s1 = buildAnnotatedString {
                    append(
                        when (s.status) {
                            //0 未申请 ( 默认 ) msg = ""
                            1 -> "等待审核"//  msg = ""
                            2 -> "已经是女神"//msg = ""
                            3 -> "审核未通过，"//msg = "审核失败原因"
                            else -> "未申请"//  msg = ""
                        }
                    )

                    if (s.status == 3) {
                        // The "click" annotation covers the following content
                        // until `pop()` is called
                        pushStringAnnotation(
                            tag = "click",
                            annotation = s.msg
                        )
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline,
                            )
                        ) {
                            append("查看原因")
                        }

                        pop()
                    }
                }


                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .background(Color(0xFFF9EECE))
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    // Only the underlined link range carries the "click" annotation. A tap at an
                    // offset inside the status text finds no annotation, so nothing happens. A tap
                    // on the link passes s.msg as the reason to show.
                    ClickableText(
                        text = s1,
                        style = MaterialTheme.textStyle.sp13.copy(Color(0xFFBEA272)),
                        onClick = { offset ->
                            // Check if there is a "click" annotation attached to the text
                            // at the clicked position
                            s1.getStringAnnotations(
                                tag = "click",
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let { annotation ->
                                start(FgtLadyOrRichFailReason.newInstance(annotation.item))
                            }
                        }
                    )
                }
            }


            // weight(1F) gives the scrolling column the height left under the banner, so the
            // banner stays fixed while the rest scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .verticalScroll(rememberScrollState())
                , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {


                Spacer(Modifier.height(15.dp))
                Image(
                    painter = painterResource(R.drawable.icon_mine_bg_join_lady),
                    null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(167.dp)
                        .padding(horizontal = 15.dp),
                    contentScale = ContentScale.FillBounds
                )

                Spacer(Modifier.height(20.dp))
                Text(
                    text = "觅尤开启女神计划啦！\n\n" +
                            "无论你是高颜值还是多才艺，\n\n" +
                            "不管你是舞蹈老师还是文艺青年，\n\n" +
                            "不管你是网红还是素人，\n\n" +
                            "都可申请加入女神计划，\n\n" +
                            "申请成功后享受女神特权！",
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.textStyle.sp16,
                )
                Spacer(Modifier.height(25.dp))
                Text(
                    text = "女神特权",
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.textStyle.black.copy(fontSize = 25.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(25.dp))
                // When hideWechatFunc returns true, the last privilege line is dropped, leaving
                // four items instead of five.
                Text(
                    text = if (SupportUtil.hideWechatFunc()) {
                        "· 获得女神特殊标识\n\n" +
                                "· 进入女神专区\n\n" +
                                "· 选择谁可以查看你的资料\n\n" +
                                "· 设置付费相册"
                    } else {
                        "· 获得女神特殊标识\n\n" +
                                "· 进入女神专区\n\n" +
                                "· 选择谁可以查看你的资料\n\n" +
                                "· 设置付费相册\n\n" +
                                "· 设置微信价格"
                    },
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.textStyle.sp16.copy(MaterialTheme.colorAssets.txtGold),
                )

                Spacer(Modifier.height(25.dp))

                // Status 1 gets a grey pill with no click handler. Status 2 gets neither this nor
                // the apply button below. Padding comes before background, so the grey shape is
                // inset 50dp on each side. The 21.5dp corner radius is half the 43dp height, which
                // gives fully round ends.
                if (s.status == 1) {
                    //已提交，等待审核
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(43.dp)
                            .padding(horizontal = 50.dp)
                            .background(Color(0xFFF0F0F0), RoundedCornerShape(21.5.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "已提交，等待审核",
                            style = MaterialTheme.textStyle.sp18.copy(Color(0xFF807F80)),
                        )
                    }
                }
                Spacer(Modifier.height(25.dp))


                // Status 0 or 3 allows a new application, so a rejected user can reapply from the
                // same button.
                if (s.status == 0 || s.status == 3) {//未申请，审核未通过
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(43.dp)
                            .padding(horizontal = 50.dp)
                            .background(Color.Black, RoundedCornerShape(21.5.dp))
                            .composed {
                                val interactionSource = remember { MutableInteractionSource() }

                                clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        start(FgtLadyStep1())
                                    }
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "立即申请",
                            style = MaterialTheme.textStyle.sp18.copy(MaterialTheme.colorAssets.txtGold),
                        )
                    }
                }

                Spacer(Modifier.height(75.dp))
            }
        }
    }

    /**
     * Runs on every onResume, so coming back from the application steps or the verification flow
     * refreshes the status.
     */
    private fun getStatus() {
        lifecycleScope.launch {
            val call = catch {
                InjectorFactory.provideApi().getGoddessStatus()
            }
            // The status is only replaced when the call reports success and carries data.
            // Otherwise the previous value stays.
            if (call.getSuccess()) {
                call.data?.let {
                    ladyStatus.value = it
                }
            }
            // This runs whether or not the request succeeded. After a failure it checks against
            // the old or default status.
            checkBeforeApply()
        }
    }

    /**
     * getStatus only launches a coroutine. The checks below run from it once the request has
     * completed, so they read the refreshed status.
     */
    override fun onResume() {
        super.onResume()
        getStatus()
    }

    /**
     * The branches form an else-if chain, so at most one dialog appears per call, in this
     * priority: verification first, then missing avatar, then avatar under review.
     */
    private fun checkBeforeApply() {
        //是否已经是女神？
        //是否已经认证
        //是否已经上传头像
        //是否处于头像审核中

        if (ladyStatus.value.status == 2) {//已经是女神
            // Users who are already in the program skip all prerequisite dialogs.
            return
        }
        // If getUserInfo returns null, the elvis makes isFaceAuth count as true, so the negation
        // is false and no verification dialog is shown. The dialog is not cancelable, so its
        // button is the only way out, and it starts verification through the shared view model.
        if (!(CommonInfo.getUserInfo()?.isFaceAuth() ?: true)) {
            PopUtil.createTextDialog(
                requireContext(),
                "立即认证",
                "您尚未真人认证，请认证后再来申请。",
                cancelable = false
            ) { _, _ ->
                mineViewModel.startAuth(requireView())
            }.show()
        } else if (CommonInfo.getUserInfo()?.image?.isBlank() ?: false) {
            PopUtil.createTextDialog(
                requireContext(),
                "好的",
                "您没有头像，请先上传头像。",
                cancelable = false
            ) { _, _ ->
                UploadHeader.getInstance().toUploadHeader(requireActivity())
            }.show()
        } else if (CommonInfo.getUserInfo()?.headerIsUnderReview ?: false) {
            PopUtil.createTextDialog(
                requireContext(),
                "好的",
                "头像审核中，请稍后再试。",
                cancelable = false
            ) { _, _ ->
                requireActivity().finish()
            }.show()
        }
    }

    /**
     * Filled from the goddess-status response. msg is only shown, through the rejection link, when
     * status is 3.
     */
    data class LadyStatus(
        val status: Int = 0,//0 未申请 1 等待审核 2 已经是女神 3 审核未通过
        val msg: String = "",
        val amount: String = ""
    )

    companion object {
        /**
         * Opens this page as a new fragment hosted by AtyContainer.
         */
        fun start(ctx: Context) {
            AtyContainer.start(ctx, FgtLady())
        }
    }


}

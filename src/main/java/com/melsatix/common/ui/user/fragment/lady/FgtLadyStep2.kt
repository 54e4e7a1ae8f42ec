/*
 * Presents a Compose screen inside a fragment where the user picks one of three numbered types,
 * attaches a video and submits them along with the introduceVideo argument given at creation.
 * ladyType and videoFilePath are Compose state held on the fragment, so Body recomposes whenever
 * either changes. doSubmit first checks that a video is set and shows a loading dialog kept in
 * uploadDlg. In lifecycleScope it then obtains two results, builds the submit request from both,
 * and finishes the host activity only when the submit reports success.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import io.solbevel.compose.common.NetworkImage
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.getTextStyle
import solbevel.solution.delegate.fragmentArgument
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FgtLadyStep2 : BaseFragment() {


    /**
     * newInstance is how the fragment receives its argument: introduceVideo has a private setter,
     * so only code inside the class, such as this apply block, can assign it.
     */
    companion object {
        fun newInstance(introduceVideo: String) =
            FgtLadyStep2().apply { this.introduceVideo = introduceVideo }

    }

    var introduceVideo by fragmentArgument<String>()
        private set

    /**
     * Selected type, one of 1, 2 or 3, compared by the three option boxes and by txtColor. It
     * starts at 2, so the middle option is highlighted before any click. It lives on the fragment
     * rather than being remembered in Body, so it lasts as long as the fragment instance.
     */
    val ladyType = mutableStateOf(2)


    /**
     * An empty string means no video is chosen. Body and doSubmit both test blankness, so a
     * whitespace-only path also counts as none.
     */
    val videoFilePath = mutableStateOf("")

    /**
     * Kept as a field so the coroutine in doSubmit can dismiss the dialog it showed, on both the
     * failure path and the completion path.
     */
    var uploadDlg: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The whole view is a ComposeView whose content is Body wrapped in AppTheme, so the theme
        // values Body reads come from that wrapper.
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
        // Modifier order matters here. background comes before padding, so the color fills the
        // whole screen. padding comes before verticalScroll, so the 30dp inset frames the
        // scrolling area instead of scrolling with the content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorAssets.black)
                .padding(30.dp)
                .verticalScroll(rememberScrollState())
        ) {

            Text(
                text = "您是哪种类型的女神呢？",
                style = MaterialTheme.getTextStyle().sp14.copy(color = Color.White),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(40.dp))

            // The three options share the row width. After the fixed spacers (25 + 15 + 15 + 25 =
            // 80dp), the remaining width is split equally by weight(1f) on each box.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.width(25.dp))
                // Each option compares ladyType with its own number. The selected box gets the
                // filled background and a 1dp border; the others get a transparent background and
                // a 0dp border. A click only writes ladyType, and because all three boxes read
                // that state, all of them recompose. The boxes differ only in that number and
                // their label. indication = null removes the click ripple.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(
                            color = if (ladyType.value == 1) Color(0xFFE3C07A) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            border = BorderStroke(
                                if (ladyType.value == 1) 1.dp else 0.dp,
                                Color(0xFFF8EDDC)
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { ladyType.value = 1 },
                    contentAlignment = Alignment.Center,
                ) {
                    // txtColor is paired with the fill: the selected box shows dark text on the
                    // filled background, and the others show the light text on a transparent one.
                    Text(text = "颜值女神", style = MaterialTheme.getTextStyle().sp16.copy(color = txtColor(1)))
                }
                Spacer(modifier = Modifier.width(15.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(
                            color = if (ladyType.value == 2) Color(0xFFE3C07A) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            border = BorderStroke(
                                if (ladyType.value == 2) 1.dp else 0.dp,
                                Color(0xFFF8EDDC)
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { ladyType.value = 2 },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "才艺女神", style = MaterialTheme.getTextStyle().sp16.copy(color = txtColor(2)))
                }
                Spacer(modifier = Modifier.width(15.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .background(
                            color = if (ladyType.value == 3) Color(0xFFE3C07A) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            border = BorderStroke(
                                if (ladyType.value == 3) 1.dp else 0.dp,
                                Color(0xFFF8EDDC)
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { ladyType.value = 3 },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "职场女神", style = MaterialTheme.getTextStyle().sp16.copy(color = txtColor(3)))
                }
                Spacer(modifier = Modifier.width(25.dp))
            }

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = "请上传能够展现你作为颜值女神的视频。\n\n（请上传本人视频）",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.getTextStyle().sp13.copy(color = Color.White),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(13.dp))

            Box(
                modifier = Modifier
                    .size(266.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart,
            ) {

                // A non-blank path is wrapped in a File and cropped to fill the 266dp square.
                // Otherwise the add drawable is shown with Fit, so it is not cut off.
                val backgroundModel = if (videoFilePath.value.isNotBlank()) {
                    File(videoFilePath.value)
                } else {
                    R.drawable.icon_mine_lady_step_add
                }

                val scaleType = if (videoFilePath.value.isNotBlank()) {
                    ContentScale.Crop
                } else {
                    ContentScale.Fit
                }
                // The tap handler is the same whether or not a video is set, so tapping the image
                // area always runs PickVideoAction for this fragment.
                NetworkImage(
                    backgroundModel,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { PickVideoAction(this@FgtLadyStep2)() },
                    contentScale = scaleType,
                )

                // The play overlay is drawn after the image, so it sits on top and takes taps
                // within its centered 73dp square. Those taps go to ViewVideoAction instead of the
                // picker.
                if (videoFilePath.value.isNotBlank()) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_mine_lady_step_play),
                        modifier = Modifier
                            .size(73.dp)
                            .align(Alignment.Center)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { ViewVideoAction(this@FgtLadyStep2)() },
                        contentDescription = null
                    )
                }
            }

            Spacer(modifier = Modifier.height(40.dp))

            // A corner radius of 21.5dp is half of the 43dp height, so both ends of the button are
            // fully round.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(43.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFCE4B6), Color(0xFFF2C784)
                            )
                        ),
                        shape = RoundedCornerShape(21.5.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { doSubmit() },
                contentAlignment = Alignment.Center,
            ) {

                Text(
                    text = "下一步",
                    style = MaterialTheme.getTextStyle().sp18,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))

        }
    }


    /**
     * Example: with ladyType at 2, txtColor(2) returns 0xFF333333 while txtColor(1) and
     * txtColor(3) return 0xFFF8EDDC. Because it reads ladyType.value during composition, callers
     * in Body also recompose when the selection changes.
     */
    private fun txtColor(type: Int): Color {
        return if (type == ladyType.value) {
            Color(0xFF333333)
        } else {
            Color(0xFFF8EDDC)
        }
    }

    fun doSubmit() {
        // With no video chosen, only a toast is shown; no dialog is created and no coroutine
        // starts.
        if (videoFilePath.value.isBlank()) {
            Toast.makeText(requireActivity(), "请上传视频", Toast.LENGTH_SHORT).show()
            return
        }

        // A new dialog is created on every submit that passes the guard and stored in uploadDlg,
        // replacing any earlier reference.
        uploadDlg = PopUtil.createLoadingDialog(requireContext(), "上传中")
        uploadDlg?.show()


        // The coroutine is tied to the fragment's lifecycle and is cancelled when that lifecycle
        // is destroyed, together with any step still pending below.
        lifecycleScope.launch {
            val commonRepository = InjectorFactory.provideCommonRepository()

            // Each async is awaited immediately. The introduce result therefore finishes before
            // the self-video work begins, so the two run one after the other rather than in
            // parallel.
            val asyncIntroduceVideo = async {
                introduceDeferred(commonRepository, this@FgtLadyStep2)
            }.await()

            val asyncSelfVideo = async {
                videoDeferred(commonRepository, this@FgtLadyStep2)
            }.await()

            // If either result reports failure, the dialog is closed, a retry toast is shown and
            // the coroutine returns before any submit is attempted.
            if (!asyncIntroduceVideo.getSuccess() || !asyncSelfVideo.getSuccess()) {
                uploadDlg?.dismiss()
                Toast.makeText(requireActivity(), "上传文件失败，请重试", Toast.LENGTH_SHORT).show()
                return@launch
            }


            // The submit runs inside catch, and its result supplies the msg and getSuccess read
            // below. The request is built from both upload results, so they must exist first.
            val result = catch {
                submitGoddess(asyncIntroduceVideo, this@FgtLadyStep2, asyncSelfVideo)
            }

            // The dialog is dismissed on Dispatchers.Main, the thread Android dialogs are handled
            // on.
            withContext(Dispatchers.Main) {
                uploadDlg?.dismiss()
            }

            // The result's msg is shown whether the submit succeeded or failed. Only a successful
            // result finishes the host activity; otherwise the user stays on this screen with the
            // state intact and can submit again.
            Toast.makeText(requireActivity(), result.msg, Toast.LENGTH_SHORT).show()

            if (result.getSuccess()) {
                requireActivity().finish()
            }
        }

    }

}

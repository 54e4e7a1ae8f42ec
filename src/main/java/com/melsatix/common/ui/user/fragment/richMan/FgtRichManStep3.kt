/*
 * Shows a Compose form that collects four photos: the front and back of an ID card, a photo of the
 * card held in hand, and either a vehicle licence or a property certificate, depending on useCar.
 * Each photo is uploaded as soon as it is picked. Tapping a tile calls pickImgFile, whose callback
 * passes the first picked file's path to doUpload. doUpload runs the repository upload in
 * lifecycleScope and writes the returned UploadBean into that tile's MutableState, so Body
 * recomposes and shows the remote URL instead of the placeholder drawable. isUploading is set
 * around each upload and read by doSubmit, which refuses to submit while it is true or while any
 * of the four URLs is blank, and finishes the activity when the submit call succeeds.
 */
package com.melsatix.common.ui.user.fragment.richMan

import android.os.Bundle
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melsatix.common.R
import com.melsatix.common.bean.UploadBean
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import io.solbevel.compose.common.NetworkImage
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import kotlinx.coroutines.launch
import solbevel.solution.ext.argument

class FgtRichManStep3 : BaseFragment() {
    /**
     * Set by newInstance through the argument() delegate; it selects both the instruction text and
     * the placeholder for the fourth photo.
     */
    internal var useCar: Boolean by argument()
    /**
     * All four photo states start with a blank url. Body treats a blank url as not uploaded yet
     * and shows a placeholder, and doSubmit treats it as missing. Assigning a new UploadBean
     * replaces the state value, which is what triggers recomposition.
     */
    internal val idFront = mutableStateOf(UploadBean("", ""))
    internal val idBack = mutableStateOf(UploadBean("", ""))
    internal val idHand = mutableStateOf(UploadBean("", ""))
    internal val license = mutableStateOf(UploadBean("", ""))
    /**
     * A single flag shared by all four tiles, not one flag per photo.
     */
    internal val isUploading = mutableStateOf(false)

    companion object {
        // The default false gives the property-certificate variant of the screen.
        fun newInstance(useCar: Boolean = false) = FgtRichManStep3().apply {
            this.useCar = useCar
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so the whole screen is drawn by Body.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                Body()
            }
        }
    }

    @Composable
    fun Body() {
        // Both variants list the three ID photos plus the fourth document, with its minimum
        // requirement in red: a vehicle price for useCar, a property size otherwise. Both end with
        // the same note that the photos are only used for verification.
        val content = if (useCar) buildAnnotatedString {
            append("上传本人身份证正面大图、本人身份证背面大图、本人手持身份证正面照、以及车辆行驶证（")
            withStyle(SpanStyle(color = Color.Red)) {
                append("车辆价格不低于50万人民币")
            }
            append("），照片仅供认证使用，不会对 外公开。")
        } else buildAnnotatedString {
            append("上传本人身份证正面大图、本人身份证背面大图、本人手持身份证正面照、以及本人所有权的房产证（")
            withStyle(SpanStyle(color = Color.Red)) {
                append("不低于200平米的房产")
            }
            append("），照片仅供认证使用，不会对 外公开。")
        }

        // The column scrolls vertically so the button stays reachable when the fixed heights and
        // spacers exceed the screen.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(23.dp)
                .verticalScroll(rememberScrollState()),
            Arrangement.Top,
            Alignment.Start
        ) {
            Text(text = content, style = MaterialTheme.textStyle.sp14)

            Spacer(Modifier.height(40.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // ifBlank makes data either the url string or a drawable resource id, so
                // NetworkImage receives a remote image once uploaded and the placeholder before
                // that.
                NetworkImage(
                    data = idFront.value.url.ifBlank { R.drawable.icon_rich_man_id_back },
                    modifier = Modifier
                        .height(105.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .composed {
                            // composed is used so remember can be called for the interaction
                            // source inside the modifier. indication = null removes the press
                            // ripple. Tapping runs picker, then upload, then state update; a
                            // failed upload shows the returned message in a Toast and leaves the
                            // old value in place.
                            clickable(
                                remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                pickImgFile { path ->
                                    doUpload(path, { idFront.value = it }) { msg ->
                                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                )

                Spacer(Modifier.width(24.dp))

                Image(
                    if (idBack.value.url.isNotBlank()) {
                        val context = LocalContext.current
                        rememberImagePainter(
                            request = ImageRequest.Builder(context)
                                .data(idBack.value.url)
                                .build(),
                            imageLoader = LocalImageLoader.current
                        )
                    } else painterResource(id = R.drawable.icon_rich_man_id_front),
                    null,
                    Modifier
                        .height(105.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .composed {
                            clickable(
                                remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                pickImgFile { path ->
                                    doUpload(path, { idBack.value = it }) { msg ->
                                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                    contentScale = ContentScale.FillBounds
                )
            }

            Spacer(Modifier.height(25.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    if (idHand.value.url.isNotBlank()) {
                        val context = LocalContext.current
                        rememberImagePainter(
                            request = ImageRequest.Builder(context)
                                .data(idHand.value.url)
                                .build(),
                            imageLoader = LocalImageLoader.current
                        )
                    } else painterResource(id = R.drawable.icon_rich_man_hand_id),
                    null,
                    Modifier
                        .height(105.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .composed {
                            clickable(
                                remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                pickImgFile { path ->
                                    doUpload(path, { idHand.value = it }) { msg ->
                                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                    contentScale = ContentScale.FillBounds
                )

                Spacer(Modifier.width(24.dp))

                Image(
                    if (license.value.url.isNotBlank()) {
                        val context = LocalContext.current
                        rememberImagePainter(
                            request = ImageRequest.Builder(context)
                                .data(license.value.url)
                                .build(),
                            imageLoader = LocalImageLoader.current
                        )
                    } else painterResource(
                        if (useCar) R.drawable.icon_rich_man_car_license else R.drawable.icon_rich_man_house_license
                    ),
                    null,
                    Modifier
                        .height(105.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .composed {
                            clickable(
                                remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // A successful upload here sets license, which doSubmit requires
                                // together with the three ID photos.
                                pickImgFile { path ->
                                    doUpload(path, { license.value = it }) { msg ->
                                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                    contentScale = ContentScale.FillBounds
                )
            }

            Spacer(Modifier.height(75.dp))

            // The button is never disabled. Every tap goes to doSubmit, which performs its own
            // upload and completeness checks.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(43.dp)
                    .background(
                        MaterialTheme.colorAssets.black,
                        RoundedCornerShape(21.5.dp)
                    )
                    .composed {
                        clickable(
                            remember { MutableInteractionSource() },
                            indication = null
                        ) { doSubmit() }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "上传认证",
                    style = MaterialTheme.textStyle.sp18.copy(
                        color = MaterialTheme.colorAssets.txtGold
                    )
                )
            }

            Spacer(Modifier.height(75.dp))
        }
    }

    /**
     * Opens AtyMediaPicker. A null or empty result, such as a cancelled pick, returns without
     * calling success. Otherwise only the first file's realFilePath is passed on, and any extra
     * picked files are ignored.
     */
    fun pickImgFile(success: (path: String) -> Unit) {
        AtyMediaPicker.pickImage(requireActivity(), pickedImageCallback = { files ->
            files.let {
                if (it.isNullOrEmpty()) {
                    return@let
                }

                success(it[0].realFilePath)
            }
        })
    }

    /**
     * The upload coroutine runs in lifecycleScope, so it is tied to the fragment's lifecycle. Its
     * callbacks run on the main thread, which lets them write Compose state and show Toasts
     * directly.
     */
    fun doUpload(path: String, success: (UploadBean) -> Unit, failed: (msg: String) -> Unit) {
        lifecycleScope.launch {
            isUploading.value = true
            // The repository is obtained on each upload rather than held as a field.
            val repository = InjectorFactory.provideCommonRepository()
            val rtn = catch { repository.uploadImageFile(path) }
            // A successful result passes its data to success. Otherwise the result's msg goes to
            // failed, and no state is changed.
            if (rtn.getSuccess()) {
                success(rtn.data!!)
            } else {
                failed(rtn.msg)
            }
            // Cleared after either outcome, so a failed upload does not leave doSubmit blocked.
            isUploading.value = false
        }
    }

    /**
     * The checks run in order: an upload in progress blocks submission first, then all four URLs
     * must be non-blank, and only then is the request sent.
     */
    fun doSubmit() {
        if (isUploading.value) {
            Toast.makeText(requireActivity(), "请等待图片上传完成", Toast.LENGTH_SHORT).show()
            return
        }

        // isNotBlank matches the placeholder test in Body, so a photo counts as present exactly
        // when its tile shows the uploaded image.
        if (idFront.value.url.isNotBlank() &&
            idBack.value.url.isNotBlank() &&
            idHand.value.url.isNotBlank() &&
            license.value.url.isNotBlank()
        ) {
            lifecycleScope.launch {
                val rtn = catch {
                    // SubmitRequest is built from this fragment and then invoked as a function,
                    // inside catch, so the outcome comes back as a result with a message and a
                    // success flag.
                    SubmitRequest(this@FgtRichManStep3)()
                }
                // The message is shown for both success and failure. Only success finishes the
                // host activity; on failure the user stays on the form and can retry.
                Toast.makeText(requireActivity(), rtn.msg, Toast.LENGTH_SHORT).show()
                if (rtn.getSuccess()) requireActivity().finish()
            }
        } else Toast.makeText(requireActivity(), "本页所有图片都需要上传", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Builds the user's own profile screen from an XML-bound layout (header, photo and video strips,
 * pull-to-refresh), a Compose user card and a Compose payout dialog. Data comes from the
 * activity-scoped MineViewModel. loadData runs on resume, on refresh and on an "update_user_info"
 * event, and publishes userInfo. The userInfo observer then requests the albums, videos and card
 * status and redraws the card. The album and video observers keep one adapter per list and only
 * swap items after that. A positive balance or needTransMoney value opens one AnyLayer dialog,
 * kept in transMoney2CandyLayer, whose two rows call doTrans and then reload the user.
 */
package com.melsatix.common.ui.user.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.common.R
import com.melsatix.common.data.db.User
import com.melsatix.common.databinding.FragmentMineBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.AlbumAdapter
import com.melsatix.common.ui.adapter.decoration.FirstMarginItemDecoration
import com.melsatix.common.ui.base.BaseXmlBindingFragment
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.UploadHeader
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.melsatix.common.utilities.safeCall
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.MineViewModel
import com.melsatix.common.viewmodel.MineViewModelFactory
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import solbevel.solution.ext.orFalse

class MineFragment : BaseXmlBindingFragment<FragmentMineBinding>() {

    override val layoutId: Int get() = R.layout.fragment_mine
    /**
     * activityViewModels shares one instance with every fragment of the same activity. It outlives
     * this fragment's view, so LiveData already holding values redelivers them to a new view's
     * observers.
     */
    internal val mineViewModel: MineViewModel by activityViewModels { MineViewModelFactory() }

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

    /**
     * Kept on the fragment, so it survives view recreation. The observer below therefore checks
     * that it is still attached to the current RecyclerView, not merely that it is non-null.
     */
    internal var adapter: AlbumAdapter? = null
    /**
     * Assigned just before the dialog is shown and never reset to null. Once any payout dialog has
     * been built, the userInfo path skips it, and only the needTransMoney path can open it again.
     */
    private var transMoney2CandyLayer: Layer? = null

    /**
     * Video counterpart of adapter, with the same lifetime and the same attach check in its
     * observer.
     */
    private var videoAdapter: AlbumAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the view model to the layout's data-binding expressions.
        binding.mineViewModel = mineViewModel
        // The event's Boolean payload is ignored; any post simply reloads the user.
        EventBus.getInstance().withCleanPre<Boolean>("update_user_info")
            .observe(viewLifecycleOwner) { mineViewModel.loadData() }
        // One album_update event refreshes both lists, because both uploads share this event name.
        EventBus.getInstance().withCleanPre<Boolean>("album_update")
            .observe(viewLifecycleOwner) {
                mineViewModel.getAlbum()
                mineViewModel.loadVideo()
            }
        mineViewModel.albums.observe(viewLifecycleOwner) { albumData ->
            binding.rvAlbum.isGone = albumData.isEmpty()
            binding.tvAlbumEmpty.isVisible = albumData.isEmpty()
            // Only the first ten items are shown: a list of 15 keeps indices 0 to 9.
            val albumDataList = albumData.filterIndexed { index, _ -> index < 10 }
            // The adapter and its item decoration are created once per view. Later updates only
            // swap the data, so the decoration is never added twice.
            if (adapter != null && binding.rvAlbum.adapter === adapter) {
                adapter?.setNewInstance(albumDataList.toMutableList())
            } else {
                // isOpen is read only when this adapter is built. The !! requires isOpen to hold a
                // value by the first album emission, or it throws. Later toggles of isOpen do not
                // rebuild this adapter through this observer.
                adapter = AlbumAdapter(
                    albumDataList.toMutableList(),
                    mineViewModel.isOpen.value!!
                )
                binding.rvAlbum.addItemDecoration(FirstMarginItemDecoration(20, 5))
                binding.rvAlbum.adapter = adapter
            }
        }
        mineViewModel.video
            .observe(viewLifecycleOwner) { videoData ->
                binding.rvVideo.isGone = videoData.isEmpty()
                binding.tvVideoEmpty.isVisible = videoData.isEmpty()
                // Same ten-item cap as albums.
                val videoDataList = videoData.filterIndexed { index, _ -> index < 10 }
                if (videoAdapter != null && binding.rvVideo.adapter === videoAdapter) {
                    videoAdapter?.setNewInstance(videoDataList.toMutableList())
                } else {
                    videoAdapter =
                        AlbumAdapter(videoDataList.toMutableList(), true)
                    binding.rvVideo.addItemDecoration(FirstMarginItemDecoration(20, 5))
                    binding.rvVideo.adapter = videoAdapter
                }
            }

        mineViewModel.needTransMoney.observe(viewLifecycleOwner) {
            // Zero or negative amounts are ignored. showTransMoney2Candy also drops the call when
            // the fragment is not resumed or a dialog is already showing.
            if (it > 0) {
                showTransMoney2Candy(it)
            }
        }

        mineViewModel.userInfo.observe(viewLifecycleOwner) { user ->
            binding.srl.isRefreshing = false
            // A null user updates nothing else; the previous header, card and lists stay on
            // screen.
            user?.let {
                // Every user emission refetches the status and both lists, so the loadData in
                // onResume also refreshes albums and videos.
                getRichOrLadyStatus()
                mineViewModel.getAlbum()
                mineViewModel.loadVideo()
                renderComposePart(it)
                if ((user.money?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    // Only the first positive balance in the fragment's life opens the dialog
                    // here. After a layer exists, later emissions skip it even when it was
                    // dismissed.
                    if (transMoney2CandyLayer == null) {
                        showTransMoney2Candy(user.money?.toDouble() ?: 0.0)
                    }
                }
                // A blank icon URL sets isNoHeader. postValue delivers it later on the main
                // thread, not within this callback.
                mineViewModel.isNoHeader.postValue(user.notEmptyIcon.isBlank())
                // Glide is tied to this fragment's lifecycle. The placeholder shows while loading
                // and is also the error image when the load fails.
                Glide.with(this).load(user.notEmptyIcon).transform(CircleCrop())
                    .error(R.drawable.icon_mine_header_placeholder)
                    .placeholder(R.drawable.icon_mine_header_placeholder).into(binding.ivHeader)
                // Both click listeners are reassigned on every user emission, replacing the
                // earlier ones, so only one handler is active. The toggle needs isOpen to be
                // non-null.
                binding.ivOpenMask.setOnClickListener {
                    mineViewModel.isOpen.postValue(!mineViewModel.isOpen.value!!)
                }
                setStopFastClickListener(binding.ivHeader) {
                    UploadHeader.getInstance().toUploadHeader(requireActivity())
                }
            }
        }

        binding.tvUpAlbum.setOnClickListener {
            // Logs the event key before opening the image picker.
            SupportUtil.mark(requireContext(), "mine_u_photo")
            UploadPhotoAndVideo.getInstance().toUploadImage(requireActivity())
        }
        binding.tvUpVideo.setOnClickListener {
            // Logs the event key before opening the video picker.
            SupportUtil.mark(requireContext(), "mine_u_video")
            UploadPhotoAndVideo.getInstance().toUploadVideo(requireActivity())
        }
        binding.clNoHeader.setOnClickListener {
            // Opens the same header upload as ivHeader, but without the fast-click guard.
            UploadHeader.getInstance().toUploadHeader(requireActivity())
        }
        // Pull-to-refresh only reloads the user; the spinner is cleared by the userInfo observer.
        binding.srl.setOnRefreshListener { this.mineViewModel.loadData() }
    }

    /**
     * Compose state created per fragment instance, starting at false. renderComposePart reads it
     * inside the composition, so when getRichOrLadyStatus writes it later the card recomposes
     * without another setContent.
     */
    internal val isRichOrLady: MutableState<Boolean> = mutableStateOf(false)

    private fun renderComposePart(user: User) {
        // Replaces the whole composition on each user emission, using values captured from that
        // user.
        binding.composeView.setContent {
            Box {
                // The card reads isRichOrLady.value, so a status result arriving after this call
                // still updates the card.
                UserInfo(user.notEmptyNickName, user.age, isRichOrLady.value, user.ganqing, 1)

                // Anchored bottom-centre and pushed 10dp down, so the button can hang past the
                // card's lower edge.
                Row(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .offset(0.dp, 10.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The phone is read from userInfo when the button is clicked, not from the
                    // captured user. With no NavController the click does nothing.
                    Button(
                        onClick = {
                            findNavControllerOrNull()?.navigate(
                                R.id.action_navigation_mine_to_fgt_upload_auth_status,
                                bundleOf("phone_numb" to mineViewModel.userInfo.value?.phone)
                            )
                        },
                        shape = RoundedCornerShape(percent = 100),
                        modifier = Modifier
                            .padding(16.dp, 0.dp)
                            .fillMaxWidth()
                            .height(56.dp), elevation = null,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color("#ff8d96".toColorInt())
                        )
                    ) {
                        // The label depends on user.ganqing; the button's action is the same for
                        // both labels.
                        Text(
                            stringResource(id = if (user.ganqing) R.string.auth_now else R.string.understand_safety_more),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope and is cancelled when the fragment is destroyed. Only
     * a successful response with data changes the state: status 2 sets true, any other status sets
     * false. A failure or null data keeps the previous value.
     */
    private fun getRichOrLadyStatus() {
        lifecycleScope.launch {
            val response = safeCall {
                fetchRichOrLadyStatus()
            }
            if (response.getSuccess()) {
                response.data?.let {
                    isRichOrLady.value = it.status == 2
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the user, which through the userInfo observer refetches the status,
        // albums and videos.
        mineViewModel.loadData()
    }

    /**
     * 显示图片选择器弹窗
     */
    private fun showImagePicker() {
        // The submit button opens image upload. The else branch handles every other id it receives
        // by opening video upload.
        val dialog = PopUtil.createTextDialog(
            requireContext(),
            "上传照片", "请选择上传文件的类型", R.layout.dialog_normal,
            btCancelID = listOf(R.id.btnCancel),
        ) { id, _ ->
            if (id == R.id.btnPopSubmit) {
                UploadPhotoAndVideo.getInstance().toUploadImage(requireActivity())
            } else {
                UploadPhotoAndVideo.getInstance().toUploadVideo(requireActivity())
            }
        }

        // Restyles and relabels the cancel button as the video option after the dialog is built
        // and before it is shown.
        val btn = dialog.findViewById<TextView>(R.id.btnCancel)

        btn.run {
            btn.setBackgroundResource(R.drawable.verify_button_bg)
            btn.setTextColor(resources.getColor(R.color.colorAppText))
            btn.text = "上传视频"
        }
        dialog.show()
    }


    private fun showTransMoney2Candy(money: Double) {
        // When not resumed the request is dropped, not deferred. The userInfo path can still open
        // the dialog after the next reload.
        if (!isResumed) return
        // Stops the two observers from stacking a second layer over one that is already visible.
        if (transMoney2CandyLayer?.isShown.orFalse()) return
        // Worked example: money 19 gives amount about 95 (19 / 0.2). bathAmount is then about 19 /
        // 0.19 − 95, that is 100 − 95 = 5. Both are shown through toString without rounding, so
        // double results can carry long fractions.
        val amount = money / 0.2
        val bathAmount = money / 0.19 - amount
        // The AnyLayer dialog hosts a ComposeView. Dismiss requests from the inner Compose Dialog
        // close the outer layer too, through the stored reference.
        AnyLayer.dialog(requireContext())
            .gravity(Gravity.CENTER)
            .contentView(ComposeView(requireContext()).apply {
                setContent {
                    Dialog(onDismissRequest = {
                        transMoney2CandyLayer?.dismiss()
                    }) {
                        Surface(
                            color = Color.White,
                            shape = RoundedCornerShape(10.dp),
                        ) {
                            Column(
                                Modifier
                                    .padding(30.dp)
                                    .wrapContentSize()
                            ) {
                                Text(
                                    text = "温馨提示",
                                    fontSize = 18.sp,
                                    color = Color.Black.copy(0.8f),
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                Text(
                                    buildAnnotatedString {
                                        append("您的")
                                        withStyle(SpanStyle(Color("#FF8AA6".toColorInt()))) {
                                            // money is inserted as the raw Double string.
                                            append("返润金额($money)")
                                        }
                                        append("已达返润提现标准" + "\n")
                                        append("请前往")
                                        withStyle(SpanStyle(Color("#FF8AA6".toColorInt()))) {
                                            append("点击返润金额及时提现")
                                        }
                                        append("，避免资金无法转账到账号,账户将"
                                                + "计像素数",
                                        )
                                    },
                                    fontSize = 14.sp,
                                    color = Color.Black.copy(0.5f),
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                        .background(Color("#DBDBDB".toColorInt()))
                                        .padding(10.dp)
                                ) {
                                    // Each summary row gives the label and the value equal weight,
                                    // splitting the width in half.
                                    Row(Modifier.fillMaxWidth()) {
                                        Text(
                                            "返润总额:",
                                            Modifier.weight(1f),
                                            fontSize = 14.sp,
                                            color = Color.Black.copy(0.5f)
                                        )
                                        Text(
                                            money.toString() + "像素数",
                                            Modifier.weight(1f),
                                            fontSize = 14.sp,
                                            color = Color.Black.copy(0.5f)
                                        )
                                    }
                                    Row(Modifier.fillMaxWidth()) {
                                        Text(
                                            "预估限时购:",
                                            Modifier.weight(1f),
                                            fontSize = 14.sp,
                                            color = Color.Black.copy(0.5f)
                                        )
                                        Text(
                                            amount.toString(),
                                            Modifier.weight(1f),
                                            fontSize = 14.sp,
                                            color = Color.Black.copy(0.5f)
                                        )
                                    }
                                    Row(Modifier.fillMaxWidth()) {
                                        Text(
                                            "预估洗浴增值包:",
                                            Modifier.weight(1f),
                                            fontSize = 14.sp,
                                            color = Color.Black.copy(0.5f)
                                        )
                                        Text(
                                            bathAmount.toString(),
                                            Modifier.weight(1f),
                                            fontSize = 14.sp,
                                            color = Color.Black.copy(0.5f)
                                        )
                                    }

                                }
                                Spacer(modifier = Modifier.height(10.dp))
                                // The whole row is the tap target. It requests the first option
                                // (is2Candy = true), and the next row requests the second.
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .clickable {
                                            doTrans(true)
                                        },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        "兑换限时购:",
                                        fontSize = 14.sp,
                                        color = Color.Black.copy(0.5f),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        "到账" + amount.toString(),
                                        Modifier.background(Color("#FFE4EA".toColorInt())),
                                        fontSize = 14.sp,
                                        color = Color.Black.copy(0.5f)
                                    )
                                    // The weighted spacer pushes the arrow to the right edge.
                                    Spacer(Modifier.weight(1f))
                                    Icon(
                                        imageVector = Icons.Default.KeyboardArrowRight,
                                        contentDescription = "",
                                        tint = Color("#DBDBDB".toColorInt())
                                    )
                                }
                                Spacer(modifier = Modifier.height(5.dp))
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .clickable {
                                            // Requests the second option.
                                            doTrans(false)
                                        },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        "兑换洗浴增值包:",
                                        fontSize = 14.sp,
                                        color = Color.Black.copy(0.5f),
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        "到账" + bathAmount.toString(),
                                        Modifier.background(Color("#FFE4EA".toColorInt())),
                                        fontSize = 14.sp,
                                        color = Color.Black.copy(0.5f)
                                    )
                                    Spacer(Modifier.weight(1f))
                                    Icon(
                                        imageVector = Icons.Default.KeyboardArrowRight,
                                        contentDescription = "",
                                        tint = Color("#DBDBDB".toColorInt())
                                    )
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                                // Footer note, centred across the full width.
                                Text(
                                    "提示:限时购可直接使用,如有疑问请联系客服",
                                    fontSize = 12.sp,
                                    color = Color.Black.copy(0.5f),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }

                        }
                    }
                }
            }).backgroundColorRes(R.color.transBlack)
            .cancelableOnTouchOutside(false).cancelableOnClickKeyBack(true).also {
                // Stored before show, so the guard in showTransMoney2Candy and the dismiss calls
                // in doTrans and onDismissRequest can reach this layer.
                transMoney2CandyLayer = it
                it.show()
            }
    }

    private fun doTrans(is2Candy: Boolean) {
        // The request result is handled in lifecycleScope, so the UI calls below run on the main
        // thread while the fragment is alive.
        lifecycleScope.launch {
            val safeCall = safeCall {
                fetchDoTransResponse(is2Candy)
            }
            if (safeCall.getSuccess()) {
                // Success closes the payout dialog, shows the server message in a one-button
                // dialog, and then reloads the user. A balance that is still positive will not
                // reopen the dialog through userInfo, because the layer is already set.
                transMoney2CandyLayer?.dismiss()
                PopUtil.createTextDialog(requireContext(), "好的", safeCall.msg, hideCancel = true)
                    .show()
                mineViewModel.loadData()
            } else {
                // On failure the payout dialog stays open, so the user can tap either option
                // again; the toast shows the server's message.
                Toast.makeText(requireActivity(), safeCall.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // MineFragment is hosted by Fragmentation, not by a NavHostFragment: there is no NavController
    // then, and the button does nothing.
    private fun Fragment.findNavControllerOrNull(): NavController? =
        try {
            // Only IllegalStateException, which findNavController throws when no NavController is
            // found, becomes null; any other exception still propagates.
            findNavController()
        } catch (e: IllegalStateException) {
            null
        }
}

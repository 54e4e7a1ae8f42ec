/*
 * Builds a Compose privacy settings screen inside a fragment, where a verified user chooses who
 * may view the profile and sets candy prices for unlocking the album and the WeChat contact.
 * Observable state fields hold the screen values, and the user info observer refills them, so the
 * UI recomposes whenever the user record changes. Picking a viewer type sends a privilege request,
 * and a successful request refreshes the user info, which flows back into the same fields. The
 * price dialog is one composable shared by both prices, and setAlbum picks which price it edits. A
 * separate view-based dialog edits the WeChat ID and saves it through the edit view model.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog as ComposeDialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.liveData.UserInfoLiveData
import com.melsatix.common.ui.base.BaseFragment
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.viewmodel.MineViewModel
import com.melsatix.common.viewmodel.UserEditViewModel
import io.solbevel.compose.common.CenterInputEditText
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import kotlinx.coroutines.launch

/**
 * Fragment that hosts the screen; most of its state is Compose mutable state read directly by
 * Body, so writing a field from a callback is enough to redraw.
 */
class FgtLadyPrivilege : BaseFragment() {
    /**
     * 谁可以查看我的资料
     */
    private var pvTypeOptions: OptionsPickerView<String>? = null
    /**
     * Chooses which price the candy dialog edits: true means album, false means WeChat;
     * candySetDlg writes it before the dialog opens.
     */
    var setAlbum = false
    /**
     * Derived from the amount in the user info: on when seeAlbumAmount is above zero, so a price
     * of 0 shows the switch as off.
     */
    val albumSwitch = mutableStateOf(false)
    val wechatSwitch = mutableStateOf(false)
    /**
     * Starts from the cached CommonInfo user and is replaced on each UserInfoLiveData emission in
     * lazyInit.
     */
    val userInfo = mutableStateOf(CommonInfo.userInfo)
    val mineViewModel by viewModels<MineViewModel> { mineViewModelFactory() }
    /**
     * Holds the default LadyStatus until getStatus succeeds; doAfterIsLady treats any status other
     * than 2 as not yet verified.
     */
    private val ladyStatus = mutableStateOf(FgtLady.LadyStatus())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The status request starts here rather than in lazyInit, so it is launched each time the
        // view is created.
        getStatus()
        return ComposeView(requireContext()).apply {
            setContent { AppTheme { Body() } }
        }
    }

    /**
     * Lays out three setting rows with dividers; each price row appears only while its switch is
     * on, and the price dialog is composed at the end when candySetDlgState is true.
     */
    @Composable
    fun Body() {
        Column {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .padding(horizontal = 20.dp)
                    // click without ripple
                    .composed {
                        // composed lets remember run inside the modifier so the interaction source
                        // survives recomposition; passing null as the indication removes the
                        // ripple.
                        clickable(remember { MutableInteractionSource() }, null) {
                            // Opening the viewer picker is gated on verification; unverified users
                            // get the prompt dialog instead.
                            doAfterIsLady { showPeopleDlg() }
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "谁可以查看我的资料",
                    style = MaterialTheme.textStyle.black.copy(fontSize = 17.sp, fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.weight(1f))
                // indexOf returns -1 for a whoCanSeeInfo value outside 1 to 3, and indexing
                // typeStrList with -1 throws while composing.
                Text(
                    typeStrList[typeIntList.indexOf(seePeople.value)],
                    style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGray)
                )
                Image(
                    painterResource(id = R.drawable.icon_user_edit_wechat_arrow_right),
                    null,
                    Modifier.size(14.dp)
                )
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = MaterialTheme.colorAssets.divider)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "相册解锁查看",
                    style = MaterialTheme.textStyle.black.copy(fontSize = 17.sp, fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.weight(1f))
                Image(
                    painterResource(
                        id =
                        if (albumSwitch.value) R.drawable.icon_switch
                        else R.drawable.icon_switch_gray
                    ),
                    null,
                    Modifier
                        .size(50.dp, 30.dp)
                        .composed {
                            // The click handler is an AlbumCandyCheck built from this fragment and
                            // passed as the onClick function.
                            clickable(remember { MutableInteractionSource() }, null, onClick = AlbumCandyCheck(this@FgtLadyPrivilege))
                        }
                )
            }
            // The price row shows only while albumSwitch is true, so with an amount of 0 there is
            // no way to reach the album price dialog from here.
            if (albumSwitch.value)
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(65.dp)
                        .padding(horizontal = 20.dp)
                        .composed {
                            clickable(remember { MutableInteractionSource() }, null) {
                                // Passing true makes the shared dialog edit and prefill the album
                                // price.
                                candySetDlg(true)
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "解锁价格",
                        style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGray)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        "${moneyTrans(albumCandyNum.value)}糖果",
                        style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGray)
                    )
                    Image(
                        painterResource(id = R.drawable.icon_user_edit_wechat_arrow_right),
                        null,
                        Modifier.size(14.dp)
                    )
                }

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = MaterialTheme.colorAssets.divider)
            )

            // When WeChat features are hidden, both the switch row and its price row are skipped;
            // the price row repeats the check because it sits outside this block.
            if (!SupportUtil.hideWechatFunc()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(65.dp)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "微信解锁查看",
                        style = MaterialTheme.textStyle.black.copy(fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    )
                    Spacer(Modifier.weight(1f))
                    Image(
                        painterResource(
                            id =
                            if (wechatSwitch.value) R.drawable.icon_switch
                            else R.drawable.icon_switch_gray
                        ),
                        null,
                        Modifier
                            .size(50.dp, 30.dp)
                            .composed {
                                clickable(remember { MutableInteractionSource() }, null, onClick = WechatCandyCheck(this@FgtLadyPrivilege))
                            }
                    )
                }
            }
            if (!SupportUtil.hideWechatFunc() && wechatSwitch.value)
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(65.dp)
                        .padding(horizontal = 20.dp)
                        .composed {
                            clickable(remember { MutableInteractionSource() }, null) {
                                // Passing false makes the shared dialog edit and prefill the
                                // WeChat price.
                                candySetDlg(false)
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "解锁价格",
                        style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGray)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        "${moneyTrans(wechatCandyNum.value)}糖果",
                        style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGray)
                    )
                    Image(
                        painterResource(id = R.drawable.icon_user_edit_wechat_arrow_right),
                        null,
                        Modifier.size(14.dp)
                    )
                }

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = MaterialTheme.colorAssets.divider)
            )
        }

        if (candySetDlgState.value)
            // DialogProperties(false, false, ...) turns off dismissal by back press and by outside
            // tap, so the dialog closes only through code that clears candySetDlgState, such as
            // the close icon.
            ComposeDialog(
                onDismissRequest = { candySetDlgState.value = false },
                DialogProperties(false, false, SecureFlagPolicy.SecureOff)
            ) {
                DlgContent()
            }
    }

    @Composable
    private fun DlgContent() {
        // The text is seeded once per dialog showing; the dialog leaves composition when closed,
        // so the next opening reseeds it from whichever price setAlbum selects, e.g. album with
        // albumCandyNum 200.0 starts from moneyTrans(200.0).
        val state = remember {
            mutableStateOf(
                moneyTrans(
                    (
                        if (setAlbum) albumCandyNum
                        else wechatCandyNum
                        ).value
                )
            )
        }

        Box(
            Modifier
                .background(
                    MaterialTheme.colorAssets.bgWhite,
                    RoundedCornerShape(15.dp)
                )
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Box(Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp)
                ) {
                    Text(
                        "糖果数量",
                        Modifier.align(Alignment.Center),
                        style = MaterialTheme.textStyle.sp20.copy(fontWeight = FontWeight.Bold)
                    )
                    Image(
                        painterResource(id = R.drawable.icon_dialog_route_close),
                        null,
                        Modifier
                            .padding(end = 25.dp)
                            .size(14.dp)
                            .align(Alignment.TopEnd)
                            .composed {
                                clickable(remember { MutableInteractionSource() }, null) {
                                    // Clearing the flag removes the dialog from composition,
                                    // discarding whatever was typed.
                                    candySetDlgState.value = false
                                }
                            }
                    )
                }
                Box(
                    Modifier
                        .padding(25.dp)
                        .fillMaxWidth()
                        .height(43.5.dp)
                        .background(
                            color = Color(0xFFF0F0F0),
                            shape = RoundedCornerShape(5.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Edits only the local text state; the stored price fields are untouched until
                    // the confirm button handles it.
                    CenterInputEditText(state.value,
                        Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        valueChange = { state.value = it },
                        textStyle = MaterialTheme.textStyle.sp18,
                        placeholder = "请输入糖果数",
                        placeholderTextStyle = MaterialTheme.textStyle.sp18.copy(color = MaterialTheme.colorAssets.txtGrayLight),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                }

                Text(
                    "请设置合理的解锁价格,价格过高可能导致无人解锁。 可设置范围为150-500个糖果。",
                    style = MaterialTheme.textStyle.sp12.copy(color = Color(0xFFFF0000)),
                    modifier = Modifier.padding(
                        horizontal = 25.dp, vertical = 10.dp
                    )
                )

                Box(
                    Modifier
                        .padding(start = 25.dp, end = 25.dp, bottom = 25.dp)
                        .fillMaxWidth()
                        .height(43.5.dp)
                        .background(
                            color = Color(0xFF000000),
                            shape = RoundedCornerShape(21.dp)
                        )
                        .candyClickable(state, this@FgtLadyPrivilege)
                ) {
                    Text(
                        "确定",
                        Modifier.align(Alignment.Center),
                        style = MaterialTheme.textStyle.sp16.copy(color = MaterialTheme.colorAssets.txtGold)
                    )
                }
            }
        }
    }

    /**
     * Maps each viewer type id sent to and read from the server to its label; the picker works
     * with list positions and the state with ids.
     */
    private val typeData: List<Pair<Int, String>> = listOf(
        Pair(1, "所有人"),
        Pair(2, "认证会员"),
        Pair(3, "钻石会员")
    )

    /**
     * Built from typeData in the same order as typeIntList, so position i in one list matches
     * position i in the other.
     */
    private val typeStrList = typeData.map { it.second }

    private val typeIntList = typeData.map { it.first }
    /**
     * Defaults to id 1 until the user info observer supplies whoCanSeeInfo.
     */
    val seePeople = mutableStateOf(typeIntList.first())
    val albumCandyNum = mutableStateOf(.0)
    val wechatCandyNum = mutableStateOf(.0)

    /**
     * Drives whether Body composes the candy dialog; set by candySetDlg and cleared by the close
     * icon or onDismissRequest.
     */
    val candySetDlgState = mutableStateOf(false)


    private val userEditViewModel by viewModels<UserEditViewModel> {
        userEditViewModelFactory()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again when a new view is created.
     */
    override fun lazyInit() {
        super.lazyInit()
        mineViewModel.getAlbum()
        // A successful profile save triggers a user info refresh, and that refresh feeds the
        // observer below.
        userEditViewModel.updateSuccess.observe(viewLifecycleOwner, ::onUpdateSuccess)
        // Each emission overwrites every screen field, so a refreshed user record replaces any
        // local edits; e.g. seeWechatAmount 0.0 turns the WeChat switch off and hides its price
        // row.
        UserInfoLiveData.simpleObserver(viewLifecycleOwner) { user ->
            userInfo.value = user
            seePeople.value = user.whoCanSeeInfo
            albumSwitch.value = user.seeAlbumAmount > 0
            albumCandyNum.value = user.seeAlbumAmount
            wechatSwitch.value = user.seeWechatAmount > 0
            wechatCandyNum.value = user.seeWechatAmount
        }
    }

    /**
     * The result value is ignored; any emission, whether null, false or true, causes a refresh.
     */
    private fun onUpdateSuccess(b: Boolean?) {
        UserInfoLiveData.refresh()
    }

    /**
     * Only a successful result with non-null data replaces ladyStatus; errors and empty data leave
     * the previous status in place.
     */
    private fun getStatus() {
        lifecycleScope.launch {
            val res = catch { fetchGoddessStatus() }
            if (res.getSuccess())
                res.data?.let{
                    ladyStatus.value = it
                }
        }
    }

    /**
     * Runs cb only for status 2; otherwise shows a text dialog whose button opens the verification
     * screen, and cb is not called.
     */
    fun doAfterIsLady(cb: () -> Unit) {
        if (ladyStatus.value.status != 2)
            PopUtil.createTextDialog(requireContext(),
                "好的",
                "女神认证通过后方可操作",
                clickListener = { _, _ -> FgtLady.start(requireContext()) }).show()
        else cb()
    }

    /**
     * The picker is built on first use and cached in pvTypeOptions; later calls only reset the
     * selected position to match seePeople and show it again.
     */
    fun showPeopleDlg() {
        pvTypeOptions?.let {
            it.setSelectOptions(typeIntList.indexOf(seePeople.value))
            it.show()
            return
        }

        with(
            PopUtil.createOptionsPicker(
                requireContext(),
                "谁可以看我的资料",
                { options1, _, _, _ ->
                    onPeoplePicked(options1)
                },
                typeStrList
            )
        ) {
            setSelectOptions(typeIntList.indexOf(seePeople.value))
            show()
            // Cached after the first show, so the title, labels and callback are fixed from the
            // first build.
            pvTypeOptions = this
        }
    }

    /**
     * Turns the picked position into a type id by matching its label in typeData, e.g. position 1
     * gives the label for id 2; if nothing matches, the current id is kept.
     */
    private fun onPeoplePicked(options1: Int) {
        val type =
            typeData.firstOrNull { it.second == typeStrList[options1] }
                ?.first ?: seePeople.value
        // The new id is shown before the request finishes; the server's value comes back only
        // through a later user info refresh.
        seePeople.value = type
        setGoddessPrivilege()
    }

    /**
     * Sets the target before raising the flag so that DlgContent's first composition reads the
     * right price.
     */
    fun candySetDlg(set: Boolean) {
        setAlbum = set
        candySetDlgState.value = true
    }

    /**
     * The initial error state comes from the edit view model's user; errorText is fixed to the
     * original ID, or to the empty-ID message when that ID is blank.
     */
    fun showEditWechatDialog() {
        val wechatError = userEditViewModel.user.value?.isWechatError() ?: false
        val wechat = userEditViewModel.user.value?.weixin ?: ""
        var canSave = !wechatError
        var errorText =
            if (wechat.isBlank()) "微信号为空不可保存" else "$wechat${
                "无效，请输入有效微信号"
            }"

        val pop = PopUtil.createDialog(
            requireContext(), R.layout.pop_edit_wechat, closeId = R.id.ivPopClose
        )

        val tvError = pop.findViewById<TextView>(R.id.tv_error)
        val et = pop.findViewById<EditText>(R.id.et_wechat)
        val btnSubmit = pop.findViewById<TextView>(R.id.btnPopSubmit)
        tvError.visibility = if (wechatError) View.VISIBLE else View.GONE
        et.textChangedListener {
            afterTextChanged {
                // Saving is blocked only when the stored ID was already flagged as an error and
                // the text still equals it; e.g. with error ID abc, typing abc blocks saving and
                // typing abcd allows it.
                val unchanged = wechatError && et.text.toString() == wechat
                canSave = !unchanged
                tvError.text = errorText
                tvError.visibility = if (unchanged) View.VISIBLE else View.GONE
            }
        }
        // The lambda captures the variable canSave itself, so the value passed is the one current
        // at click time, after any text changes.
        btnSubmit.setOnClickListener { onWechatSubmit(et, canSave, errorText, pop) }
        pop.show()
    }

    /**
     * Checks run in order: blank text, then format, then the unchanged-error rule; each failure
     * shows a toast and leaves the dialog open.
     */
    private fun onWechatSubmit(
        et: EditText,
        canSave: Boolean,
        errorText: String,
        pop: Dialog
    ) {
        val text = et.text.toString()
        if (text.isBlank())
            showToast("微信号为空不可保存")
        else if (!SupportUtil.isRightWx(text))
            showToast("微信号格式不正确")
        else if (!canSave)
            showToast(errorText)
        else {
            // Writes the new ID into the view model's user object before saving; a successful save
            // reaches onUpdateSuccess and refreshes user info.
            userEditViewModel.user.value?.weixin = text
            userEditViewModel.save()
            pop.dismiss()
        }
    }

    private fun showToast(msg: CharSequence) {
        // Uses requireActivity, so it must run while the fragment is attached.
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends the privilege request built from this fragment inside catch, and shows its message
     * whether or not it succeeded.
     */
    fun setGoddessPrivilege(afterSuccess: () -> Unit = {}) {
        lifecycleScope.launch {
            catch { FgtLadyPrivilegeSetGoddessRequest(this@FgtLadyPrivilege)() }.let {
                showToast(it.msg)
                // On success the caller's callback runs first, then user info refreshes and the
                // observer re-syncs every field; the default callback does nothing.
                if (it.getSuccess()) {
                    afterSuccess()
                    UserInfoLiveData.refresh()
                }
            }
        }
    }
}

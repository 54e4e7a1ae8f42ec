/*
 * Shows the profile section for a user: an album strip, a pager of route and invitation cards, a
 * child dynamic feed, avatar replacement and the open-mask action. Each emission of the shared
 * otherUserInfo LiveData feeds renderAlbum and renderViewPager; the card builders read the fields
 * otherUserInfo, isOneInvYet and joinedSet. Avatar replacement is a chain of EventBus keys:
 * EVENT_UP_HEADER asks for storage permission and opens the picker, the picker posts paths back to
 * nextActivity, and the mask screen posts to createMask, which saves. Observers registered with
 * observeForever in onViewCreated and dealHeaderUpload are removed again in onDestroyView.
 */
package com.melsatix.core.ui.user.fragment

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.melsatix.core.R
import com.melsatix.core.bean.AlbumItem
import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.FragmentUserBaseInfoAndDynamicBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.AlbumAdapter
import com.melsatix.core.ui.adapter.decoration.FirstMarginItemDecoration
import com.melsatix.core.ui.base.BaseFragment
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.ui.user.MaskMakeActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.InvitationViewModel
import com.melsatix.core.viewmodel.InvitationViewModelFactory
import com.melsatix.core.viewmodel.OtherUserInfoViewModel
import com.melsatix.core.viewmodel.UserEditViewModel
import com.melsatix.core.viewmodel.UserEditViewModelFactory
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.okButton
import org.jetbrains.anko.startActivity

class UserInfoAndDynamicFragment : BaseFragment<FragmentUserBaseInfoAndDynamicBinding>() {
    /**
     * Activity-scoped, so the same instance is shared with the host activity and its other
     * fragments.
     */
    private val otherUserInfoViewModel by activityViewModels<OtherUserInfoViewModel>()
    private val invitationViewModel by activityViewModels<InvitationViewModel>() {
        InvitationViewModelFactory()
    }

    /**
     * Fragment-scoped, unlike the two view models above.
     */
    private val userEditViewModel by viewModels<UserEditViewModel> {
        UserEditViewModelFactory()
    }

    /**
     * Run after the auto-open dialog is dismissed, or straight away when no dialog is shown.
     */
    private var openMaskClickListener :()->Unit = {}

    companion object {

        fun newInstance(
            id: String,
            areSelf: Boolean,
            imageIcon: String? = null,
            nick: String? = null,
            uid: String? = null,
            chatKey: String? = null,
            rvHeight: Int? =null,
            openMaskClickListener: () -> Unit
        ) = UserInfoAndDynamicFragment().apply {
            // The listener is held by this instance only; it is not restored when the system
            // recreates the fragment from arguments.
            this.openMaskClickListener = openMaskClickListener
            // The optional keys are written only when imageIcon is non-null, so otherwise rvHeight
            // is absent and the getInt call in onViewCreated falls back to 0.
            arguments = Bundle().apply {
                putString("id", id)
                putBoolean("areSelf", areSelf)
                if (imageIcon != null) {
                    putString("imageIcon", imageIcon)
                    putString("nick", nick)
                    putString("uid", uid)
                    putString("chatKey", chatKey)
                    putInt("rvHeight", rvHeight ?: 0)
                }
            }
        }


        /**
         * These keys are passed to ImagePickerActivity and MaskMakeActivity as sendKey and
         * maskKey, and their results come back on the same keys.
         */
        const val EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND = "event_change_header_edit_image_picker_check_send_userinfofragment"
        const val EVENT_UP_HEADER = "evetn_user_info_inv_up_header_userinfofragment"
        const val EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY = "event_change_header_user_edit_mask_key_userinfofragment"
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_base_info_and_dynamic

    /**
     * Only the first picked path is forwarded to the mask screen; an empty list does nothing.
     */
    private val nextActivity : (List<String>) -> Unit = {
        if (it.size > 0) requireActivity().startActivity<MaskMakeActivity>("imagePath" to it[0], "maskKey" to EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY)
    }

    /**
     * Expects at least two entries, the image first and the mask second, and a non-null user
     * value. Assigning user.value to itself re-notifies observers after the in-place edits. It
     * then saves and posts to the keys that close the picker and mask screens.
     */
    private val createMask: (Array<String>) -> Unit = {
        userEditViewModel.user.value!!.image = it[0]
        userEditViewModel.user.value!!.imageMask = it[1]
        userEditViewModel.modifyPicture = true
        userEditViewModel.user.value = userEditViewModel.user.value
        userEditViewModel.save()
        EventBus.getInstance().with("image_picker_close").value = true
        EventBus.getInstance().with("image_mask_close").value = true
    }

    /**
     * The forever-observers outlive the view, so they are removed here to stop them firing into a
     * destroyed view. Clearing adapter makes the next view build a new one and add the decoration
     * to its new RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        EventBus.getInstance().with(EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND).removeObserver(nextActivity)
        EventBus.getInstance().with(EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY).removeObserver(createMask)
        EventBus.getInstance().clearKey(EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND, viewLifecycleOwner)
        EventBus.getInstance().clearKey(EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY, viewLifecycleOwner)
        EventBus.getInstance().with("event_one_inv_success").removeObserver(oneInvSuccess)

    }

    /**
     * isMan is derived from CommonInfo.userInfo.sex == 1, so userInfo must be non-null here.
     */
    fun showImagePicker() {
        requireActivity().startActivity<ImagePickerActivity>(
            "isMan" to (CommonInfo.userInfo!!.sex == 1),
            "showExp" to true,
            "title" to "选择头像",
            "sendKey" to EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND,
            "nextIsClose" to true,
            "checkFace" to true
        )
    }

    private fun dealHeaderUpload() {
        // A true value requests storage permission and opens the picker once it is granted; a
        // denial shows a non-cancelable alert instead.
        EventBus.getInstance().with(EVENT_UP_HEADER).observe(viewLifecycleOwner) {
            if (it) {
                PermissionX.init(requireActivity())
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted)
                            showImagePicker()
                        else {
                            requireActivity().alert {
                                title = "获取存储权限"
                                message = "请允许使用存储以便上传头像哦！"
                                isCancelable = false
                                okButton {
                                    EventBus.getInstance().with(EVENT_UP_HEADER)
                                }
                            }.show()
                        }
                    }
            }
        }
        // Both result keys are observed with observeForever through withCleanPre, so the matching
        // removals in onDestroyView are required.
        EventBus.getInstance().withCleanPre(EVENT_CHANGE_HEADER_EDIT_IMAGE_PICKER_CHECK_SEND)
            .observeForever(nextActivity)
        EventBus.getInstance().withCleanPre(EVENT_CHANGE_HEADER_USER_EDIT_MASK_KEY).observeForever(createMask)
    }

    private var adapter: AlbumAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.flDynamic.visibility = View.VISIBLE
        // otherUserInfo may still be null on the first creation, and then empty strings are
        // passed. The avatar is image when imageMask is an empty string, and otherwise imageMask.
        // A null imageMask yields null, because isEmpty() == true is false.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_dynamic, DynamicFragment.newInstance(
                otherUserInfoViewModel.uid ?: "",
                otherUserInfoViewModel.areSelf,
                otherUserInfo?.let { if (it.imageMask?.isEmpty() == true) it.image else it.imageMask },
                otherUserInfo?.nick ?: "",
                otherUserInfo?.id ?: "",
                otherUserInfo?.appKey ?: "",
                arguments?.getInt("rvHeight",0) ?: 0))
            .commit()

        // The event carries a uid; only a match with this profile hides the dynamic area and shows
        // the placeholder.
        EventBus.getInstance().withCleanPre("event_user_dynamic_empty").observe(viewLifecycleOwner, {
            if (otherUserInfoViewModel.uid == it) {
                binding.vDynamicPlace.visibility = View.VISIBLE
                binding.tvDynamicTitle.visibility = View.GONE
                binding.vDynamic.visibility = View.GONE
                binding.flDynamic.visibility = View.GONE
            }
        })

        binding.commInfo = CommonInfo
        binding.otherInfoViewModel = otherUserInfoViewModel
        with(otherUserInfoViewModel) {
            // Every emission re-renders the pager, but the album only when it is non-null, so a
            // null album keeps the previous items.
            otherUserInfo.observe(viewLifecycleOwner, {
                it.album?.let { data ->
                    renderAlbum(data)
                }
                renderViewPager(it)
            })
        }
        // Paired with removeObserver(oneInvSuccess) in onDestroyView.
        EventBus.getInstance().with("event_one_inv_success").observeForever(oneInvSuccess)

        InvitationViewModel.dealInv(requireActivity(), viewLifecycleOwner, invitationViewModel)

        // Fires after the user signs up for a route. The id is recorded in joinedSet and a chat is
        // opened with a prefilled message. The pager is re-rendered with the id even when no route
        // matches, so the card shows the joined state.
        invitationViewModel.enterSuccessId.observe(viewLifecycleOwner) { id ->
            /**
             * 重新渲染routeData
             */
            otherUserInfo?.let { data ->
                data.routeData.firstOrNull { route -> route.id == id }?.let { routeData ->
                    joinedSet.add(id)
                    // Types "1" and "2" get fixed texts built from the route name. Any other type
                    // goes through TimeUtil.enterInvMessage, and there routeData.type.toInt()
                    // throws if type is not numeric.
                    val chatMsg = when (routeData.dataType) {
                        "1" -> "我近期也要去${routeData.name}出差，可否与你同行？"
                        "2" -> "我近期也想去${routeData.name}旅行，有机会可以一起哦！"
                        else -> TimeUtil.enterInvMessage(routeData.to_time, routeData.type.toInt(), routeData.budget, routeData.name)
                    }
                    otherUserInfo?.let {
                        requireActivity().startActivity<ChatActivity>(
                            "chat_name" to it.nick,
                            "chat_header" to it.imageMask,
                            "chat_key" to it.appKey,
                            "uid" to it.id,
                            "chatMessage" to chatMsg)
                    }
                }
                renderViewPager(data, id)
            }
        }
        dealHeaderUpload()
        // Does nothing once auto-open is already on. Otherwise it logs an analytics mark and, if
        // CommonInfo.canOpenMask() allows it, asks whether to open masks automatically from now
        // on. Whatever the answer, dismissing the dialog runs openMaskClickListener.
        binding.ivOpenMask.setStopFastClickListener {
            if (CommonInfo.openMaskAutoValue) {
                return@setStopFastClickListener
            }
            SupportUtil.mark(requireActivity(), "detail_mask")
            if (CommonInfo.canOpenMask() && !CommonInfo.openMaskAutoValue) {
                val createTextDialog = PopUtil.createTextDialog(
                    requireActivity(), "好的", "以后是否自动揭面？",
                    R.layout.dialog_normal,
                    onDismissListener = DialogInterface.OnDismissListener { openMaskClickListener() }
                ) { id, dialog ->
                    if (id == R.id.btnPopSubmit) {
                        // The submit button stores 1 both globally and in the view model, then
                        // posts a change event for other listeners.
                        CommonInfo.openMaskAuto = 1
                        otherUserInfoViewModel.auto = 1
                        EventBus.getInstance().with("event_open_mask_auto_option_changed").postValue(true)
                    }
                }
                // The dialog's cancel button is relabelled and given its own handler. That handler
                // stores 0 and dismisses, which still reaches the dismiss listener.
                val tvContent = createTextDialog.findViewById<TextView>(R.id.btnCancel)
                tvContent.text = "不用了"
                tvContent.setOnClickListener {
                    CommonInfo.openMaskAuto = 0
                    createTextDialog.dismiss()
                }
                createTextDialog.show()
            } else {
                openMaskClickListener()
            }

        }
    }

    /**
     * The lazy delegate yields one stable Observer instance, so observeForever and removeObserver
     * refer to the same object. A success for this user sets isOneInvYet and re-renders, which
     * drops the one-to-one card.
     */
    private val oneInvSuccess by lazy {
        Observer<String> {
            if (it == otherUserInfo?.id) {
                isOneInvYet = true
                otherUserInfo?.let { it1 -> renderViewPager(it1) }
            }
        }
    }

    /**
     * Holds the route ids joined while this fragment instance lives. It survives view recreation
     * and disables the join buttons in applyJoin.
     */
    private val joinedSet = hashSetOf<String>()

    private fun renderAlbum(album: List<AlbumItem>) {
        // At most the first 10 album items are shown.
        val data = album.take(10).toMutableList()
        if (adapter != null) {
            adapter!!.setNewInstance(data)
        } else {
            // The decoration and adapter are created only on the first call. Later calls just swap
            // the data, so isOpen is read only once.
            binding.rvAlbum.addItemDecoration(FirstMarginItemDecoration(20, 5))
            adapter = AlbumAdapter(
                data,
                otherUserInfoViewModel.isOpen.value ?: false,
                false
            )
            binding.rvAlbum.adapter = adapter
        }
    }

    var otherUserInfo: OtherUserInfo? = null
    var isOneInvYet = false

    /**
     * Example: invitationOne == 1, isOneInvYet false and two routes give three pages, with the
     * one-to-one card first. With no cards at all, llRoute is hidden and nothing else is changed.
     */
    private fun renderViewPager(data: OtherUserInfo, joinID: String? = null) {
        otherUserInfo = data
        val routeDatas: MutableList<OtherUserInfo.RouteData> = mutableListOf()
        if (otherUserInfo != null && !isOneInvYet && otherUserInfo!!.invitationOne == 1) {
            routeDatas.add(OtherUserInfo.RouteData(oneInv = true))
        }
        routeDatas.addAll(data.routeData)
        if (routeDatas.isEmpty()) {
            binding.llRoute.visibility = View.GONE
            return
        } else {
            binding.llRoute.visibility = View.VISIBLE
        }
        // The card type is chosen per item: the one-to-one marker first, then dataType "1"
        // (business trip) or "2" (travel), and every other type is an invitation.
        val views = routeDatas.map {
            if (it.oneInv) {
                makeOneInv(it, joinID)
            } else if (it.dataType == "1" || it.dataType == "2") {
                makeWorkAndTravel(it, joinID)
            } else {
                makeInv(it, joinID)
            }
        }
        with(binding.vpRoute) {
            // Side padding, which lets the neighbouring pages show, is set only when there is more
            // than one page. Nothing here resets it.
            if (views.size > 1) {
                setPaddingRelative(context.dip(20), 0, context.dip(25), 0)
            }
            adapter = RouteAdapter(views)
            pageMargin = context.dip(15)
            offscreenPageLimit = 3
        }
    }

    /**
     * The default style is the unjoined label. The joined style applies when the item matches
     * joinID, is in joinedSet, or has sign != 0.
     */
    private fun applyJoin(tv: TextView, item: OtherUserInfo.RouteData, joinID: String? = null) {
        tv.run {
            setBackgroundResource(R.drawable.bg_other_user_info_route_intrest)
            setTextColor(Color.parseColor("#ff333333"))
            text = "报名"
            if (item.id == joinID || joinedSet.contains(item.id) || item.sign != 0) {
                setBackgroundResource(R.drawable.bg_other_user_info_route_intrest_yet)
                setTextColor(Color.parseColor("#ffffffff"))
                text = "已报名"
            }
            setOnClickListener {
                // The click guard checks sign and joinedSet but not joinID. The enterSuccessId
                // observer adds the id to joinedSet before re-rendering, which keeps the guard and
                // the style in agreement.
                if (item.sign != 0 || joinedSet.contains(item.id)) {
                    return@setOnClickListener
                }
                SupportUtil.mark(requireContext(), "profile_apply")
                val type = if (item.dataType == "1") "出差" else if (item.dataType == "2") "旅行" else "邀约"
                // The second argument is true only for invitations, meaning any dataType other
                // than "1" or "2". The type label follows the same three cases.
                invitationViewModel.catNumber(requireActivity(), item.dataType != "1" && item.dataType != "2", item.id, type = type, source = -4)
            }
        }
    }

    private fun makeOneInv(item: OtherUserInfo.RouteData, joinID: String? = null): View {
        val inflate = layoutInflater.inflate(R.layout.item_other_user_info_one_inv, binding.vpRoute, false)
        // Uses the female pronoun when sex == 2 and the male pronoun for every other value,
        // including a null otherUserInfo.
        inflate.findViewById<TextView>(R.id.tv_des).text = "主动向${if (otherUserInfo?.sex == 2) "她" else "他"}发起一对一邀约更容易成功噢"
        val tvOneInv = inflate.findViewById<TextView>(R.id.tv_inv)
        tvOneInv.text = "约${if (otherUserInfo?.sex == 2) "她" else "他"}"
        tvOneInv.setOnClickListener {
            SupportUtil.mark(requireContext(), "one_on_one_invitation")
            // Posts the whole profile, which may be null, so a listener elsewhere can open the
            // one-to-one creation screen.
            EventBus.getInstance().with("event_jump_one_inv_create").postValue(otherUserInfo)
        }
        return inflate
    }

    private fun makeInv(item: OtherUserInfo.RouteData, joinID: String? = null): View {
        val inflate = layoutInflater.inflate(R.layout.item_other_user_info_route_inv, binding.vpRoute, false)
        applyJoin(inflate.findViewById(R.id.tv_join), item, joinID)
        inflate.findViewById<TextView>(R.id.tv_location).text = item.name
        // If formatting throws, the raw to_time string is shown instead.
        inflate.findViewById<TextView>(R.id.tv_time).text = try {
            TimeUtil.findFormat(item.to_time)
        } catch (e: Exception) {
            e.printStackTrace()
            item.to_time
        }
        inflate.findViewById<TextView>(R.id.tv_money).text = if (item.budget.toDouble() <= 0) "不限" else item.budget
        return inflate
    }

    private fun makeWorkAndTravel(item: OtherUserInfo.RouteData, joinID: String? = null): View {
        val inflate = layoutInflater.inflate(R.layout.item_other_user_info_route, binding.vpRoute, false)
        applyJoin(inflate.findViewById(R.id.tv_join), item, joinID)
        inflate.findViewById<TextView>(R.id.tv_location).text = item.name
        // Same fallback as makeInv: if formatting throws, the raw to_time is shown with the
        // departure suffix.
        inflate.findViewById<TextView>(R.id.tv_time).text = try {
            "${TimeUtil.timeHowDay(item.to_time)}出发"
        } catch (e: Exception) {
            e.printStackTrace()
            "${item.to_time}出发"
        }
        return inflate
    }
}

/*
 * Shows another user's profile section, made of a video row, a photo album, a pager of route and
 * invitation cards, a child dynamic list and a mask-open button. onViewCreated subscribes to the
 * activity-scoped OtherUserInfoViewModel and InvitationViewModel, and each user-info emission runs
 * renderComposePart, renderAlbum and then renderViewPager. renderViewPager stores the data in the
 * otherUserInfo field, which the click handlers, event observers and doOpen read later. A route
 * card shows as joined when the server sign flag is set, when its id is in joinedSet, or when it
 * matches the joinID passed after a successful sign-up. The one-invitation event observer is
 * registered with observeForever in onViewCreated and must be removed in onDestroyView.
 */
package com.melsatix.common.ui.user.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.melsatix.common.R
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentUserBaseInfoAndDynamicBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.AlbumAdapter
import com.melsatix.common.ui.adapter.decoration.FirstMarginItemDecoration
import com.melsatix.common.ui.base.BaseXmlBindingFragment
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.UploadHeader
import com.melsatix.common.viewmodel.InvitationViewModel
import com.melsatix.common.viewmodel.OtherUserInfoViewModel
import io.solbevel.compose.composeTheme.textStyle
import org.jetbrains.anko.dip
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.ext.orTrue

/**
 * Fragment whose views come from the data-binding layout named by layoutId and are reached through
 * binding.
 */
class UserInfoAndDynamicFragment :
    BaseXmlBindingFragment<FragmentUserBaseInfoAndDynamicBinding>() {

    /**
     * Cached album adapter that renderAlbum reuses while it is still attached to rvAlbum; the
     * isOpen observer clears it so the next render builds a fresh one.
     */
    private var adapter: AlbumAdapter? = null
    /**
     * Activity-scoped, so this instance is shared with anything else in the same activity that
     * asks for OtherUserInfoViewModel.
     */
    internal val otherUserInfoViewModel by activityViewModels<OtherUserInfoViewModel>()
    /**
     * Set to true by oneInvSuccess for the shown user; from then on renderViewPager leaves out the
     * leading one-invitation card.
     */
    var isOneInvYet: Boolean = false

    override val layoutId: Int
        get() = R.layout.fragment_user_base_info_and_dynamic

    /**
     * Null until the first renderViewPager call; click handlers, doOpen and showUnlockAlbumDlg
     * read the user from here.
     */
    var otherUserInfo: OtherUserInfo? = null

    companion object {

        /**
         * Held in the companion, so every instance shares one listener and each newInstance call
         * overwrites it; doOpen invokes it when the mask may be opened.
         */
        private var openMaskClickListener: () -> Unit = {}

        /**
         * The id and areSelf values are always written; the display fields and rvHeight are stored
         * only when imageIcon is non-null, with a null rvHeight stored as 0.
         */
        fun newInstance(
            id: String,
            areSelf: Boolean,
            imageIcon: String? = null,
            nick: String? = null,
            uid: String? = null,
            chatKey: String? = null,
            rvHeight: Int? = null,
            openMaskClickListener: () -> Unit
        ) =
            UserInfoAndDynamicFragment().also {
                Companion.openMaskClickListener = openMaskClickListener

                it.arguments = Bundle().apply {
                    putString("id", id)
                    putBoolean("areSelf", areSelf)
                    // When imageIcon is null, nick, uid, chatKey and rvHeight are not written, so
                    // onViewCreated's read of rvHeight falls back to its default of 0.
                    if (imageIcon != null) {
                        putString("imageIcon", imageIcon)
                        putString("nick", nick)
                        putString("uid", uid)
                        putString("chatKey", chatKey)
                        putInt("rvHeight", rvHeight ?: 0)
                    }
                }
            }
    }

    /**
     * Also activity-scoped, but built through InvitationViewModelFactoryProvider instead of the
     * default factory.
     */
    private val invitationViewModel by activityViewModels<InvitationViewModel>(InvitationViewModelFactoryProvider)

    override fun onDestroyView() {
        super.onDestroyView()

        // An observeForever registration is not tied to any lifecycle, so it has to be removed by
        // hand; otherwise it would keep firing and touch views after they are gone.
        with(EventBus.getInstance()) {
            with<String>("event_one_inv_success").removeObserver(oneInvSuccess)
        }
    }

    /**
     * Lazy, so the exact Observer instance that is registered is also the one removed in
     * onDestroyView.
     */
    private val oneInvSuccess by lazy {
        Observer<String> {
            // The event carries a user id, and only a match with the shown user re-renders the
            // pager without the one-invitation card.
            if (it == otherUserInfo?.id) {
                isOneInvYet = true
                otherUserInfo?.run {
                    renderViewPager(this)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only a true value starts the header upload flow for the host activity; false and null
        // are ignored.
        otherUserInfoViewModel.needUploadHeader.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                UploadHeader.getInstance().toUploadHeader(requireActivity())
            }
        })

        // Made visible before the child is added; the dynamic-empty event below can hide it again.
        binding.flDynamic.visibility = View.VISIBLE
        // The child DynamicFragment is added only when none is attached to fl_dynamic yet.
        // otherUserInfo is usually still null at this point, so empty strings
        // and a null image are passed unless an earlier render already set it.
        if (childFragmentManager.findFragmentById(R.id.fl_dynamic) == null) {
        // The image passed is image when imageMask is empty and imageMask otherwise; rvHeight
        // comes from this fragment's arguments, defaulting to 0.
        childFragmentManager.beginTransaction()
            .add(
                R.id.fl_dynamic,
                DynamicFragment.newInstance(
                    otherUserInfoViewModel.uid ?: "",
                    otherUserInfoViewModel.areSelf,
                    otherUserInfo?.run { if (imageMask?.isEmpty() == true) otherUserInfo?.image else otherUserInfo?.imageMask },
                    otherUserInfo?.nick ?: "",
                    otherUserInfo?.id ?: "",
                    otherUserInfo?.appKey ?: "",
                    arguments?.getInt(
                        "rvHeight",
                        0
                    ) ?: 0
                )
            )
            .commit()
        }

        // The event carries a uid, and only a match with the view model's uid swaps the dynamic
        // title and list for the placeholder view.
        EventBus.getInstance().withCleanPre<String>("event_user_dynamic_empty")
            .observe(viewLifecycleOwner, {
                if (otherUserInfoViewModel.uid == it) {
                    binding.vDynamicPlace.visibility = View.VISIBLE
                    binding.tvDynamicTitle.visibility = View.GONE
                    binding.vDynamic.visibility = View.GONE
                    binding.flDynamic.visibility = View.GONE
                }
            })

        // Supplies the layout's data-binding variables; the layout expressions read CommonInfo and
        // the view model directly.
        binding.commInfo = CommonInfo

        binding.otherInfoViewModel = otherUserInfoViewModel

        with(otherUserInfoViewModel) {
            // Hides the lock overlay once the album is unlocked, whether the unlock came from the
            // dialog or from the server flag posted below.
            unlockAlbumSuccess.observe(viewLifecycleOwner, Observer {
                if (it == true) {
                    binding.llAlbumNeedUnlock.visibility = View.GONE
                }
            })

            showUnlockAlbumDlg.observe(viewLifecycleOwner, Observer {
                // orTrue treats a missing user as an empty album, so the dialog opens only when
                // user info is present and its album is non-empty.
                if (it == true && !otherUserInfoViewModel.otherUserInfo.value?.albumEmpty().orTrue()
                ) {
                    showUnlockAlbum(this@UserInfoAndDynamicFragment.otherUserInfo!!)
                }
            })

            // Runs on each user-info emission; data!! makes a null emission throw instead of
            // rendering.
            otherUserInfo.observe(
                viewLifecycleOwner,
                Observer { data ->
                    data!!

                    // Mirrors the server's unlock flag into unlockAlbumSuccess, so a value of 1
                    // also hides the overlay through the observer above.
                    unlockAlbumSuccess.postValue(data.isUnlockAlbum == 1)
                    renderComposePart(data)

                    val albumEmpty = data.albumEmpty()
                    // The overlay shows only when all three hold; for example sex 2, isUnlockAlbum
                    // 0 and a non-empty album gives VISIBLE, while isUnlockAlbum 1 gives GONE.
                    binding.llAlbumNeedUnlock.visibility =
                        if (data.sex == 2 && data.isUnlockAlbum != 1 && !albumEmpty) View.VISIBLE else View.GONE
                    binding.llAlbumNeedUnlock.setStopFastClickListener { }

                    // Rebuilt on every emission as a solid dark shape with rounded corners.
                    binding.tvUnlockAlbum.background = ShapeBuilder().run {
                        solid("#FF333333")
                        corner(21.5f)
                        build()
                    }
                    binding.tvUnlockAlbum.setStopFastClickListener { showUnlockAlbum(data) }

                    // With a null album, renderAlbum is skipped and the list keeps whatever it
                    // showed before.
                    data.album?.run { renderAlbum(this) }

                    // Called last; it also stores data into the otherUserInfo field, which later
                    // handlers depend on.
                    renderViewPager(data)

                })

            // isOpen changes how album items are shown, so the album is re-rendered from the
            // current data; the adapter is dropped first so renderAlbum builds one with the new value.
            isOpen.observe(viewLifecycleOwner,
                Observer {
                    this@UserInfoAndDynamicFragment.adapter = null
                    otherUserInfoViewModel.otherUserInfo.value?.run {
                        this.album?.run {
                            renderAlbum(this)
                        }
                    }
                })
        }

        // Paired with the removeObserver call in onDestroyView.
        EventBus.getInstance().with<String>("event_one_inv_success").observeForever(oneInvSuccess)

        // Hands the activity, this view's lifecycle and the shared InvitationViewModel to
        // InvitationViewModel.dealInv.
        InvitationViewModel.dealInv(
            requireActivity(),
            viewLifecycleOwner,
            invitationViewModel
        )

        // The emitted value is a route id, and nothing happens until otherUserInfo has been set by
        // a render.
        invitationViewModel.enterSuccessId.observe(viewLifecycleOwner, Observer {
            if (otherUserInfo != null) {
                val routeData = otherUserInfo?.routeData?.find { data -> data.id == it }
                if (routeData != null) {
                    // Recorded so later renders without a joinID still show this card as joined,
                    // and its button stops starting a new sign-up.
                    joinedSet.add(it)
                    // Types "1" and "2" use fixed templates around the route name; every other
                    // type is built by TimeUtil, which needs routeData.type to parse as an Int.
                    val msg = when (routeData.dataType) {
                        "1" -> "我近期也要去${routeData.name}出差，可否与你同行？"
                        "2" -> "我近期也想去${routeData.name}旅行，有机会可以一起哦！"
                        else -> TimeUtil.enterInvMessage(
                            routeData.to_time, routeData.type.toInt(), routeData.budget, routeData.name
                        )
                    }
                    otherUserInfo?.run {
                        ChatHelper.chat(
                            requireContext(), nick, imageMask, appKey, id, msg
                        )
                    }
                }
                // Re-renders even when no route matched, passing the id as joinID so any card with
                // that id is drawn as joined.
                otherUserInfo?.run {
                    renderViewPager(this, it)
                }
            }
        })

        // When automatic opening is already on, a tap here does nothing.
        binding.ivOpenMask.setStopFastClickListener {
            if (CommonInfo.openMaskAutoValue) {
                return@setStopFastClickListener
            }
            // Recorded before the permission check, so taps that end in the VIP prompt are marked
            // too.
            SupportUtil.mark(requireActivity(), "detail_mask")

            if (CommonInfo.canOpenMask(otherUserInfo?.id, otherUserInfo?.appKey)) {

                if (!CommonInfo.openMaskAutoValue) {
                    // The dialog asks once whether to open automatically from now on; either
                    // answer stores the choice as 1 or 0 and then opens.
                    PopUtil.createTextDialog(
                        requireActivity(),
                        "好的",
                        "以后是否自动揭面？",
                        layoutId = R.layout.dialog_normal,
                        onCancelClick = { doOpen() },
                        onRightBtnClick = { _, dialog ->
                            CommonInfo.setOpenMaskAuto(1)
                            dialog.dismiss()
                            doOpen()
                        }
                    ).apply {
                        // The cancel button gets its own listener, which stores 0, dismisses the
                        // dialog and opens.
                        findViewById<TextView>(R.id.btnCancel).run {
                            text = "不用了"
                            setOnClickListener {
                                CommonInfo.setOpenMaskAuto(0)
                                dismiss()
                                doOpen()
                            }
                        }
                    }.show()

                } else {
                    doOpen()
                }
            } else {
                // Without permission, doOpen takes the VIP-prompt branch.
                doOpen()
            }
        }
    }

    /**
     * Re-checks permission at open time; if allowed it runs the listener given to newInstance,
     * otherwise it posts true to showVipPop.
     */
    private fun doOpen() {
        if (CommonInfo.canOpenMask(otherUserInfo?.id, otherUserInfo?.appKey)) {
            openMaskClickListener.invoke()
        } else {
            otherUserInfoViewModel.showVipPop.postValue(true)
        }
    }


    /**
     * Confirming dismisses the dialog and asks the view model to unlock; the result returns
     * through unlockAlbumSuccess, which hides the overlay.
     */
    internal fun showUnlockAlbum(data: OtherUserInfo) {
        PopUtil.createTextDialog(
            requireContext(),
            "解锁",
            "需要花费${moneyTrans(data.unlockAlbumAmount)}糖果解锁相册",
            onRightBtnClick = { _, dialog ->
                dialog.dismiss()
                otherUserInfoViewModel.unlockAlbum()
            },
        ).show()
    }

    /**
     * With no videos, the compose view is hidden and left untouched; otherwise setContent replaces
     * any content from an earlier emission.
     */
    private fun renderComposePart(otherUserInfo: OtherUserInfo) {
        val list = otherUserInfo.videoList()
        val composeView = binding.cvVideo
        composeView.show(list.isNotEmpty())
        if (list.isEmpty()) {
            return
        }
        composeView.setContent {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)) {
                Spacer(modifier = Modifier.height(10.dp))
                // The header row's click behaviour comes from jumpToAlbumClickFactory, and the
                // weighted spacer pushes the trailing text and arrow to the end.
                Row(
                    modifier = Modifier.composed(factory = jumpToAlbumClickFactory(this@UserInfoAndDynamicFragment)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_album2),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    Text(
                        text = "个人视频",
                        style = MaterialTheme.textStyle.sp15.copy(
                            color = Color.Black, fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "查看更多", style = MaterialTheme.textStyle.sp13.copy(
                            color = Color(0xFFA8A8A8)
                        )
                    )
                    Image(
                        painter = painterResource(id = R.drawable.other_user_info_album_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.Inside,
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))

                // The row's items are produced by ViewerItemsBuilder from the same non-empty video
                // list.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    content = ViewerItemsBuilder(list, this@UserInfoAndDynamicFragment)
                )
            }
        }
    }

    private fun renderAlbum(album: List<AlbumItem>) {
        // Keeps only items of type 1, at most 10; for example, 15 items of which 12 have type 1
        // leaves the first 10 of those 12.
        val albumCutRight = album.filter { it.type == 1 }.take(10).toMutableList()
        // While the adapter is attached to the current list, later calls only replace its data;
        // the item decoration is added only once per list.
        adapter?.takeIf { binding.rvAlbum.adapter === it }?.run {
            setNewInstance(albumCutRight)
            return
        }
        // Checking the decoration count stops a second decoration being stacked when a new adapter
        // is built after an isOpen change.
        if (binding.rvAlbum.itemDecorationCount == 0) binding.rvAlbum.addItemDecoration(
            FirstMarginItemDecoration(
                20,
                5
            )
        )

        // A null isOpen is treated as false.
        AlbumAdapter(
            albumCutRight,
            otherUserInfoViewModel.isOpen.value ?: false,
            false
        ).also {
            binding.rvAlbum.adapter = it
            adapter = it
        }
    }


    /**
     * Route ids signed up for through enterSuccessId, kept for as long as this fragment instance
     * lives.
     */
    private val joinedSet: MutableSet<String> = HashSet()
    /**
     * Builds one page per route; for example, invitationOne 1 with isOneInvYet false and routes of
     * types "1" and "3" gives three pages: one-invitation, travel-style and invitation.
     */
    private fun renderViewPager(data: OtherUserInfo, joinID: String? = null) {

        otherUserInfo = data

        val routes = mutableListOf<OtherUserInfo.RouteData>()
        // otherUserInfo equals data at this point because of the assignment above.
        if (otherUserInfo?.invitationOne == 1 && !isOneInvYet) {

            val oneInv = OtherUserInfo.RouteData(oneInv = true)
            routes.add(oneInv)
        }
        routes.addAll(data.routeData)

        // With no routes and no one-invitation card, the whole route section is hidden and the
        // pager is not touched.
        if (routes.isEmpty()) {
            binding.llRoute.visibility = View.GONE
            return
        } else binding.llRoute.visibility = View.VISIBLE

        val list = mutableListOf<View>()
        // map is used only for its side effect of adding to list, so pages keep the order of
        // routes.
        routes.map {
            when {
                it.oneInv -> list.add(
                    makeOneInv(
                        it,
                        joinID = joinID
                    )
                )

                it.dataType == "1" || it.dataType == "2" -> list.add(
                    makeWorkAndTravel(
                        it,
                        joinID = joinID
                    )
                )
                else -> list.add(
                    makeInv(
                        it,

                        joinID = joinID
                    )
                )
            }
        }

        binding.vpRoute.apply {
            // Side padding is set only when there is more than one card; with a single card the
            // padding is not touched.
            if (list.size > 1) {
                setPaddingRelative(context.dip(20), 0, context.dip(25), 0)
            }

            // A new RouteAdapter is created on every render, with 15dp between pages and up to
            // three pages kept offscreen.
            adapter = RouteAdapter(list)
            pageMargin = context.dip(15)
            offscreenPageLimit = 3
        }
    }

    /**
     * Not-joined style, applied first to every sign-up button.
     */
    private fun setTvInts(tv: TextView) {
        tv.run {
            setBackgroundResource(R.drawable.bg_other_user_info_route_intrest)
            setTextColor(android.graphics.Color.parseColor("#ff333333"))
            text = "报名"
        }
    }

    /**
     * Joined style.
     */
    private fun setTvIntsYet(tv: TextView) {
        tv.run {
            setBackgroundResource(R.drawable.bg_other_user_info_route_intrest_yet)
            setTextColor(android.graphics.Color.parseColor("#ffffffff"))
            text = "已报名"
        }
    }

    /**
     * Starts as not joined and switches to joined when the id matches joinID, is in joinedSet, or
     * sign is non-zero.
     */
    private fun applyJoin(tv: TextView, check: OtherUserInfo.RouteData, joinID: String? = null) {
        setTvInts(tv)

        if (check.id == joinID || joinedSet.contains(check.id) || check.sign != 0) {
            setTvIntsYet(tv)
        }

        tv.setOnClickListener {
            // Clicks act only when the server has no sign-up and the id is not in joinedSet, so a
            // card already marked joined does nothing.
            if (check.sign == 0 && !joinedSet.contains(check.id)) {
                SupportUtil.mark(requireContext(), "profile_apply")
                val type = if (check.dataType == "1") {
                    "出差"
                } else if (check.dataType == "2") "旅行" else "邀约"
                // The second argument is true only for routes whose type is neither "1" nor "2",
                // and the type description is chosen the same way.
                invitationViewModel.catNumber(
                    requireActivity(),
                    check.dataType != "1" && check.dataType != "2",
                    check.group,
                    typeDesc = type,
                    adapterPosition = -4
                )
            }
        }
    }

    /**
     * The pronoun in both texts depends on sex == 2; tapping posts the current otherUserInfo,
     * which may be null, to event_jump_one_inv_create.
     */
    private fun makeOneInv(
        data: OtherUserInfo.RouteData,
        joinID: String? = null
    ): View {
        // Inflated against vpRoute for its layout params but not attached to it; RouteAdapter
        // handles the attaching.
        return layoutInflater.inflate(
            R.layout.item_other_user_info_one_inv,
            binding.vpRoute, false
        ).apply {
            findViewById<TextView>(R.id.tv_des).run {

                text =
                    "主动向${if (otherUserInfo?.sex == 2) "她" else "他"}发起一对一邀约更容易成功噢"
            }

            findViewById<TextView>(R.id.tv_inv).run {

                text = "约${if (otherUserInfo?.sex == 2) "她" else "他"}"
                setOnClickListener {
                    SupportUtil.mark(requireContext(), "one_on_one_invitation")
                    with(EventBus.getInstance()) {
                        with<OtherUserInfo?>("event_jump_one_inv_create").postValue(otherUserInfo)
                    }
                }
            }
        }
    }

    /**
     * Card for invitation routes, with sign-up button, place, formatted time and budget.
     */
    private fun makeInv(
        data: OtherUserInfo.RouteData, joinID: String? = null
    ): View {
        return layoutInflater.inflate(
            R.layout.item_other_user_info_route_inv,
            binding.vpRoute, false
        ).apply {
            findViewById<TextView>(R.id.tv_join).run {
                applyJoin(this, data, joinID)
            }

            findViewById<TextView>(R.id.tv_location).run {
                text = data.name
            }

            findViewById<TextView>(R.id.tv_time).run {
                // Any exception while formatting falls back to the raw to_time text.
                text = try {
                    TimeUtil.findFormat(data.to_time)
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.to_time
                }
            }

            findViewById<TextView>(R.id.tv_money).run {
                // budget is parsed as a number; "0" or "-1" shows the unlimited label, while "500"
                // shows 500.
                text = if (data.budget.toDouble() <= 0) {
                    "不限"
                } else data.budget
            }
        }
    }

    /**
     * Card for types "1" and "2"; it has no budget, and the time is shown as the day produced by
     * TimeUtil.timeHowDay followed by a suffix.
     */
    private fun makeWorkAndTravel(
        data: OtherUserInfo.RouteData,
        joinID: String? = null
    ): View {
        return layoutInflater.inflate(
            R.layout.item_other_user_info_route,
            binding.vpRoute, false
        ).apply {
            findViewById<TextView>(R.id.tv_join).run {
                applyJoin(this, data, joinID)
            }
            findViewById<TextView>(R.id.tv_location).run {
                text = data.name
            }

            findViewById<TextView>(R.id.tv_time).run {
                // If TimeUtil throws, the raw to_time is shown with the same suffix.
                text = try {
                    val day = TimeUtil.timeHowDay(data.to_time)
                    "${day}出发"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "${data.to_time}出发"
                }
            }
        }
    }
}

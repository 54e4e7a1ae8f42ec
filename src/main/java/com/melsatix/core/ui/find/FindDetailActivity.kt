/*
 * Shows one place's details and the list of users who checked in there. onLoad copies the
 * launching intent's extras into the view model and returns it as the screen's loading model.
 * onBindAfter binds that model to the layout, wires the check-in button and finishes the screen
 * when a close event arrives. subscribeUI reacts to view model output: it offers a VIP dialog when
 * the user is not at the place, and on the first data emission it loads the map image and builds
 * the list adapter. Later emissions are passed to that adapter, and its load-more callback
 * requests the next page.
 */
package com.melsatix.core.ui.find

import android.graphics.Color
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsatix.core.R
import com.melsatix.core.bean.FindUserInfo
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityFindDetailBinding
import com.melsatix.core.databinding.ItemFindDetailUserListBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.DataBindingAdapter
import com.melsatix.core.ui.adapter.NoLoadEndLoadMoreView
import com.melsatix.core.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.FindDetailViewModel
import com.melsatix.core.viewmodel.FindDetailViewModelFactory
import org.jetbrains.anko.startActivity

class FindDetailActivity : BaseStatusViewBindingActivity<ActivityFindDetailBinding>() {

    /**
     * One factory-built instance is returned from onLoad, bound to the layout and observed below,
     * so all three share its state.
     */
    private val findDetailViewModel: FindDetailViewModel by viewModels { FindDetailViewModelFactory() }


    override fun getLayoutId(): Int = R.layout.activity_find_detail

    override fun onLoad(): BaseLoadingViewModel {
        SupportUtil.mark(this, "tour_places")
        // Missing string extras fall back to defaults, so an absent "distance" becomes "0km".
        // Missing lat, lng and type become 0.0, 0.0 and 0. The "code" extra is stored in gdCode.
        intent?.let {
            findDetailViewModel.name = it.getStringExtra("name") ?: "未知"
            findDetailViewModel.address = it.getStringExtra("address") ?: "未知"
            findDetailViewModel.distance = it.getStringExtra("distance") ?: "0km"
            findDetailViewModel.bg = it.getStringExtra("bg") ?: ""
            findDetailViewModel.gdCode = it.getStringExtra("code") ?: ""
            findDetailViewModel.pName = it.getStringExtra("pName") ?: ""
            findDetailViewModel.cityName = it.getStringExtra("cityName") ?: ""
            findDetailViewModel.adName = it.getStringExtra("adName") ?: ""
            findDetailViewModel.lat = it.getDoubleExtra("lat", 0.0)
            findDetailViewModel.lng = it.getDoubleExtra("lng", 0.0)
            findDetailViewModel.type = it.getIntExtra("type", 0)
        }


        return findDetailViewModel
    }

    override fun activityTitle(): String {
        // Falls back to a different default than the name stored in onLoad.
        return intent?.getStringExtra("name") ?: "详情"
    }

    override fun onBindAfter() {

        binding.findDetailViewModel = findDetailViewModel


        binding.btMark.setOnClickListener {
            SupportUtil.mark(this, "place_detail_checkin")
            // The outcome comes back through notInPlace or the close event observed below.
            findDetailViewModel.mark()
        }

        // The payload is ignored, so any posted value, true or false, finishes this screen; the
        // observer is tied to this activity's lifecycle.
        EventBus.getInstance().with<Boolean>("event_mark_success_close_activity")
            .observe(this) {
                finish()
            }
    }

    override fun subscribeUI() {

        // Confirming the dialog opens the VIP screen with the success and failure keys it should
        // report under.
        findDetailViewModel.notInPlace.observe(this) {
            SupportUtil.mark(this, "vip_checkin_popup")
            SupportUtil.createDialogWithDiamondIcon(this, "漫游打卡", "热门地点漫游打卡，加油机会倍增") {
                startActivity<DiamondVipActivity>(
                    "successKey" to "vip_checkin_paid",
                    "failKey" to "vip_checkin_failed"
                )
            }.show()
        }

        findDetailViewModel.data.observe(this) { data ->
            if (!data.loadMore) {
                Glide.with(binding.ivMap).load(data.data!!.imageUrl).transform(GlideRoundTransform(10))
                    .into(binding.ivMap)
            }


            // Once an adapter exists, each emission goes to it with its loadMore flag and the
            // observer returns, so the decoration and setup below run only on the first emission;
            // running them again would stack another decoration.
            binding.rvInUserList.adapter?.let {
                (it as DataBindingAdapter<FindUserInfo, *>).setLoadData(LoadData(data.loadMore, data.data!!.userList))
                return@observe
            }


            binding.rvInUserList.addItemDecoration(ColorItemDecoration(10, Color.parseColor("#F7F4F8")))

            // 19 is the item's data binding variable id
            val adapter =
                object : DataBindingAdapter<FindUserInfo, ItemFindDetailUserListBinding>(
                    19,
                    R.layout.item_find_detail_user_list,
                    data.data!!.userList
                ) {

                    init {
                        // With an empty first list, the empty view set below is shown instead.
                        setUseEmpty(true)
                    }

                    override fun convert(
                        holder: BaseDataBindingHolder<ItemFindDetailUserListBinding>,
                        item: FindUserInfo
                    ) {
                        // 20 is the binding variable id of the place type
                        holder.dataBinding?.setVariable(20, findDetailViewModel.type)
                        holder.itemView.setOnClickListener {

                            SupportUtil.mark(this@FindDetailActivity, "place_detail_user")
                            // Tapping one's own entry records the mark but opens nothing.
                            if (CommonInfo.isSelf(item.appKey)) {
                                return@setOnClickListener
                            }
                            OtherUserInfoActivity.start(
                                this@FindDetailActivity,
                                item.id,
                                sex = item.sex,
                                nick = item.nick
                            )
                        }

                        super.convert(holder, item)
                    }
                }

            binding.rvInUserList.adapter = adapter
            // Paging starts only once the first page fills the list, and the custom view is shown
            // while loading.
            adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            adapter.loadMoreModule.loadMoreView = NoLoadEndLoadMoreView()
            adapter.setEmptyView(R.layout.find_empty_view)
            adapter.loadMoreModule.setOnLoadMoreListener {
                // true asks for the next page, which returns with loadMore set and is handed to
                // the existing adapter.
                findDetailViewModel.getDetail(true)
            }

        }


    }
}

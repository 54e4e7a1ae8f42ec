/*
 * Shows a place's detail screen and the users listed at that place. onLoad copies the place fields
 * from the launching intent into FindDetailViewModel and hands it to the base activity.
 * onBindAfter wires the check-in button and a bus event that closes the screen. subscribeUI reacts
 * to the view model: notInPlace opens a VIP dialog, and each data emission either builds the paged
 * user list or feeds the existing adapter. Load-more calls getDetail(true), whose result comes
 * back through the same data stream.
 */
package com.melsatix.common.ui.find

import android.graphics.Color
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindUserInfo
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityFindDetailBinding
import com.melsatix.common.databinding.ItemFindDetailUserListBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.DataBindingAdapter
import com.melsatix.common.ui.adapter.NoLoadEndLoadMoreView
import com.melsatix.common.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.FindDetailViewModel
import com.melsatix.common.viewmodel.FindDetailViewModelFactory
import org.jetbrains.anko.startActivity

class FindDetailActivity : BaseStatusViewBindingActivity<ActivityFindDetailBinding>() {

    private val findDetailViewModel: FindDetailViewModel by viewModels {
        FindDetailViewModelFactory()
    }
    override fun getLayoutId(): Int =
        R.layout.activity_find_detail

    override fun onLoad(): BaseLoadingViewModel {
        SupportUtil.mark(this,"tour_places")
        // A missing extra falls back to a default, so a launch carrying only a name still gets
        // distance "0km", coordinates 0.0/0.0 and type 0.
        intent?.let {
            findDetailViewModel.name = intent.getStringExtra("name") ?: "未知"
            findDetailViewModel.address = intent.getStringExtra("address") ?: "未知"
            findDetailViewModel.distance = intent.getStringExtra("distance") ?: "0km"
            findDetailViewModel.bg = intent.getStringExtra("bg") ?: ""
            findDetailViewModel.gdCode = intent.getStringExtra("code") ?: ""
            findDetailViewModel.pName = intent.getStringExtra("pName") ?: ""
            findDetailViewModel.cityName = intent.getStringExtra("cityName") ?: ""
            findDetailViewModel.adName = intent.getStringExtra("adName") ?: ""
            findDetailViewModel.lat = intent.getDoubleExtra("lat", 0.0)
            findDetailViewModel.lng = intent.getDoubleExtra("lng", 0.0)
            findDetailViewModel.type = intent.getIntExtra("type", 0)
        }
        return findDetailViewModel
    }

    override fun activityTitle(): String {
        // The title comes from the same "name" extra, with its own fallback.
        return intent?.getStringExtra("name") ?: "详情"
    }


    override fun onBindAfter() {
        binding.findDetailViewModel = findDetailViewModel
        binding.btMark.setOnClickListener {
            SupportUtil.mark(this,"place_detail_checkin")
            findDetailViewModel.mark()
        }
        // Any Boolean posted on this key closes the screen, whatever its value.
        EventBus.getInstance().with<Boolean>("event_mark_success_close_activity").observe(this){
            finish()
        }
    }

    override fun subscribeUI() {
        // Each notInPlace emission shows a new dialog. Confirming it opens DiamondVipActivity with
        // the success and fail keys.
        findDetailViewModel.notInPlace.observe(this){
            SupportUtil.mark(this,"vip_checkin_popup")
            SupportUtil.createDialogWithDiamondIcon(this,"漫游打卡","热门地点漫游打卡，加油机会倍增"){
                startActivity<DiamondVipActivity>("successKey" to "vip_checkin_paid","failKey" to "vip_checkin_failed")
            }.show()
        }
        findDetailViewModel.data.observe(this) {
            // The map image is loaded only for a first-page result; load-more pages leave it as it
            // is. A null data here would throw on the !!.
            if(!it.loadMore) {
                Glide.with(binding.ivMap).load(it.data!!.imageUrl)
                    .transform(GlideRoundTransform(10))
                    .into(binding.ivMap)
            }
            // When an adapter already exists, the page goes to setLoadData with its loadMore flag.
            // apply returns the adapter, so a non-null mAdapter means the page has been handled.
            var mAdapter = binding.rvInUserList.adapter?.let { adapter ->
                (adapter as DataBindingAdapter<FindUserInfo, ItemFindDetailUserListBinding>).apply {
                    setLoadData(LoadData(it.loadMore, it.data!!.userList))
                }
            }
            // This runs only on the first emission, so the item decoration is added once and not
            // stacked on each reload.
            if (mAdapter == null) {
                binding.rvInUserList.addItemDecoration(
                    ColorItemDecoration(
                        10,
                        Color.parseColor("#F7F4F8")
                    )
                )
                // 19 and 20 are the data binding variable ids for the item and its type
                mAdapter = object :
                    DataBindingAdapter<FindUserInfo, ItemFindDetailUserListBinding>(
                        19,
                        R.layout.item_find_detail_user_list,
                        it.data!!.userList
                    ) {
                    init {
                        // With isUseEmpty set, the find_empty_view layout set below is shown when
                        // the user list is empty.
                        isUseEmpty = true

                    }

                    override fun convert(
                        holder: BaseDataBindingHolder<ItemFindDetailUserListBinding>,
                        item: FindUserInfo
                    ) {
                        // The place type is set on every row before super.convert binds the row.
                        holder.dataBinding?.setVariable(20,findDetailViewModel.type)
                        holder.itemView.setOnClickListener {
                            SupportUtil.mark(this@FindDetailActivity,"place_detail_user")
                            // Tapping the current user's own entry does nothing.
                            if (CommonInfo.isSelf(item.appKey)) {
                                return@setOnClickListener
                            }
                            OtherUserInfoActivity.start(this@FindDetailActivity, item.id,null, item.sex, item.nick)
                        }
                        super.convert(holder, item)
                    }
                }
                binding.rvInUserList.adapter = mAdapter
                mAdapter.apply {
                    // No automatic load-more when the first page does not fill the screen.
                    loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                    loadMoreModule.loadMoreView = NoLoadEndLoadMoreView()
                    setEmptyView(R.layout.find_empty_view)
                    // Each load-more request calls getDetail(true). Its result returns through
                    // data with loadMore set and goes to the existing-adapter branch above.
                    loadMoreModule.setOnLoadMoreListener {
                        findDetailViewModel.getDetail(true)
                    }
                }
            }
        }

    }


}

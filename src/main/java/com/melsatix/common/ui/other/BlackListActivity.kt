/*
 * Shows the block list in a RecyclerView, paged through BlackListViewModel. The data observer
 * builds the adapter on the first emission and feeds later pages into it. The delSuccess observer
 * gets the adapter position of an unblocked entry. Both keep the "black_list" string set in
 * "meet_you_sp" in step with the list.
 */
package com.melsatix.common.ui.other

import android.content.Context
import androidx.activity.viewModels
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsatix.common.BR
import com.melsatix.common.R
import com.melsatix.common.bean.BlackItem
import com.melsatix.common.databinding.ActivityBlackListBinding
import com.melsatix.common.databinding.ItemBlackListBinding
import com.melsatix.common.ui.adapter.DataBindingAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.viewmodel.BlackListViewModel
import com.melsatix.common.viewmodel.BlackListViewModelFactory

/**
 * Data   : 黑名单
 */
class BlackListActivity : BaseStatusViewBindingActivity<ActivityBlackListBinding>() {

    val blackListViewModel: BlackListViewModel by viewModels { BlackListViewModelFactory() }
    override fun getLayoutId(): Int = R.layout.activity_black_list


    lateinit var dataBindingAdapter: DataBindingAdapter<BlackItem, ItemBlackListBinding>

    override fun subscribeUI() {
        val sp = getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE)
        blackListViewModel.delSuccess.observe(this, {
            //删除本地化异常用户
            val old = HashSet(sp.getStringSet("black_list", HashSet())!!)
            // Reads the appKey before removeAt below; the other order would hit the wrong row.
            old.remove(dataBindingAdapter.data[it].appKey)
            sp.edit().putStringSet("black_list", old).commit()

            dataBindingAdapter.removeAt(it)
        })
        blackListViewModel.data.observe(this, {
            //如果本地黑名单为空 删除本地化异常用户
            if (!it.loadMore && it.data.isNullOrEmpty()){
                sp.edit().putStringSet("black_list", HashSet()).commit()
            }

            // The adapter is built once; after that each result goes to setLoadData.
            if (binding.rvBlack.adapter == null) {
                val list = it.data as List<BlackItem>
                dataBindingAdapter = object : DataBindingAdapter<BlackItem, ItemBlackListBinding>(BR.blackItem, R.layout.item_black_list, list) {
                    init {
                        isUseEmpty = true
                    }

                    override fun convert(holder: BaseDataBindingHolder<ItemBlackListBinding>, item: BlackItem) {
                        super.convert(holder, item)
                        // adapterPosition is read at click time, so delSuccess gets the row's
                        // current index.
                        holder.dataBinding?.tvCancel?.setOnClickListener { _ ->
                            blackListViewModel.delBlack(item.id, holder.adapterPosition)
                        }
                    }

                }
                binding.rvBlack.adapter = dataBindingAdapter
                dataBindingAdapter.setEmptyView(R.layout.black_list_empty_view)
                // Reaching the end requests the next page with loadMore true.
                dataBindingAdapter.loadMoreModule.setOnLoadMoreListener {
                    blackListViewModel.getBlackList(true)
                }
            } else {
                (binding.rvBlack.adapter as DataBindingAdapter<BlackItem, ItemBlackListBinding>).setLoadData(it)
            }
        })
    }

    override fun activityTitle(): String = "黑名单"
    override fun onBindAfter() {
    }

    override fun onLoad(): BaseLoadingViewModel = blackListViewModel

}

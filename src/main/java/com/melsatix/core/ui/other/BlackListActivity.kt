/*
 * Shows a paged list of blocked items supplied by BlackListViewModel and lets the user remove
 * entries. The first LoadData emission builds the adapter with an empty view and a load-more
 * listener; later emissions go to setLoadData on that same adapter. Tapping a row's cancel button
 * asks the view model to delete that item by id and position. A successful delete then removes the
 * item's appKey from the "black_list" set in shared preferences and removes the row.
 */
package com.melsatix.core.ui.other

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsatix.core.R
import com.melsatix.core.bean.BlackItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.databinding.ActivityBlackListBinding
import com.melsatix.core.databinding.ItemBlackListBinding
import com.melsatix.core.ui.adapter.DataBindingAdapter
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.viewmodel.BlackListViewModel
import com.melsatix.core.viewmodel.BlackListViewModelFactory

class BlackListActivity :BaseStatusViewBindingActivity<ActivityBlackListBinding>(){
    override fun activityTitle() = "黑名单"
    /**
     * Created through its factory; onLoad hands this same instance to the base class.
     */
    private val blackListViewModel by viewModels<BlackListViewModel> { BlackListViewModelFactory() }
    private lateinit var dataBindingAdapter: DataBindingAdapter<BlackItem,ItemBlackListBinding>

    override fun onBindAfter() {

    }

    override fun onLoad(): BaseLoadingViewModel {
        return blackListViewModel
    }

    override fun subscribeUI() {
        val sp = getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE)
        // The emitted Int is the adapter position passed to delBlack, so the appKey must be read
        // before removeAt shifts the later rows down.
        blackListViewModel.delSuccess.observe(this,object : Observer<Int>{
            override fun onChanged(integer: Int) {
                // Copy the set; the instance returned by SharedPreferences must not be modified
                val stringSet = HashSet(sp.getStringSet("black_list", hashSetOf())!!)
                stringSet.remove(dataBindingAdapter.data[integer].appKey)
                // commit writes synchronously, so the set on disk is updated before the row
                // disappears.
                sp.edit().putStringSet("black_list",  stringSet).commit()

                dataBindingAdapter.removeAt(integer)
            }

        })


        blackListViewModel.data.observe(this,object : Observer<LoadData>{
            override fun onChanged(loadData: LoadData) {
                // A null adapter marks the first emission, which builds the adapter; every later
                // page reuses it.
                if (binding.rvBlack.adapter != null){
                    (binding.rvBlack.adapter as DataBindingAdapter<BlackItem, *>).setLoadData(loadData)
                }else {
                    dataBindingAdapter = object : DataBindingAdapter<BlackItem, ItemBlackListBinding>(
                        5,
                        R.layout.item_black_list,
                        loadData.data
                    ) {
                        init {
                            setUseEmpty(true)
                        }

                        override fun convert(
                            holder: BaseDataBindingHolder<ItemBlackListBinding>,
                            item: BlackItem
                        ) {
                            super.convert(holder, item)
                            // adapterPosition is read when the click happens, so it reflects rows
                            // already removed above this one.
                            holder.dataBinding?.tvCancel?.setOnClickListener {
                                blackListViewModel.delBlack(item.id,holder.adapterPosition)
                            }
                        }
                    }.apply {
                        // 初始化空布局 设置 rcv
                        binding.rvBlack.adapter = this
                        setEmptyView(R.layout.black_list_empty_view)
                        // 添加加载更多监听事件
                        loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                            override fun onLoadMore() {
                                // Each load-more event asks the view model for more data, which
                                // arrives again through the data observer.
                                blackListViewModel.getBlackList(true)
                            }

                        })
                    }
                }

            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_black_list
}

/*
 * Shows one user's feed of DynamicItem entries in a paged list, driven by DynamicViewModel.
 * newInstance packs the arguments, and onCreate copies them into the view model before onInit
 * hands that view model to the base fragment. subscribeUi observes two LiveData streams. On the
 * first dataList emission it builds the adapter and wires load-more, item-tap and delete handlers;
 * later emissions go to setLoadData. A delete passes from a confirm dialog to the view model,
 * which posts a position on del, and the del observer then removes that row.
 */
package com.melsatix.common.ui.user.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.melsatix.common.R
import com.melsatix.common.bean.DynamicItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.databinding.FragmentDynamicFragmentBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.DynamicAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.viewmodel.DynamicViewModel
import com.melsatix.common.viewmodel.DynamicViewModelFactory
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem

class DynamicFragment : BaseStatusFragment<FragmentDynamicFragmentBinding>() {

    companion object {
        fun newInstance(
            id: String,
            areSelf: Boolean,
            imageIcon: String? = null,
            nick: String? = null,
            uid: String? = null,
            chatKey: String? = null,
            rvHeight: Int? = null
        ): DynamicFragment {
            val fragment = DynamicFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("areSelf", areSelf)
            // nick, uid, chatKey and rvHeight are stored only when imageIcon is non-null.
            // Otherwise onCreate leaves those view model fields unset, and rvHeight reads back as
            // 0.
            if (imageIcon != null) {
                bundle.putString("imageIcon", imageIcon)
                bundle.putString("nick", nick)
                bundle.putString("uid", uid)
                bundle.putString("chatKey", chatKey)
                bundle.putInt("rvHeight", rvHeight ?: 0)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutId: Int = R.layout.fragment_dynamic_fragment

    /**
     * The view model is scoped to this fragment and built by DynamicViewModelFactory.
     */
    private val dynamicViewModel: DynamicViewModel by viewModels { DynamicViewModelFactory() }

    private var rvHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments bundle, nothing is copied and the view model keeps its own defaults.
        arguments?.let {
            it.getString("id")?.let { id ->
                dynamicViewModel.id = id
            }
            // getBoolean returns false when the key is missing, so areSelf is always overwritten
            // here.
            dynamicViewModel.areSelf = it.getBoolean("areSelf")
            it.getString("imageIcon")?.let { imageIcon ->
                dynamicViewModel.imageIcon = imageIcon
            }
            it.getString("nick")?.let { nick ->
                dynamicViewModel.nick = nick
            }
            it.getString("uid")?.let { uid ->
                dynamicViewModel.uid = uid
            }
            it.getString("chatKey")?.let { chatKey ->
                dynamicViewModel.chatKey = chatKey
            }
            rvHeight = it.getInt("rvHeight",0)

        }
    }

    override fun onInit(): BaseLoadingViewModel {
        // A positive height overrides the list height from the layout; 0 keeps the layout's
        // height. For example, rvHeight 600 fixes the list at 600 pixels.
        if (rvHeight > 0) {
            binding.rvDynamic.layoutParams = binding.rvDynamic.layoutParams.apply {
                height = rvHeight
            }
        }

        return dynamicViewModel
    }

    /**
     * This stays null until the first dataList emission, and that null check decides between
     * building the adapter and updating it.
     */
    private var adapter: DynamicAdapter? = null
    override fun subscribeUi() {
        super.subscribeUi()
        dynamicViewModel.del.observe(this.viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                adapter?.let {
                    // del carries the adapter position of the deleted item. The row is removed
                    // from the adapter's list before notifyItemRemoved, so only that row is
                    // animated out.
                    it?.data?.removeAt(integer)
                }
                adapter?.notifyItemRemoved(integer)
            }
        })
        dynamicViewModel.dataList.observe(this.viewLifecycleOwner, object : Observer<LoadData<List<DynamicItem>>> {
            override fun onChanged(data: LoadData<List<DynamicItem>>) {
                // Only a first-page load that returns null or empty data posts the view model id
                // on the "event_user_dynamic_empty" channel, so listeners can tell which feed is
                // empty. An empty load-more page posts nothing.
                if (!data.loadMore) {
                    if (data?.data.isNullOrEmpty()) {
                        EventBus.instance.with<String>("event_user_dynamic_empty").postValue(dynamicViewModel.id)
                    }
                }
                adapter?.let {
                    adapter?.setLoadData(data)
                } ?: run {
                    // The adapter gets a mutable copy of the first page, which lets the del
                    // observer remove items from it.
                    adapter = DynamicAdapter(data.data?.toMutableList(), dynamicViewModel.areSelf)
                    binding.rvDynamic.adapter = adapter
                    adapter!!.setEmptyView(R.layout.user_dynamic_empty)

                    // Reaching the end of the list asks the view model for the next page by
                    // passing true.
                    adapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                        override fun onLoadMore() {
                            dynamicViewModel.getData(true)
                        }
                    })

                    adapter!!.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val item: DynamicItem = adapter!!.data[position]
                            // Only item types 3 and 4 open the viewer, always with a single item
                            // at index 0. An item with no video opens as type 1 using maskPath,
                            // else path, else "". For example, video null, maskPath null and path
                            // "a.jpg" gives (1, "a.jpg"). Any other item opens as type 2 with its
                            // video.
                            if (item.itemType == 3 || item.itemType ==4) {
                                MediaViewer.with(requireContext())
                                    .setDataList(
                                        mutableListOf(
                                            ViewerItem(
                                                when {
                                                    item.video.isNullOrEmpty() -> 1
                                                    else -> 2
                                                },
                                                when {
                                                    item.video.isNullOrEmpty() -> {
                                                        item.maskPath
                                                            ?: item.path ?: ""
                                                    }
                                                    else -> item.video
                                                }
                                            )
                                        )
                                    )
                                    .setAreSelf(dynamicViewModel.areSelf)
                                    .setCurrent(0)
                                    .show()
                            }
                        }
                    })

                    adapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                        override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val item: DynamicItem = adapter!!.data[position]
                            // Only the iv_more child is handled. The dialog asks whether to delete
                            // this post, and confirming passes the row position and the item id to
                            // delDynamic. The row disappears only when the view model posts that
                            // position on del.
                            when (view.id) {
                                R.id.iv_more -> {
                                    PopUtil.createNormalDialog(requireContext(), "是否删除这条动态") {
                                        dynamicViewModel.delDynamic(position, item.id.toString())
                                    }.show()
                                }
                            }
                        }
                    })
                }
            }
        })
    }

}

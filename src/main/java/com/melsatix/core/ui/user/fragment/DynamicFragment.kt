/*
 * Shows one user's dynamic posts in a RecyclerView. onCreate copies the fragment arguments into
 * DynamicViewModel, and onInit can override the list height. subscribeUi then observes two
 * streams: dataList creates the DynamicAdapter on its first emission and passes every later
 * emission to it, while del removes a row by index. Tapping a media item opens MediaViewer.
 * Tapping the more icon asks for confirmation before calling delDynamic.
 */
package com.melsatix.core.ui.user.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.melsatix.core.R
import com.melsatix.core.databinding.FragmentDynamicFragmentBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.DynamicAdapter
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.viewmodel.DynamicViewModel
import com.melsatix.core.viewmodel.DynamicViewModelFactory

class DynamicFragment : BaseStatusFragment<FragmentDynamicFragmentBinding>() {

    override val layoutId: Int = R.layout.fragment_dynamic_fragment

    private val dynamicViewModel by viewModels<DynamicViewModel> { DynamicViewModelFactory() }
    /**
     * Null until the first dataList emission; both observers and the click listeners reach the
     * list through this field.
     */
    private var adapter: DynamicAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.let {
            // Each string argument is applied only when present, so a missing key keeps the view
            // model's own value; a missing areSelf reads as false.
            bundle.getString("id")?.let { dynamicViewModel.id = it }
            bundle.getBoolean("areSelf").let { dynamicViewModel.areSelf = it }
            bundle.getString("imageIcon")?.let { dynamicViewModel.imageIcon = it }
            bundle.getString("nick")?.let { dynamicViewModel.nick = it }
            bundle.getString("uid")?.let { dynamicViewModel.uid = it }
            bundle.getString("chatKey")?.let { dynamicViewModel.chatKey = it }
            rvHeight = bundle.getInt("rvHeight", 0)
        }
    }

    /**
     * Zero or less keeps the layout's own height; onCreate sets it and onInit reads it.
     */
    private var rvHeight = 0

    override fun onInit(): BaseLoadingViewModel {
        // A positive value such as 600 replaces the list height with 600 px; reassigning
        // layoutParams makes the view lay out again.
        if (rvHeight > 0) {
            binding.rvDynamic.layoutParams.apply {
                height = rvHeight
                binding.rvDynamic.layoutParams = this
            }
        }
        return dynamicViewModel
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // The value is a row index; removing it from the adapter's list and notifying only that
        // row shifts later rows up by one.
        dynamicViewModel.del.observe(viewLifecycleOwner, {
            adapter?.data?.removeAt(it)
            adapter?.notifyItemRemoved(it)
        })
        dynamicViewModel.dataList.observe(viewLifecycleOwner, { data ->
            if (!data.loadMore && (data.data.isNullOrEmpty())) {
                EventBus.getInstance().with<String>("event_user_dynamic_empty")
                    .postValue(dynamicViewModel.id)
            }
            // Only the first emission builds the adapter; every later one, first page or
            // load-more, goes through setLoadData.
            if (adapter != null) {
                adapter?.setLoadData(data)
            } else {
                adapter = DynamicAdapter(data.data, dynamicViewModel.areSelf)
                binding.rvDynamic.adapter = adapter
                adapter?.run {
                    setEmptyView(R.layout.user_dynamic_empty)
                    // Reaching the end of the list asks the view model for the next page, with
                    // loadMore set to true.
                    loadMoreModule
                        .setOnLoadMoreListener { dynamicViewModel.getData(true) }
                    setOnItemClickListener { _, _, position ->
                        val item = this@DynamicFragment.adapter!!.data[position]
                        // Only item types 3 and 4 open the viewer. Its single entry uses kind 2
                        // with the video when the video is non-empty. Otherwise it uses kind 1
                        // with maskPath, then path, then an empty string.
                        when (item.itemType) {
                            3, 4 -> {
                                MediaViewer.with(requireContext())
                                    .setDataList(mutableListOf(ViewerItem(if (!item.video.isNullOrEmpty()) 2 else 1, if (!item.video.isNullOrEmpty()) item.video else (item.maskPath
                                        ?: item.path ?: ""))))
                                    .setAreSelf(dynamicViewModel.areSelf)
                                    .setCurrent(0)
                                    .show()
                            }
                        }
                    }
                    setOnItemChildClickListener { _, view, position ->
                        val item = this@DynamicFragment.adapter!!.data[position]
                        // Only the more icon reacts; confirming passes the row position and the
                        // item id as a string to delDynamic.
                        when (view.id) {
                            R.id.iv_more -> {
                                PopUtil.createNormalDialog(
                                    requireContext(),
                                    "是否删除这条动态",
                                    positiveAction = {
                                        dynamicViewModel.delDynamic(position, item.id.toString())
                                    }
                                ).show()
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * id and areSelf are always stored. nick, uid, chatKey and rvHeight are stored only when
         * imageIcon is non-null, so they are dropped without it. A null rvHeight is stored as 0.
         */
        fun newInstance(
            id: String,
            areSelf: Boolean,
            imageIcon: String? = null,
            nick: String? = null,
            uid: String? = null,
            chatKey: String? = null,
            rvHeight: Int? = null
        ): DynamicFragment {
            val dynamicFragment = DynamicFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("areSelf", areSelf)
            imageIcon?.let {
                bundle.putString("imageIcon", imageIcon)
                bundle.putString("nick", nick)
                bundle.putString("uid", uid)
                bundle.putString("chatKey", chatKey)
                bundle.putInt("rvHeight", rvHeight ?: 0)
            }
            dynamicFragment.arguments = bundle
            return dynamicFragment
        }
    }
}

/*
 * Shows the notification list in a swipe-to-refresh RecyclerView fed by a NotificationViewModel
 * shared with the host activity, and on creation offers a dialog to open settings when
 * notifications are off. onInit wires the refresh gesture and two LiveData observers: one mirrors
 * the refreshing flag onto the spinner, and the other builds the adapter on the first emission and
 * passes later data into it. Tapping a row opens a screen chosen by the item's type.
 */
package com.melsatix.common.ui.message.notification

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.NotificationItem
import com.melsatix.common.databinding.FragmentNotificationBinding
import com.melsatix.common.databinding.ItemFragmentNotificationBinding
import com.melsatix.common.ui.adapter.DataBindingAdapter
import com.melsatix.common.ui.adapter.NoLoadEndLoadMoreView
import com.melsatix.common.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.find.task.FindTaskDetailActivity
import com.melsatix.common.ui.find.task.MyPackageTaskActivity
import com.melsatix.common.ui.find.task.SendFindTaskActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.NotificationViewModel
import com.melsatix.common.viewmodel.NotificationViewModelFactory
import org.jetbrains.anko.support.v4.startActivity

class NotificationFragment : BaseStatusFragment<FragmentNotificationBinding>() {

    /**
     * Scoped to the activity, so the fragment and the activity's other users share one instance,
     * and its data survives the fragment being recreated.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels { NotificationViewModelFactory() }

    override val layoutId: Int = R.layout.fragment_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog needs an activity context, so when lastAty is null no prompt is shown at all.
        if (!SupportUtil.isNotificationEnabled(MeetYouApplication.instance)) {
            MeetYouApplication.instance.lastAty?.let {
                PopUtil.createTextDialog(
                    it,
                    "确定",
                    "未开启通知权限，前往设置打开通知？",
                    cancelable = true
                ) { _, dialog ->
                    SupportUtil.gotoSet(it.applicationContext)
                    dialog.dismiss()
                }.show()
            }
        }
    }

    /**
     * 初始化
     */
    override fun onInit(): BaseLoadingViewModel {

        binding.srlRefresh.setColorSchemeResources(R.color.colorPrimary)
        // A manual pull reloads from the network; the spinner is then driven by
        // notificationRefreshing rather than by the gesture itself.
        binding.srlRefresh.setOnRefreshListener {
            notificationViewModel.netLoad()
        }

        notificationViewModel.notificationRefreshing.observe(viewLifecycleOwner, { refreshing ->
            binding.srlRefresh.setRefreshing(refreshing)
        })

        notificationViewModel.notification.observe(viewLifecycleOwner, { data ->

            if (!data.loadMore) {
                notificationViewModel.setNotificationAllRead()
            }
            // The adapter decides between the two paths: the first emission for this view builds
            // it, and later emissions go through setLoadData with goneLoadMore set.
            val notificationAdapter = binding.rvNotification.adapter

            if (notificationAdapter == null) {
                val adapter = DataBindingAdapter<NotificationItem, ItemFragmentNotificationBinding>(
                    38,
                    R.layout.item_fragment_notification,
                    data.data
                )

                adapter.setOnItemClickListener { _, _, position ->
                    val item = adapter.data[position]
                    // Types 4 and 5 do nothing on tap, 15 to 17 open task screens, and every other
                    // type opens the user profile for nUid.
                    when (item.type) {
                        4, 5 -> {
                        }
                        15 -> {
                            startActivity<SendFindTaskActivity>()
                        }
                        16 -> {
                            FindTaskDetailActivity.detailByID(requireActivity(), item.nUid)
                        }
                        17 -> {
                            startActivity<MyPackageTaskActivity>()
                        }

                        else -> {
                            // A numeric nUid of 0 or below stops here, but a non-numeric one only
                            // logs the exception and still opens the profile, e.g. "0" returns
                            // while "abc" proceeds.
                            try {
                                if (Integer.parseInt(item.nUid) <= 0) {
                                    return@setOnItemClickListener
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            OtherUserInfoActivity.start(requireActivity(), item.nUid)
                        }
                    }

                }

                adapter.loadMoreModule.loadMoreView = NoLoadEndLoadMoreView()
                binding.rvNotification.adapter = adapter
                // Added only in this branch, so the spacing is not stacked again each time new
                // data arrives.
                binding.rvNotification.addItemDecoration(SpacesItemDecoration(bottom = 5, top = 10))

                adapter.isUseEmpty = true
                adapter.setEmptyView(R.layout.empty_notification_view)

                // Scrolling to the end asks the view model for the next page; the result comes
                // back through the same observer with loadMore set.
                adapter.loadMoreModule.setOnLoadMoreListener {
                    notificationViewModel.getNotification(true)
                }

            } else {
                (notificationAdapter as DataBindingAdapter<NotificationItem, ItemFragmentNotificationBinding>).setLoadData(
                    data,
                    goneLoadMore = true
                )
            }


        })

        return notificationViewModel
    }


    companion object {
        @JvmStatic
        fun newInstance() = NotificationFragment()
    }
}

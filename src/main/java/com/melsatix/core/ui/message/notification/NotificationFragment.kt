/*
 * Shows notifications in a swipe-to-refresh list backed by a view model shared with the host
 * activity. On creation it checks whether system notifications are enabled and, if they are not,
 * offers a dialog leading to settings. onInit connects the refresh gesture and refreshing flag to
 * the view model, then observes the notification data. The first emission builds the adapter with
 * click routing and paging, and later emissions reuse it.
 */
package com.melsatix.core.ui.message.notification

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.NotificationItem
import com.melsatix.core.databinding.FragmentNotificationBinding
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.adapter.DataBindingAdapter
import com.melsatix.core.ui.adapter.NoLoadEndLoadMoreView
import com.melsatix.core.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.core.ui.find.task.FindTaskDetailActivity
import com.melsatix.core.ui.find.task.MyPackageTaskActivity
import com.melsatix.core.ui.find.task.SendFindTaskActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.NotificationViewModel
import com.melsatix.core.viewmodel.NotificationViewModelFactory
import org.jetbrains.anko.internals.AnkoInternals

class NotificationFragment : BaseStatusFragment<FragmentNotificationBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = NotificationFragment()
    }

    /**
     * Scoped to the activity, so sibling fragments of the same activity get this same instance and
     * its loaded data.
     */
    val notificationViewModel: NotificationViewModel by activityViewModels {
        NotificationViewModelFactory()
    }
    override val layoutId = R.layout.fragment_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is attached to the application's last tracked activity; if that is null, no
        // prompt is shown.
        if (!SupportUtil.isNotificationEnabled(MeetYouApplication.instance)) {
            MeetYouApplication.instance.lastAty?.also { act ->
                PopUtil.createTextDialog(
                    act, "确定", "未开启通知权限，前往设置打开通知？",
                    showCancel = true,
                    sureClick = { _, dialog ->
                        SupportUtil.gotoSet(act.applicationContext)
                        dialog.dismiss()
                    }).show()
            }
        }

    }

    /**
     * Returns the view model so the base fragment can drive its loading status from it.
     */
    override fun onInit(): BaseLoadingViewModel {
        binding.srlRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.srlRefresh.setOnRefreshListener {
            notificationViewModel.netLoad()
        }
        // Keeps the spinner in step with the view model, so it also stops when a load finishes
        // that the swipe gesture did not start.
        notificationViewModel.notificationRefreshing.observe(viewLifecycleOwner) {
            binding.srlRefresh.isRefreshing = it
        }
        notificationViewModel.notification.observe(viewLifecycleOwner) { datas ->
            if (!datas.loadMore) {
                // A first-page result, which is not a load-more append, marks every notification
                // as read.
                notificationViewModel.setNotificationAllRead()
            }
            // The adapter is created only once, on the first emission; each later emission,
            // refresh or next page, is handed to setLoadData on the existing adapter.
            if (binding.rvNotification.adapter != null) {
                (binding.rvNotification.adapter as DataBindingAdapter<NotificationItem, *>).setLoadData(
                    datas, true
                )
            } else {
                val adapter = bindingAdapter(
                    R.layout.item_fragment_notification,
                    // data-binding variable id of the item layout
                    38,
                    datas.data, onItemClick = { view, adp, pos ->
                        val item = adp.data[pos] as NotificationItem

                        if (listOf<Int>(
                                4,
                                5
                            ).contains(item.type)
                        ) return@bindingAdapter
                        when (item.type) {
                            15 -> AnkoInternals.internalStartActivity(
                                requireActivity(),
                                SendFindTaskActivity::class.java,
                                emptyArray<Pair<String, Any?>>()
                            )
                            16 ->  FindTaskDetailActivity.detailByID(requireActivity(),item.nUid)
                            17 -> AnkoInternals.internalStartActivity(
                                requireActivity(),
                                MyPackageTaskActivity::class.java,
                                emptyArray<Pair<String, Any?>>()
                            )
                            else->{
                                try {
                                    // A non-positive nUid opens nothing. If nUid is not numeric,
                                    // toInt throws; the exception is printed and the profile
                                    // screen is still started.
                                    if (item.nUid.toInt() <= 0) {
                                        return@bindingAdapter
                                    }
                                }catch (e:Exception){

                                    e.printStackTrace()
                                }

                                OtherUserInfoActivity.start(requireActivity(), item.nUid)
                            }
                        }

                    })
                // Swaps in the end-of-list footer used when no more pages remain.
                adapter.loadMoreModule.loadMoreView = NoLoadEndLoadMoreView()
                binding.rvNotification.adapter = adapter
                // Added only here, so the spacing decoration is not stacked again on later
                // emissions.
                binding.rvNotification.addItemDecoration(SpacesItemDecoration(mBottom = 5, mTop = 10))


                adapter.setUseEmpty(true)
                adapter.setEmptyView(R.layout.empty_notification_view)
                // Paging asks the view model for the next page; its result comes back through the
                // same observer with loadMore set.
                adapter.loadMoreModule.setOnLoadMoreListener {
                    notificationViewModel.getNotification(true)

                }
            }
        }
        return notificationViewModel
    }

}

package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.NotificationItem
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

/**
 * <p>
 *  消息通知
 *
 *
 */
class NotificationViewModel(private val userRepository: UserRepository) : BaseLoadingViewModel() {

    //公共刷新
    val notificationRefreshing = MutableLiveData<Boolean>()

    val notification = MutableLiveData<LoadData<MutableList<NotificationItem>>>()

    /**
     * Last page that loaded successfully; starts at 1 and only moves when a request succeeds, so a
     * failed load-more retries the same next page.
     */
    var page = 1
    fun getNotification(loadMore: Boolean = false) {
        val targetPage = if (loadMore) {
            page + 1
        } else {
            1
        }
        viewModelScope.launch {
            notificationRefreshing.postValue(true)
            val res = catch { userRepository.getNotice(targetPage) }
            if (res.getSuccess(true)) {
                uiState.value = UiStatus.CONTENT
                // Commit the page only after success; setting it before the request would skip a
                // page whenever loading fails.
                page = targetPage
                notification.value = LoadData(loadMore, res.data?.toMutableList() ?: mutableListOf())
            } else {
                // A failed first load with no list shown yet switches the whole screen to LOAD_ERROR;
                // otherwise existing items stay and only a toast appears.
                if (!loadMore && notification.value == null) {
                    uiState.value = UiStatus.LOAD_ERROR
                } else {
                    toast(res.msg)
                }
            }
            notificationRefreshing.postValue(false)
        }
    }


    //获取最新通知
    fun getNewNotification() {
        viewModelScope.launch {
            val res = catch { userRepository.getNewNotice() }
            if (res.getSuccess()) {
                NewNotificationLiveData.postValue(res.data)
            }
        }
    }

    //数量减一
    fun setNotificationRead(ids: String) {
        viewModelScope.launch {
            val res = catch { userRepository.setNoticeRead(ids) }
            if (res.getSuccess()) {
                // Counts down from the cached value, treating null as 0, so a first read before
                // any count arrives posts -1.
                val num = NewNotificationLiveData.value ?: 0
                NewNotificationLiveData.postValue(num - 1)
            }
        }
    }


    //全部标记为已读
    fun setNotificationAllRead() {
        viewModelScope.launch {
            val res = catch { userRepository.setNotificationAllRead() }
            if (res.getSuccess()) {
                NewNotificationLiveData.postValue(0)
            }
        }
    }

    override fun netLoad() {
        getNotification()
    }
}

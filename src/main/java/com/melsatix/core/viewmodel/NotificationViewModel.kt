package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.NotificationItem
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.launch

class NotificationViewModel(private val userRepository: UserRepository) : BaseLoadingViewModel() {

    val notification: MutableLiveData<LoadData<List<NotificationItem>>> =
        MutableLiveData()

    val notificationRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    var page = 1

    fun getNotification(loadMore: Boolean = false) {
        val tempPage = if (loadMore) page + 1 else 1
        viewModelScope.launch {
            notificationRefreshing.postValue(true)
            val responseNotification = catch__2 { userRepository.getNotice(tempPage) }
            if (responseNotification.getSuccess(true)) {
                uiState.value = 6
                page = tempPage
                notification.value =
                    LoadData(
                        loadMore,
                        responseNotification.data as List<NotificationItem>?
                            ?: ArrayList()
                    )
            } else {
                if (loadMore) {
                    if (notification.value == null) {
                        uiState.value = 3
                    } else {
                        toast(responseNotification.msg)
                    }
                } else {
                    toast(responseNotification.msg)
                }
            }
            notificationRefreshing.postValue(false)
        }

    }

    fun getNewNotification() {
        viewModelScope.launch {
            val responseNewNotification = catch__2 { userRepository.getNewNotice() }
            if (responseNewNotification.getSuccess()) {
                NewNotificationLiveData.postValue(responseNewNotification.data as Int?)
            }
        }
    }

    fun setNotificationRead(ids: String) {
        viewModelScope.launch {
            val responseNotificationRead = catch__2 { userRepository.setNoticeRead(ids) }
            if (responseNotificationRead.getSuccess()) {
                NewNotificationLiveData.postValue((NewNotificationLiveData.value ?: 0) - 1)
            }
        }
    }

    fun setNotificationAllRead() {
        viewModelScope.launch {
            val responseSetNotificationAllRead = catch__2 { userRepository.setNotificationAllRead() }
            if (responseSetNotificationAllRead.getSuccess()) {
                NewNotificationLiveData.postValue(0)
            }
        }
    }

    override fun netLoad() {
        getNotification()
    }
}

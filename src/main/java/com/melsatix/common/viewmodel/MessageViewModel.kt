/*
 * Holds the selected index as LiveData, starting at 0; onChange writes only a different value, so
 * observers aren't notified for a repeated index.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel

class MessageViewModel(private val userRepository: UserRepository): BaseAndroidViewModel()
{
    val index = MutableLiveData(0)

    fun onChange(changeIndex: Int) {
        if (changeIndex != index.value!!)
            index.value = changeIndex
    }

}

/*
 * Tracks a selected index starting at 0; onChange writes a new index only when it differs from the
 * current one, so observers are not notified again for a repeated value.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel

class MessageViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {

    val index = MutableLiveData(0)


    fun onChange(changeIndex: Int) {

        changeIndex.run {
            val i = index.value!!
            if (this != i) {
                index.setValue(changeIndex)
            }
        }
    }
}

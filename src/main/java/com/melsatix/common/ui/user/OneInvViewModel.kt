/*
 * Holds a selected index as LiveData starting at 0, and onChange writes it only when the new index
 * differs, so setting the same index again does not notify observers.
 */
package com.melsatix.common.ui.user

import androidx.lifecycle.MutableLiveData
import com.melsatix.common.ui.base.BaseAndroidViewModel

class OneInvViewModel : BaseAndroidViewModel() {

	val index = MutableLiveData<Int>(0)

	fun onChange(changeIndex: Int) {
		if (changeIndex != index.value!!)
			index.value = changeIndex
	}

}

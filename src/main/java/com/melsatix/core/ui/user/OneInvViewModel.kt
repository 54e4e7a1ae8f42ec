/*
 * Holds a selection index starting at 0. onChange writes only a different index, so observers miss
 * repeated selections.
 */
package com.melsatix.core.ui.user

import androidx.lifecycle.MutableLiveData
import com.melsatix.core.ui.base.BaseAndroidViewModel

class OneInvViewModel : BaseAndroidViewModel() {
    val index = MutableLiveData<Int>(0)

    fun onChange(changeIndex: Int){
        if(changeIndex != index.value!!) {
            index.setValue(changeIndex)
        }
    }
}

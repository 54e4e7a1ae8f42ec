/*
 * Keeps a tab index starting at 0; loading only posts UI state 6, with no request.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.core.ui.base.BaseLoadingViewModel

class MeetViewModel : BaseLoadingViewModel() {
    val tabIndex = MutableLiveData(0)

    override fun netLoad() {
        getUiState().postValue(6)
    }
}

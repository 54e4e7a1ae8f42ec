package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.ui.base.BaseLoadingViewModel

class MeetViewModel : BaseLoadingViewModel(){

    val tabIndex = MutableLiveData(0)

    override fun netLoad() {
        // Nothing is fetched; the state is set straight to CONTENT.
        getUiState().postValue(UiStatus.CONTENT)
    }

}

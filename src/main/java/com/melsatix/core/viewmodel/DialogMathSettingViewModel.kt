/*
 * Collects match preferences for a dialog and uploads them. submit serializes match with Gson and
 * passes the JSON to RegisterRepository through catch__2. It shows loading around the call, then
 * either sets submitSuccess or toasts the response message.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melsatix.core.bean.MatchItem
import com.melsatix.core.data.RegisterRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.launch

class DialogMathSettingViewModel(private val registerRepository: RegisterRepository) :
    BaseAndroidViewModel() {

    /**
     * Gets the repository from InjectorFactory, so the class can be built without arguments.
     */
    constructor() : this(InjectorFactory.provideRegisterRepository())

    val typeValue = MutableLiveData("")
    val wantValue = MutableLiveData("")
    val relationValue = MutableLiveData("")
    val firstValue = MutableLiveData("")
    /**
     * Filled elsewhere; the state it holds when submit runs is what gets uploaded.
     */
    val match = MatchItem()
    /**
     * Is set only to true, so observers see success and never an explicit failure.
     */
    val submitSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun submit() {
        viewModelScope.launch {
            loading.value = true
            val resp = catch__2 {
                registerRepository.uploadRegisterLike(Gson().toJson(match))
            }
            if (resp.getSuccess()) {
                submitSuccess.value = true
            } else {
                toast(resp.msg)
            }
            // Runs after both branches, so loading is cleared whether or not the upload succeeded.
            loading.value = false
        }
    }
}

/*
 * Holds the form state of a match-settings dialog and uploads the MatchItem as JSON through
 * RegisterRepository. submit turns the loading flag on, runs the upload inside catch, then sets
 * submitSuccess or toasts the result message, and turns loading off again.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melsatix.common.bean.MatchItem
import com.melsatix.common.data.RegisterRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class DialogMathSettingViewModel(private val registerRepository: RegisterRepository) :
    BaseAndroidViewModel() {

    /**
     * The no-argument constructor takes its repository from InjectorFactory.
     */
    constructor() : this(InjectorFactory.provideRegisterRepository())

    val typeValue = MutableLiveData<String>("")
    val wantValue = MutableLiveData<String>("")
    val relationValue = MutableLiveData<String>("")
    val firstValue = MutableLiveData<String>("")

    val match = MatchItem()
    val submitSuccess = MutableLiveData<Boolean>()

    fun submit() {
        viewModelScope.launch {
            loading.value = true
            // catch returns a result that exposes getSuccess and msg, so the branch below reads
            // one value for both outcomes.
            val result = catch {
                registerRepository.uploadRegisterLike(
                    Gson().toJson(match)
                )
            }
            // submitSuccess is only ever set to true, so observers react to success alone.
            if (result.getSuccess()) {
                submitSuccess.value = true
            } else {
                toast(result.msg)
            }
            loading.value = false
        }
    }
}

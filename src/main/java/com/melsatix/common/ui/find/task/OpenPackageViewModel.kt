/*
 * Opens a task red envelope by id and reports the outcome through openSuccess, showPop, toasts or
 * a dialog. open calls one of two endpoints inside catch, then checks errCode, msg and data in a
 * fixed order. Which branch runs depends on that order.
 */
package com.melsatix.common.ui.find.task

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals

class OpenPackageViewModel(val findRepository: FindRepository) : BaseAndroidViewModel() {

    /**
     * Gets true on success. Gets false only in the data == 3 case below, where showPop is also
     * posted.
     */
    val openSuccess = MutableLiveData<Boolean>()

    val showPop = MutableLiveData<String>()

    /**
     * aty is needed only for the dialog and the activity switch. isInChat picks the one-on-one
     * endpoint instead of the repository call, and both send CommonInfo.city.
     */
    fun open(aty: FragmentActivity, id: String, isInChat: Boolean) {
        viewModelScope.launch {
            val result = catch {
                if (isInChat) InjectorFactory.provideApi().getHedEnvelopesOneOnOne(id,CommonInfo.city)
                else findRepository.taskGetHedEnvelopes(id,CommonInfo.city)
            }
            if (result.getSuccess()) {
                openSuccess.postValue(true)
            } else {
                // This is checked before any message text, so errors handled by the interceptor
                // only toast, even when the text matches a phrase below.
                if (result.errCode == ResponseCode.DEAL_BY_INTERCEPTOR) {
                    toast(result.msg)
                } else {
                    if (result.msg.contains("目前无法领取新的任务红包")) {
                        showPop.postValue(result.msg)
                    } else if (result.msg.contains("你有未完成的任务红包")||result.msg.contains("你有未正确完成的任务")) {
                        // An unfinished task exists: offer to jump to the task list
                        PopUtil.createTextDialog(aty, "好的", result.msg, onDismiss = { di ->
                            AnkoInternals.internalStartActivity(aty, MyPackageTaskActivity::class.java, arrayOf())
                            aty.finish()
                        }) {
                                _, dialog ->
                            dialog.dismiss()
                        }.show()
                    } else {
                        // Reached only when no phrase above matched, so the phrase checks take
                        // priority over SERVER_ERROR.
                        if (result.errCode == ResponseCode.SERVER_ERROR) {
                            toast(result.msg)
                        } else {
                            // Example: data 3 with this phrase posts false to openSuccess, then
                            // the same msg to showPop. Data 2 with the same text posts only to
                            // showPop.
                            if (result.data == 3 && result.msg.contains("红包已领完")) {
                                openSuccess.postValue(false)
                            }
                            showPop.postValue(result.msg)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Requests a task red envelope for an id and the current city, then routes the response to one
 * outcome: a success flag, a toast, pop text, or a dialog that leads to the task list. The first
 * matching condition wins, so success and code 22 are checked before any message text.
 */
package com.melsatix.core.ui.find.task

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class OpenPackageViewModel(val findRepository: FindRepository) :
    BaseAndroidViewModel() {

    //开启成功与否
    val openSuccess = MutableLiveData<Boolean>()
    /**
     * Carries the message text for the observer to show as a pop.
     */
    val showPop = MutableLiveData<String>()

    fun open(aty: FragmentActivity, id: String) {
        viewModelScope.launch {
            val resp = catch {
                findRepository.taskGetHedEnvelopes(id, CommonInfo.city)
            }

            when {
                resp.getSuccess() -> openSuccess.postValue(true)
                resp.errCode == 22 -> toast(resp.msg)
                // Matched by a substring of resp.msg, so any other wording falls through to later
                // branches.
                resp.msg.contains("目前无法领取新的任务红包") -> {
                    showPop.postValue(resp.msg)
                }
                resp.msg.contains("你有未完成的任务红包") || resp.msg.contains("你有未正确完成的任务") -> {
                    PopUtil.createTextDialog(aty, "好的", resp.msg,
                        onDismiss = DialogInterface.OnDismissListener {
                            aty.startActivity<MyPackageTaskActivity>()
                            aty.finish()
                        }) { _, dialog ->
                        dialog.dismiss()
                    }.show()
                }
                resp.errCode == 500 -> {
                    toast(resp.msg)
                }
                else -> {
                    // Only data equal to 3 with the matching text also posts false; every else
                    // case still posts the message.
                    if (resp.data as Int? == 3) {
                        if (resp.msg.contains("红包已领完"))
                            openSuccess.postValue(false)
                    }
                    showPop.postValue(resp.msg)
                }
            }
        }
    }
}

/*
 * Checks the WeChat ID field after every text change. It writes the error message and the save
 * flag into shared Ref holders and shows or hides the error view. The branches are tried in order,
 * so a previously flagged ID is caught before the blank and format checks run.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melsatix.common.utilities.SupportUtil
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher

internal class FgtLadyPrivilegeWechatTextWatcher(private val et: EditText, private val lastWechat: String, private val isWechatError: Boolean, private val errorText: Ref.ObjectRef<String>, private val tvError: TextView, private val canSave: Ref.BooleanRef) : (__TextWatcher) -> Unit {

    override fun invoke(textChangedListener: __TextWatcher) {
        textChangedListener.afterTextChanged {
            val et = et.text.toString()
            when {
                // Example: when lastWechat is "abc", isWechatError is true and the field reads
                // "abc", this branch fires even if "abc" would pass the format check. A blank
                // lastWechat skips it.
                et == lastWechat && isWechatError && lastWechat.isNotBlank() -> {
                    errorText.element = "${lastWechat}无效，请输入有效微信号"
                    tvError.visibility = View.VISIBLE
                    canSave.element = false
                }

                et.isBlank()                   -> {
                    errorText.element = "微信号为空不可保存"
                    tvError.visibility = View.VISIBLE
                    canSave.element = false
                }
                !SupportUtil.isRightWx(et)     -> {
                    errorText.element = "微信号不正确"
                    tvError.visibility = View.VISIBLE
                    canSave.element = false
                }
                else                           -> {
                    tvError.visibility = View.GONE
                    canSave.element = true
                }
            }
            // This runs after every branch, so on valid input the hidden view keeps the last error
            // message.
            tvError.text = errorText.element
        }
    }
}

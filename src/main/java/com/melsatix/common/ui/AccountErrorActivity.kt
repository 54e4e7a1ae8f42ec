/*
 * Shows a blocking account-error screen whose dialog, once closed, logs the user out and restarts
 * at the splash screen. The companion's show() can be called from any code because it starts the
 * activity from the application context. It stores the text in msg, and onCreate reads it when
 * building the dialog. isShowing blocks duplicate launches until onDestroy clears it. Closing the
 * dialog runs CommonInfo.loadOut(), posts true on the "logout" event, waits 200 ms, launches
 * SplashActivityWithLogic and finishes.
 */
package com.melsatix.common.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityAccountErrorBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.welcome.SplashActivityWithLogic
import com.melsatix.common.utilities.PopUtil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

class AccountErrorActivity : AppCompatActivity() {
    companion object {
        /**
         * Set by show() and cleared only in onDestroy; while it is true, show() updates msg but
         * starts nothing.
         */
        var isShowing = false

        var msg = ""

        /**
         *   清空任务栈并在新任务中打开，已在显示时只更新提示内容
         */
        fun show(msg: String) {
            // Assigned before the isShowing check, so every call records the latest text, even one
            // that launches nothing.
            AccountErrorActivity.msg = msg

            if (isShowing) {
                return
            }
            isShowing = true
            MeetYouApplication.instance.startActivity(
                Intent(
                    MeetYouApplication.instance,
                    AccountErrorActivity::class.java
                ).apply {
                    // NEW_TASK is required when starting from a non-activity context, and
                    // CLEAR_TASK only takes effect together with it; it removes every existing
                    // activity in the task.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }

    private lateinit var binding: ActivityAccountErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_error)


        val dialog = PopUtil.createTextDialog(
            this,
            "退出",
            msg,
            cancelable = false,
            cancelOnTouchOutside = false,
        ) { _, dialog ->
            dialog.dismiss()
        }.apply {
            // With the close icon hidden and both cancel options off, the dialog's button is the
            // only way to dismiss it.
            findViewById<View>(R.id.ivPopClose).visibility = View.GONE
            setOnDismissListener {
                // Runs in MeetYouApplication.appScope, not this activity's scope, and this
                // activity is finished only at the end of that same coroutine.
                MeetYouApplication.appScope.launch {
                    CommonInfo.loadOut()
                    EventBus.instance.with<Boolean>("logout").postValue(true)
                    delay(200)
                    startActivity<SplashActivityWithLogic>()
                    finish()
                }
            }
        }

        dialog.show()
    }


    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }
}

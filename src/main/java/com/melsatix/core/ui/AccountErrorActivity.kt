/*
 * Shows a text dialog that cannot be cancelled, inside its own cleared task. Dismissing the dialog
 * calls CommonInfo.loadOut, posts true on the EventBus "logout" channel and then finishes the
 * activity. The companion show() starts the activity from the application context. The isShowing
 * flag is set there and cleared in onDestroy, so repeated calls do not stack extra instances while
 * one is alive.
 */
package com.melsatix.core.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityAccountErrorBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.utilities.PopUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccountErrorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccountErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_error)

        PopUtil.createTextDialog(this, "退出", "该账号已注销或因违规使用已被永久封禁,即将退出此账号", cancelable = false, canceledOnTouchOutside = false) { _, d ->
            d.dismiss()
        }.apply {
            // Hiding the close icon, together with cancelable = false, leaves the button callback
            // as the visible way to close the dialog.
            findViewById<View>(R.id.ivPopClose).visibility = View.GONE
            setOnDismissListener {
                // The steps run in this order: loadOut completes before the logout event is
                // posted, and finish runs last.
                GlobalScope.launch {
                    CommonInfo.loadOut()
                    EventBus.getInstance().with<Boolean>("logout").postValue(true)
                    this@AccountErrorActivity.finish()
                }
            }
            show()
        }
    }

    override fun onDestroy() {
        // Clearing the flag here lets a later show() call open this screen again.
        isShowing = false
        super.onDestroy()
    }

    companion object {
        var isShowing = false
        fun show() {
            if (isShowing) return
            isShowing = true
            MeetYouApplication.getInstance().startActivity(
                Intent(
                    MeetYouApplication.getInstance(),
                    AccountErrorActivity::class.java
                ).apply {
                    // NEW_TASK is required when starting from the application context. CLEAR_TASK
                    // removes the existing task's activities, so Back cannot return to earlier
                    // screens.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
        }
    }
}

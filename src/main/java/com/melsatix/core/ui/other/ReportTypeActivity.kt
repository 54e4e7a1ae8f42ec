/*
 * Shows five report categories for a user. Tapping one opens ReportActivity with the user id from
 * the launching intent and that category's number, and this screen closes itself when a
 * "report_finish" event arrives on the event bus.
 */
package com.melsatix.core.ui.other

import android.widget.Toast
import com.melsatix.core.R
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseActivity
import com.melsatix.core.ui.view.ListLabel
import org.jetbrains.anko.startActivity

class ReportTypeActivity : BaseActivity() {

    override val layoutId = R.layout.activity_report_type

    override fun init() {
        // The observer is registered without a lifecycle owner, so the key is cleared both when
        // the event fires and again in onDestroy.
        EventBus.getInstance().with<Boolean>("report_finish")
            .observeForever {
                EventBus.getInstance().clearKey("report_finish", this)
                finish()
            }


        findViewById<ListLabel>(R.id.llType1).setOnClickListener {
            startReport(1)
        }

        findViewById<ListLabel>(R.id.llType2).setOnClickListener {
            startReport(2)
        }

        findViewById<ListLabel>(R.id.llType3).setOnClickListener {
            startReport(3)
        }

        findViewById<ListLabel>(R.id.llType4).setOnClickListener {
            startReport(4)
        }

        findViewById<ListLabel>(R.id.llType5).setOnClickListener {
            startReport(5)
        }
    }

    /**
     * type is the tapped row's number, 1 to 5. If the intent has no "uid" extra, nothing is
     * launched and a toast saying the user does not exist is shown instead.
     */
    private fun startReport(type: Int) {
        val uid = intent.getStringExtra("uid")
        if (uid != null) {
            startActivity<ReportActivity>(
                Pair("uid", uid),
                Pair("type", type)
            )
        } else {
            Toast.makeText(this, "用户不存在", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        EventBus.getInstance().clearKey("report_finish", this)
        super.onDestroy()
    }

    override fun activityTitle(): String = "举报"

}

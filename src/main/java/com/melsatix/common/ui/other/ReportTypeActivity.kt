/*
 * Lets the user pick one of five report categories and forwards that choice, with the "uid" extra
 * this screen was started with, to ReportActivity. A "report_finish" event from the report flow
 * closes this picker as well, so it does not stay behind on the back stack.
 */
package com.melsatix.common.ui.other

import android.widget.Toast
import com.melsatix.common.R
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseActivity
import com.melsatix.common.ui.view.ListLabel
import org.jetbrains.anko.startActivity

class ReportTypeActivity : BaseActivity() {



    override fun init() {
        // Observed with this activity's lifecycle; the key is cleared with this
        // activity before finishing when the report flow signals completion.
        EventBus.getInstance().with<Boolean>("report_finish").observe(this) {
            EventBus.getInstance().clearKey("report_finish",this@ReportTypeActivity)
            finish()
        }
        findViewById<ListLabel>(R.id.llType1).setOnClickListener { startReport(1) }
        findViewById<ListLabel>(R.id.llType2).setOnClickListener { startReport(2) }
        findViewById<ListLabel>(R.id.llType3).setOnClickListener { startReport(3) }
        findViewById<ListLabel>(R.id.llType4).setOnClickListener { startReport(4) }
        findViewById<ListLabel>(R.id.llType5).setOnClickListener { startReport(5) }

    }

    /**
     * Each row passes its fixed number, 1 to 5, as "type". If the launching intent has no "uid"
     * extra, nothing is started and only a short toast is shown.
     */
    private fun startReport(type: Int) {

        val str = intent.getStringExtra("uid")
        if (str!=null){
            startActivity<ReportActivity>("uid" to str,"type" to type)
        }else{
            Toast.makeText(this,"用户不存在",Toast.LENGTH_SHORT).show()
        }

    }

    override fun activityTitle(): String = "举报"

    override fun getLayoutId(): Int = R.layout.activity_report_type
}

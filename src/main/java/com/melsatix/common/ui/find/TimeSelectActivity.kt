/*
 * Lets the user pick a departure date from a six-month calendar list and submit it as a new travel
 * entry through AddTravelViewModel. initData copies the intent's type and city into the view
 * model, builds the month list and adapter, and wires the submit button to addNewTravel with the
 * last date the adapter reported. The view model's dispatch LiveData triggers navigation and
 * finishes the screen, while addRouteResp shows either a pay page or a text dialog. The isRegister
 * extra switches between the registration flow and the normal flow.
 */
package com.melsatix.common.ui.find

import android.graphics.Color
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityTimeSelectorBinding
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.adapter.TimeSelectAdapter
import com.melsatix.common.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.SetWechatActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.viewmodel.AddTravelViewModel
import com.melsatix.common.viewmodel.AddTravelViewModelFactory
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.getInstance
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivity

class TimeSelectActivity : BaseBindingActivity<ActivityTimeSelectorBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_time_selector
    override fun title() = "选择出发日期"
    //VIEWMODEL
    private val addTravelViewModel: AddTravelViewModel by viewModels { AddTravelViewModelFactory() }
    //当前选中的是哪一天的
    private var selectTime = TimeUtil.dateToString(getInstance().time)
    //入参
    private var isRegister by Delegates.notNull<Boolean>()

    override fun initData() {
        binding.addTravelViewModel = addTravelViewModel
        //是否从注册页面过来
        isRegister = intent.getBooleanExtra("isRegister", false)
        if (isRegister) {
            SupportUtil.mark(this, "reg_female_24")
        }
        addTravelViewModel.type = intent.getIntExtra("type", 1)
        addTravelViewModel.city = intent.getStringExtra("city") ?: ""

        // One day before now, passed to the adapter together with end as its date bounds.
        val now = getInstance().also {
            it.add(DATE, -1)
        }

        val end = getInstance().also {
            it.add(MONTH, 6)
        }

        val dataList = ArrayList<Calendar>().also {
            // k runs 0 to 5, so the list holds six Calendars: the current month up to five months
            // ahead.
            for (k in 0 until 6) {
                val calendar = getInstance().apply { add(MONTH, k) }
                it.add(calendar)
            }
        }
        // 添加分割线
        findViewById<RecyclerView>(R.id.rvDay).addItemDecoration(ColorItemDecoration(1, Color.parseColor("#E6E6E6")))
        findViewById<RecyclerView>(R.id.rvDay).adapter = TimeSelectAdapter(dataList, now, end).also {
            //月日期的接口回调
            it.onTimeChangeListener = object : TimeSelectAdapter.OnTimeChangeListener {
                override fun onChange(time: String) {
                    // selectTime starts as today's formatted date, so submitting without tapping a
                    // day sends today.
                    selectTime = time
                }
            }
        }
        //提交后,返回,进入下一个页面
        addTravelViewModel.dispatch.observe(this) {
            // Result code 10 is set before finish so the calling activity receives it.
            setResult(10)
            if (isRegister) {//从注册页面过来
                SupportUtil.mark(this, "reg_female_done")
                // RegisterViewModel comes from the shared ShareModeProvider store, so setting
                // finishAllRegisterActivity reaches observers in the other registration screens.
                ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java).run {
                    finishAllRegisterActivity.value = true
                    //根据性别跳转
                    if (sex.value != 2) {
                        // Any sex value other than 2, including null, leads to MainActivity; only
                        // 2 leads to SetWechatActivity.
                        startActivity<MainActivity>("main_type" to 1)
                    } else {
                        startActivity<SetWechatActivity>(
                                "is_register_progress" to true
                        )
                    }
                }
            } else {
                startActivity<DynamicActivity>()
            }
            finish()
        }
        addTravelViewModel.addRouteResp.observe(this@TimeSelectActivity) {
            // When data is present and its status is not 3, the pay page is shown and the dialog
            // is skipped; with no data or status 3, the message is shown in a text dialog.
            if (it.data != null) {
                it.data?.let { inv ->
                    if (inv.status != 3) {
                        SupportUtil.showNormalVipPayPage(this@TimeSelectActivity, it.msg, false, false, true, false, false)
                        return@observe
                    }
                }
            }
            PopUtil.createTextDialog(this@TimeSelectActivity, "知道了", it.msg).show()
        }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // A blank selectTime sends nothing.
            if (selectTime.isNotBlank()) {
                addTravelViewModel.addNewTravel(selectTime)
            }
        }
    }
}

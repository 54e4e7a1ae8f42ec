/*
 * Picks a departure date and submits a travel entry for the city and type passed in the intent.
 * The calendar adapter gets six month entries plus start and end bounds, and reports each pick
 * into selectTime. Submit hands that string to AddTravelViewModel. Its dispatch LiveData ends the
 * screen with result 10 and routes on by registration state and sex. Its addRouteResp LiveData
 * shows either a text dialog or the VIP pay page.
 */
package com.melsatix.core.ui.find

import android.graphics.Color
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityTimeSelectorBinding
import com.melsatix.core.ui.MainActivity
import com.melsatix.core.ui.adapter.TimeSelectAdapter
import com.melsatix.core.ui.adapter.decoration.ColorItemDecoration
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.SetWechatActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.viewmodel.AddTravelViewModel
import com.melsatix.core.viewmodel.AddTravelViewModelFactory
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.ShareModeProvider
import java.util.Calendar
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivity

class TimeSelectActivity : BaseBindingActivity<ActivityTimeSelectorBinding>() {
    /**
     * It starts as today's date formatted by TimeUtil, so submitting without touching the calendar
     * sends today.
     */
    private var selectTime = TimeUtil.dateToString(Calendar.getInstance().time)
    private var isRegister: Boolean by Delegates.notNull()
    private val addTravelViewModel: AddTravelViewModel by viewModels {
        AddTravelViewModelFactory()
    }

    override fun getLayoutId() = R.layout.activity_time_selector

    override fun initData() {

        binding.addTravelViewModel = addTravelViewModel
        isRegister = (intent.getBooleanExtra("isRegister", false))

        if (isRegister) {
            SupportUtil.mark(this, "reg_female_24")
        }

        addTravelViewModel.type = intent.getIntExtra("type", 1)
        addTravelViewModel.city = intent.getStringExtra("city") ?: ""

        // The bounds run from one day before now to six months after now and are passed to the
        // adapter with the month list.
        val startTime = Calendar.getInstance()
        startTime.add(Calendar.DATE, -1)
        val endTime = Calendar.getInstance()
        endTime.add(Calendar.MONTH, 6)
        val datas = mutableListOf<Calendar>()
        // 0..5 is inclusive, so there are six Calendars: the current month and the next five, for
        // example March through August when opened in March.
        for (i in 0..5) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, i)
            datas.add(calendar)
        }
        findViewById<RecyclerView>(R.id.rvDay)
            .addItemDecoration(ColorItemDecoration(1, Color.parseColor("#E6E6E6")))
        findViewById<RecyclerView>(R.id.rvDay).adapter =
            TimeSelectAdapter(datas, startTime, endTime).apply {
                setOnTimeChangeListener(object : TimeSelectAdapter.OnTimeChangeListener {
                    override fun onChange(time: String) {
                        // Every change the adapter reports overwrites the pending date string used
                        // by submit.
                        selectTime = time
                    }

                })
            }

        addTravelViewModel.dispatch.observe(this, {
            // Result 10 is set before finish so the calling OutWorkSelectActivity also closes.
            setResult(10)
            if (isRegister) {
                SupportUtil.mark(this, "reg_female_done")
                // The view model is taken through ShareModeProvider, not this activity, so the
                // finish flag is set on that provider's instance.
                val registerViewModel = ViewModelProvider(ShareModeProvider.getInstance())
                    .get(RegisterViewModel::class.java)
                registerViewModel.finishAllRegisterActivity.value = true

                // Sex 2 goes to SetWechatActivity marked as registration progress; any other
                // value, including null, goes to MainActivity with main_type 1.
                if (registerViewModel.sex.value == 2) {
                    startActivity<SetWechatActivity>("is_register_progress" to true)
                } else {
                    startActivity<MainActivity>("main_type" to 1)
                }
            } else {
                startActivity<DynamicActivity>()
            }
            finish()
        })
        addTravelViewModel.addRouteResp.observe(this) {
            // Null data, or a status of 3, shows the message in a plain dialog; any other status
            // opens the VIP pay page with the same message.
            if (it.data == null || (it.data?.status ?: 0) == 3) {
                PopUtil.createTextDialog(this, "知道了", it.msg).show()
            } else {
                SupportUtil.showNormalVipPayPage(
                    this, it.msg, false, false, true
                )
            }
        }


        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // A blank date string is never sent to the view model.
            if (selectTime.isNotBlank()) {
                addTravelViewModel.addNewTravel(selectTime)
            }
        }

    }

    override fun title(): String {
        return "选择出发日期"
    }
}

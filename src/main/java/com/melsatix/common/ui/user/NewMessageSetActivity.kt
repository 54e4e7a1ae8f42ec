package com.melsatix.common.ui.user

import android.view.Menu
import android.widget.TextView
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityNewMessageSetBinding
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.viewmodel.NewMessageSetViewModel
import com.melsatix.common.viewmodel.NewMessageSetViewModelFactory
import org.jetbrains.anko.dip

/**
 * 新消息通知: four switches bound two-way to the view model, saved with the toolbar button.
 */
class NewMessageSetActivity : BaseStatusViewBindingActivity<ActivityNewMessageSetBinding>() {

    private val newMessageSetViewModel: NewMessageSetViewModel by viewModels { NewMessageSetViewModelFactory() }

    override fun activityTitle(): String = "新消息通知"

    override fun getLayoutId(): Int = R.layout.activity_new_message_set

    override fun onLoad(): BaseLoadingViewModel = newMessageSetViewModel

    override fun onBindAfter() {
        // The switches are bound two-way, so save() reads whatever the user has toggled.
        binding.newMessageSetViewModel = newMessageSetViewModel
    }

    override fun subscribeUI() {
        // Only true closes; a false or null result leaves the screen open.
        newMessageSetViewModel.saveSuccess.observe(this) { if (it == true) finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            menuInflater.inflate(R.menu.user_edit, menu)
            // The click is handled on this text view itself, which is why save() is wired here.
            getItem(0).actionView = TextView(this@NewMessageSetActivity).apply {
                setTextColor(resources.getColor(R.color.colorAppText))
                text = "保存"
                id = R.id.menu_save
                setPadding(0, 0, this@NewMessageSetActivity.dip(15), 0)
                setOnClickListener { newMessageSetViewModel.save() }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}

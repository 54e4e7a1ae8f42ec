package com.melsatix.common.ui.find.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivitySendFindTaskBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import org.jetbrains.anko.startActivity

/**
 * 发任务红包: pick a template per task type (1 文字 … 5 约会) and finish it on the create screen.
 * With a target user (startOne2One) the task goes to that user only and the date type is left out.
 */
class SendFindTaskActivity : BaseBindingActivity<ActivitySendFindTaskBinding>() {

    private val vm: SendFindTaskTypeViewModel by viewModels { SendFindTaskTypeViewModelFactory() }
    private val toNick by lazy { intent.getStringExtra("toNick") }
    private val toUID by lazy { intent.getStringExtra("toUID") }
    private val toAppKey by lazy { intent.getStringExtra("toAppKey") }
    private var adapter: SendFindTaskTypeAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_send_find_task

    override fun title(): String = "发任务红包"

    override fun initData() {
        binding.vm = vm
        // With a target user, 约会 is dropped from the end, so tab positions 0 to 3 still map to
        // types 1 to 4.
        val types = listOf("文字", "图片", "语音", "视频", "约会").let { if (toUID.isNullOrBlank()) it else it.dropLast(1) }
        types.forEach { binding.tab.addTab(binding.tab.newTab().setText(it)) }
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position 0 is type 1.
                vm.changeChecked(tab.position + 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        vm.dataList.observe(this) {
            // The first list builds the adapter. Later lists, including load-more pages, go
            // through setLoadData.
            adapter?.setLoadData(it) ?: SendFindTaskTypeAdapter(
                toNick, toUID, toAppKey, it.data?.toMutableList() ?: mutableListOf()
            ) { item -> toCreate(item) }.also { a ->
                a.loadMoreModule.setOnLoadMoreListener { vm.getList(vm.checkedIndex.value ?: 1, true) }
                adapter = a
                binding.rv.adapter = a
            }
        }
        // The first tab is selected as it is added, before the listener exists, so no callback
        // fires for it and type 1 is loaded here.
        vm.changeChecked(1)
    }

    private fun toCreate(item: SendFindTaskDefItem) {
        val intent = Intent(this, CreateFindTaskActivity::class.java)
        intent.putExtra("type", item.type)
        intent.putExtra("content", item.content)
        // The chosen template only sets type and content; the amount always starts at zero.
        intent.putExtra("money", 0.0)
        intent.putExtra("toNick", toNick)
        // An empty string rather than null when no target user was given.
        intent.putExtra("toUID", toUID ?: "")
        intent.putExtra("toAppKey", toAppKey ?: "")
        // Request code 0 is not checked; any RESULT_OK closes this screen.
        startActivityForResult(intent, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The task was sent on the create screen.
        if (resultCode == Activity.RESULT_OK) finish()
    }

    companion object {
        fun startOne2One(ctx: Context, userNick: String, uID: String, userAppKey: String) {
            ctx.startActivity<SendFindTaskActivity>(
                "toNick" to userNick,
                "toUID" to uID,
                "toAppKey" to userAppKey
            )
        }
    }
}

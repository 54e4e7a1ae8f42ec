/*
 * Shows the diamond membership purchase screen: a styled toolbar, a grid of plans from the view
 * model, a Compose list of perks, and a buy button. Plans arrive through vipItems in subscribeUI,
 * which builds the adapter. The button reads the single checked plan from that adapter and opens a
 * payment dialog that starts WeChat or Alipay payment on the view model. Results come back through
 * the view model's paySuccess or the "wx_pay_result" bus key, and both go to paySuccess, which
 * refreshes user info and closes the screen.
 */
package com.melsatix.common.ui.vip

import android.graphics.Color
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.melsatix.common.R
import com.melsatix.common.bean.VipItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityVipDescBinding
import com.melsatix.common.databinding.ItemVipDescBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.DataBindingAdapter
import com.melsatix.common.ui.adapter.decoration.GridItemDecoration
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.VipDescViewModel
import com.melsatix.common.viewmodel.VipDescViewModelFactory

import io.solbevel.compose.composeTheme.getTextStyle

import org.jetbrains.anko.dip

class DiamondVipActivity : BaseStatusViewBindingActivity<ActivityVipDescBinding>() {
    /**
     * Created by VipDescViewModelFactory; the same instance is bound to the layout, used for
     * payment and returned from onLoad.
     */
    private val vipDescViewModel: VipDescViewModel by viewModels {
        VipDescViewModelFactory()
    }
    /**
     * Stays null until the first non-empty plan list arrives, so the buy button returns early
     * before that.
     */
    private var adapter: DataBindingAdapter<VipItem, ItemVipDescBinding>? = null
    override fun getLayoutId() = R.layout.activity_vip_desc

    /**
     * Builds the toolbar by hand because includeToolBar is false and setToolBar is empty.
     */
    override fun onBindAfter() {
        SupportUtil.mark(this, "page_show_count")
        val toolbar = findViewById<Toolbar>(R.id.commonToolbar)
        toolbar.setBackgroundColor(Color.parseColor("#211F2B"))
        toolbar.elevation = 0f
        toolbar.setNavigationIcon(R.drawable.btn_back_white)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val toolBarText = findViewById<TextView>(R.id.toolBarText)
        toolBarText.text = getString(R.string.diamond_member)
        toolBarText.setTextColor(Color.WHITE)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.vipDescViewModel = vipDescViewModel
        binding.btnUpdateVip.setOnClickListener {
            SupportUtil.mark(this, "vip_upgrade")
            val data = adapter?.data ?: return@setOnClickListener
            val checkList = data.filter { it.isCheck }
            // The grid's click handler keeps at most one plan checked and a plan is preselected on
            // load, so in practice the toast branch runs only if no plan is checked.
            if (checkList.size == 1) {
                // The dialog gets the checked plan's price; its last callback receives the chosen
                // payment method.
                PopUtil.showPayDialog(this, checkList[0].money, null, {
                    show()
                    return@showPayDialog
                }, { it ->
                    SupportUtil.mark(this, "page_button_count")
                    // Copies the caller's success and failure keys into shared state before
                    // payment starts, using an empty string when the intent lacks them.
                    CommonInfo.currentMarkSuccessKey = intent.getStringExtra("successKey") ?: ""
                    CommonInfo.currentMarkFailKey = intent.getStringExtra("failKey") ?: ""
                    // 0 selects WeChat; any other value selects Alipay, which also gets this
                    // activity.
                    if (it == 0) {
                        vipDescViewModel.wxPay()
                    } else {
                        vipDescViewModel.aliPay(this)
                    }
                    return@showPayDialog
                })
            } else {
                Toast.makeText(this, "请选择一种会员", Toast.LENGTH_SHORT).show()
            }
        }

        renderComposePart()
    }

    /**
     * Perk rows shown when CommonInfo.isMan is true; womanFuncList is used otherwise.
     */
    private val manFuncList = listOf(
        VipDes(R.drawable.icon_diamond_vip_func_date, "每日免费约会", "获取更多约会次数，可用于搭讪、发起邀约"),
        VipDes(R.drawable.icon_diamond_vip_func_join, "报名活动", "报名用户发起的邀约活动"),
        VipDes(R.drawable.icon_diamond_vip_func_wechat, "查看微信", "任意查看用户的微信号"),
        VipDes(R.drawable.icon_diamond_vip_func_video, "无限制看视频", "免费查看所有用户上传的视频"),
        VipDes(R.drawable.icon_diamond_vip_func_one2one, "发起一对一专属邀约", "仅限钻石会员可发起一对一邀约"),
        VipDes(R.drawable.icon_diamond_vip_func_location, "出发目的地筛选", "出差、旅行约会必备"),
        VipDes(R.drawable.icon_diamond_vip_func_nearby, "解锁附近用户", "随时随地查看附近的人"),
        VipDes(R.drawable.icon_diamond_vip_func_new, "查看新加入用户", "第一时间查看新加入用户"),
        VipDes(R.drawable.icon_diamond_vip_func_pair, "专属配对", "自由定制推荐规则，只找最想找的人"),
        VipDes(R.drawable.icon_diamond_vip_func_mark, "漫游打卡", "热门地点漫游打卡，交友机会倍增"),
    )

    private val womanFuncList = listOf(
        VipDes(R.drawable.icon_diamond_vip_func_date, "每日免费约会", "获取更多约会次数，可用于搭讪、发起邀约"),
        VipDes(R.drawable.icon_diamond_vip_func_video, "无限制看视频", "免费查看所有用户上传的视频"),
        VipDes(R.drawable.icon_diamond_vip_func_pair, "专属配对", "无限制添加或删除足迹，自由定制推荐规则，只找最想找的人"),
        VipDes(R.drawable.icon_diamond_vip_func_mask, "任意揭面", "随时揭开任意用户面具，无需互聊十句"),
        VipDes(R.drawable.icon_diamond_vip_func_mark, "漫游打卡", "热门地点漫游打卡，交友机会倍增"),
    )

    /**
     * Fills the ComposeView with one row per perk: a 60dp icon, then a name and description column
     * that takes the remaining width through weight(1f).
     */
    private fun renderComposePart() {
        binding.cvVip.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                (if (CommonInfo.isMan) manFuncList else womanFuncList).forEach { item ->
                    Row(
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(item.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(60.dp),
                            contentScale = ContentScale.Inside
                        )

                        // SpaceAround spreads the two text lines within the row's height, which
                        // the icon sets.
                        Column(
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.SpaceAround
                        ) {
                            Text(text = item.name, style = MaterialTheme.getTextStyle().sp14.copy(color = ComposeColor(0xFFE6E6E6)))
                            Text(text = item.des, style = MaterialTheme.getTextStyle().sp12.copy(color = ComposeColor(0xFF7F7E83)))
                        }
                    }
                }
            }

        }
    }

    override fun subscribeUI() {
        // WeChat results arrive on the bus and other results through the view model; both take the
        // same path.
        EventBus.instance.withPay<Boolean>("wx_pay_result").observe(this, Observer {
            paySuccess(it)
        })
        vipDescViewModel.paySuccess.observe(this, Observer {
            paySuccess(it)
        })
        // Runs on each emission; a non-empty list sets up the grid and adapter.
        vipDescViewModel.vipItems.observe(this, Observer {
            if (it.size != 0) {
                // Preselects the second plan and records its index in the view model, so the
                // button works without a tap.
                it[1].isCheck = true
                vipDescViewModel.index = it[1].index
                binding.rvItem.layoutManager = GridLayoutManager(this, 3)
                // Splits the space left after three 102dp cells and two 15dp gaps into six parts.
                // With a 1080px width and density 3: (1080 - 306*3 - 45*2) / 6 = 72 / 6 = 12px.
                val width =
                    (resources.displayMetrics.widthPixels - dip(102) * 3 - dip(15) * 2) / 6
                binding.rvItem.addItemDecoration(GridItemDecoration(dip(15), 3, width))
                // 58 is the data binding variable id of the item layout
                adapter = DataBindingAdapter<VipItem, ItemVipDescBinding>(58, R.layout.item_vip_desc, it).apply {
                    // Tapping an unchecked plan clears every flag and checks only that one, so
                    // exactly one plan stays selected.
                    setOnItemClickListener { _, _, position ->
                        val item = data[position]
                        // A second tap on the selected plan is ignored rather than unselecting it.
                        if (item.isCheck)
                            return@setOnItemClickListener
                        vipDescViewModel.index = item.index
                        data.forEach {
                            it.isCheck = false
                        }
                        // isCheck is false here after the loop above, so this always sets it to
                        // true.
                        item.isCheck = !item.isCheck
                        // A full refresh, because the previously checked cell must redraw as well.
                        notifyDataSetChanged()
                    }
                }
                binding.rvItem.adapter = adapter
            }
        })
    }

    /**
     * A false result is ignored, so the screen stays open and the user can try again.
     */
    private fun paySuccess(it: Boolean) {
        if (it) {
            SupportUtil.mark(this@DiamondVipActivity, "page_success_count")
            // Signals other observers to reload user info now that the membership has changed.
            EventBus.instance.with<Boolean>("update_user_info").value = true
            Toast.makeText(this, "开通vip成功", Toast.LENGTH_SHORT).show()
            CommonInfo.openDiamondVipSuccess = true
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity's observer from the "wx_pay_result" key.
        EventBus.instance.clearKey("wx_pay_result", this)
    }

    override fun onLoad(): BaseLoadingViewModel {
        return vipDescViewModel
    }

    /**
     * Makes the base class use the layout without a toolbar; onBindAfter supplies its own.
     */
    override val includeToolBar: Boolean
        get() = false

    override val baseLayoutId: Int
        get() = R.layout.base_layout_unclude_toolbar

    override fun setToolBar() {

    }

    override fun activityTitle(): String {
        return getString(R.string.diamond_member)
    }

    /**
     * An icon resource, a title and a description for one perk row.
     */
    data class VipDes(val icon: Int, val name: String, val des: String)
}

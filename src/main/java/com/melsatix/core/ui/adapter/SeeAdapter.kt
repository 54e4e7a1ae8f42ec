/*
 * Binds each See record to a card in a paged list. Each card shows a location or distance line
 * with online status, name and age, VIP and real-person badges, a face-aware header image, and a
 * plan row with an action button. When an item carries route JSON, dealBtn parses it. It picks the
 * plan icon, sets typeDesc, inv and canJoin on the item, and labels the button. Without route
 * JSON, the plan row falls back to location and signature rules. The shared markYetIds set, filled
 * by setEnterInv, keeps the button in its signed-up state across rebinds. setLoadData feeds each
 * page into the load-more module, either replacing the list or appending to it.
 */
package com.melsatix.core.ui.adapter

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.RouteData
import com.melsatix.core.bean.See
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.face.FaceFrameLayout
import com.melsatix.core.utilities.SupportUtil

import org.jetbrains.anko.dip

import java.util.HashSet

class SeeAdapter(data: MutableList<See>?) :
    BaseQuickAdapter<See, BaseViewHolder>(R.layout.item_fragment_meet_list, data), LoadMoreModule {

    /**
     * markYetIds lives in the companion, so every SeeAdapter instance shares it and it lasts for
     * the whole process. Nothing here ever removes an id from it.
     */
    companion object {
        // Route ids the user has already signed up for
        val markYetIds: MutableSet<String> = HashSet()
    }

    init {
        // When the list is empty, BaseQuickAdapter shows its empty view instead of no rows at all.
        isUseEmpty = true

        with(loadMoreModule) {
            loadMoreView = SeeLoadMoreView()
            // Loading the next page starts automatically when the user scrolls near the end. It is
            // not triggered when the first page is too short to fill the screen.
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
        }

        // Taps on the action button are delivered through the adapter's child-click listener
        // rather than a listener set in convert.
        addChildClickViewIds(R.id.tv_do)
    }

    override fun convert(holder: BaseViewHolder, item: See) {
        val tvLocation = holder.getView<TextView>(R.id.tv_location)
        // A null or blank location clears the drawable, so a recycled holder never keeps the
        // previous item's pin icon. Otherwise the text is prefixed with two spaces to keep it
        // apart from the icon.
        val showLocation = if (item.location.isNullOrBlank()) {
            tvLocation.setCompoundDrawables(null, null, null, null)
            ""
        } else {
            var d = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.icon_location, null)
            if (d != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they are set
                // explicitly to a 12dp square. Without bounds the icon would not appear.
                d.bounds = Rect(0, 0, tvLocation.context.dip(12), tvLocation.context.dip(12))
            }
            tvLocation.setCompoundDrawables(d, null, null, null)
            "  " + item.location

        }
        //距离
        val distance = (item.distance)?.toLongOrNull()
        println(item.nick + ",distance=" + distance + ",older=" + item.distance)
        // Only cards in the same city as CommonInfo.city show a kilometre distance. Other cards
        // show the location text built above, including its leading spaces.
        val showDistance = if (item.location == CommonInfo.city) {
            SupportUtil.getKmDistance(distance ?: 0)
        } else {
            showLocation
        }


        // isOnLine 1 and 2 each append a status suffix. Any other value leaves just the trailing
        // space.
        tvLocation.text =
            showDistance + " " + (if (item.isOnLine == 1) ", 在线" else if (item.isOnLine == 2) ", 刚刚活跃" else "")
        val ivPlayIcon = holder.getView<View>(R.id.ivPlayIcon)
        ivPlayIcon.isVisible = !item.video.isNullOrEmpty()
        holder.getView<TextView>(R.id.tvName).text = item.nickMax10 + "，" + item.age
        //设置vip标识
        val ivVipIcon = holder.getView<ImageView>(R.id.ivVipIcon)
        ivVipIcon.isVisible = item.vip == 1
        // The icon is chosen even when the badge is hidden. vipLevel 1 with sex 1 gets icon_vip,
        // and every other combination gets the diamond icon.
        ivVipIcon.setImageResource(
            if (item.vipLevel == 1 && item.sex == 1) R.drawable.icon_vip else {
                R.drawable.icon_diamond_vip
            }
        )
        holder.getView<View>(R.id.ivRealUserIcon).isVisible = item.isFace == 1
        val iconId = if (item.sex == 1) R.drawable.icon_boy else {
            R.drawable.icon_girl
        }
        ResourcesCompat.getDrawable(holder.itemView.context.resources, iconId, null)
        val view = holder.getView<FaceFrameLayout>(R.id.fl_header)
        // The header image is requested at 315dp tall and at the screen width minus 20dp, matching
        // the card's margins.
        view.doImg(
            url = item.showUrl,
            face = item.imageFacePosition,
            drawableResId = R.drawable.icon_see_img_holder,
            imgHeightPx = view.context.dip(315),
            imgWidthPx = (ScreenUtils.getScreenWidth() - view.context.dip(20)),
            nick = item.nick,
            uid = item.id
        )

        val ll_menu = holder.getView<View>(R.id.ll_menu)
        val iv_plan = holder.getView<ImageView>(R.id.iv_plan)
        val tv_plan = holder.getView<TextView>(R.id.tv_plan)
        val tv_do = holder.getView<TextView>(R.id.tv_do)
        // Both views are made visible again on every bind, because the branches below may hide
        // them and holders are recycled.
        ll_menu.visibility = View.VISIBLE
        iv_plan.visibility = View.VISIBLE

        tv_plan.text = item.msg
        // Route text shorter than 5 characters, such as "{}" or the literal "null", is treated as
        // having no route.
        if (item.routeData != null && item.routeData.toString().length >= 5) {
            Log.e("route", item.routeData.toString())
            val route = MeetYouApplication.gson.fromJson(item.routeData, RouteData::class.java)
            dealBtn(item, route, iv_plan, tv_do)
        } else {
            tv_do.text = "搭讪"
            var iconId = R.drawable.icon_meet_plan_same_city
            iv_plan.setImageResource(iconId)
            // When the card is in the signed-in user's own location, only the plan icon is hidden.
            // Otherwise a blank signature hides the whole menu row.
            if (item.location == CommonInfo.userInfo?.location && item.location != null) {
                iv_plan.visibility = View.GONE
            } else {
                if (item.sign.isNullOrBlank()) {
                    ll_menu.visibility = View.GONE
                }
            }
            // A non-blank tripsCity switches the icon to travel and re-shows it, even after it was
            // hidden above.
            if (!item.tripsCity.isNullOrBlank()) {
                iconId = R.drawable.icon_meet_plan_travel
                iv_plan.visibility = View.VISIBLE
                iv_plan.setImageResource(iconId)
                tv_plan.text = item.msg
            }
        }

    }

    /**
     * Every call first resets inv, canJoin and the button label, because See objects outlive a
     * single bind. dataType 1, 2, 5 and 6 map straight to icons. dataType 3 and any other value
     * pick the icon from route.type. Only 4 also sets typeDesc and inv. For example, dataType 4
     * with type 2 gives the bar icon, inv = true, and canJoin = true unless the route is already
     * signed.
     */
    private fun dealBtn(see: See, route: RouteData, iv: ImageView, tvDo: TextView) {

        var iconId: Int
        run {
            see.inv = false
            see.canJoin = true
            tvDo.text = "报名"
            when {
                route.dataType == 1 -> {
                    iconId = R.drawable.icon_meet_plan_work
                    see.typeDesc = "出差"
                }

                route.dataType == 2 -> {
                    iconId = R.drawable.icon_meet_plan_travel
                    see.typeDesc = "旅行"
                }

                route.dataType == 5 -> {
                    iconId = R.drawable.icon_meet_plan_same_city
                    see.typeDesc = "同城"

                }

                route.dataType == 6 -> {
                    iconId = R.drawable.icon_meet_plan_same_city
                    see.typeDesc = "签名"

                }

                else -> {
                    // route.type 1 to 5 select distinct icons, and any other type falls back to
                    // the same-city icon. The inner mapping is the same for dataType 3 and for the
                    // rest.
                    iconId = if (route.dataType == 3) {
                        see.typeDesc = "打卡"
                        when (route.type) {
                            1 -> {
                                R.drawable.icon_meet_plan_bed
                            }

                            2 -> {
                                R.drawable.icon_meet_plan_bar
                            }

                            3 -> {
                                R.drawable.icon_meet_plan_view
                            }

                            4 -> {
                                R.drawable.icon_meet_plan_school
                            }

                            5 -> {
                                R.drawable.icon_meet_plan_eat
                            }

                            else -> {
                                R.drawable.icon_meet_plan_same_city
                            }
                        }
                    } else {
                        if (route.dataType == 4) {
                            see.typeDesc = "邀约"
                            see.inv = true
                        }
                        when (route.type) {
                            1 -> {
                                R.drawable.icon_meet_plan_bed
                            }

                            2 -> {
                                R.drawable.icon_meet_plan_bar
                            }

                            3 -> {
                                R.drawable.icon_meet_plan_view
                            }

                            4 -> {
                                R.drawable.icon_meet_plan_school
                            }

                            5 -> {
                                R.drawable.icon_meet_plan_eat
                            }

                            else -> {
                                R.drawable.icon_meet_plan_same_city
                            }
                        }
                    }
                }
            }
            // Already signed up: fall back to the plain greeting button
            if (route.sign != 0 || markYetIds.contains(route.id)) {
                see.canJoin = false
                tvDo.text = "搭讪"
            }
        }

        // The icon is applied only after iconId has been assigned on every branch of the when.
        iv.setImageResource(iconId)

    }

    /**
     * Unlike convert, this builds the plan text from route fields instead of item.msg. It decodes
     * routeData with a new Gson rather than the application one.
     */
    private fun setInfoByLocal(holder: BaseViewHolder, item: See) {

        // route.type 1, 2 and 3 produce sign-up cards with work, travel or meal text. Any other
        // type shows route.msg with the bed icon and keeps the greeting label without touching
        // canJoin.
        val dealBtn = { see: See, route: RouteData, iv: ImageView, tv: TextView, tvDo: TextView ->

            tvDo.text = "搭讪"
            var iconId: Int
            when (route.type) {
                1 -> {
                    iconId = R.drawable.icon_meet_plan_work
                    tv.text = "找人一起去" + route.msg + "出差"
                    tvDo.text = "报名"
                    see.canJoin = true

                }

                2 -> {
                    iconId = R.drawable.icon_meet_plan_travel
                    tv.text = "找人一起去" + route.msg + "旅行"
                    tvDo.text = "报名"
                    see.canJoin = true

                }

                3 -> {
                    iconId = R.drawable.icon_meet_plan_eat
                    // A budget above zero is shown with its amount. Zero or a negative value shows
                    // the no-limit label instead.
                    tv.text =
                        "找人一起吃饭,预算：" + if (route.budget.toDouble() > 0) route.budget + "元" else "不限"
                    tvDo.text = "报名"
                    see.canJoin = true

                }

                else -> {
                    tv.text = "正在" + route.msg
                    iconId = R.drawable.icon_meet_plan_bed
                }
            }
            // Already signed up: fall back to the plain greeting button
            if (route.sign != 0 || markYetIds.contains(route.id)) {
                see.canJoin = false
                tvDo.text = "搭讪"
            }
            iv.setImageResource(iconId)

        }

        val ll_menu = holder.getView<View>(R.id.ll_menu)
        val iv_plan = holder.getView<ImageView>(R.id.iv_plan)
        val tv_plan = holder.getView<TextView>(R.id.tv_plan)
        val tv_do = holder.getView<TextView>(R.id.tv_do)
        ll_menu.visibility = View.VISIBLE
        iv_plan.visibility = View.VISIBLE

        if (item.routeData != null && item.routeData.toString().length >= 5) {
            Log.e("route", item.routeData.toString())
            val route = Gson().fromJson(item.routeData, RouteData::class.java)
            dealBtn(item, route, iv_plan, tv_plan, tv_do)
        } else {
            tv_do.text = "搭讪"
            var iconId = R.drawable.icon_meet_plan_same_city
            iv_plan.setImageResource(iconId)
            // A same-city card shows the same-city text and hides the icon. Otherwise the
            // signature is shown, and the row is hidden when it is blank.
            if (item.location == CommonInfo.userInfo?.location && item.location != null) {
                tv_plan.text = "TA和你同城"
                iv_plan.visibility = View.GONE
            } else {
                tv_plan.text = item.sign ?: ""
                if (item.sign.isNullOrBlank()) {
                    ll_menu.visibility = View.GONE
                }
            }
        }

    }

    /**
     * position is an index into data. headerLayoutCount is added to turn it into the adapter
     * position. An out-of-range index does nothing, and dataType 3 routes are never marked.
     */
    fun setEnterInv(position: Int) {
        data.getOrNull(position)?.let { see ->
            val route = Gson().fromJson(see.routeData, RouteData::class.java)
            if (route.dataType != 3) {
                route.sign = 1
                see.canJoin = false
                // Adding the id here is what makes later binds show the signed-up state. The route
                // object parsed above is not kept.
                markYetIds += route.id
                notifyItemChanged(position + headerLayoutCount)
            }
        }
    }

    /**
     * loadState 1 marks the page as failed. Any other state either appends a page or replaces the
     * list.
     */
    fun setLoadData(loadData: LoadData<MutableList<See>>, goneLoadMore: Boolean = false) {
        when (loadData.loadState) {
            1 -> {
                loadMoreModule.loadMoreFail()
            }

            else -> {
                if (loadData.loadMore) {
                    // Completion is reported first. An empty page then ends paging, and
                    // goneLoadMore hides the footer instead of showing the end view.
                    loadMoreModule.loadMoreComplete()
                    if (loadData.data.isNullOrEmpty()) {
                        loadMoreModule.loadMoreEnd(gone = goneLoadMore)
                    } else {
                        addData(loadData.data)
                    }
                } else {
                    // A non-load-more result is a refresh, so it replaces all rows and jumps back
                    // to the top.
                    setList(loadData.data)
                    recyclerView.scrollToPosition(0)
                }

            }

        }
    }
}

/*
 * Binds each See item into a list row and drives paging for the list. convert fills the location
 * and online line, the name, the badges and the header image. When needBlur is on, the header
 * image is loaded by Glide and blurred off the main thread, with a token per ImageView so only the
 * latest blur is shown. The plan row is then filled from the item's parsed routeData through
 * dealBtn. markYetIds is shared by every instance and keeps a route showing as already joined
 * across rebinds. setEnterInv adds route ids to it, and setLoadData feeds pages into the load-more
 * module.
 */
package com.melsatix.common.ui.adapter

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.RouteData
import com.melsatix.common.bean.See
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.face.FaceFrameLayout
import com.melsatix.common.utilities.SupportUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip
import solbevel.solution.util.blurry.Blurry
import java.util.WeakHashMap

class SeeAdapter(data: List<See>?) :
    BaseQuickAdapter<See, BaseViewHolder>(R.layout.item_fragment_meet_list, data?.toMutableList()),
    LoadMoreModule {
    companion object {
        /**
         * Route ids the user has already signed up for. It lives in the companion, so it is shared
         * by all adapters. Both dealBtn and setRoute check it, which makes a row show 搭讪 and
         * canJoin false even when the server's sign is still 0.
         */
        val markYetIds: MutableSet<String> = HashSet()
        /**
         * Holds the newest blur token per ImageView. The keys are weak, so views that are dropped
         * leave the map without explicit cleanup.
         */
        private val blurTokens = WeakHashMap<ImageView, Any>()
        private fun convertDoBlur(
            adapter: SeeAdapter,
            view: ImageView,
            drawable: Drawable?
        ) {
            // The blur runs off the main thread on the application scope, and only setImageBitmap
            // switches back to Main. Only the latest job started for the view may set its bitmap.
            val token = Any()
            // Each call replaces the previous token for this view, so a slower earlier job that
            // finishes later fails the identity check below.
            blurTokens[view] = token
            MeetYouApplication.appScope.launch {
                // The radius is 30 for every blurred header, whether it comes from the loaded
                // photo or from the error placeholder.
                val params = Blurry.with(adapter.context).radius(30)
                val bitmap = params.from(drawable?.toBitmap()).get()
                withContext(Dispatchers.Main) {
                    if (blurTokens[view] === token) view.setImageBitmap(bitmap)
                }
            }
        }

        /**
         * 设置行程，根据行程类型设置行程icon和行程文本
         */
        private fun setRoute(
            see: See,
            data: RouteData,
            view: ImageView,
            view1: TextView,
            view2: TextView
        ) {
            // These are the defaults for any route type other than 1, 2 or 3: the bed icon and 搭讪,
            // with canJoin left as it was.
            var result = R.drawable.icon_meet_plan_bed
            view2.text = "搭讪"
            when (data.type) {
                1 -> {
                    view1.text = "找人一起去${data.msg}出差"
                    view2.text = "报名"
                    see.canJoin = true
                    result = R.drawable.icon_meet_plan_work
                }
                2 -> {
                    view1.text = "找人一起去${data.msg}旅行"
                    view2.text = "报名"
                    see.canJoin = true
                    result = R.drawable.icon_meet_plan_travel
                }
                3 -> {
                    // budget is a String. "200" gives 预算：200元, while "0" or a negative value gives
                    // 不限.
                    view1.text =
                        "找人一起吃饭,预算：${if ((data.budget).toDouble() > 0) data.budget + "元" else "不限"}"

                    view2.text = "报名"
                    see.canJoin = true
                    result = R.drawable.icon_meet_plan_eat

                }
                else -> {
                    view1.text = "正在${data.msg}"
                }
            }
            // This runs after the type branch, so a route that the server has signed or that is in
            // markYetIds always ends up with 搭讪 and canJoin false.
            if (data.sign != 0 || markYetIds.contains(data.id)) {
                see.canJoin = false
                view2.text = "搭讪"
            }
            view.setImageResource(result)
        }
    }

    /**
     * Selects the header path in convert: false uses FaceFrameLayout.doImg, and true uses Glide
     * plus a blurred bitmap.
     */
    var needBlur = false
    override fun convert(holder: BaseViewHolder, item: See) {
        val view = holder.getView<TextView>(R.id.tv_location)
        var locationText = ""
        // The drawable is cleared on blank locations because the holder may still carry the icon
        // from a previous item.
        if (item.location.isNullOrBlank()) {
            view.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                R.drawable.icon_location,
                null
            )
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to 12dp here.
            drawable?.setBounds(Rect(0, 0, view.dip(12), view.dip(12)))
            view.setCompoundDrawables(drawable, null, null, null)
            locationText = "  ${item.location}"
        }
        val l = item.distance?.toLongOrNull()
        val kc = item.nick
        println("$kc,distance=$l,older=${item.distance}")
        // Same city as CommonInfo.city shows a distance string from SupportUtil.getKmDistance, and
        // a missing or non-numeric distance counts as 0. Any other city shows the two-space-padded
        // location.
        val lt = if (item.location == CommonInfo.city) {
            SupportUtil.getKmDistance(l ?: 0)
        } else {
            locationText
        }
        // For location 上海 in another city with isOnLine 2, the text becomes "  上海 , 刚刚活跃". A value
        // other than 1 or 2 leaves only a trailing space.
        val str = "$lt ${
            if (item.isOnLine == 1) ", 在线"
            else if (item.isOnLine == 2) ", 刚刚活跃"
            else ""
        }"
        view.text = str

        holder.getView<View>(R.id.ivPlayIcon).visibility =
            if (item.video.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tvName).text =
            "${item.nickMax10}，${item.age}"
        holder.getView<ImageView>(R.id.ivVipIcon).apply {
            visibility = if (item.vip == 1) View.VISIBLE else View.GONE
            // The icon is set even when the badge is hidden. Only vipLevel 1 with sex 1 gets
            // icon_vip; everything else gets the diamond icon.
            setImageResource(
                if (item.vipLevel == 1 && item.sex == 1) {
                    R.drawable.icon_vip
                } else R.drawable.icon_diamond_vip
            )
        }

        holder.getView<View>(R.id.ivRealUserIcon).visibility =
            if (item.isFace == 1) View.VISIBLE else View.GONE

        val isMan = item.sex == 1
        val locId = if (isMan) R.drawable.icon_boy else R.drawable.icon_girl
        val defaultIcon =
            ResourcesCompat.getDrawable(holder.itemView.context.resources, locId, null)
        val sexErrorIcon = if (isMan) R.drawable.see_placeholder_man else R.drawable.see_placeholder_woman
        val ivFace = holder.getView<FaceFrameLayout>(R.id.fl_header)
        if (!needBlur) {
            ivFace.doImg(
                item.showUrl,
                item.imageFacePosition,
                R.drawable.icon_see_img_holder,
                sexErrorIcon,
                ivFace.dip(315),
                ScreenUtils.getScreenWidth() - ivFace.dip(20),
                nickName = item.nick, uID = item.id
            )
        } else {
            val face2 = holder.getView<ConstraintLayout>(R.id.cl_root)
            val iv_header = holder.getView<ImageView>(R.id.iv_header)
            // Dropping the token makes any blur still running from this view's previous binding
            // fail its check, so it cannot overwrite the new item's image.
            blurTokens.remove(iv_header)
            Glide.with(iv_header).load(item.showUrl)
                .placeholder(R.drawable.icon_see_img_holder).error(sexErrorIcon)
                .centerCrop()
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure, the sex-specific error placeholder is blurred too, so failed
                        // rows look the same as loaded ones.
                        convertDoBlur(
                            this@SeeAdapter,
                            iv_header,
                            this@SeeAdapter.context.resources.getDrawable(sexErrorIcon)
                        )
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        convertDoBlur(this@SeeAdapter, iv_header, resource)
                        return true
                    }
                }).into(iv_header)
        }

        val ll_menu = holder.getView<View>(R.id.ll_menu)
        val iv_plan = holder.getView<ImageView>(R.id.iv_plan)
        val tv_plan = holder.getView<TextView>(R.id.tv_plan)
        val tv_do = holder.getView<TextView>(R.id.tv_do)
        // The visibility is reset on every bind because the branches below may hide these views on
        // a reused holder.
        ll_menu.visibility = View.VISIBLE
        iv_plan.visibility = View.VISIBLE
        tv_plan.text = item.msg
        // routeData with fewer than 5 characters, such as "{}", is treated as no route.
        if (item.routeData != null && item.routeData.toString().length >= 5) {
            //用户有行程
            Log.e("route", item.routeData.toString())
            // dealBtn sets the icon, the button text and the item's canJoin, inv and typeDesc.
            // tv_plan keeps item.msg.
            val route = MeetYouApplication.gson.fromJson(item.routeData, RouteData::class.java)
            //普通的行程
            dealBtn(item, route, iv_plan, tv_do)
        } else {
            tv_do.text = "搭讪"
            iv_plan.setImageResource(R.drawable.icon_meet_plan_same_city)
            // For the same city as the current user, only the icon is hidden. In another city
            // without a sign, the whole menu row is hidden.
            if (item.location == CommonInfo.userInfo?.location && item.location != null) {
                iv_plan.visibility = View.GONE //和我同城
            } else {
                if (item.sign.isNullOrBlank()) {
                    ll_menu.visibility = View.GONE
                }
            }
            // A trips city brings back the plan icon as the travel icon. It does not re-show
            // ll_menu if the branch above hid it.
            if (!item.tripsCity.isNullOrBlank()) {
                iv_plan.visibility = View.VISIBLE
                iv_plan.setImageResource(R.drawable.icon_meet_plan_travel)
                tv_plan.text = item.msg
            }
        }

    }
    //处理各个类型对应的Ui显示
    private fun dealBtn(
        item: See, route: RouteData,
        iv_plan: ImageView, tv_do: TextView
    ) {
        var src: Int
        // The item's flags are reset first, because the same See can be rebound after setEnterInv
        // changed them.
        item.inv = false
        item.canJoin = true
        tv_do.text = "报名"
        if (route.dataType == 1) {
            item.typeDesc = "出差"
            src = R.drawable.icon_meet_plan_work
        } else if (route.dataType == 2) {
            item.typeDesc = "旅行"
            src = R.drawable.icon_meet_plan_travel
        } else if (route.dataType == 5) {
            item.typeDesc = "同城"
            src = R.drawable.icon_meet_plan_same_city
        } else if (route.dataType == 6) {
            item.typeDesc = "签名"
            src = R.drawable.icon_meet_plan_same_city
        } else {
            // Any dataType other than 1, 2, 5 or 6 reaches this branch. Types 3 and 4 set
            // typeDesc, and other values keep the item's existing typeDesc. The icon then depends
            // on route.type.
            if (route.dataType == 3) {
                item.typeDesc = "打卡"
            } else if (route.dataType == 4) {
                item.typeDesc = "邀约"
                item.inv = true
            }
            // For example, dataType 4 with type 5 gives 邀约, inv true and the eat icon.
            src = when (route.type) {
                1 -> R.drawable.icon_meet_plan_bed
                2 -> R.drawable.icon_meet_plan_bar
                3 -> R.drawable.icon_meet_plan_view
                4 -> R.drawable.icon_meet_plan_school
                5 -> R.drawable.icon_meet_plan_eat
                else -> R.drawable.icon_meet_plan_same_city
            }
        }

        // markYetIds is what keeps the row at 搭讪 after setEnterInv, since route is parsed fresh
        // from routeData on each bind.
        if (route.sign != 0 || markYetIds.contains(route.id)) {
            item.canJoin = false
            tv_do.text = "搭讪"
        }
        iv_plan.setImageResource(src)
    }

    /**
     * This is an alternative filling of the plan row. Unlike convert, it writes tv_plan's text per
     * case and delegates to setRoute, which branches on route.type instead of dataType.
     */
    private fun setInfoByLocal(holder: BaseViewHolder, item: See) {
        val ll_menu = holder.getView<View>(R.id.ll_menu)
        val iv_plan = holder.getView<ImageView>(R.id.iv_plan)
        val tv_plan = holder.getView<TextView>(R.id.tv_plan)
        val tv_do = holder.getView<TextView>(R.id.tv_do)
        ll_menu.visibility = View.VISIBLE
        iv_plan.visibility = View.VISIBLE
        if (item.routeData != null && item.routeData.toString().length >= 5) {
            Log.e("route", item.routeData.toString())
            //用户有行程
            val route = Gson().fromJson(item.routeData, RouteData::class.java)
            //普通的行程
            setRoute(item, route, iv_plan, tv_plan, tv_do)
        } else {
            tv_do.text = "搭讪"
            iv_plan.setImageResource(R.drawable.icon_meet_plan_same_city)
            if (item.location == CommonInfo.userInfo?.location && item.location != null) {
                tv_plan.text = "TA和你同城"
                iv_plan.visibility = View.GONE //和我同城
            } else {
                // When there is no sign, the text is empty and the row is hidden just below.
                tv_plan.text = (item.sign ?: "") //如果有信约签名就使用信约签名
                if (item.sign.isNullOrBlank()) {
                    ll_menu.visibility = View.GONE
                }
            }
        }
    }

    init {
        // Shows the empty view when the list has no items. Loading more starts automatically near
        // the end, but not while the first page does not fill the screen.
        isUseEmpty = true
        loadMoreModule.loadMoreView = SeeLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Taps on tv_do reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_do)
    }

    /**
     * Marks the route at this adapter data position as joined. Out-of-range positions are ignored.
     */
    fun setEnterInv(position: Int) {
        val see = data.getOrNull(position) ?: return
        val gson = Gson()
        val route = gson.fromJson(see.routeData, RouteData::class.java) // 解析数据
        // Check-in routes (dataType 3) are never marked. route is a new object parsed here, so
        // setting its sign has no lasting effect; the id added to markYetIds is what the rebind
        // reads.
        if (route.dataType != 3) { //非打卡
            route.sign = 1
            see.canJoin = false
            markYetIds.add(route.id)
            // data positions exclude headers, so headerLayoutCount is added to get the
            // RecyclerView position.
            notifyItemChanged(position + headerLayoutCount)
        }
    }

    /**
     * A failed load (loadState 1) only flags load-more as failed, whether it was a refresh or a
     * next page. It leaves the current list untouched.
     */
    fun setLoadData(loadData: LoadData<out List<See>?>, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // An empty or null next page ends paging, and goneLoadMore decides whether the end
            // footer is hidden.
            if (loadData.data.isNullOrEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else addData(loadData.data)
        } else {
            // A non-paging result replaces the whole list and scrolls back to the top.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}

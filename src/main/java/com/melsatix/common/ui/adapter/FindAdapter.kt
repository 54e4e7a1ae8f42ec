/*
 * Fills a staggered grid of FindItem cards with two row kinds: a LOCATION header that spans all
 * columns, and SCENIC user cards. convert builds each card's background, scenic tags, avatar, a
 * headline from dateType, type and whether endTime has passed, and a second time or budget line.
 * The background comes from getCityBgRes, which draws from the randomIntPool list kept across
 * binds, so the order in which cards are bound decides the artwork unless the item brings its own.
 * setLoadData pages data in and drives the load-more footer, and onViewAttachedToWindow widens the
 * header once it is on screen.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.glide.GlideCircleWithBorder
import com.melsatix.common.utilities.TimeUtil
import org.jetbrains.anko.dip

class FindAdapter(data: MutableList<FindItem>?) : BaseMultiItemQuickAdapter<FindItem, BaseViewHolder>(data),
    LoadMoreModule {

    /**
     * These values key both addItemType and the view-type checks, so an item's own type must equal
     * one of them to get a layout.
     */
    companion object {
        private const val LOCATION = 100
        private const val SCENIC = 200
    }

    /**
     * Hands out the five find backgrounds in order without repeats, then refills once drained.
     */
    private val randomIntPool = mutableListOf<Int>()

    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.loadMoreView
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // With isUseEmpty set, this layout replaces the grid whenever the list holds no items.
        setEmptyView(R.layout.find_empty_view)
        addItemType(LOCATION, R.layout.item_find_my_location)
        addItemType(SCENIC, R.layout.item_find)
        // Taps on tv_gps_error reach the child-click listener, so the header's GPS error text can
        // be acted on.
        addChildClickViewIds(R.id.tv_gps_error)
    }

    override fun convert(holder: BaseViewHolder, item: FindItem) {
        when (holder.itemViewType) {
            SCENIC -> {
                val cityImage = holder.getView<ImageView>(R.id.iv_bg)
                Glide.with(cityImage)
                    .load(getCityBgRes(item))
                    .into(cityImage)
                // 去掉开头与城市名相同的标签
                val stringList = item.scenic.map { "#${it.name}" }
                // Only leading tags equal to the city are dropped. For city X and scenic names X,
                // Y, X the tag text becomes "#Y" and "#X" on two lines.
                val replace = stringList.dropWhile {
                    it == "#${item.cityName}"
                }
                holder.getViewOrNull<TextView>(R.id.tv_tag)?.text = replace.joinToString("\n")
                val res = CommonInfo.getHeaderPlaceholder(item.sex)
                val headerImage = holder.getView<ImageView>(R.id.iv_header)
                // The avatar is cropped to a circle with a 1.1dp border whose colour, -0x1, is
                // opaque white (0xFFFFFFFF).
                Glide.with(headerImage)
                    .load(item.showImg)
                    .placeholder(res)
                    .error(res)
                    .transform(GlideCircleWithBorder(headerImage.context, headerImage.context.dip(1.1f), -0x1))
                    .into(headerImage)
                val isOver = TimeUtil.isOverTime(item.endTime)
                var endTime = ""
                var timeTag = TimeUtil.timeIsToday(item.endTime?: "")
                // A null day difference counts as 1, so timeTag, as finally assigned, is true for
                // differences of 1 to 7 and for unknown ones.
                val iSign = TimeUtil.timeDiffNowDays(item.endTime)?:1
                timeTag = iSign in 1..7
                // For trips (1) and tours (2): when past and recent the text is 正在…, when past and
                // older it is 近期来过…, and when still ahead it is 找人一起到…. Each uses datePlaceName.
                var navPath = if (item.dateType == 1) {
                    // 差旅
                    if (isOver) {
                        if (timeTag) "正在${item.datePlaceName}出差" else "近期来过${item.datePlaceName}出差"
                    } else {
                        "找人一起到${item.datePlaceName}出差"
                    }
                } else if (item.dateType == 2) {
                    // 旅游
                    if (isOver) {
                        if (timeTag) "正在${item.datePlaceName}旅游" else "近期来过${item.datePlaceName}旅游"
                    } else {
                        "找人一起到${item.datePlaceName}旅游"
                    }
                } else if (item.dateType == 3) {
                    // 约会
                    val type = item.type
                    // 约会 1酒店 2酒吧 3景点 4学校 5餐饮
                    if (type == 1) {
                        "入住%s"
                    } else if (type == 2) {
                        "在%s消费"
                    } else if (type == 3 || type == 4) {
                        "逛%s"
                    } else if (type == 5) {
                        "在%s消费"
                    } else {
                        ""
                    }.let {
                        // The template's %s takes datePlaceName. An unknown type gives an empty
                        // template, so the headline is empty.
                        String.format(it, item.datePlaceName)
                    }
                } else if (item.dateType == 4) {
                    // 邀约
                    if (isOver) {
                            val type = item.type
                            // 约会 1酒店 2酒吧 3风景 4空 大学 5餐饮
                            if (type == 1) {
                                "入住%s"
                            } else if (type == 2) {
                                "在%s消费"
                            } else if (type == 3 || type == 4) {
                                "逛%s"
                            } else if (type == 5) {
                                "在%s消费"
                            } else {
                                ""
                            }
                            .run {
                            String.format(this, item.datePlaceName)
                        }
                    } else {
                        // For an invitation not yet over, the activity text is followed by the
                        // place in parentheses; for example, type 2 at place P gives "找人一起喝酒(P)".
                        val appendText = when (item.type) {
                            2 -> "找人一起喝酒"
                            3 -> "找人一起看美景"
                            4 -> "找人一起逛学校"
                            5 -> "找人一起吃饭"
                            else -> "找人一起玩"
                        }
                        "$appendText(${item.datePlaceName})"
                    }
                } else {
                    // Any other dateType shows just the place name.
                    item.datePlaceName
                }
                val isYue = item.dateType == 3
                // navPath passes through unchanged here; this step only sets endTime. For dateType
                // 3 it is the formatted item.time. For types other than 3 and 4 it is
                // "<timeHowDay>出发" only while not over, and stays blank after that.
                navPath = if (isYue) {
                    endTime = TimeUtil.markFormat(item.time)
                    navPath
                } else if (item.dateType != 4) {
                    if (!isOver) {
                        endTime = "${TimeUtil.timeHowDay(item.endTime)}出发"
                    }
                    navPath
                } else {
                    // 约会/邀约\n时间/预算
                    val time = if (item.time.isEmpty())"未知" else TimeUtil.findFormat(item.time)
                    if (!item.time.isEmpty()) {
                        TimeUtil.findFormat(item.time)
                    }
                    val moneyInt = if (item.budget.isEmpty())"未知" else item.budget.replace(".00", "")
                    var money = if (moneyInt == "0") "不限" else moneyInt
                    endTime = if (isOver) TimeUtil.markFormat(item.endTime) else "$time  预算$money"
                    navPath
                }
                holder.getViewOrNull<TextView>(R.id.tv_user_name)?.text = item.nick
                holder.getViewOrNull<TextView>(R.id.tv_name)?.text = navPath
                holder.getViewOrNull<TextView>(R.id.tv_time)?.let {
                    val layoutParams = it.layoutParams
                    // A blank line collapses tv_time to height 0. The height must be set to
                    // WRAP_CONTENT on every bind, because a recycled view may still hold a 0 from
                    // an earlier card.
                    layoutParams.height = if (!endTime.isBlank()) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        0
                    }
                    it.layoutParams = layoutParams
                    it.text = endTime
                }
            }
            else -> {
                // A GPS error hides the background, pin and city text and shows only the error
                // text; otherwise it is the reverse.
                val b = item.isAddressError
                holder.getView<View>(R.id.iv_bg).visibility = if (b) View.GONE else View.VISIBLE
                holder.getView<View>(R.id.iv_location).visibility = if (b) View.GONE else View.VISIBLE
                holder.getView<View>(R.id.tv_location).visibility = if (b) View.GONE else View.VISIBLE
                holder.getView<View>(R.id.tv_gps_error).visibility = if (b) View.VISIBLE else View.GONE
            }
        }
        // This runs for both row kinds, so both layouts must contain tv_location, because getView
        // throws when the view is missing.
        holder.getView<TextView>(R.id.tv_location).text = item.cityName
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The header only spans every column when the layout manager supplies
        // StaggeredGridLayoutManager params; with any other manager this step does nothing.
        val position = holder.layoutPosition
        val itemViewType = getItemViewType(position)
        if (itemViewType == LOCATION) {
            //setFullSpan
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * Failure, append, end-of-data and refresh follow the same rules as
     * DynamicAdapter.setLoadData: a failed request leaves the rows as they are, and an empty
     * load-more page ends paging.
     */
    fun setLoadData(loadData: LoadData<List<FindItem>>, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else {
                addData(loadData.data)
            }
        } else {
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * An item's own cityBgRes always wins. Otherwise the next pool entry is used, and nothing is
     * stored on the item, so rebinding the same card later takes whichever entry comes next.
     */
    private fun getCityBgRes(item: FindItem): Int {
        val backgroundRes = item.cityBgRes
        if (backgroundRes != null) {
            return backgroundRes
        }
        // The pool is refilled in a fixed order, so the sixth card without its own background
        // starts again at bg_0.
        if (randomIntPool.isEmpty()) {
            randomIntPool.addAll(listOf(R.drawable.find_list_item_bg_0, R.drawable.find_list_item_bg_1,
                R.drawable.find_list_item_bg_2, R.drawable.find_list_item_bg_3, R.drawable.find_list_item_bg_4))
        }
        val i = randomIntPool[0]
        // On a MutableList<Int> this removes by value, which takes out the head entry just read.
        randomIntPool.remove(i)
        return i
    }

}

/*
 * Supplies the benefit pages shown in NormalVipActivity's ViewPager2. Each page is inflated from
 * one item layout and filled with an icon, title and description chosen by position. data only
 * sets the item count, and its values are never read. A longer list gives extra pages that use the
 * "see" icon with empty text.
 */
package com.melsatix.common.ui.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R

//普通会员权益说明
class NormalVipFunDesAdapter(
    var data: List<Int> = (0..4).toList()
) : RecyclerView.Adapter<NormalVipFunDesAdapter.Holder>() {
    /**
     * Looks up the three views once per inflated page so binding does not search the layout again.
     */
    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        var iv: ImageView = v.findViewById(R.id.iv)
        var tvTitle: TextView = v.findViewById(R.id.tv_title)
        var tvDes: TextView = v.findViewById(R.id.tv_des)
    }

    /**
     * The default data 0..4 gives 5 pages, and the activity also uses this count for its
     * indicator.
     */
    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_normal_vip, parent, false)
        )
    }

    /**
     * The position order (see, inv, mask, match, route) must match the showType mapping in
     * NormalVipActivity.start. Reordering these branches changes which benefit a caller lands on.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.iv.setImageResource(
            when (position) {
                0 -> R.drawable.icon_normal_vip_see
                1 -> R.drawable.icon_normal_vip_inv
                2 -> R.drawable.icon_normal_vip_mask
                3 -> R.drawable.icon_normal_vip_match
                4 -> R.drawable.icon_normal_vip_route
                else -> R.drawable.icon_normal_vip_see
            }
        )
        holder.tvTitle.text = when (position) {
            0 -> "每日免费约会"
            1 -> "报名活动"
            2 -> "任意揭面"
            3 -> "认证会员专属配对"
            4 -> "行程/邀约发布"
            else -> ""
        }
        holder.tvDes.text = when (position) {
            0 -> "每天赠送免费次数，可用于搭讪、发起邀约"
            1 -> "随时报名用户发起的邀约活动"
            2 -> "随时揭开任意用户面具，无需互聊十句"
            3 -> "自由定制推荐规则，只找最想找的人"
            4 -> "发布行程和邀约，获得更多曝光"
            else -> ""
        }
    }

}

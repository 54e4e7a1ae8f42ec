/*
 * Binds each top-up amount to a tile whose text color and rounded, stroked background show whether
 * it is checked. Tapping a tile unchecks every item, checks that one and rebinds the whole list,
 * so the tapped item is then the only checked one. getCheckedItem reads that choice back for the
 * charge button.
 */
package com.melsatix.core.ui.user.wallet

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.noober.background.drawable.DrawableCreator
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class WalletChargeAdapter(data: MutableList<WalletChargeItem>) :
    BaseQuickAdapter<WalletChargeItem, BaseViewHolder>(R.layout.item_wallet_withdraw, data) {
    override fun convert(holder: BaseViewHolder, item: WalletChargeItem) {
        val tv = holder.getView<TextView>(R.id.tv)
        tv.text = "¥${item.money}"
        tv.setTextColor(Color.parseColor(if (item.isChecked) "#FFCDA877" else "#FFC4C4C4"))
        tv.background = genDrawable(item.isChecked)
        tv.setOnClickListener {
            // Clearing every flag first keeps the selection single; notifyDataSetChanged then
            // rebinds all tiles so both the old and new choice repaint.
            data.forEach { it.isChecked = false }
            item.isChecked = true
            this@WalletChargeAdapter.notifyDataSetChanged()
        }
    }

    fun getCheckedItem(): WalletChargeItem {
        // Falls back to the first item when none is checked; on an empty list data[0] throws
        // IndexOutOfBoundsException.
        return data.firstOrNull { it.isChecked } ?: data[0]
    }

    /**
     * Checked tiles get a dark fill with a matching stroke, unchecked ones a white fill with a
     * light grey stroke.
     */
    private fun genDrawable(isChecked: Boolean): Drawable {
        val bgColor = if (isChecked) Color.parseColor("#FF333333") else Color.parseColor("#ffffffff")
        val strokeColor = if (isChecked.not()) Color.parseColor("#FFD8D8D8") else Color.parseColor("#FF333333")
        return DrawableCreator.Builder()
            .setCornersRadius(CommonUtil.dip2px(context, 10f).toFloat())  //设置圆角
            .setRipple(true, Color.parseColor("#71C671")) // 设置点击时的水波背景颜色
            .setSolidColor(bgColor) //设置背景色
            .setStrokeColor(strokeColor) // 设置描边色
            .setStrokeWidth(CommonUtil.dip2px(context, 2f).toFloat()) // 设置描边宽度
            .build()
    }
}

/*
 * Draws each preset amount as a rounded, tappable label and keeps a single selection across the
 * list. Tapping a label unchecks every item, checks the tapped one and rebinds all rows, so that
 * each row's text colour and background follow its isChecked flag.
 */
package com.melsatix.common.ui.user.wallet

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.noober.background.drawable.DrawableCreator
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class WalletChargeAdapter(data: MutableList<WalletChargeItem>) :
    BaseQuickAdapter<WalletChargeItem, BaseViewHolder>(R.layout.item_wallet_withdraw, data) {
    override fun convert(holder: BaseViewHolder, item: WalletChargeItem) {
        holder.getView<TextView>(R.id.tv).apply {
            text = "¥${item.money}"
            // Checked items get light text on a dark fill, and unchecked items get grey text on a
            // white fill with a light grey border.
            this.setTextColor(Color.parseColor(if (item.isChecked) "#FFCDA877" else "#FFC4C4C4"))
            background = genDrawable(item.isChecked)
        }.setOnClickListener {
            // Clearing every flag before setting the tapped one keeps at most one item checked.
            data.forEach {
                it.isChecked = false
            }
            item.isChecked = true
            // A full rebind is needed because the row that was checked before must also be redrawn
            // as unchecked.
            notifyDataSetChanged()
        }
    }

    private fun genDrawable(isChecked: Boolean): Drawable =
        DrawableCreator.Builder()
            .setCornersRadius(CommonUtil.dip2px(context, 10f).toFloat())
            .setRipple(
                true,
                Color.parseColor("#71C671")
            )
            .setSolidColor(
                Color.parseColor(
                    if (isChecked) "#FF333333" else "#ffffffff"
                )
            )
            .setStrokeColor(
                Color.parseColor(
                    if (isChecked) "#FF333333" else "#FFD8D8D8"
                )
            )
            .setStrokeWidth(
                CommonUtil.dip2px(context, 2f).toFloat()
            ).build()

    /**
     * Falls back to the first item when no flag is set; on an empty list, data[0] throws.
     */
    val checkedItem: WalletChargeItem
        get() = data.firstOrNull { it.isChecked } ?: data[0]

}

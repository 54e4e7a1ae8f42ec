/*
 * Lists selectable items with one position, centerPosition, marked as the current choice. Setting
 * centerPosition or calling notifyData rebinds every row, so the chosen row turns black and all
 * others grey. getCurrentId and getCurrentName read the item at centerPosition, or return -1 or an
 * empty string while nothing is chosen.
 */
package com.melsatix.core.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.R
import com.melsatix.core.bean.SelectItem

class OccupationSelectAdapter(var data: List<SelectItem>) : RecyclerView.Adapter<OccupationSelectAdapter.OccupationSelectViewHolder>() {
    /**
     * -1 means nothing is chosen. Any non-negative value must be a valid index into data, because
     * the getters read data[centerPosition] directly.
     */
    var centerPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun notifyData(newData: List<SelectItem>) {
        data = newData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccupationSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_occ_select, null)
        return OccupationSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OccupationSelectViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val occ = data[pos]
        holder.itemView.tag = pos
        (holder.itemView as TextView).run {
            // The cast above needs the root of item_occ_select to be a TextView.
            text = occ.name
            setTextColor(if (pos == centerPosition) Color.BLACK else
                Color.parseColor("#B3B3B3"))
        }
    }

    /**
     * Returns -1 for no choice, so callers can't tell this apart from an item whose own id is -1.
     */
    fun getCurrentId(): Int {
        if (centerPosition < 0) {
            return -1
        }
        return data[centerPosition].id
    }

    fun getCurrentName(): String {
        if (centerPosition < 0) {
            return ""
        }
        return data[centerPosition].name
    }

    inner class OccupationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

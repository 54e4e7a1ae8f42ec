/*
 * Backs a picker list of SelectItem names in which one row, the center position, is drawn black
 * and all others light gray. The host sets the center with setCenterPosition, which redraws every
 * row, and then reads the selected id or name from that same index.
 */
package com.melsatix.common.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.bean.SelectItem

class OccupationSelectAdapter(
    var data: List<SelectItem>
) : RecyclerView.Adapter<OccupationSelectAdapter.OccupationSelectViewHolder>() {


    /**
     * -1 means no row is centered, so no row is black and the getters return -1 and an empty name.
     */
    private var centerPosition = -1

    fun getCenterPosition(): Int = centerPosition

    fun notifyData(newData: List<SelectItem>) {
        this.data = newData
        notifyDataSetChanged()
    }

    fun setCenterPosition(center: Int) {
        centerPosition = center
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OccupationSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_occ_select, null)
        return OccupationSelectViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: OccupationSelectViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val item = data[pos]

        // Each row is tagged with its position, so the host can tell which item a view shows.
        holder.itemView.tag = pos
        (holder.itemView as TextView).apply {
            text = item.name
            // The inflated root is cast to TextView, so item_occ_select must have a TextView as
            // its root.
            setTextColor(if (pos == getCenterPosition()) Color.BLACK else Color.parseColor("#B3B3B3"))
        }
    }

    fun getCurrentId(): Int {
        if (centerPosition < 0) return -1
        // centerPosition is not checked against data, so it must be set to a valid index after
        // notifyData swaps the list.
        return data[centerPosition].id
    }

    fun getCurrentName(): String {
        if (centerPosition < 0) return ""
        return data[centerPosition].name
    }

    inner class OccupationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

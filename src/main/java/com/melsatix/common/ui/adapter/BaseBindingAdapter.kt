/*
 * Generic RecyclerView adapter that inflates one data-binding layout per item and writes the item
 * into variable brId, with an optional single empty-view row and an optional circular mode.
 * getItemCount and getItemViewType choose between the empty row and normal rows, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder wires clicks, calls the
 * onOtherBindViewHolder hook and then applies the binding. setData, updateIndex and setLoadData
 * replace or change the backing list and notify the view.
 */
package com.melsatix.common.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData

open class BaseBindingAdapter<T, DB : ViewDataBinding>(
    private var data: List<T>, private val layoutId: Int, private val brId: Int,
    private val showEmpty: Boolean = false, private val emptyView: Int = R.layout.empty_view,
    private val emptyViewClickIds: List<Int>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var isCircle = false
    internal var onItemClickListener: OnItemClickListener<T>? = null
    private var onItemEmptyViewClickListener: OnItemEmptyViewClickListener? = null
    fun getLayoutId(): Int {
        return layoutId
    }

    fun getShowEmpty(): Boolean {
        return showEmpty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type -10 marks the empty view
        if (-10 == viewType) {
            val inflateEmpty =
                LayoutInflater.from(parent.context).inflate(emptyView, parent, false)
            return EmptyViewHolder(inflateEmpty)
        } else {
            val inflateNormal =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return BaseBindingViewHolder<DB>(inflateNormal)
        }
    }

    /**
     * Normal rows keep the default view type from super. -10 is returned only when the list is
     * empty and showEmpty is set, which is also the only case where getItemCount reports one row
     * for an empty list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()) {
            super.getItemViewType(position)
        } else {
            if (showEmpty) {
                return -10
            } else {
                super.getItemViewType(position)
            }
        }
    }

    fun getData(): List<T> {
        return data
    }

    /**
     * Returns null instead of throwing past the end; for example size 3 and position 3 gives 3 <
     * 4, so the result is null.
     */
    fun getDataIndex(position: Int): T? {
        if (data.size < position + 1) {
            return null
        }
        return data[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<T>) {
        data = newData
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateIndex(index: Int, update: T) {
        // Out-of-range indexes are ignored. The cast needs the current list to be a MutableList at
        // runtime, otherwise it throws ClassCastException.
        if (data.size <= index)
            return
        (data as MutableList<T>)[index] = update
        notifyItemChanged(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLoadData(loadData: LoadData<List<T>>) {
        // A loadState of 1 leaves the list untouched. Load-more appends to the current list, which
        // has the same MutableList requirement as updateIndex, and notifies only the inserted
        // range starting at the old size: 20 rows plus 10 gives notifyItemRangeInserted(20, 10).
        // Otherwise the list is replaced. data must be non-null in both cases.
        if (loadData.loadState == 1) {
            return
        }
        if (loadData.loadMore) {
            val size = data.size
            (data as MutableList<T>).addAll(loadData.data!!)
            notifyItemRangeInserted(size, loadData.data.size)
        } else {
            setData(loadData.data!!)
        }
    }

    private val realCircle: Boolean
        get() = isCircle() && data.size > 1

    override fun getItemCount(): Int {
        return if (data.isNotEmpty()) {
            // Int.MAX_VALUE lets a circular list scroll with practically no end; the position
            // extension below folds positions back into the data.
            if (realCircle) Int.MAX_VALUE else data.size
        } else {
            if (showEmpty) 1 else data.size
        }
    }

    open fun isCircle(): Boolean {
        return isCircle
    }

    open fun setCircle(circle: Boolean) {
        isCircle = circle
    }

    // In circular mode the adapter position wraps around the data size
    private val RecyclerView.ViewHolder.position
        get() = if (realCircle) adapterPosition % data.size else adapterPosition

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseBindingViewHolder<*>) {
            if (onItemClickListener != null) {
                // The item index is fixed when the row is bound, for example 7 % 3 = 1 with three
                // items, while the listener reports holder.adapterPosition as read at click time.
                val position = holder.position
                holder.itemView.setOnClickListener { v: View? ->
                    if (onItemClickListener != null)
                        onItemClickListener!!.onItemClick(
                            data[position],
                            holder.adapterPosition
                        )
                }
            }

            val dataBinding = holder.binding

            // The subclass hook runs before the item variable is set. executePendingBindings then
            // applies the binding at once rather than on the next frame, so a recycled row does
            // not briefly show its old item.
            onOtherBindViewHolder(
                dataBinding as DB,
                data[holder.position],
                holder.adapterPosition
            )

            dataBinding.setVariable(brId, data[holder.position])
            dataBinding.executePendingBindings()
        } else if (holder is EmptyViewHolder) {
            // Empty-view listeners are attached only if a listener was registered before this row
            // was bound, and each id must exist in the empty layout.
            if (onItemEmptyViewClickListener != null) {
                if (emptyViewClickIds != null) {
                    for (id in emptyViewClickIds) {
                        holder.itemView.findViewById<View>(id).setOnClickListener {
                            if (onItemEmptyViewClickListener != null) onItemEmptyViewClickListener!!.onEmptyViewClick(
                                id
                            )
                        }
                    }
                }
            }
        }
    }

    fun setOnItemEmptyViewClickListener(onItemEmptyViewClickListener: OnItemEmptyViewClickListener) {
        this.onItemEmptyViewClickListener = onItemEmptyViewClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener<T> {
        fun onItemClick(data: T, position: Int)
    }

    interface OnItemEmptyViewClickListener {
        fun onEmptyViewClick(id: Int)
    }

    class BaseBindingViewHolder<DB : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * bind returns null for a layout that is not a data-binding layout, so the !! makes such a
         * layoutId fail as soon as the holder is created.
         */
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as DB

    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Called on every normal row bind with the binding, the item and the adapter position.
     */
    open fun onOtherBindViewHolder(binding: DB, t: T, adapterPosition: Int) {}

}

/*
 * Generic RecyclerView adapter that inflates layoutId for each item and binds the item to the
 * data-binding variable brId. It can also show a single empty-layout row when the list is empty,
 * or repeat the list endlessly as a carousel. getItemCount, getItemViewType and getPosition must
 * agree on realCircle and showEmpty. An empty list with showEmpty yields one row of type -10,
 * which onCreateViewHolder turns into an EmptyViewHolder. setLoadData either appends a page or
 * replaces the list.
 */
package com.melsatix.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData

open class BaseBindingAdapter<T, DB : ViewDataBinding>
constructor(
    data: MutableList<T>,
    val layoutId: Int, //item 布局
    private val brId: Int, //绑定ID
    val showEmpty: Boolean = false, //是否显示空布局
    //空布局
    private val emptyView: Int = R.layout.empty_view,
    private val emptyViewClickIds: MutableList<Int>? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only read while binding the empty row, so it must be set before that row binds or no click
     * handlers are attached.
     */
    private var onItemEmptyViewClickListener: OnItemEmptyViewClickListener? = null

    fun setOnItemEmptyViewClickListener(onItemEmptyViewClickListener: OnItemEmptyViewClickListener) {
        this.onItemEmptyViewClickListener = onItemEmptyViewClickListener
    }

    /**
     * Assigning a new list refreshes everything; mutating the current list in place does not
     * notify.
     */
    var data: MutableList<T> = data
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Takes effect only when the list has more than one item, and setting it triggers no refresh
     * by itself.
     */
    open var isCircle = false //是否设置轮播 自动处理
    /**
     * Out-of-range positions give null; for example, size 3 and position 3 gives 3 < 4, so null.
     */
    fun getDataIndex(position: Int): T? {
        return if (data.size < position + 1)
            null
        else
            data[position]
    }

    fun updateIndex(index: Int, update: T) {
        // Indexes past the end are ignored rather than added.
        if (data.size <= index)
            return
        data[index] = update
        notifyItemChanged(index)
    }

    fun setLoadData(loadData: LoadData<MutableList<T>>) {
        // A loadState of 1 leaves the list untouched; otherwise loadData.data must be non-null.
        if (loadData.loadState == 1)
            return
        if (loadData.loadMore) {
            // The old size is the start of the inserted range; for example, 20 existing plus 20
            // new notifies positions 20 to 39.
            val size = data.size
            data.addAll(loadData.data!!)
            notifyItemRangeInserted(size, loadData.data!!.size)
        } else {
            // Goes through the data setter, which calls notifyDataSetChanged.
            data = loadData.data!!
        }
    }

    private val realCircle get() = isCircle && data.size > 1

    override fun getItemCount(): Int {
        return if (data.size > 0)
            // Int.MAX_VALUE lets a carousel scroll almost without end; getPosition maps each row
            // back into the list with a modulo.
            if (realCircle) Int.MAX_VALUE else data.size
        else
            if (showEmpty) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty())
            super.getItemViewType(position)
        else {
            // -10 marks the empty row and is the value onCreateViewHolder checks.
            if (showEmpty) -10 else super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == -10) {
            val view = LayoutInflater.from(parent.context).inflate(emptyView, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            BaseBindingViewHolder(view)
        }
    }

    private fun getPosition(holder: RecyclerView.ViewHolder): Int {
        // Example: 3 items in carousel mode, adapter position 7 gives 7 % 3 = 1.
        return if (realCircle) holder.adapterPosition % data.size else holder.adapterPosition
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseBindingViewHolder<*>) {
            if (onItemClickListener != null) {
                // The data index is captured at bind time, while the reported position is the raw
                // adapter position read at click time.
                val position = getPosition(holder)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(data[position], holder.adapterPosition)
                }
            }
            @Suppress("UNCHECKED_CAST")
            holder as BaseBindingViewHolder<DB>
            holder.binding.apply {
                // The hook runs before setVariable and executePendingBindings, so any binding
                // changes it makes are flushed in the same pass.
                onOtherBindViewHolder(
                    this,
                    data[getPosition(holder)],
                    holder.adapterPosition
                )
                setVariable(brId, data[getPosition(holder)])
                executePendingBindings()
            }
        } else if (holder is EmptyViewHolder && onItemEmptyViewClickListener != null) {
            // The ids are looked up in the inflated empty layout on each bind and report only the
            // id that was clicked.
            emptyViewClickIds?.forEach { id ->
                holder.itemView.findViewById<View>(id).setOnClickListener {
                    onItemEmptyViewClickListener?.onEmptyViewClick(id)
                }
            }
        }
    }

    interface OnItemEmptyViewClickListener {
        fun onEmptyViewClick(id: Int)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(data: T, position: Int)
    }

    /**
     * Only attached to rows bound after it is set, because onBindViewHolder checks it before
     * adding the click handler.
     */
    internal var onItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * No-op by default; subclasses override it for binding work that the single variable does not
     * cover.
     */
    open fun onOtherBindViewHolder(binding: DB, item: T, adapterPosition: Int) {

    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class BaseBindingViewHolder<DB : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * layoutId must be a data-binding layout so that bind yields a binding for this view.
         */
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView) as DB
    }
}

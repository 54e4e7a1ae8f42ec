// Stand-in for Yasha (JitPack ssseasonnn Yasha, not served): a vertical RecyclerView list over a
// DataSource, whose item types render through view bindings.
package zlc.season.yasha

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import zlc.season.sange.DataSource

class YashaScope<T>(val adapter: YashaAdapter<T>)

fun <T> RecyclerView.linear(dataSource: DataSource<T>, block: YashaScope<T>.() -> Unit) {
    layoutManager = LinearLayoutManager(context)
    val adapter = YashaAdapter(dataSource)
    YashaScope(adapter).block()
    this.adapter = adapter
}

/** The static inflate(LayoutInflater, ViewGroup, boolean) of a view binding class. */
fun getInflateMethod(clazz: Class<*>): Method =
    clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)

class YashaViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/** Each item's view type is the hash code of its class, the key its item dsl was prepared with. */
class YashaAdapter<T>(private val dataSource: DataSource<T>) : RecyclerView.Adapter<YashaViewHolder>() {
    internal val itemDsls = mutableMapOf<Int, YashaBindingItemDsl<*, *>>()

    init {
        dataSource.onChanged = { notifyDataSetChanged() }
    }

    override fun getItemCount() = dataSource.items.size

    override fun getItemViewType(position: Int) = dataSource.items[position]!!::class.hashCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        YashaViewHolder(itemDsls.getValue(viewType).inflate(parent))

    override fun onBindViewHolder(holder: YashaViewHolder, position: Int) {
        itemDsls.getValue(getItemViewType(position)).bind(holder.binding, dataSource.items[position], position)
    }
}

class YashaBindingScope<T, VB : ViewBinding>(val data: T, val position: Int, val itemBinding: VB)

class YashaBindingItemDsl<T, VB : ViewBinding>(private val inflateMethod: Method) {
    private var viewBinding: ((LayoutInflater, ViewGroup, Boolean) -> VB)? = null
    private var onBind: YashaBindingScope<T, VB>.() -> Unit = {}

    fun viewBinding(block: (LayoutInflater, ViewGroup, Boolean) -> VB) {
        viewBinding = block
    }

    fun onBind(block: YashaBindingScope<T, VB>.() -> Unit) {
        onBind = block
    }

    fun prepare(key: Int, adapter: YashaAdapter<*>) {
        adapter.itemDsls[key] = this
    }

    @Suppress("UNCHECKED_CAST")
    internal fun inflate(parent: ViewGroup): VB {
        val inflater = LayoutInflater.from(parent.context)
        return viewBinding?.invoke(inflater, parent, false) ?: inflateMethod.invoke(null, inflater, parent, false) as VB
    }

    @Suppress("UNCHECKED_CAST")
    internal fun bind(binding: ViewBinding, data: Any?, position: Int) {
        YashaBindingScope(data as T, position, binding as VB).onBind()
    }
}

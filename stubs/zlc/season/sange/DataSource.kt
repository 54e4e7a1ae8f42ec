// Stand-in for Sange (JitPack ssseasonnn Sange, not served): the items of a list; an adapter that
// shows them is told of each change.
package zlc.season.sange

open class DataSource<T> {
    internal val items = mutableListOf<T>()
    internal var onChanged: () -> Unit = {}

    fun addItems(items: List<T>) {
        this.items.addAll(items)
        onChanged()
    }
}

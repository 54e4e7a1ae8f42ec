// Stand-in for Sange (JitPack ssseasonnn Sange, not served): how a list item compares itself with
// another one.
package zlc.season.sange

interface Differ {
    fun areItemsTheSame(other: Differ): Boolean = this == other

    fun areContentsTheSame(other: Differ): Boolean = this == other

    fun getChangePayload(other: Differ): Any? = null
}

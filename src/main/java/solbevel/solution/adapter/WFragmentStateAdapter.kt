/*
 * Supplies a fixed list of SupportFragment pages to a ViewPager2 adapter. createFragment returns
 * the existing instance at each index rather than building one.
 */
package solbevel.solution.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import solbevel.solution.fragmentation_kt.SupportActivity
import solbevel.solution.fragmentation_kt.SupportFragment

class WFragmentStateAdapter(
    activity: SupportActivity,
    private val fragments: List<SupportFragment>
) : FragmentStateAdapter(activity as FragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): SupportFragment {
        return fragments[position]
    }


}

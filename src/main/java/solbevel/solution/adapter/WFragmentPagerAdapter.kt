/*
 * Keeps a position-indexed record of the live page fragments for this pager adapter, which resumes
 * only the current page. Each instantiated page is stored and each destroyed page removed, so
 * callers can look up the fragment at a position.
 */
package solbevel.solution.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class WFragmentPagerAdapter(
    fm: FragmentManager,
    private val mFragments: SparseArray<Fragment> = SparseArray()
) : FragmentPagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        mFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        mFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Returns null when nothing is cached. SparseArray lookup also yields null for a position that
     * is not currently instantiated.
     */
    fun getFragment(position: Int) = if (mFragments.size() == 0) null else mFragments[position]
}

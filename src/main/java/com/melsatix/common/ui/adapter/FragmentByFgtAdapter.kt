package com.melsatix.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages hosted by a fragment (child fragments): serves the caller's prebuilt fragments
 * in order.
 */
class FragmentByFgtAdapter(fragment: Fragment, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    /**
     * position ranges from 0 until fragments.size, so the list must not change without notifying
     * the adapter.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}

/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. By default,
 * only the current page's fragment reaches the resumed state.
 */
package com.melsatix.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class VpFragmentAdapter(fm: FragmentManager,
                        private val fragments: List<Fragment>,
                        behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) :
    FragmentStatePagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}

/*
 * Whenever ViewPager2 selects a page, all GSYVideoManager players are released, so no video keeps
 * playing from the page left behind.
 */
package com.melsatix.core.ui.user

import androidx.viewpager2.widget.ViewPager2

import com.shuyu.gsyvideoplayer.GSYVideoManager

internal class OtherUserInfoActivityPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // 切页时释放视频资源
        GSYVideoManager.releaseAllVideos()
    }
}

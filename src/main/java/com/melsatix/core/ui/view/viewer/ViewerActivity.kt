/*
 * Full-screen pager that shows the items in MediaViewer.list, starting at the page passed in the
 * Intent, with a position label. While the viewer is open, the video player uses its default show
 * type, and every video is released on each page change. Closing the viewer restores full-screen
 * mode and clears the shared list.
 */
package com.melsatix.core.ui.view.viewer

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.core.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class ViewerActivity : AppCompatActivity() {

    private var current = 0
    private var placeholder = 0
    private var areSelf = false
    private var canPlay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_midea_viewer)
        val tvIndex = findViewById<TextView>(R.id.tvIndex)
        //初始值
        current = intent.getIntExtra("current", 0)
        areSelf = intent.getBooleanExtra("areSelf", false)
        canPlay = intent.getBooleanExtra("canPlay", false)
        // This uses the same fallback as the default placeholder in MediaViewer.
        placeholder =
            intent.getIntExtra("placeholder", R.drawable.normal_empty)
        //viewPager
        val viewPager: ViewPager2 = findViewById(R.id.vpViewer)
        val adapter = ViewerAdapter(
            MediaViewer.list,
            placeholder,
            areSelf,
            canPlay
        )
        // Tapping any item closes the viewer.
        adapter.setOnItemClickListener(object : ViewerAdapter.OnItemClickListener {
            override fun onItem(position: Int) {
                finish()
            }
        })
        viewPager.adapter = adapter
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, position 2 in a 5-item list shows 3/5. Releasing all videos stops
                // any playback left on the previous page.
                tvIndex.text = "${position + 1}/${MediaViewer.list?.size}"
                //释放所有
                GSYVideoManager.releaseAllVideos()
            }
        })
        // Jumps to the page without animation; the label is also set directly for the starting
        // page.
        viewPager.setCurrentItem(current, false)
        //角标
        tvIndex.text = "${current + 1}/${MediaViewer.list?.size}"
    }

    /**
     * Pauses and resumes the shared video manager together with the activity.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Restoring SCREEN_TYPE_FULL and clearing the list undo this activity's changes, so the next
     * viewer needs a new call to setDataList.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        MediaViewer.list = null
    }
}

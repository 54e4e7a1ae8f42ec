/*
 * Shows the items in MediaViewer.list as swipeable pages in a ViewPager2, starting at the position
 * passed by MediaViewer.show(). It takes the placeholder, areSelf and canPlay flags from the
 * intent and passes them to ViewerAdapter. Tapping an item closes the screen. Each page change
 * updates the "n/total" label and releases all GSY videos. Pause, resume and destroy are forwarded
 * to GSYVideoManager, and destroy also clears the shared list.
 */
package com.melsatix.common.ui.view.viewer

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.melsatix.common.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

import org.jetbrains.anko.find

class ViewerActivity : AppCompatActivity() {
    private var current = 0
    private var placeholder = 0
    private var areSelf = false
    private var canPlay = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_midea_viewer)
        val tvIndex = find<TextView>(R.id.tvIndex)
        // These keys match the ones MediaViewer.show() writes, and each default applies when an
        // extra is absent.
        current = intent.getIntExtra("current", 0)
        areSelf = intent.getBooleanExtra("areSelf", false)
        canPlay = intent.getBooleanExtra("canPlay", false)
        placeholder = intent.getIntExtra("placeholder", R.drawable.normal_empty)
        val vpViewer = findViewById<ViewPager2>(R.id.vpViewer)
        val adapter = ViewerAdapter(MediaViewer.list, placeholder, areSelf, canPlay)
        adapter.setOnItemClickListener(object : ViewerAdapter.OnItemClickListener {
            override fun onItem(position: Int) {
                finish()
            }
        })
        vpViewer.adapter = adapter
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        vpViewer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The label is 1-based: with 5 items, position 0 reads "1/5". Releasing every
                // video stops playback left running on the page the user swiped away from.
                tvIndex.text = "${position + 1}/${MediaViewer.list?.size}"
                GSYVideoManager.releaseAllVideos()
            }
        })
        // Passing false jumps to the start page without a scroll animation, and the next line sets
        // the label for that page.
        vpViewer.setCurrentItem(current,false)
        tvIndex.text = "${current + 1}/${MediaViewer.list?.size}"
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        GSYVideoType.setShowType(4)
        MediaViewer.list = null
    }
}

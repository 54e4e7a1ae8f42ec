package com.melsatix.common.ui.user

import android.content.Context
import android.view.Menu
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.melsatix.common.R
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityMyAlbumBinding
import com.melsatix.common.ui.adapter.MyAlbumAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.viewmodel.MyAlbumViewModel
import com.melsatix.common.viewmodel.MyAlbumViewModelFactory
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * 我的相册 / 我的视频: the own photos (type 1) or videos (type 2); a long press enters delete mode,
 * the toolbar button uploads a new one.
 */
class MyAlbumActivity : BaseStatusViewBindingActivity<ActivityMyAlbumBinding>() {

    private val myAlbumViewModel: MyAlbumViewModel by viewModels { MyAlbumViewModelFactory() }
    /**
     * Absent extra means photos; only startShowVideo passes true.
     */
    private val isVideo by lazy { intent.getBooleanExtra("isVideo", false) }
    private var adapter: MyAlbumAdapter? = null
    private var isDeleteMode = false
    private var isLoadingMore = false

    override fun activityTitle(): String = if (isVideo) "我的视频" else "我的相册"

    override fun getLayoutId(): Int = R.layout.activity_my_album

    override fun onLoad(): BaseLoadingViewModel {
        // Set before the view model goes to the base class, so it knows which list to fetch.
        myAlbumViewModel.isSeeVideo = isVideo
        return myAlbumViewModel
    }

    override fun onBindAfter() {
        binding.tvDes.text = "长按可删除"
        // The list does not scroll by itself inside the scroll view; reaching its end loads more.
        (binding.root as NestedScrollView).setOnScrollChangeListener { v: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (!v.canScrollVertically(1) && !isLoadingMore) {
                // Set before the request so further scroll events at the bottom send no duplicate
                // request; the next albums emission clears it.
                isLoadingMore = true
                if (isVideo) myAlbumViewModel.getVideo(true) else myAlbumViewModel.getAlbum(true)
            }
        }
    }

    override fun subscribeUI() {
        myAlbumViewModel.albums.observe(this) { res ->
            isLoadingMore = false
            // Videos are type 2 and photos type 1; a response with null data gives an empty list.
            val list = res.data?.filter { it.type == if (isVideo) 2 else 1 } ?: emptyList()
            adapter?.run {
                // A load-more page is appended to the shown items; any other result replaces them.
                setData(if (res.loadMore) getData() + list else list)
            } ?: MyAlbumAdapter(list.toMutableList(), CommonInfo.userInfo?.sex ?: 1, true, true).also {
                it.setOnDeleteListener(object : MyAlbumAdapter.OnDeleteListener {
                    override fun onDeleteStart() {
                        isDeleteMode = true
                    }

                    override fun onDelete(position: Int, data: AlbumItem) {
                        PopUtil.createTextDialog(this@MyAlbumActivity, "删除", "确定删除吗？") { _, _ ->
                            myAlbumViewModel.deleteAlbum(data.id)
                        }.show()
                    }

                    override fun onDeleteEnd() {
                        isDeleteMode = false
                    }
                })
                adapter = it
                binding.rvAlbum.adapter = it
            }
        }
        // Rows leave the list only once the view model reports the deleted id, not when the dialog
        // is confirmed.
        myAlbumViewModel.deleteId.observe(this) { adapter?.removeById(it) }
    }

    override fun onBackPressedSupport() {
        // Back first leaves delete mode; only a second back closes the screen.
        if (isDeleteMode) adapter?.deleteEnd() else super.onBackPressedSupport()
    }

    private fun upload() {
        if (isVideo) {
            // Only the first picked video is uploaded.
            AtyMediaPicker.pickVideo(this, maxDuration = 15) {
                myAlbumViewModel.uploadVideo(it.first().realFilePath)
            }
        } else {
            AtyMediaPicker.pickImage(this) {
                // A picked photo goes through MaskMakeActivity first; its result fills the view
                // model before upload, with hasFace stored as 1 or 0.
                MaskMakeActivity.start(this, it.first().realFilePath) { image, imageMask, hasFace ->
                    myAlbumViewModel.image = image
                    myAlbumViewModel.imageMask = imageMask
                    myAlbumViewModel.isFace = if (hasFace) 1 else 0
                    myAlbumViewModel.upload()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            menuInflater.inflate(R.menu.placeholder, menu)
            // The first menu item shows a text view, so its click is handled by that view's
            // listener.
            getItem(0).actionView = TextView(this@MyAlbumActivity).apply {
                setTextColor(resources.getColor(R.color.colorAppText))
                text = "上传"
                id = R.id.menu_save
                setPadding(0, 0, this@MyAlbumActivity.dip(15), 0)
                setOnClickListener { upload() }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        fun startShowVideo(ctx: Context) {
            ctx.startActivity<MyAlbumActivity>("isVideo" to true)
        }
    }
}

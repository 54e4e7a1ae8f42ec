/*
 * Shows another user's photos or videos, chosen by the isVideo extra, and loads them through
 * MyAlbumViewModel. onLoad copies the intent extras into the model and returns it to the base
 * class. subscribeUI filters each delivered page to images (type 1) or videos (type 2). The
 * adapter is created on the first non-empty page, and later pages go through insertHeader.
 * Scrolling to the end requests the next page of the same kind.
 */
package com.melsatix.common.ui.user

import android.content.Context
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.databinding.ActivityOtherAlbumBinding
import com.melsatix.common.ui.adapter.MyAlbumAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.view.LoadMoreRecyclerOnScrollListener
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.MyAlbumViewModel
import com.melsatix.common.viewmodel.MyAlbumViewModelFactory
import org.jetbrains.anko.startActivity

class OtherAlbumActivity : BaseStatusViewBindingActivity<ActivityOtherAlbumBinding>() {

	private val myAlbumViewModel: MyAlbumViewModel by viewModels {
		MyAlbumViewModelFactory()
	}
	/**
	 * This is lazy because the intent is only read on first use, after the activity has its
	 * launching intent.
	 */
	private val isVideo: Boolean by lazy {
		intent.getBooleanExtra("isVideo", false)
	}
	private var sex = 1

	private var adapter: MyAlbumAdapter? = null

	override fun onLoad(): BaseLoadingViewModel {
		myAlbumViewModel.isSeeVideo = isVideo
		myAlbumViewModel.apply {
			userId = intent.getStringExtra("uID") ?: ""
		}
		// The "gender" extra is passed to the adapter as sex.
		sex = intent.getIntExtra("gender", 1)
		myAlbumViewModel.isOpen = intent.getBooleanExtra("isOpen", false)
		return myAlbumViewModel
	}

	override fun activityTitle(): String = if (isVideo) "个人视频" else "个人相册"

	override fun subscribeUI() {
		myAlbumViewModel.albums.observe(this) { res ->
			// type 2 = video, type 1 = image
			val list: MutableList<AlbumItem>? = res.data?.filter { item -> item.type == if (isVideo) 2 else 1 }
				?.toMutableList()

			if (isVideo) {
				list?.forEach {
					// Each video item's image is copied into imageMask, for example a video with
					// image "a.jpg" gets imageMask "a.jpg".
					it.imageMask = it.image
				}
			}

			// The filtered list is wrapped together with the response's loadMore flag and
			// loadState, both unchanged.
			val resultList: LoadData<MutableList<AlbumItem>> = LoadData(res.loadMore, list, res.loadState)

			// An adapter already being attached is how a later page is told apart from the first
			// page.
			val currentAdapter = binding.rvAlbum.adapter
			if (currentAdapter != null) {
				(currentAdapter as MyAlbumAdapter).insertHeader(resultList.data!!)
			} else {

				// EMPTY marks an empty first page; no adapter is set, so the next page is
				// handled as a first page again.
				if (resultList.data!!.size == 0) {
					statusView.setState(UiStatus.EMPTY)
				} else {
					adapter = MyAlbumAdapter(resultList.data, sex,false,myAlbumViewModel.isOpen)

					adapter?.setOnNotVipClickListener(object : MyAlbumAdapter.OnNotVipClickListener {
						override fun onNotVipClick() {
							// Tapping a locked item as a non-VIP opens the diamond upsell dialog.
							SupportUtil.createDialogWithDiamondIcon(this@OtherAlbumActivity, "无限制看视频", "免费查看所有用户上传的视频").show()
						}
					})

					binding.rvAlbum.adapter = adapter
				}

			}

		}
		// The layout must already give rvAlbum a layout manager, or the !! throws here.
		binding.rvAlbum.addOnScrollListener(object : LoadMoreRecyclerOnScrollListener(binding.rvAlbum.layoutManager!!) {
			override fun onLoadMore(current_page: Int) {

				if (isVideo) {
					myAlbumViewModel.getVideo(true)
				} else {
					myAlbumViewModel.getAlbum(true)
				}
			}
		})
	}

	override fun getLayoutId(): Int = R.layout.activity_other_album

	override fun onBindAfter() {
	}

	companion object {
		/**
		 * start puts the exact extra keys that onLoad reads. A null uID arrives as a missing
		 * string and becomes "" there.
		 */
		fun start(
			ctx: Context,
			uID: String?,
			gender: Int,
			isOpen: Boolean? = false,
			isVideo: Boolean
		) {
			ctx.startActivity<OtherAlbumActivity>(
				"uID" to uID,
				"gender" to gender,
				"isOpen" to isOpen,
				"isVideo" to isVideo
			)
		}
	}
}

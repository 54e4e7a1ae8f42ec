/*
 * Shows another user's album. onLoad copies uid, sex and isOpen from the intent into the album
 * view model and returns it as the loading model. subscribeUI watches the albums. The first
 * non-empty list builds the adapter, later lists are prepended, and an empty first list shows the
 * empty state.
 */
package com.melsatix.core.ui.user

import androidx.activity.viewModels
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityOtherAlbumBinding
import com.melsatix.core.ui.adapter.MyAlbumAdapter
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.MyAlbumViewModel
import com.melsatix.core.viewmodel.MyAlbumViewModelFactory

class OtherAlbumActivity : BaseStatusViewBindingActivity<ActivityOtherAlbumBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_other_album
    override fun activityTitle(): String = "个人相册"

    internal val myAlbumViewModel by viewModels<MyAlbumViewModel>(factoryProducer = { MyAlbumViewModelFactory() })

    var sex = 1
    var adapter: MyAlbumAdapter? = null

    override fun onBindAfter() {
    }

    override fun onLoad(): BaseLoadingViewModel {
        myAlbumViewModel.userId = intent.getStringExtra("uid") ?: ""
        sex = intent.getIntExtra("sex", 1)
        myAlbumViewModel.isOpen = intent.getBooleanExtra("isOpen", false)
        return myAlbumViewModel
    }

    override fun subscribeUI() {
        myAlbumViewModel.albums.observe(this) {
            // Once an adapter exists, each new emission is inserted at the head of the current
            // list instead of replacing it.
            if (binding.rvAlbum.adapter != null) {
                (binding.rvAlbum.adapter as MyAlbumAdapter).insertHeader(it?.data!!)
            } else {
                // An empty first list leaves the adapter unset, so the next emission comes through
                // this branch again.
                if (it?.data!!.size == 0) {
                    // 4: empty state
                    statusView.setState(4)
                } else {
                    // Clicks from users who are not VIP open a diamond dialog offering unlimited
                    // video viewing.
                    adapter = MyAlbumAdapter(it?.data!!,sex,false, myAlbumViewModel.isOpen).apply {
                        setOnNotVipClickListener {
                            SupportUtil.createDialogWithDiamondIcon(this@OtherAlbumActivity,"无限制看视频","免费查看所有用户上传的视频").show()
                        }
                    }
                    binding.rvAlbum.adapter = adapter
                }
            }
        }
    }
}

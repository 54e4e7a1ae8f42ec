/*
 * Asks the user to upload either a real avatar or photos, with one button that opens the matching
 * upload flow. show() stores the choice in a companion field before starting the activity, so
 * onCreate reads that field rather than an intent extra. The value stays set for later instances
 * until the next show() call.
 */
package com.melsatix.common.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityNeedUploadAlbumBinding
import com.melsatix.common.utilities.UploadHeader
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.melsatix.common.utilities.setStopFastClickListener

import org.jetbrains.anko.startActivity

class NeedUploadAlbumActivity : AppCompatActivity() {

    companion object {
        /**
         * False by default, selecting the photo prompt; it is only changed by show().
         */
        private var isUpHeader: Boolean = false

        fun show(aty: FragmentActivity, upHeader: Boolean = false) {
            this.isUpHeader = upHeader

            aty.startActivity<NeedUploadAlbumActivity>()
        }
    }

    private lateinit var binding: ActivityNeedUploadAlbumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_need_upload_album)

        binding.apply {
            // The close icon is hidden but still wired to finish(), so making it visible would let
            // the user leave.
            ivPopClose.visibility = View.GONE
            ivPopClose.setOnClickListener { finish() }

            // True shows "please upload your real avatar first", false shows "please upload your
            // photos first".
            tvPopText.text = if (isUpHeader) "请先上传你的真实头像" else "请先上传你的照片"
            btnPopSubmit.text = "立即上传"
            btnPopSubmit.setStopFastClickListener {
                // The same flag that chose the text picks UploadHeader or UploadPhotoAndVideo,
                // keeping prompt and action in step.
                if (isUpHeader) {
                    UploadHeader.instance.toUploadHeader(this@NeedUploadAlbumActivity)
                } else {
                    UploadPhotoAndVideo.instance.toUploadImage(this@NeedUploadAlbumActivity)
                }
            }
        }

    }
}

/*
 * Prompt screen asking the user to upload either an avatar or photos. show() records the mode in a
 * companion flag before starting the activity. onCreate reads that flag to choose the prompt text
 * and the uploader that the button calls. Because the flag is static, the most recent show() call
 * decides the mode for any instance created after it.
 */
package com.melsatix.core.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityNeedUploadAlbumBinding
import com.melsatix.core.utilities.UploadHeader
import com.melsatix.core.utilities.UploadPhotoAndVideo
import com.melsatix.core.utilities.setStopFastClickListener
import org.jetbrains.anko.startActivity

class NeedUploadAlbumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNeedUploadAlbumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_need_upload_album)

        binding.ivPopClose.apply {
            visibility = View.GONE
            setOnClickListener {
                finish()
            }
        }

        binding.tvPopText.text = if (isUpHeader) "请先上传你的真实头像" else "请先上传你的照片"
        binding.btnPopSubmit.apply {
            text = "立即上传"
            setStopFastClickListener {
                if (isUpHeader) UploadHeader.getInstance().toUploadHeader(this@NeedUploadAlbumActivity)
                else UploadPhotoAndVideo.getInstance().toUploadImage(this@NeedUploadAlbumActivity)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and not saved in instance state, so a recreated process starts
         * with false, the photo mode.
         */
        private var isUpHeader: Boolean = false
        /**
         * upHeader defaults to false, which selects the photo upload path.
         */
        fun show(aty: FragmentActivity, upHeader: Boolean = false) {
            isUpHeader = upHeader
            aty.startActivity<NeedUploadAlbumActivity>()
        }
    }
}

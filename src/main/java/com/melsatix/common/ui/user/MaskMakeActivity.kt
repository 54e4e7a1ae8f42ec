/*
 * Lets the user place a mask sticker over a photo, then returns the photo path, the saved
 * sticker-layer path and a face-detection flag. If the "originPicPath" extra is present, results
 * go to the static callback set by start; otherwise they are posted on the EventBus key taken from
 * the intent. init loads the image off the main thread into a cache file and hands it to setData.
 * Only after setData succeeds does the next button run makeImage. Posting to "image_mask_close"
 * finishes any open instance.
 */
package com.melsatix.common.ui.user

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.MaskCheck
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.MaskImageAdapter
import com.melsatix.common.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.common.ui.base.BaseActivity
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.common.utilities.IMGUtils
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.face.FaceDetector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.minetsh.imaging.view.IMGStickerImageView
import me.minetsh.imaging.view.IMGView

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class MaskMakeActivity : BaseActivity() {
    companion object {
        /**
         * Static, so it is shared by every instance. start sets it, onDestroy clears it, and only
         * callback mode reads it; a second start replaces the earlier callback.
         */
        private var resultCallback: ((String, String, Boolean) -> Unit)? = null
        /**
         * The "originPicPath" extra is what puts the activity in callback mode.
         */
        fun start(aty: FragmentActivity?, imagePath: String, cb: (imgPath: String, maskPath: String, hasFace: Boolean) -> Unit) {
            resultCallback = cb
            aty?.startActivity<MaskMakeActivity>("originPicPath" to imagePath)
        }

        /**
         * Finishes any instance whose finish observer is registered on this key.
         */
        fun close() {
            EventBus.getInstance().with<Boolean>("image_mask_close").postValue(true)
        }
    }

    /**
     * Set only after setData decodes and shows the bitmap. It gates the next button, so makeImage
     * never runs before originFilePath is initialised.
     */
    private var isSetDataYet = false
    private lateinit var maskImageView: IMGView
    /**
     * Local cache-file copy of the picture, not the source URL or path. It is the path delivered
     * as the result.
     */
    private lateinit var originFilePath: String
    internal lateinit var progressBar: ProgressBar

    private lateinit var adapter: MaskImageAdapter

    override fun getLayoutId() = R.layout.activity_mask_make


    override fun init() {
        // The observer is registered with observeForever, so it outlives lifecycle states;
        // onDestroy removes it.
        EventBus.getInstance().withCleanPre<Boolean>("image_mask_close").observeForever(finish)
        // A blank originPicPath means EventBus mode. The path comes from "imagePath" and results
        // go to maskKey, which defaults to "image_mask_create_send".
        if (originPicPath.isBlank()) {
            imagePath = intent.getStringExtra("imagePath") ?: ""
            maskKey = intent.getStringExtra("maskKey") ?: "image_mask_create_send"
        } else {
            imagePath = originPicPath
        }
        maskImageView = findViewById(R.id.ivHeaderMask)
        progressBar = findViewById(R.id.pbProgress)
        findViewById<View>(R.id.ivNext).setOnClickListener {
            if (SupportUtil.isFastClick()) return@setOnClickListener
            if (!isSetDataYet) {
                this.toast("请等待图片加载完成")
                return@setOnClickListener
            }
            makeImage()
        }
        findViewById<RecyclerView>(R.id.rvMask).addItemDecoration(SpacesItemDecoration(10, 5))
        val rvMask = findViewById<RecyclerView>(R.id.rvMask)
        // The first two entries are the male and female default masks, pre-checked from
        // CommonInfo. setData relies on this order when it picks index 0 or 1.
        val maskList = mutableListOf(MaskCheck(R.drawable.mask_man_def, CommonInfo.isMan()), MaskCheck(R.drawable.mask_woman_def, CommonInfo.isWoman()),
                MaskCheck(R.drawable.mask1), MaskCheck(R.drawable.mask2),
                MaskCheck(R.drawable.mask3), MaskCheck(R.drawable.mask4),
                MaskCheck(R.drawable.mask5), MaskCheck(R.drawable.mask6),
                MaskCheck(R.drawable.mask7), MaskCheck(R.drawable.mask8),
                MaskCheck(R.drawable.mask9), MaskCheck(R.drawable.mask10),
                MaskCheck(R.drawable.mask11), MaskCheck(R.drawable.mask12),
                MaskCheck(R.drawable.mask13))
        adapter = MaskImageAdapter(maskList).apply {
            // Selecting a mask swaps the image of the existing sticker instead of adding another
            // one.
            setOnItemClickListener { _, _, position ->
                this.changeCheck(position)
                maskImageView.changeStickerRes(this.getCheckItem().imageRes)
            }
        }
        rvMask.adapter = adapter

        // Deleting the sticker on the canvas also clears the list selection, so both stay in step.
        maskImageView.setIMGStickerRemoveListener { adapter.clearCheck() }

        //首次进入显示操作提示
       val  preferencesSettings = getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE)
        // The flag is written before the hints are shown, so they appear only on first entry even
        // if the user leaves mid-hint.
        if (!preferencesSettings.getBoolean("ARE_SHOW_OPT", false)) {
            preferencesSettings.edit().putBoolean("ARE_SHOW_OPT", true).apply()
            // Posted to the view's message queue, so the dialog opens after init returns.
            maskImageView.post {
                showOpt1()
            }
        }


        // Runs on the application-wide scope rather than the activity's, so the load continues
        // even if the activity is closing.
        MeetYouApplication.appScope.launch(Dispatchers.IO) {
            var tempPath = ""

            // Any load or write failure leaves tempPath empty, and setData then shows the failure
            // dialog.
            try {
                // The exact webp format query is removed before loading. submit().get() blocks,
                // which is why this runs on the IO dispatcher.
                val bitmap = Glide.with(maskImageView)
                        .asBitmap()
                        .load(imagePath.replace("?x-oss-process=image/format,webp", ""))
                        .submit()
                        .get()
                tempPath = BitmapUtil.bitmapToFile(bitmap, cacheDir, false)
            } catch (ex: Exception) {
            }
            withContext(Dispatchers.Main) {
                setData(tempPath)
            }

        }

    }

    private val finish = Observer<Boolean> { this.finish() }

    fun setData(imagePath: String) {
        // An empty path means loading failed. Dismissing the dialog closes the activity.
        if (imagePath.isBlank()) {
            PopUtil.createTextDialog(this, "好的", "图片加载失败,请稍后再试", cancelListener = {
                this.finish()
            }).show()
            return
        }
        originFilePath = imagePath
        // If decoding returns null, nothing is shown and isSetDataYet stays false, so the next
        // button keeps refusing.
        getBitmapFromFile(imagePath)?.also { bm ->
            try {
                // An immutable copy is handed to the view, not the decoded bitmap itself.
                maskImageView.setImageBitmap(bm.copy(bm.config, false))
            } catch (ex: Exception) {
                Log.e("Glide(maskImageView)", ex.message
                        ?: "")
                ex.printStackTrace()
            }
            // Index 1 is the female default mask and 0 the male one, matching the list order built
            // in init.
            adapter.changeCheck(if (CommonInfo.isWoman()) 1 else 0)
            maskImageView.setNewStickerView(IMGStickerImageView(this).apply { setImageResource(adapter.getCheckItem().imageRes) })
            isSetDataYet = true
        }
    }

    /**
     * Decodes the file downscaled toward the view's current size, so the view must already be
     * measured. The file is read twice: once for bounds only, then for pixels.
     */
    private fun getBitmapFromFile(filePath: String): Bitmap? {
        var w = maskImageView.width
        var h = maskImageView.height
        val bmpFactoryOptions = BitmapFactory.Options()
        bmpFactoryOptions.inSampleSize = 1
        bmpFactoryOptions.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(filePath, bmpFactoryOptions)

        if (bmpFactoryOptions.outWidth > w) {
            // Rounded ratio of image width to view width. For example, 4000 px into a 1000 px view
            // gives 4, which IMGUtils.inSampleSize then adjusts.
            val widthRatio: Int = Math.round(bmpFactoryOptions.outWidth * 1.0f / w)
            bmpFactoryOptions.inSampleSize = IMGUtils.inSampleSize(widthRatio.toInt())
        }

        if (bmpFactoryOptions.outHeight > h) {
            val heightRatio: Int = Math.round(bmpFactoryOptions.outHeight * 1.0f / h)
            // The larger of the width and height factors wins. For example, 3000 px into an 800 px
            // view gives round(3.75) = 4, so max(4, 4) stays 4.
            bmpFactoryOptions.inSampleSize = bmpFactoryOptions.inSampleSize.coerceAtLeast(IMGUtils.inSampleSize(heightRatio.toInt()))
        }

        bmpFactoryOptions.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, bmpFactoryOptions)
    }

    /**
     * 操作提示
     */
    private fun showOpt1() {
        // Shows a centered, undimmed, transparent hint that touching outside does not close. It
        // opens only through tvKnown.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_mask_opt1)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            dialog.setCanceledOnTouchOutside(false)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.dimAmount = 0.0f
            window.attributes = lp
        }
        // Dismissing the first hint opens the second, so the two always appear in order.
        dialog.setOnDismissListener { showOpt2() }

        dialog.findViewById<View>(R.id.tvKnown).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showOpt2() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_mask_opt2)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            dialog.setCanceledOnTouchOutside(false)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.dimAmount = 0.0f
            window.attributes = lp
        }

        dialog.findViewById<View>(R.id.tvKnown).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onDestroy() {
        // The observer from init is removed in both modes; its key is cleared only in EventBus mode.
        EventBus.getInstance().with<Boolean>("image_mask_close").removeObserver(finish)
        if (originPicPath.isBlank()) {
            EventBus.getInstance().clearKey("image_mask_close", this)
        }
        super.onDestroy()
        // Cleared after super.onDestroy, so a callback registered for this screen is never invoked
        // after it is destroyed.
        resultCallback = null
    }


    override fun activityTitle() = "贴纸"

    /**
     * Only used in EventBus mode as the key for the result array.
     */
    private var maskKey: String = ""
    private var imagePath: String = ""

    /**
     * Lazy, so the intent is read on first use, which is in init.
     */
    private val originPicPath: String by lazy { intent.getStringExtra("originPicPath")
            ?: "" }

    /**
     * True while a save is running. It stops repeated taps from starting a second save, and is
     * reset on the main thread when the IO work ends.
     */
    internal var isMake = false

    /**
     * Without a sticker, the original path is sent at once with an empty mask path and hasFace
     * false ("0"), skipping face detection. Otherwise the sticker layer is saved to a file and the
     * original is checked for a face.
     */
    private fun makeImage() {
        if (isMake) return
        if (!maskImageView.hasStickerView()) {
            if (originPicPath.isBlank())
                // The EventBus payload is always three strings: picture path, mask path, and "1"
                // or "0" for a face.
                EventBus.getInstance().with<Array<String>>(maskKey).postValue(arrayOf(originFilePath, "", "0"))
            else
                resultCallback?.invoke(originFilePath, "", false)
            return
        }
        progressBar.visibility = View.VISIBLE
        isMake = true
        var imageMask = ""
        MeetYouApplication.appScope.launch(Dispatchers.IO) {
            if (maskImageView.hasStickerView()) {
                val bitmap = maskImageView.saveBitmap()
                imageMask = BitmapUtil.bitmapToFile(bitmap)
            }
            val image = originFilePath
            // Face detection runs on the unmasked picture, not on the composed sticker layer.
            FaceDetector.getInstance().checkFace(image) { hasFace, msg ->
                Log.e("制作揭面,人脸", msg)
                if (originPicPath.isBlank())
                    EventBus.getInstance().with<Array<String>>(maskKey).postValue(arrayOf(image, imageMask, if (hasFace) "1" else "0"))
                else
                    resultCallback?.invoke(image, imageMask, hasFace)
            }
            // The progress bar and isMake are reset after checkFace returns, back on the main
            // thread.
            withContext(Dispatchers.Main) {
                progressBar.visibility = View.GONE
                isMake = false
            }
        }
    }
}

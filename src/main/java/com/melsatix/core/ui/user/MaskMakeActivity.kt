/*
 * Shows a photo from a local path or an http(s) URL inside a MaskCreateImageView, lets the user
 * pick one of a fixed list of mask drawables, and publishes the result on the EventBus under the
 * key given at launch. init reads the intent extras, links the list adapter and the view so the
 * checked item and the shown mask stay in step, then loads the picture. Remote images are
 * downloaded on an IO coroutine and handed to setData on the main thread. The next button runs
 * makeImage, which either posts the plain image or builds the masked composite and runs face
 * detection before posting. An "image_mask_close" event finishes the screen, and its observer is
 * removed in onDestroy.
 */
package com.melsatix.core.ui.user

import android.app.Activity
import android.app.Dialog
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
import com.melsatix.core.R
import com.melsatix.core.bean.MaskCheck
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.MaskImageAdapter
import com.melsatix.core.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.core.ui.base.BaseActivity
import com.melsatix.core.ui.view.MaskCreateImageView
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.core.utilities.IMGUtils
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.face.FaceDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * 制作贴纸
 */
class MaskMakeActivity : BaseActivity() {

    override fun activityTitle() = "贴纸"

    override val layoutId = R.layout.activity_mask_make

    private var originFilePath: String? = null
    /**
     * Blocks makeImage from starting a second composite job: set to true before the coroutine
     * starts and set back to false on the main thread when it ends.
     */
    var isMake = false
    lateinit var maskImageView: MaskCreateImageView
    lateinit var progressBar: ProgressBar

    lateinit var adapter: MaskImageAdapter

    override fun init() {
        imagePath = intent.getStringExtra("imagePath") ?: ""
        // Whoever listens for the result must observe this same key; the fallback is used when the
        // caller passes no key.
        maskKey = intent.getStringExtra("maskKey") ?: "image_mask_create_send"

        maskImageView = findViewById(R.id.ivHeaderMask)

        // observeForever is not tied to the lifecycle, so the matching removeObserver in onDestroy
        // is required to release this activity.
        EventBus.instance.withCleanPre("image_mask_close").observeForever(finish)
        progressBar = findViewById(R.id.pbProgress)

        findViewById<View>(R.id.ivNext).setOnClickListener {
            // Debounces double taps so makeImage is not queued twice.
            if (SupportUtil.isFastClick()) return@setOnClickListener
            makeImage()
        }

        findViewById<RecyclerView>(R.id.rvMask).addItemDecoration(SpacesItemDecoration(10, 5))

        // The second argument preselects the default mask matching the user's sex: 1 checks the
        // first entry, 2 the second, and any other value or a null userInfo leaves both unchecked.
        val list = mutableListOf(
            MaskCheck(R.drawable.mask_man_def, CommonInfo.userInfo?.sex == 1),
            MaskCheck(R.drawable.mask_woman_def, CommonInfo.userInfo?.sex == 2),
            MaskCheck(R.drawable.mask1),
            MaskCheck(R.drawable.mask2),
            MaskCheck(R.drawable.mask3),
            MaskCheck(R.drawable.mask4),
            MaskCheck(R.drawable.mask5),
            MaskCheck(R.drawable.mask6),
            MaskCheck(R.drawable.mask7),
            MaskCheck(R.drawable.mask8),
            MaskCheck(R.drawable.mask9),
            MaskCheck(R.drawable.mask10),
            MaskCheck(R.drawable.mask11),
            MaskCheck(R.drawable.mask12),
            MaskCheck(R.drawable.mask13)
        )

        adapter = MaskImageAdapter(list)
        // A tap moves the check to the tapped row and pushes that row's drawable into the view.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.changeCheck(position)
            maskImageView.mask = adapter.checkItem.imageRes
        }
        findViewById<RecyclerView>(R.id.rvMask).adapter = adapter

        // When the view's own close control hides the mask, the list selection is cleared so
        // neither side shows a mask the other does not.
        maskImageView.onMaskChangeListener = object : MaskCreateImageView.OnMaskChangeListener {
            override fun onCloseShowMask() {
                adapter.clearCheck()
            }
        }

        // 第一次进入显示
        val sp = getSharedPreferences("meet_you_sp", Activity.MODE_PRIVATE)
        // The flag is written before the dialogs appear, so the guide shows only once even if the
        // user backs out of it.
        if (!sp.getBoolean("ARE_SHOW_OPT", false)) {
            sp.edit().putBoolean("ARE_SHOW_OPT", true).apply()
            maskImageView.post {
                showOpt1()
            }
        }

        // Uses contains rather than a prefix check, so any path holding either scheme goes down
        // the download branch.
        if (imagePath.contains("http://") || imagePath.contains("https://")) {
            GlobalScope.launch(Dispatchers.IO) {
                // submit().get() blocks until Glide finishes, which is why this runs on
                // Dispatchers.IO.
                val file = try {
                    BitmapUtil.bitmapToFile(
                        Glide.with(maskImageView).asBitmap().load(imagePath).submit().get(),
                        cacheDir,
                        false
                    )
                } catch (e: Exception) {
                    Log.e("Glide(maskImageView)", e.message ?: "")
                    // On failure setData is never called, so no image is shown, originFilePath
                    // stays null and the next button does nothing.
                    return@launch
                }
                // setData touches views and the adapter, so it must run on the main thread.
                withContext(Dispatchers.Main) {
                    setData(file)
                }
            }
        } else {
            // Posted so the view has been laid out and its size is known before sampling.
            maskImageView.post {
                setData(imagePath)
            }
        }
    }

    /**
     * Records the path for makeImage, decodes a copy scaled to the view, and on success shows it
     * and selects the first mask. If decoding returns null, the path is still recorded but nothing
     * is shown.
     */
    fun setData(imagePath: String?) {
        originFilePath = imagePath
        val bitmap = getBitmapFromFile(imagePath)
        if (bitmap != null) {
            try {
                maskImageView.setImageBitmap(bitmap.copy(bitmap.config, false))
            } catch (e: Exception) {
                Log.e("Glide(maskImageView)",e.message?:"")
                e.printStackTrace()
            }
            adapter.changeCheck(0)
            maskImageView.mask = adapter.checkItem.imageRes
        }
    }

    /**
     * 从图片文件获取bitmap
     */
    private fun getBitmapFromFile(filePath: String?): Bitmap? {
        // The view size is read at call time, so the view must already be laid out; both callers
        // reach here through post or a main-thread hop.
        val w = maskImageView.width
        val h = maskImageView.height
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        // First pass only reads the image size without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        // Example: a 4000x3000 file in a 1000x800 view gives sampleW = 4 and sampleH = round(3.75)
        // = 4; each is passed through IMGUtils.inSampleSize and the larger result is used.
        if (options.outWidth > w) {//如果图像的W,H 大于 传进来的view 或者预期要显示的w h 就处理尺寸缩小
            val sampleW = Math.round((1.0f * options.outWidth / w))
            options.inSampleSize = IMGUtils.inSampleSize(sampleW)
        }
        if (options.outHeight > h) {
            val sampleH = Math.round((1.0f * options.outHeight / h))
            options.inSampleSize = Math.max(options.inSampleSize, IMGUtils.inSampleSize(sampleH))
        }
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Dismissing this guide, by button or back key, opens showOpt2, so the two guides appear in
     * order. A dim of 0 and a transparent background keep the screen behind visible.
     */
    private fun showOpt1() {
        Dialog(this).apply {
            setContentView(R.layout.dialog_mask_opt1)
            window?.let {
                it.setGravity(Gravity.CENTER)
                setCanceledOnTouchOutside(false)
                it.setBackgroundDrawableResource(android.R.color.transparent)
                val lp = it.attributes
                lp.dimAmount = 0f
                it.attributes = lp
            }
            setOnDismissListener { showOpt2() }
            findViewById<View>(R.id.tvKnown).setOnClickListener {
                this.dismiss()
            }
            this.show()
        }
    }

    private fun showOpt2() {
        Dialog(this).apply {
            setContentView(R.layout.dialog_mask_opt2)
            window?.let {
                it.setGravity(Gravity.CENTER)
                setCanceledOnTouchOutside(false)
                it.setBackgroundDrawableResource(android.R.color.transparent)
                val lp = it.attributes
                lp.dimAmount = 0f
                it.attributes = lp
            }
            findViewById<View>(R.id.tvKnown).setOnClickListener {
                this.dismiss()
            }
            this.show()
        }
    }


    /**
     * Kept as one Observer property so the same observer instance is passed to observeForever and
     * to removeObserver.
     */
    private val finish = Observer<Boolean> {
        // Calls Activity.finish(), because Observer has no invoke operator; the Boolean value sent
        // with the event is ignored.
        finish()
    }

    override fun onDestroy() {
        EventBus.instance.with("image_mask_close").removeObserver(finish)
        EventBus.instance.clearKey(
            "image_mask_close",
            this
        )
        super.onDestroy()
    }

    /**
     * Both branches below post through the EventBus instead of returning a value, and closing the
     * screen is left to the "image_mask_close" event.
     */
    private fun makeImage() {
        if (isMake) return
        // Before setData has run, originFilePath is null and a tap does nothing.
        originFilePath?.let { filePath ->

            if (!maskImageView.showMask) {
                var imageWithMask = filePath
                if (CommonInfo.isMan()) {
                    maskImageView.clearMask()
                    imageWithMask = BitmapUtil.viewToImageFilePath(maskImageView)
                }
                EventBus.instance.with(maskKey).postValue(arrayOf(imageWithMask, ""))
                return
            }

            progressBar.visibility = View.VISIBLE
            isMake = true

            var imageWithMask = ""
            GlobalScope.launch(Dispatchers.IO) {
                // Hides the close icon before taking the composite so it is not drawn into it; a
                // null composite path becomes "".
                if (maskImageView.showMask) {
                    maskImageView.showCloseImage = false
                    imageWithMask = maskImageView.combineMaskImageFilePath ?: ""
                }

                // The callback posts three entries: the original path, the composite path, and "1"
                // or "0" for whether a face was found, so receivers must handle both the
                // two-element and three-element forms.
                FaceDetector.instance.checkFace(filePath) { face, msg ->
                    Log.e("制作揭面,人脸", msg)
                    EventBus.instance.with(maskKey).postValue(
                        arrayOf(
                            filePath,
                            imageWithMask,
                            (if (face) 1 else 0).toString()
                        )
                    )
                }

                // Hides the progress bar and clears isMake so the next tap is accepted again.
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    isMake = false
                }
            }

        }
    }

    companion object {
        /**
         * A null activity makes this a no-op; the extras use the same keys that init reads.
         */
        fun start(aty: FragmentActivity?, imagePath: String, maskKey: String) {
            aty?.startActivity<MaskMakeActivity>(
                "imagePath" to imagePath,
                "maskKey" to maskKey
            )
        }
    }

    /**
     * Both are filled in init from the intent before any other method reads them.
     */
    var imagePath: String = ""
    var maskKey: String = ""

}

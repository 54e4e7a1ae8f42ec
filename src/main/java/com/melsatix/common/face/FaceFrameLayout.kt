/*
 * Shows a picture inside a fixed-size frame and slides it vertically so that a face region, given
 * as "top,height" in source pixels, stays in view. doImg cancels any earlier load and starts a
 * coroutine on the application scope. That coroutine either reuses a cached FaceImgConfig for the
 * URL or downloads the bitmap with Glide, and dealImgSize then maps the face box onto the view
 * width. dealLayoutParams picks a top margin on the main thread and caches the config in the
 * shared companion map, after which showImg scales and displays the picture. A failed load or
 * display falls back to showError.
 */
package com.melsatix.common.face

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.common.MeetYouApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class FaceFrameLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attr, style) {

    /**
     * Face geometry in the scaled image's coordinates, where the source is scaled so its width
     * equals the view width; topMargin stays 0 until dealLayoutParams fills it in.
     */
    data class FaceImgConfig(
        var viewWidth: Int = 0,
        var viewHeight: Int = 0,

        var sourceScaleWidth: Int = 0,
        var sourceScaleHeight: Int = 0,

        var faceTop: Int,
        var faceHeight: Int,

        var canMoveY: Int,
        var topMargin: Int = 0
    ) {
        override fun toString(): String {
            return "viewWidth:$viewWidth,viewHeight:$viewHeight,sourceScaleWidth:$sourceScaleWidth," +
                    "sourceScaleHeight:$sourceScaleHeight,faceTop:$faceTop, faceHeight:$faceHeight,  " +
                    "canMoveY:$canMoveY, topMargin:${topMargin}"
        }
    }


    /**
     * Only child of the frame; each load replaces its layout params, so this view is what actually
     * moves.
     */
    internal val imgBg: ImageView by lazy {
        ImageView(context)
    }

    init {
        // -1 is MATCH_PARENT, so before any load the image fills the frame.
        addView(imgBg, LayoutParams(-1, -1))
    }

    companion object {
        private const val TAG = "FaceFrameLayout"
        /**
         * Process-wide cache shared by every instance and keyed by image URL; a hit skips the
         * download-time measurement.
         */
        val map = mutableMapOf<String, FaceImgConfig>()
    }

    /**
     * Latest load; doImg cancels it so that a superseded coroutine stops at its next cancellation
     * point, such as a withContext switch.
     */
    private var loadJob: Job? = null
    private var placeHolder = 0
    private var errorPng = 0
    private var viewWidth = 0
    private var viewHeight = 0

    fun doImg(
        imgUrl: String, facePosition: String, placeHolder: Int, errorPng: Int,
        viewHeight: Int, viewWidth: Int, isShowPlaceholder: Boolean = true,
        nickName: String = "", uID: String = "",
    ) {
        loadJob?.cancel()
        loadJob = MeetYouApplication.appScope.launch(Dispatchers.IO) {
            // These fields are written inside the coroutine, so the helper methods read the values
            // of the most recent call.
            this@FaceFrameLayout.viewWidth = viewWidth
            this@FaceFrameLayout.viewHeight = viewHeight

            this@FaceFrameLayout.nickName = nickName
            this@FaceFrameLayout.uID = uID
            this@FaceFrameLayout.placeHolder = placeHolder
            this@FaceFrameLayout.errorPng = errorPng
            if (isShowPlaceholder)
                showPlacerHolder()

            val config = map[imgUrl]
            // Only viewHeight is compared, not viewWidth; a hit passes a null bitmap, so showImg
            // reloads the URL through Glide at the cached scaled size.
            if (config != null && config.viewHeight == viewHeight) {
                Log.i(TAG, "使用map,${MeetYouApplication.gson.toJson(config)}")
                dealLayoutParams(null,imgUrl, config)
                return@launch
            }

            var oriFaceTop = 0
            var oriFaceHeight = 0

            try {
                // If either part is missing or not numeric, whatever was already parsed is kept
                // and the rest stays 0.
                oriFaceTop = facePosition.split(",")[0].toDouble().toInt()
                oriFaceHeight = facePosition.split(",")[1].toDouble().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // submit().get() blocks this IO thread until the bitmap arrives; a failed load
                // throws and ends in showError.
                val bitmap = Glide.with(imgBg)
                    .asBitmap()
                    .load(imgUrl)
                    .error(errorPng)
                    .thumbnail(0.38f)
                    .submit().get()
                val oriPicWidth = bitmap.width
                val oriPicHeight = bitmap.height

                dealImgSize(bitmap,imgUrl,oriPicWidth, oriPicHeight,oriFaceTop, oriFaceHeight)
            } catch (e: Exception) {
                e.printStackTrace()
                showError()
            }
        }
    }

    private suspend fun dealImgSize(
        bmp: Bitmap, imgUrl: String,
        oriPicWidth: Int, oriPicHeight: Int,
        oriFaceTop: Int, oriFaceHeight: Int
    ) {
        // Integer arithmetic. A 1000x2000 picture in a 500-wide view gives scaleHeight 1000, and a
        // face at top 1200 with height 400 becomes faceTop 600 and faceHeight 200. With viewHeight
        // 700, canMoveY is 300, the furthest the image can slide up before its bottom edge shows.
        // A zero width throws here and is caught in doImg.
        val scaleHeight = oriPicHeight * viewWidth / oriPicWidth

        val faceTop = scaleHeight * oriFaceTop / oriPicHeight
        val faceHeight = scaleHeight * oriFaceHeight / oriPicHeight

        val canMoveY = scaleHeight - viewHeight
        val imgConfig = FaceImgConfig(
            viewWidth, viewHeight,
            viewWidth, scaleHeight,
            faceTop, faceHeight, canMoveY
        )
        Log.i(
            TAG,
            "uID:$uID,nickName:$nickName,$imgConfig," +
                    "oriFaceTop:$oriFaceTop,oriFaceHeight:$oriFaceHeight," +
                    "oriPicHeight:$oriPicHeight ," +
                    "oriPicWidth:$oriPicWidth"
        )
        dealLayoutParams(bmp,imgUrl, imgConfig)
    }

    private var nickName = ""
    private var uID = ""

    private suspend fun dealLayoutParams(bmp:Bitmap?=null,imgUrl: String, imgConfig: FaceImgConfig) {
        withContext(Dispatchers.Main) {
            // -1/-2 mean MATCH_PARENT/WRAP_CONTENT and are overwritten at once; the view spans the
            // whole scaled image so that a negative margin can shift it.
            val lp = LayoutParams(-1, -2)
            lp.width = viewWidth
            lp.height = imgConfig.sourceScaleHeight
            lp.topMargin = 0
            imgBg.scaleType = ImageView.ScaleType.FIT_XY

            var topMargin = 0
            var isSuit = false
            var topMarginSuitTime = 0
            //按比例缩放图片高度<=当前View高度
            if (imgConfig.sourceScaleHeight <= viewHeight) {
                // The scaled image is no taller than the view, so it fills the view with a center
                // crop and gets no margin.
                lp.height = viewHeight
                imgBg.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                // One refinement step. A margin at or below 60% of viewHeight is clamped to
                // canMoveY and accepted. A larger one drops by 30% of faceHeight (at least 1); if
                // the result still exceeds canMoveY, canMoveY is used and accepted.
                // topMarginSuitTime counts the steps.
                fun doMove() {
                    if (topMargin == 0) {
                        isSuit = true
                    } else if (topMargin != 0 && topMargin <= viewHeight * 0.6) {
                        topMargin = minOf(topMargin, imgConfig.canMoveY)
                        isSuit = true
                    } else {
                        // Reachable only when faceTop is negative, because topMargin here is above
                        // 60% of viewHeight.
                        if (topMargin < -imgConfig.faceTop) {
                            if (imgConfig.faceHeight > viewHeight) {
                                topMargin = (imgConfig.faceTop * 0.6).toInt()
                            } else {
                                while (topMargin + imgConfig.faceHeight > viewHeight * 1.5) {
                                    topMargin = (imgConfig.faceTop * 0.6).toInt()
                                }
                            }
                            isSuit = true
                        } else {
                            //递减
                            val temp = topMargin - maxOf(1, (imgConfig.faceHeight * 0.3).toInt())
                            if (temp <= imgConfig.canMoveY)
                                topMargin = temp
                            else {
                                topMargin = imgConfig.canMoveY
                                isSuit = true
                            }
                        }
                    }
                    topMarginSuitTime++
                }

                //人脸完整在View内,不需要移动
                if (imgConfig.faceTop + imgConfig.faceHeight <= viewHeight) {
                    // The face already ends inside the view, so the refinement loop is skipped.
                    topMargin = 0
                } else if (imgConfig.faceTop > viewHeight * 0.6) {
                    //人脸在下半部分
                    if (imgConfig.faceHeight * 1.3 < viewHeight) {
                        // The face starts below 60% of the view height. The margin is set above
                        // the face top by 15% of faceHeight when the face is small relative to the
                        // view, otherwise by 30%.
                        topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.15).toInt()
                    } else {
                        topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.3).toInt()
                    }
                } else if (imgConfig.faceTop + imgConfig.faceHeight > viewHeight * 0.95 && imgConfig.faceHeight < viewHeight * 0.95) {
                    // Both remaining branches give the same start value: 30% of faceHeight above
                    // the face top.
                    topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.3).toInt()
                } else {
                    topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.3).toInt()
                }

                // doMove touches only locals, so the loop runs off the main thread. With the
                // numbers above it starts at 600-30=570, which is above 420, so it drops to 510.
                // Since 510 exceeds 300, the margin becomes 300 and the loop stops after one step.
                // The face rows 600–800 then appear at 300–500 in the view.
                withContext(Dispatchers.IO) {
                    //逐步调整topMargin直到合适
                    if (topMargin != 0) {
                        while (!isSuit) {
                            doMove()
                        }
                    }
                }
                if (imgConfig.topMargin != topMargin) {
                    imgConfig.topMargin = topMargin
                    map[imgUrl] = imgConfig
                }
                // abs makes the shift always upward.
                lp.topMargin = -abs(topMargin)
                imgBg.scaleType = ImageView.ScaleType.FIT_XY
            }
            Log.i(TAG, "uID:$uID,nickName:$nickName,scaleType:${imgBg.scaleType} ,topMarginSuitTime:$topMarginSuitTime , topMargin:${lp.topMargin}")
            imgBg.layoutParams = lp
            // Stored again unconditionally, so every fresh measurement becomes the cache entry.
            map[imgUrl] = imgConfig
            showImg(bmp,imgUrl, imgConfig.sourceScaleWidth, imgConfig.sourceScaleHeight)
        }
    }

    /**
     * Runs inside dealLayoutParams' main-thread block. Without a usable bitmap it reloads the URL;
     * otherwise it scales the given bitmap to the requested size.
     */
    private suspend fun showImg(bmp:Bitmap?,imgUrl: String, reqWidth: Int, reqHeight: Int) {
        try {
            if (bmp==null || bmp.isRecycled) {
                // into() runs on the main thread here; placeHolder serves as the error image, and
                // the override decodes straight to the scaled size.
                Glide.with(imgBg)
                    .load(imgUrl)
                    .error(placeHolder)
                    .thumbnail(0.38f)
                    .apply(RequestOptions.overrideOf(reqWidth, reqHeight))
                    .into(imgBg)
                return
            }
            withContext(Dispatchers.IO){
                // Scaling happens on IO, and only setImageBitmap switches back to the main thread.
                val bitmap = createScaleBitmap(bmp, reqWidth, reqHeight)
                withContext(Dispatchers.Main) {
                    imgBg.setImageBitmap(bitmap)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showError()
        }
    }

    /**
     * Filtering is off, so scaling picks nearest pixels; the caller must not use src afterwards,
     * since it may be recycled.
     */
    private fun createScaleBitmap(src: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        // 按比例缩小或者放大图片
        val bitmap = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false)
        if (src != bitmap) {
            // 如果有缩放，所以要回收
            src.recycle()
        }
        return bitmap
    }

    /**
     * Resetting to MATCH_PARENT and CENTER_CROP clears any margin left by an earlier load.
     */
    private suspend fun showPlacerHolder() {
        withContext(Dispatchers.Main) {
            imgBg.apply {
                layoutParams = LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(placeHolder)
            }
        }
    }

    /**
     * Same reset as the placeholder, but it shows errorPng.
     */
    private suspend fun showError() {
        withContext(Dispatchers.Main) {
            imgBg.apply {
                layoutParams = LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(errorPng)
            }
        }
    }
}

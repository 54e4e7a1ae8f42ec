/*
 * Shows a face photo inside a fixed-size frame and shifts it up so the face stays in view. doImg
 * loads the bitmap on an IO coroutine. dealImgSize scales the image and face box to the frame
 * width, and dealLayoutParams picks an upward shift on the main thread before showImg draws the
 * scaled bitmap. Each computed layout is kept per URL in the shared companion map, so a later call
 * with the same URL and frame height skips loading and measuring. doImg must set viewWidth and
 * viewHeight before the other methods read them.
 */
package com.melsatix.core.face

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.core.MeetYouApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs

class FaceFrameLayout(context: Context, attr: AttributeSet?, style: Int) : FrameLayout(context, attr, style) {

    companion object {
        private const val TAG = "FaceFrameLayout"
        /**
         * Shared by every instance and keyed by image URL; dealLayoutParams writes it after each
         * layout and doImg reads it.
         */
        val map = mutableMapOf<String, FaceImgConfig>()
    }

    private var viewWidth = 0  //控件宽
    private var viewHeight = 0   //控件高
    private var placeHolder = 0     //占位图
    /**
     * Created on first use by init, which adds it as the only child, filling the frame.
     */
    private val imgBg by lazy {
        ImageView(context)
    }
    private lateinit var nickName: String
    private lateinit var uID: String
    /**
     * Cancelled at the start of each doImg so only the latest request for this view keeps running.
     */
    private var loadJob: Job? = null

    /**
     * Scaled image size, scaled face box and allowed shift for one URL; topMargin is filled in
     * once dealLayoutParams has chosen the shift.
     */
    data class FaceImgConfig(
        var viewWidth: Int = 0,       //控件宽
        var viewHeight: Int = 0,      //控件高
        var sourceScaleWidth: Int = 0,       //图片缩放宽
        var sourceScaleHeight: Int = 0,      //图片缩放高
        var faceTop: Int,   //图片人脸顶部
        var faceHeight: Int,   //图片人脸高
        var canMoveY: Int,   //可以向上移动的最大值
        var topMargin: Int = 0      //图片上移距离
    ) {
        override fun toString(): String {
            return "viewWidth:$viewWidth,viewHeight:$viewHeight,sourceScaleWidth:$sourceScaleWidth,sourceScaleHeight:$sourceScaleHeight,faceTop:$faceTop," +
                    " faceHeight:$faceHeight, " +
                    " canMoveY:$canMoveY, topMargin:$topMargin"
        }
    }

    init {
        addView(imgBg, LayoutParams(-1, -1))
        nickName = ""
        uID = ""
    }

    /**
     * @param imgUrl       图片的url
     * @param facePosition 人脸位置
     * @param sexImg       性别图片(占位图)
     * @param viewHeight   容器的BoundsHeight
     * @param viewWidth    容器的BoundsWidth
     * @param isShowPlaceholder   //是否展示占位图
     */
    fun doImg(imgUrl: String, facePosition: String, sexImg: Int, viewHeight: Int, viewWidth: Int, isShowPlaceholder: Boolean = true, nickName: String = "", uID: String = "") {
        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            this@FaceFrameLayout.viewWidth = viewWidth
            this@FaceFrameLayout.viewHeight = viewHeight
            this@FaceFrameLayout.nickName = nickName
            this@FaceFrameLayout.uID = uID
            placeHolder = sexImg    //记录占位图
            if (isShowPlaceholder) showPlacerHolder()    //显示占位图
            val faceImgConfig = map[imgUrl]
            // A cached layout is reused only when the frame height matches; the bitmap is then
            // null, so showImg reloads it through Glide.
            if (faceImgConfig != null && faceImgConfig.viewHeight == viewHeight) {
                Log.i(TAG, "使用map," + MeetYouApplication.gson.toJson(faceImgConfig))
                dealLayoutParams(null, imgUrl, faceImgConfig)
                return@launch
            }

            var faceTop = 0
            var faceHeight = 0

            try {
                // facePosition is read as "top,height" in source image pixels; a missing or bad
                // part leaves that value at 0, which for a tall image makes the layout keep
                // topMargin 0.
                faceTop = facePosition.split(",")[0].toDouble().toInt()
                faceHeight = facePosition.split(",")[1].toDouble().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Blocks this IO coroutine until Glide delivers the bitmap; any failure falls back
                // to the placeholder.
                val bmp = Glide.with(imgBg).asBitmap().load(imgUrl).thumbnail(0.38f).submit().get()
                val pic_with = bmp.width
                val pic_height = bmp.height
                dealImgSize(bmp, imgUrl, pic_with, pic_height, faceTop, faceHeight)
            } catch (e: Exception) {
                e.printStackTrace()
                showPlacerHolder()
            }
        }
    }

    //计算缩放后的图片与人脸尺寸
    private suspend fun dealImgSize(bmp: Bitmap, imgUrl: String, oriPicWidth: Int, oriPicHeight: Int, oriFaceTop: Int, oriFaceHeight: Int) {
        val scaleWidth = viewWidth    //圆圈宽直接铺满
        // Width fills the frame and height keeps the aspect ratio in integer math: a frame 300
        // wide and a 600x900 source give 450 high, and a face at top 300 with height 200 becomes
        // top 150, height 100.
        val scaleHeight = scaleWidth * oriPicHeight / oriPicWidth  //计算图片缩放高
        val faceTop = oriFaceTop * scaleHeight / oriPicHeight   //计算人脸缩放后人脸的位置
        val faceHeight = oriFaceHeight * scaleHeight / oriPicHeight   //计算人脸缩放后人脸的高
        // Continuing the example with a frame 300 high, the image can move up at most 150.
        val canMoveY = scaleHeight - viewHeight   //可移动的范围
        val imgConfig = FaceImgConfig(scaleWidth, viewHeight, scaleWidth, scaleHeight, faceTop, faceHeight, canMoveY)
        Log.i(TAG, "uID:$uID,nickName:$nickName,$imgConfig" +
                ",oriFaceTop:$oriFaceTop,oriFaceHeight:$oriFaceHeight,oriPicHeight:$oriPicHeight" +
                " ,oriPicWidth:$oriPicWidth")
        dealLayoutParams(bmp, imgUrl, imgConfig)
    }

    /**
     * 容器Params处理
     */
    private suspend fun dealLayoutParams(bmp: Bitmap? = null, imgUrl: String, imgConfig: FaceImgConfig) {
        withContext(Dispatchers.Main) {
            // Width and height are replaced below by the frame width and the scaled height; the
            // image starts at the top.
            val params = LayoutParams(-1, -2)
            params.width = viewWidth   //实际的宽度
            params.height = imgConfig.sourceScaleHeight  //实际高度
            params.topMargin = 0    //置顶
            imgBg.scaleType = ImageView.ScaleType.FIT_XY
            var isSuit = false    //是否符合最佳显示范围
            var topMarginSuitTime = 0    //移动次数
            // An image no taller than the frame is stretched to the frame height and cropped
            // centred, so no shift is needed.
            if (imgConfig.sourceScaleHeight <= viewHeight) {   //缩放后的图高小于最大值时直接填满
                params.height = viewHeight
                imgBg.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                var topMargin = 0    //上移距离
                //根据人脸位置计算初始上移距离
                if (imgConfig.faceTop + imgConfig.faceHeight <= viewHeight) {
                    topMargin = 0
                } else if (imgConfig.faceTop > viewHeight * 0.6) {
                    if (imgConfig.faceHeight * 1.3 < viewHeight) {
                        topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.15).toInt()
                    } else {
                        topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.3).toInt()
                    }
                } else if (imgConfig.faceTop + imgConfig.faceHeight > viewHeight * 0.95 && imgConfig.faceHeight < viewHeight * 0.95) {
                    topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.3).toInt()
                } else {
                    topMargin = imgConfig.faceTop - (imgConfig.faceHeight * 0.3).toInt()
                }
                fun doMove() {
                    // The step is 30% of the face height but at least 1, so each loop pass that
                    // does not stop lowers topMargin.
                    val preMove = maxOf(1, (imgConfig.faceHeight * 0.3).toInt())   //每次移动的距离
                    if (topMargin == 0) {
                        isSuit = true   //认为符合
                    }
                    //判断移动到一定范围符合 两种判断方案,无人脸时特殊处理
                    else if (topMargin != 0 && topMargin <= viewHeight * 0.6) {
                        topMargin = minOf(topMargin, imgConfig.canMoveY)
                        isSuit = true     //若移动到可以完整显示人脸认为符合
                    } else if (topMargin < -imgConfig.faceTop) {        //或者情况特殊(上移距离过大导致人脸超出可视区域)
                        if (imgConfig.faceHeight > viewHeight) {        //人脸高超出视窗
                            topMargin = (imgConfig.faceTop * 0.6).toInt()
                        } else {
                            while (topMargin + imgConfig.faceHeight > viewHeight * 1.5) {
                                topMargin = (imgConfig.faceTop * 0.6).toInt()
                            }
                        }
                        isSuit = true     //认为符合
                    } else {
                        // Example: a frame 300 high with a face at top 240, height 100, gives a
                        // start of 225; a step of 30 gives 195, which is above canMoveY 150, so
                        // the shift becomes 150 and the loop ends after one pass.
                        val moved = topMargin - preMove
                        if (moved <= imgConfig.canMoveY) {   //不超过可移动范围
                            topMargin = moved
                        } else {
                            topMargin = imgConfig.canMoveY
                            isSuit = true
                        }
                    }
                    topMarginSuitTime++
                }
                /**
                 * 耗时操作在工作线程
                 */
                withContext(Dispatchers.IO) {
                    // The loop runs on IO and changes the local topMargin and isSuit through
                    // doMove; with a zero start it never runs.
                    if (topMargin != 0) {
                        while (!isSuit) {   //不符合头像最佳显示范围时,向上移动
                            doMove()
                        }
                    }
                }
                //记录上下移动距离
                if (imgConfig.topMargin != topMargin) {
                    imgConfig.topMargin = topMargin
                    map[imgUrl] = imgConfig
                }
                // A negative top margin pulls the image up; abs keeps the sign negative whatever
                // the sign of topMargin.
                params.topMargin = -abs(topMargin)   //矫正两负得正
                imgBg.scaleType = ImageView.ScaleType.FIT_XY
            }
            Log.i(TAG, "uID:$uID,nickName:$nickName,scaleType:${imgBg.scaleType} ,topMarginSuitTime:$topMarginSuitTime , topMargin:${params.topMargin}")
            imgBg.layoutParams = params
            // Stored on both paths so the next doImg with the same URL and frame height skips
            // loading.
            map[imgUrl] = imgConfig
            showImg(bmp, imgUrl, imgConfig.sourceScaleWidth, imgConfig.sourceScaleHeight)
        }
    }

    //显示图片,缩放图片
    private suspend fun showImg(bmp: Bitmap?, imgUrl: String, reqWidth: Int, reqHeight: Int) {
        try {    //缩小
            // Without a usable bitmap, as on the cached path, Glide loads the URL straight into
            // the view at the scaled size.
            if (bmp == null || bmp.isRecycled) {    //无可用bitmap时重新加载
                Glide.with(imgBg).load(imgUrl).thumbnail(0.38f).apply(RequestOptions.overrideOf(reqWidth, reqHeight)).into(imgBg)
                return
            }
            // Scaling runs off the main thread, and only setImageBitmap returns to it.
            withContext(Dispatchers.IO) {
                val scaleBmp = createScaleBitmap(bmp, reqWidth, reqHeight)    //缩放图片
                withContext(Dispatchers.Main) {
                    imgBg.setImageBitmap(scaleBmp)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createScaleBitmap(src: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        val dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false)
        // createScaledBitmap may return the source itself when the sizes match; the source is
        // recycled only when a new bitmap replaced it.
        if (src != dst) { // 如果没有缩放，那么不回收
            src.recycle() // 释放Bitmap的native像素数组
        }
        return dst
    }

    //显示占位图
    private suspend fun showPlacerHolder() {
        withContext(Dispatchers.Main) {
            // Resets the frame-filling size and centre crop, undoing any shift left from an
            // earlier image.
            imgBg.layoutParams = LayoutParams(-1, -1)
            imgBg.scaleType = ImageView.ScaleType.CENTER_CROP
            imgBg.setImageResource(placeHolder)
            imgBg
        }
    }

    /**
     * Chains to the three-argument constructor with no attributes and style 0.
     */
    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0) {

    }

}

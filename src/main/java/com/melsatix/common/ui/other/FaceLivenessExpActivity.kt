/*
 * Extends the SDK liveness screen. After a successful run it picks the highest-scoring crop and
 * source images on an IO coroutine and writes the source image to a file. It then stores the four
 * base64 strings in BaiDuFaceUtil's shared fields on the main thread and returns the file path. On
 * timeout it pauses detection behind a retry dialog.
 */
package com.melsatix.common.ui.other

import android.content.Intent
import android.view.View
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.melsatix.common.baidu_face.BaiDuFaceUtil
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.common.utilities.PopUtil
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceLivenessExpActivity : FaceLivenessActivity() {


    override fun onLivenessCompletion(
        status: FaceStatusNewEnum, message: String,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        base64ImageSrcMap: HashMap<String, ImageInfo>?, currentLivenessCount: Int
    ) {
        // If either map is null the method returns before super is called, so the superclass never
        // receives that completion.
        if (base64ImageCropMap == null) {
            return
        }
        if (base64ImageSrcMap==null){
            return
        }
        super.onLivenessCompletion(
            status,
            message,
            base64ImageCropMap,
            base64ImageSrcMap,
            currentLivenessCount
        )
        // mIsCompletion is inherited state, and selection starts only when it is set together with
        // an OK status.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap)
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.visibility = View.VISIBLE
            }
            // The dialog's button resumes detection and then dismisses, which undoes the onPause
            // call made after showing it.
            var alertDialog = PopUtil.createTextDialog(this, "确定", "人脸采集超时,请重试") { _, dialog ->
                onResume()
                dialog.dismiss()
            }
            alertDialog.show()
            onPause()
        }
    }

    /**
     * 选出活体分数最高的抠图和原图，保存原图后返回结果
     *
     * @param imageCropMap 抠图结果列表
     * @param imageSrcMap 原图结果列表
     */

    private fun getBestImage(
        imageCropMap: HashMap<String, ImageInfo>?,
        imageSrcMap: HashMap<String, ImageInfo>?
    ) {
        // Decoding and the file write run on IO. The shared fields, the result and finish() are
        // handled on Main further down.
        GlobalScope.launch(Dispatchers.IO) {
            var cropBmpStr: String? = null
            var cropSecBmpStr: String? = null
            var srcBmpStr: String? = null
            var srcSecBmpStr: String? = null
            var bmpFilePath: String? = null
            if (imageCropMap != null && imageCropMap.size > 0) {
                // Entries are copied into a list because the map itself cannot be sorted.
                val list: MutableList<MutableMap.MutableEntry<String, ImageInfo>> =
                    ArrayList<MutableMap.MutableEntry<String, ImageInfo>>(imageCropMap.entries)
                // 按 key 中第三段的活体分数降序排列
                Collections.sort(
                    list,
                    Comparator<MutableMap.MutableEntry<String, ImageInfo>> { o1, o2 ->
                        val o1LivenessScore = o1.key.split("_".toRegex())
                            .toTypedArray()[2].toFloat()
                        // Each key must have at least three underscore-separated parts with a
                        // numeric third part, otherwise the sort throws. For example, "x_y_0.93"
                        // gives 0.93.
                        val o2LivenessScore = o2.key.split("_".toRegex())
                            .toTypedArray()[2].toFloat()

                        // The operands are reversed to sort in descending order. With scores 0.93
                        // and 0.71, the 0.93 entry lands at index 0.
                        return@Comparator o2LivenessScore.compareTo(o1LivenessScore)

                    })
                // Both crop strings come from the same top-scoring entry.
                cropBmpStr = list[0].value.base64
                cropSecBmpStr = list[0].value.secBase64
            }
            if (imageSrcMap != null && imageSrcMap.size > 0) {
                val list: MutableList<MutableMap.MutableEntry<String, ImageInfo>> =
                    ArrayList<MutableMap.MutableEntry<String, ImageInfo>>(imageSrcMap.entries)
                // 按 key 中第三段的活体分数降序排列
                Collections.sort(
                    list,
                    Comparator<MutableMap.MutableEntry<String, ImageInfo>> { o1, o2 ->
                        val o1LivenessScore = o1.key.split("_".toRegex())
                            .toTypedArray()[2].toFloat()
                        val o2LivenessScore = o2.key.split("_".toRegex())
                            .toTypedArray()[2].toFloat()

                        return@Comparator o2LivenessScore.compareTo(o1LivenessScore)

                    })
                // The source image is ranked separately from the crop, so the two can come from
                // different keys.
                srcBmpStr = list[0].value.base64
                srcSecBmpStr = list[0].value.secBase64
                val bitmap = BitmapUtil.base64ToBitmap(srcBmpStr) ?: return@launch
                // A decode that yields null ends the coroutine above, so no result is set and the
                // activity is not finished.
                bmpFilePath = BitmapUtil.bitmapToFile(bitmap)


            }
            // An empty map leaves its strings null, which are stored as "". An empty source map
            // also leaves the filePath extra null.
            withContext(Dispatchers.Main) {
                BaiDuFaceUtil.cropBmpStr = cropBmpStr ?: ""
                BaiDuFaceUtil.cropSecBmpStr = cropSecBmpStr ?: ""
                BaiDuFaceUtil.srcBmpStr = srcBmpStr ?: ""
                BaiDuFaceUtil.srcSecBmpStr = srcSecBmpStr ?: ""
                val intent = Intent()
                intent.putExtra("filePath", bmpFilePath)
                // The caller has to check for result code 10, not RESULT_OK.
                setResult(10, intent)
                finish()

            }

        }
    }
}

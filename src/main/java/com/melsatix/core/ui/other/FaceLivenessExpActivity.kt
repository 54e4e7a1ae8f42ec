/*
 * Extends the face liveness screen so that a finished check hands its best images back to the
 * caller. When liveness ends with both image maps present, the top-ranked crop and source images
 * are picked on an IO coroutine. Their base64 strings are stored on BaiDuFaceUtil, the source
 * bitmap is written to a file, and that path is returned before the activity closes. A timeout
 * status instead shows a dialog and pauses detection until the user confirms.
 */
package com.melsatix.core.ui.other

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.melsatix.core.baidu_face.BaiDuFaceUtil
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.core.utilities.PopUtil
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceLivenessExpActivity : FaceLivenessActivity() {
    override fun onLivenessCompletion(
        status: FaceStatusNewEnum,
        message: String,
        base64ImageCropMap: HashMap<String, ImageInfo>?,
        base64ImageSrcMap: HashMap<String, ImageInfo>?,
        currentLivenessCount: Int
    ) {
        // If either map is null the whole callback is dropped, so even the superclass's completion
        // handling is skipped.
        val isCropImageMapNotNull = base64ImageCropMap != null
        val isSrcImageMapNotNull = base64ImageSrcMap != null

        if (isCropImageMapNotNull && isSrcImageMapNotNull) {
            super.onLivenessCompletion(
                status,
                message,
                base64ImageCropMap,
                base64ImageSrcMap,
                currentLivenessCount
            )
            // Only an OK status with the inherited completion flag set starts image selection.
            // Statuses other than OK and the timeout get no extra handling here.
            if (status == FaceStatusNewEnum.OK && mIsCompletion) {
                getBestImage(base64ImageCropMap,base64ImageSrcMap)
            } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
                if (mViewBg != null) {
                    mViewBg.visibility = View.VISIBLE
                }
                // The dialog's button resumes detection and closes the dialog, undoing the onPause
                // call made just after it is shown.
                PopUtil.createTextDialog(this,"确定","人脸采集超时,请重试",){ _, dlg ->
                    onResume()
                    dlg.dismiss()
                }.show()
                onPause()
            }
        }
    }

    /**
     * Each map is handled on its own. An empty or null map leaves its strings null, and those
     * later become empty strings.
     */
    private fun getBestImage(
        imageCropMap: HashMap<String, ImageInfo>?,
        imageSrcMap: HashMap<String, ImageInfo>?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            var bmpFilePath: String? = null
            var cropBmpStr: String? = null
            var cropSecBmpStr: String? = null
            var srcSecBmpStr: String? = null
            var srcBmpStr: String? = null
            // Keys need at least three "_" parts, with the third parsing as a float. For keys
            // ending "_0.9" and "_0.7", compareTo gives 1, and negating it puts 0.9 first.
            if (imageCropMap != null && imageCropMap.size > 0) {
                val filePathList: MutableList<Map.Entry<String, ImageInfo>> =
                    ArrayList<Map.Entry<String, ImageInfo>>(imageCropMap.entries)
                // Highest value of the key's third "_" part first
                Collections.sort(
                    filePathList
                ) { o1, o2 ->
                    val o1FilePath = o1.key.split("_").toTypedArray()

                    val o2FilePath = o2.key.split("_").toTypedArray()

                    val o1Score = o1FilePath[2].toFloat().compareTo(o2FilePath[2].toFloat())
                    -o1Score
                }
                // After the descending sort, index 0 holds the highest-scored crop image.
                cropBmpStr = filePathList[0].value.base64
                cropSecBmpStr = filePathList[0].value.secBase64
            }

            if (imageSrcMap != null && imageSrcMap.size > 0) {
                val filePathList: MutableList<Map.Entry<String, ImageInfo>> =
                    ArrayList<Map.Entry<String, ImageInfo>>(imageSrcMap.entries)
                // Highest value of the key's third "_" part first
                Collections.sort(
                    filePathList
                ) { o1, o2 ->
                    val o1FilePath = o1.key.split("_").toTypedArray()

                    val o2FilePath = o2.key.split("_").toTypedArray()

                    val o1Score = o1FilePath[2].toFloat().compareTo(o2FilePath[2].toFloat())
                    -o1Score
                }
                srcSecBmpStr = filePathList[0].value.secBase64
                srcBmpStr = filePathList[0].value.base64

                // A map entry whose source base64 yields no bitmap ends the coroutine here,
                // so no result is set and the activity stays open.
                val bitmap: Bitmap = BitmapUtil.base64ToBitmap(srcBmpStr) ?: return@launch
                // The path stays null when the source map is empty, so the "filePath" extra is
                // then null.
                bmpFilePath = BitmapUtil.bitmapToFile(bitmap)
            }
            // Switching to Main keeps setResult and finish on the UI thread.
            withContext(Dispatchers.Main){
                val intent = Intent()
                BaiDuFaceUtil.cropBmpStr = cropBmpStr ?: ""
                BaiDuFaceUtil.cropSecBmpStr = cropSecBmpStr ?: ""
                BaiDuFaceUtil.srcBmpStr = srcBmpStr ?: ""
                BaiDuFaceUtil.srcSecBmpStr = srcSecBmpStr ?: ""
                intent.putExtra("filePath",bmpFilePath)
                // The caller receives result code 10 with the file path, and finish closes this
                // screen.
                setResult(10,intent)
                finish()
            }
        }
    }

}

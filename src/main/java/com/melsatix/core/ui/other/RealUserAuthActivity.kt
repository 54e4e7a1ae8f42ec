/*
 * Runs a face-capture screen whose result is a photo file path. The front camera's preview frames
 * go to a face detector tied to the bounds overlay, and the overlay's shake-listener callbacks
 * drive the flow. A face check takes a picture, and the decoded JPEG is saved to a file whose path
 * goes into the imagePath field. A later success callback hands that path back to the caller. The
 * camera is started, stopped and destroyed in step with the activity lifecycle.
 */
package com.melsatix.core.ui.other

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.melsatix.core.R
import com.melsatix.core.ui.base.BaseActivity
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.face.FaceBoundsOverlay
import com.melsatix.face.FaceDetector
import com.melsatix.face.Frame
import com.melsatix.face.LensFacing
import com.otaliastudios.cameraview.Audio
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.Facing

import java.io.File

import kotlinx.android.synthetic.main.activity_real_user_auth.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class RealUserAuthActivity : BaseActivity() {

    /**
     * Path of the last saved capture; it is written by the picture callback and read by the
     * success callback, so it is only filled in after onCheckFace has triggered a capture.
     */
    private var imagePath = ""

    override fun getLayoutId() = R.layout.activity_real_user_auth

    override fun activityTitle() = "真人认证"

    override fun init() {
        setupCamera()
        // The toolbar color is set after setupCamera, which lets this override any color
        // BaseActivity applies during init.
        commonToolbar.setBackgroundColor(resources.getColor(R.color.colorPrimary))
    }

    override fun onResume() {
        super.onResume()
        viewfinder.start()
    }

    override fun onPause() {
        super.onPause()
        viewfinder.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_LENS_FACING, viewfinder.facing)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewfinder.destroy()
    }

    /**
     * The detector is built on the overlay (this inside run), so detection results drive the
     * overlay's listener callbacks below.
     */
    private fun setupCamera() {
        faceBoundsOverlay.run {
            val detector = FaceDetector(this)
            viewfinder.facing = Facing.FRONT
            viewfinder.audio = Audio.OFF
            viewfinder.addFrameProcessor { frame ->
                if (frame.size == null) return@addFrameProcessor
                detector.process(
                    Frame(
                        data = frame.data,
                        rotation = frame.rotation,
                        size = Size(frame.size.width, frame.size.height),
                        format = frame.format,
                        lensFacing = LensFacing.FRONT
                    )
                )
            }
            viewfinder.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(jpeg: ByteArray) {
                    CameraUtils.decodeBitmap(jpeg) { bitmap: Bitmap ->
                        val imagePath = BitmapUtil.bitmapToFile(bitmap)
                        // An empty path means the bitmap could not be written, so the stored path
                        // is left unchanged.
                        if (imagePath.isEmpty()) {
                            Toast.makeText(this@RealUserAuthActivity, "获取认证人脸失败", Toast.LENGTH_SHORT).show()
                            return@decodeBitmap
                        }
                        this@RealUserAuthActivity.imagePath = imagePath
                    }
                }

                override fun onCameraError(exception: CameraException) {
                    super.onCameraError(exception)
                    Toast.makeText(this@RealUserAuthActivity, "开启相机错误", Toast.LENGTH_SHORT).show()
                }
            })
            faceBoundsOverlay.setOnShakeListener(object : FaceBoundsOverlay.OnShakeListener {
                override fun onCheckFace() {
                    // The capture runs asynchronously, so imagePath may still be unset when
                    // onSuccess fires soon after.
                    viewfinder.capturePicture()
                    showLargeToast("请摇摇头")
                }

                override fun onToMunchFace() {
                    showLargeToast("检测到多人，请重试")
                }

                override fun onSuccess() {
                    val file = File(imagePath)
                    // If no file exists yet at the stored path, the user is asked to retry and the
                    // activity stays open.
                    if (!file.exists()) {
                        Toast.makeText(this@RealUserAuthActivity, "图片不清晰,请再次尝试", Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        val intent = Intent()
                        intent.putExtra("filePath", imagePath)
                        // The caller must check for result code 10 and read the path from the
                        // "filePath" extra.
                        setResult(10, intent)
                        finish()
                    }
                }
            })
            showLargeToast("请正对屏幕")
        }
    }

    /**
     * Shows a short custom toast using a 20sp black-on-white TextView with 20px padding.
     */
    fun showLargeToast(text: String) {
        val textView = TextView(this)
        textView.text = text
        textView.textSize = 20f
        textView.textColor = Color.BLACK
        textView.backgroundColor = Color.WHITE
        textView.setPadding(20, 20, 20, 20)
        ToastUtils.showCustomShort(textView)
    }

    companion object {
        private const val KEY_LENS_FACING = "key-lens-facing"
    }
}

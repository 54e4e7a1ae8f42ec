/*
 * Runs a front-camera face check and hands back the path of a captured photo. The CameraView feeds
 * each sized preview frame to FaceDetector, which draws onto FaceBoundsOverlay. The overlay's
 * listener then drives the flow: onCheckFace takes a picture, whose JPEG is decoded and saved
 * asynchronously into imagePath, and onSuccess returns that path as the activity result. The
 * camera is started in onResume, stopped in onPause and destroyed in onDestroy, so it only runs
 * while the screen is in the foreground.
 */
package com.melsatix.common.ui.other

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Size
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ToastUtils
import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseActivity
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.face.FaceBoundsOverlay
import com.melsatix.face.FaceDetector
import com.melsatix.face.Frame
import com.melsatix.face.LensFacing
import com.otaliastudios.cameraview.Audio
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.Facing

import java.io.File

class RealUserAuthActivity : BaseActivity() {
    /**
     * Written only by the decode callback in onPictureTaken after a file was saved, and read by
     * onSuccess; if the capture has not finished by then, the earlier value is what gets checked.
     */
    private var imagePath = ""
    override fun getLayoutId(): Int = R.layout.activity_real_user_auth

    override fun init() {
        setupCamera()
        findViewById<Toolbar>(R.id.commonToolbar).setBackgroundColor(resources.getColor(R.color.colorPrimary))
    }

    override fun onResume() {
        super.onResume()
        findViewById<CameraView>(R.id.viewfinder).start()
    }

    override fun onPause() {
        super.onPause()
        findViewById<CameraView>(R.id.viewfinder).stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_LENS_FACING, findViewById<CameraView>(R.id.viewfinder).facing)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<CameraView>(R.id.viewfinder).destroy()
    }

    private fun setupCamera() {
        val faceBoundsOverlay = findViewById<FaceBoundsOverlay>(R.id.faceBoundsOverlay)
        val faceDetector = FaceDetector(faceBoundsOverlay)
        val viewfinder = findViewById<CameraView>(R.id.viewfinder)
        viewfinder.facing = Facing.FRONT
        viewfinder.audio = Audio.OFF
        // Frames without a size are skipped
        viewfinder.addFrameProcessor { frame ->
            frame.size?.run {
                // Repackages the camera frame into the face library's Frame. The lens is fixed to
                // FRONT to match the facing set above, so changing the facing means updating both.
                val faceFrame = Frame(frame.data, frame.rotation, Size(width, height),
                    frame.format, LensFacing.FRONT
                )
                faceDetector.process(
                    faceFrame
                )
            }
        }


        viewfinder.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(jpeg: ByteArray) {
                // Decoding runs through a callback, so imagePath changes some time after the
                // shutter. A failed save is signalled by an empty path, which shows an error toast
                // and leaves the previous imagePath in place.
                CameraUtils.decodeBitmap(jpeg) {
                    val filePath = BitmapUtil.bitmapToFile(it)
                    if (filePath.isEmpty()) {
                        Toast.makeText(this@RealUserAuthActivity, "获取认证人脸失败", Toast.LENGTH_SHORT).show()
                    } else {
                        imagePath = filePath
                    }
                }
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                Toast.makeText(this@RealUserAuthActivity, "开启相机错误", Toast.LENGTH_SHORT).show()
            }
        })
        findViewById<FaceBoundsOverlay>(R.id.faceBoundsOverlay).setOnShakeListener(object :
            FaceBoundsOverlay.OnShakeListener {
            override fun onCheckFace() {
                // Only starts the capture; the saved path arrives later through onPictureTaken,
                // while the user is prompted to keep moving for the liveness step.
                findViewById<CameraView>(R.id.viewfinder).capturePicture()
                showLargeToast("请摇摇头")
            }

            override fun onSuccess() {
                // Success is accepted only if the captured file is actually on disk; otherwise the
                // user is asked to try again and the activity stays open.
                val file = File(imagePath)
                if (file.exists()) {
                    val intent = Intent()
                    intent.putExtra("filePath", imagePath)
                    // The caller receives result code 10 with the path under the "filePath" extra
                    // and must match both.
                    setResult(10, intent)
                    finish()
                } else {
                    Toast.makeText(this@RealUserAuthActivity, "图片不清晰,请再次尝试", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onToMunchFace() {
                showLargeToast("检测到多人，请重试")
            }
        })

        showLargeToast("请正对屏幕")
    }

    /**
     * Builds a 20sp black-on-white TextView with 20px padding and shows it through ToastUtils,
     * giving prompts that are larger than a standard Toast.
     */
    fun showLargeToast(text: String) {
        val textView = TextView(this)
        textView.text = text
        textView.textSize = 20f
        textView.setTextColor(Color.BLACK)
        textView.setBackgroundColor(Color.WHITE)
        textView.setPadding(20, 20, 20, 20)

        ToastUtils.make().show(textView)
    }

    companion object {
        private const val KEY_LENS_FACING = "key-lens-facing"
    }

    override fun activityTitle(): String {
        return "真人认证"
    }
}

package com.melsatix.common.baidu_face

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.melsatix.common.R
import org.jetbrains.anko.startActivity

/**
 * clazz: CollectVerifyActivity
 * desc: 人脸核验: 采集到的人脸交给百度人脸 SDK, 授权激活成功才能核验, 成功后到采集成功页提交
 */
class CollectVerifyActivity : AppCompatActivity() {
    /**
     * Lets the face SDK check its licence. Only a successful check moves on to the collection
     * success page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_verify)
        // Registered under its simple class name so BaiDuFaceUtil can finish this screen later.
        BaiDuFaceUtil.addDestroyActivity(this, javaClass.simpleName)
        val tvResult = findViewById<TextView>(R.id.tvVerifyResult)
        val faceUtil = BaiDuFaceUtil.instance
        FaceSDKManager.getInstance().initialize(this, faceUtil.licenseID, faceUtil.licenseFileName,
            object : IInitCallback {
                override fun initSuccess() {
                    // The SDK callbacks may arrive off the main thread, so view and activity work
                    // goes through runOnUiThread.
                    runOnUiThread {
                        startActivity<CollectionSuccessActivity>()
                        // Finished after starting the next page so Back does not return here.
                        finish()
                    }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    // On failure the screen stays open showing the SDK's message. Nothing here
                    // retries.
                    runOnUiThread { tvResult.text = "认证失败：$errMsg" }
                }
            })
    }
}

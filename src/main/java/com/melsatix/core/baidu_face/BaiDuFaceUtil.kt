/*
 * Wraps a face-liveness SDK in a lazily built singleton whose constructor applies the detection
 * config and starts SDK initialization. doPeopleAuth checks the name and ID number and registers
 * the calling activity for later finishing. Once camera and storage permissions are granted, it
 * launches FaceLivenessExpActivity for a result. A result code of 10 stores the file path and user
 * details in companion fields, then starts CollectVerifyActivity with the image handed to
 * IntentUtil and secType, username and idNumber as extras. The companion's image strings are read
 * when the result arrives, not when the flow starts.
 */
package com.melsatix.core.baidu_face

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.baidu_face.util.IDCardUtil
import com.melsatix.core.baidu_face.util.IntentUtil
import com.melsatix.core.ui.other.FaceLivenessExpActivity
import com.melsatix.core.utilities.SimpleOnActivityResult
import com.melsatix.core.utilities.SupportUtil
import com.permissionx.guolindev.PermissionX

import org.jetbrains.anko.alert

/**
 * The private constructor means every use goes through instance, so the SDK is configured and
 * initialized once per process unless reInit is called.
 */
class BaiDuFaceUtil private constructor() {

    private val apiKey = "YOUR_API_KEY"
    private val secretKey = "YOUR_SECRET_KEY"

    //授权码
    private val licenseID =
        if (SupportUtil.isSeeYou()) "YOUR_SEEYOU_LICENSE_ID" else "YOUR_MEETYOU_LICENSE_ID"

    //授权文件名
    private val licenseFileName =
        if (SupportUtil.isSeeYou()) "seeyou-idl-license.face-android" else "meetyou-idl-license.face-android"

    companion object {
        /**
         * The first read of instance runs the init block, which starts SDK initialization with the
         * application context.
         */
        private val ins by lazy { BaiDuFaceUtil() }
        val instance
            get() = ins

        /**
         * These four strings are passed to faceBase64Result as they stand when the liveness result
         * returns; until something assigns them they are empty.
         */
        var cropBmpStr = ""     //裁切的原图
        var cropSecBmpStr = ""  //裁切的原图后处理
        var srcBmpStr = ""      //原图
        var srcSecBmpStr = ""   //原图处理后

        var faceFilePath = ""   //人脸文件路径

        var IDCardNum = ""      //用户身份证号
        var userName = ""       //用户姓名

        /**
         * Keyed by activity simple class name, so a second activity of the same class replaces the
         * first entry rather than adding one.
         */
        private val destroyMap = mutableMapOf<String, Activity?>()

        /**
         * 添加销毁队列
         *
         * @param activity 要销毁的activity
         */
        fun addDestroyActivity(activity: Activity?, activityName: String) {
            destroyMap[activityName] = activity
        }

        /**
         * 销毁队列中的Activity
         */
        fun destroyActivity() {
            // Loops over a copy of the keys rather than the live map; entries whose value is null
            // are skipped by the safe call.
            val keySet = destroyMap.keys.toSet()
            for (key in keySet) {
                destroyMap[key]?.finish()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////

    init {
        initLicense()
    }

    fun destroy() {
        // Releases the SDK but keeps the singleton, so the SDK has to be set up again through
        // reInit before the next liveness run.
        FaceSDKManager.getInstance().release();
    }

    fun reInit() {
        // Release must come first so that initLicense reapplies the config and initializes a fresh
        // SDK session.
        destroy()
        initLicense()
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    fun doPeopleAuth(aty: FragmentActivity, name: String, IDNumber: String) {
        // Name is checked before ID number, so only the first failing field is reported and
        // nothing is launched.
        if (!IDCardUtil.checkName(name)) {
            val toast = Toast.makeText(aty, "姓名有误，请重新输入", Toast.LENGTH_SHORT)
            toast.show()
        } else if (!IDCardUtil.checkIdCardNum(IDNumber)) {
            val toast = Toast.makeText(aty, "身份证号码有误，请重新输入", Toast.LENGTH_SHORT)
            toast.show()
        } else {
            addDestroyActivity(aty, aty.javaClass.simpleName)
            // Inside getFaceLiveExpFilePath the file callback runs before the base64 callback.
            // faceFilePath, IDCardNum and userName are therefore set before intentActivity starts
            // the next screen. If the result lacks a filePath extra, they keep their old values
            // but the screen still starts.
            getFaceLiveExpFilePath(aty, { cropBmp, cropSecBmp, srcStr, srcSecStr ->
                intentActivity(
                    aty,
                    cropBmp, cropSecBmp,
                    srcStr, srcSecStr,
                    name, IDNumber
                )
            }) { filePath ->
                faceFilePath = filePath
                IDCardNum = IDNumber
                userName = name
            }
        }
    }

    /**
     * 用户拍摄完成后，设置Intent，跳转至CollectVerifyActivity
     */
    private fun intentActivity(
        aty: FragmentActivity,
        cropBmpStr: String,
        cropSecBmpStr: String,
        srcBmpStr: String,
        srcSecBmpStr: String,
        username: String,
        idCardNum: String,
        isCropImage: Boolean = false
    ) {
        val instance = FaceSDKManager.getInstance()
        val faceConfig = instance.faceConfig
        val intent = Intent(aty, CollectVerifyActivity::class.java)
        // With the config from setFaceConfig, secType is 0, and isCropImage is false on the
        // doPeopleAuth path, so srcBmpStr goes to setBase64Img. A secType other than 0 or 1 hands
        // no image to IntentUtil.
        val secType = faceConfig.getSecType()
        if (isCropImage) {
            if (secType == 0) {
                IntentUtil.getInstance().setBase64Img(cropBmpStr)
            } else if (secType == 1) {
                IntentUtil.getInstance().setSecBase64Img(cropSecBmpStr)
            }
        } else {
            if (secType == 0) {
                IntentUtil.getInstance().setBase64Img(srcBmpStr)
            } else if (secType == 1) {
                IntentUtil.getInstance().setSecBase64Img(srcSecBmpStr)
            }
        }
        // secType travels in the intent so the receiving screen knows which IntentUtil slot holds
        // the image.
        intent.putExtra("secType", secType)
        intent.putExtra("username", username)
        intent.putExtra("idNumber", idCardNum)
        aty.startActivity(intent)
    }

    /**
     * 获取活体照片文件路径（也可以获取到base64）
     */
    fun getFaceLiveExpFilePath(
        aty: FragmentActivity,
        faceBase64Result: (String, String, String, String) -> Unit = { _, _, _, _ -> },
        faceFileResult: (String) -> Unit = {}
    ) {
        // The liveness screen is launched only from the granted branch; a denial never reaches
        // SimpleOnActivityResult.
        reqLivePersonPermission(aty) {
            SimpleOnActivityResult.simpleForResult(aty)
                .startForResult(FaceLivenessExpActivity::class.java) { requestCode, resultCode, data ->
                    if (resultCode == 10 && data != null) {
                        data.getStringExtra("filePath")?.let {
                            Log.e("baidu", "返回的人脸：${it}")
                            faceFileResult.invoke(it)
                        }
                        faceBase64Result.invoke(cropBmpStr, cropSecBmpStr, srcBmpStr, srcSecBmpStr)
                    }
                }
        }
    }


    /**
     * PermissionX first explains the reason for any denied permission and points permanently
     * denied ones to settings; request reports the final outcome.
     */
    fun reqLivePersonPermission(aty: FragmentActivity, afterGranted: () -> Unit) {
        PermissionX.init(aty)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = "授予${"相机及存储"}权限,${"真人认证"}"
                scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                val message = "您需要在应用设置中，手动打开${"相机及存储"}权限"
                scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    afterGranted()
                } else {
                    // On any denial afterGranted is not called. A non-cancellable dialog instead
                    // sends the user to the app settings through SupportUtil.gotoSet.
                    aty.alert {
                        title = "需要权限"
                        message = "授予${"相机及存储"}权限,${"真人认证"}"
                        isCancelable = false
                        positiveButton(android.R.string.ok) {
                            SupportUtil.gotoSet(aty)
                        }
                    }.show()
                }
            }
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    private fun setFaceConfig(): Boolean {
        // Mutates the config object held by the SDK instance in place and then stores it back. The
        // 15000 ms detection limit, the three randomly ordered actions and secType 0 shape the
        // later capture and the intentActivity branch.
        val instance = FaceSDKManager.getInstance()
        val faceConfig = instance.faceConfig

        // 模糊阈值
        faceConfig.setBlurnessValue(0.8f)
        // 最低光照阈值
        faceConfig.setBrightnessValue(30f)
        // 最高光照阈值
        faceConfig.setBrightnessMaxValue(240f)
        //左眼遮挡阈值
        faceConfig.setOcclusionLeftEyeValue(0.3f)
        //右眼遮挡阈值
        faceConfig.setOcclusionRightEyeValue(0.3f)
        //鼻子遮挡阈值
        faceConfig.setOcclusionNoseValue(0.95f)
        //嘴巴遮挡阈值
        faceConfig.setOcclusionMouthValue(0.95f)
        //左右脸颊遮挡阈值
        faceConfig.setOcclusionLeftContourValue(0.95f)
        faceConfig.setOcclusionRightContourValue(0.95f)
        //下颚遮挡阈值
        faceConfig.setOcclusionChinValue(0.95f)
        //头部姿态角度，俯仰角度
        faceConfig.setHeadPitchValue(20)
        //头部姿态角度，偏航角度
        faceConfig.setHeadYawValue(18)
        //头部姿态角度，翻滚角度
        faceConfig.setHeadRollValue(30)
        //人脸可检测的最小阈值
        faceConfig.setMinFaceSize(200)
        //人脸检测使用阈值
        faceConfig.setNotFaceValue(0.6f)
        //睁眼阈值
        faceConfig.setEyeClosedValue(0.7f)
        //设置缓存摄像头采集的照片帧数
        faceConfig.setCacheImageNum(3)
        //设置活体动作：张嘴、抬头、低头
        faceConfig.setLivenessTypeList(
            listOf(LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadUp, LivenessTypeEnum.HeadDown)
        )
        //设置动作活体是否随机
        faceConfig.setLivenessRandom(true)
        //设置开启提示音
        faceConfig.setSound(true)
        //原图缩放比例
        faceConfig.setScale(1.0f)
        // 设置截取人脸图片的高
        faceConfig.setCropHeight(640)
        // 设置截取人脸图片的宽
        faceConfig.setCropWidth(480)
        faceConfig.setEnlargeRatio(1.5f)
        // 设置图片类型，0为未加密的base64图片
        faceConfig.setSecType(0)
        //设置图片检测超时时间，单位（毫秒）
        faceConfig.setTimeDetectModule(15000)
        //人脸过远阈值
        faceConfig.setFaceFarRatio(0.4f)
        //人脸过近阈值
        faceConfig.setFaceClosedRatio(1.0f)
        // Must happen before initialize in initLicense so that the SDK starts with these
        // thresholds.
        instance.setFaceConfig(faceConfig)
        return true
    }

    /**
     * 初始化SDK
     */
    private fun initLicense() {
        if (!setFaceConfig()) {
            val toast = Toast.makeText(
                MeetYouApplication.instance, "初始化失败 = json配置文件解析出错",
                Toast.LENGTH_SHORT
            )
            toast.show()
            return
        }
        // Initialization completes asynchronously and its outcome is only logged, so doPeopleAuth
        // neither waits for it nor checks that it succeeded.
        FaceSDKManager.getInstance().initialize(MeetYouApplication.instance,
            licenseID,
            licenseFileName,
            object : IInitCallback {
                override fun initSuccess() {
                    Log.e("baidu", "初始化成功")
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    Log.e("baidu", "初始化失败 = $errCode $errMsg")
                }

            })
    }
}

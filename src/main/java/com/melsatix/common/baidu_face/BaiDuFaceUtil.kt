/*
 * Wraps the face liveness SDK in a lazily built singleton whose construction applies the detection
 * settings and then starts license initialization. A real-person check flows from doPeopleAuth: it
 * validates the name and ID number, registers the calling activity for later finishing, and asks
 * for camera and storage permissions. It then opens FaceLivenessExpActivity for a result and
 * starts CollectVerifyActivity with image strings. Those strings come from the companion's shared
 * fields, read as they stand when the result arrives. destroyActivity finishes every activity
 * registered since its last call.
 */
package com.melsatix.common.baidu_face

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.baidu_face.util.IDCardUtil
import com.melsatix.common.baidu_face.util.IntentUtil
import com.melsatix.common.ui.other.FaceLivenessExpActivity
import com.melsatix.common.utilities.SimpleOnActivityResult
import com.melsatix.common.utilities.SupportUtil
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert

/**
 * The constructor is private, so the only instance is the one the companion creates.
 */
class BaiDuFaceUtil private constructor() {

    companion object {

        /**
         * The first read builds the instance, and its init block configures and initializes the
         * SDK as a side effect.
         */
        private val ins: BaiDuFaceUtil by lazy { BaiDuFaceUtil() }
        val instance: BaiDuFaceUtil
            get() = ins

        /**
         * The instance property already compiles to a JVM getInstance() method, so this function
         * is renamed to avoid a signature clash; Java callers see requireInstance().
         */
        @JvmName("requireInstance")
        fun getInstance(): BaiDuFaceUtil = ins

        //脱敏后数据
        var cropBmpStr = ""
        /**
         * These start empty and are read, never written, by getFaceLiveExpFilePath when the
         * liveness screen returns.
         */
        var cropSecBmpStr = ""

        //原始视频帧画布
        var srcBmpStr = ""
        var srcSecBmpStr = ""
        /**
         * These three are written by doPeopleAuth's file callback before the verify activity is
         * started.
         */
        var faceFilePath = ""
        var IDCardNum = ""
        var userName = ""

        /**
         * Keyed by simple class name, so registering a second activity of the same class replaces
         * the first, and the first will not be finished.
         */
        private val destroyMap = mutableMapOf<String, Activity?>()

        fun addDestroyActivity(activity: Activity?, activityName: String) {
            destroyMap.put(activityName, activity)
        }

        fun destroyActivity() {
            // Iterates over a copy of the keys so finishing an activity cannot disturb the map
            // while it is being walked; entries are removed once finished, so each call finishes
            // only the activities registered since the last call.
            val keySet = destroyMap.keys.toSet()
            keySet.forEach {
                destroyMap[it]?.finish()
            }
            destroyMap.clear()
        }
    }

    private val apiKey = "YOUR_API_KEY"
    private val secretKey = "YOUR_SECRET_KEY"
    /**
     * Both values are fixed at construction by SupportUtil.isSeeYou().
     */
    internal val licenseID = if (SupportUtil.isSeeYou()) "YOUR_SEEYOU_LICENSE_ID" else "YOUR_MEETYOU_LICENSE_ID"
    internal val licenseFileName =
            if (SupportUtil.isSeeYou()) "seeyou-idl-license.face-android" else "meetyou-idl-license.face-android"

    /**
     * This block must stay below the license properties; initializers run in declaration order, so
     * moving it up would make initLicense read them before they are set.
     */
    init {
        initLicense()
    }

    fun destroy() {
        FaceSDKManager.getInstance().release()
    }

    /**
     * Releases the SDK, then reapplies the config and requests initialization again.
     */
    fun reInit() {
        destroy()
        initLicense()
    }

    fun doPeopleAuth(
        aty: FragmentActivity,
        name: String,
        IDNumber: String
    ) {
        // Invalid input only shows a toast and returns, so nothing is registered or requested.
        if (!IDCardUtil.checkName(name)) {
            Toast.makeText(aty, "姓名有误，请重新输入", Toast.LENGTH_SHORT).show()
            return
        }
        if (!IDCardUtil.checkIdCardNum(IDNumber)) {
            Toast.makeText(aty, "身份证号码有误，请重新输入", Toast.LENGTH_SHORT).show()
            return
        }
        // Registered before the flow starts so a later destroyActivity call can close this screen.
        addDestroyActivity(aty, aty::class.java.simpleName)
        // Because getFaceLiveExpFilePath calls the file callback before the image callback, the
        // companion fields below are set before CollectVerifyActivity starts.
        getFaceLiveExpFilePath(aty, { cropBmpStr, cropSecBmpStr, srcBmpStr, srcSecBmpStr ->
            intentActivity(
                aty, cropBmpStr, cropSecBmpStr, srcBmpStr, srcSecBmpStr, name, IDNumber, false
            )
        }) { filePath ->
            faceFilePath = filePath
            IDCardNum = IDNumber
            userName = name
        }
    }

    private fun intentActivity(
        aty: FragmentActivity,
        cropBmpStr: String, cropSecBmpStr: String, srcBmpStr: String, srcSecBmpStr: String,
        username: String,
        idCardNum: String, isCropImage: Boolean = false
    ) {
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        val intent = Intent(aty, CollectVerifyActivity::class.java)
        // secType comes from the live SDK config, which setFaceConfig sets to 0. Example: with
        // isCropImage false and secType 0, srcBmpStr goes to setBase64Img. Any value other than 0
        // or 1 stores no image, but secType is still passed on.
        val secType: Int = faceConfig.secType
        if (isCropImage) {
            when (secType) {
                0 -> {
                    IntentUtil.getInstance().setBase64Img(cropBmpStr)
                }
                1 -> {
                    IntentUtil.getInstance().setSecBase64Img(cropSecBmpStr)
                }
                else -> {
                }
            }
        } else {
            when (secType) {
                0 -> {
                    IntentUtil.getInstance().setBase64Img(srcBmpStr)
                }
                1 -> {
                    IntentUtil.getInstance().setSecBase64Img(srcSecBmpStr)
                }
                else -> {
                }
            }
        }
        intent.putExtra("secType", secType)
        intent.putExtra("username", username)
        intent.putExtra("idNumber", idCardNum)
        aty.startActivity(intent)
    }

    /**
     * 活体检测，并回调人脸图片
     */
    fun getFaceLiveExpFilePath(
        aty: FragmentActivity,
        faceBase64Result: (String, String, String, String) -> Unit = { _, _, _, _ -> },
        faceFileResult: (String) -> Unit = {}
    ) {
        // The liveness screen opens only after every requested permission is granted.
        reqLivePersonPermission(aty) {
            SimpleOnActivityResult.simpleForResult(aty)
                    .startForResult(FaceLivenessExpActivity::class.java) { requestCode, resultCode, data ->
                        if (resultCode == 10 && data != null) {
                            val stringExtra = data.getStringExtra("filePath")
                            if (stringExtra != null) {
                                Log.e("baidu", "返回的人脸：" + stringExtra)
                                faceFileResult(stringExtra)
                            }
                            // This runs even when the filePath extra is absent, and it passes the
                            // companion's current strings rather than anything read from the
                            // returned intent.
                            faceBase64Result(cropBmpStr, cropSecBmpStr, srcBmpStr, srcSecBmpStr)
                        }
                    }
        }
    }

    /**
     * 请求真人认证权限
     */
    fun reqLivePersonPermission(aty: FragmentActivity, afterGranted: () -> Unit) {
        // An explanation dialog is shown before the request, and permanently denied permissions
        // lead to a dialog that points to app settings.
        PermissionX.init(aty)
                .permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                            deniedList,
                            "授予" + "相机及存储" + "权限," + "真人认证",
                            "确定", "取消"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                            deniedList,
                            "您需要在应用设置中，手动打开" + "相机及存储" + "权限",
                            "确定", "取消"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        afterGranted()
                    } else {
                        // On any denial afterGranted is never called; the alert cannot be
                        // dismissed except by OK, which opens settings, so the user has to start
                        // the check again.
                        aty.alert {
                            title = ("需要权限")
                            message = ("授予" + "相机及存储" + "权限," + "真人认证")
                            isCancelable = false
                            positiveButton(android.R.string.ok) {
                                SupportUtil.gotoSet(aty)
                            }
                        }.show()
                    }
                }
    }

    /**
     * 设置检测参数
     *
     * @return 是否设置成功
     */
    private fun setFaceConfig(): Boolean {
        // Edits the SDK's current config object in place and then hands it back to the manager.
        val config = FaceSDKManager.getInstance().faceConfig

        // 模糊度阈值
        config.setBlurnessValue(0.8f);
        // 光照阈值下限
        config.setBrightnessValue(30.0f);
        // 光照阈值上限
        config.setBrightnessMaxValue(240.0f);
        // 遮挡阈值
        config.setOcclusionLeftEyeValue(0.3f);
        config.setOcclusionRightEyeValue(0.3f);
        config.setOcclusionNoseValue(0.95f);
        config.setOcclusionMouthValue(0.95f);
        // 遮挡阈值 左脸颊
        config.setOcclusionLeftContourValue(0.95f)
        // 遮挡阈值 右脸颊
        config.setOcclusionRightContourValue(0.95f)
        // 遮挡阈值 下巴
        config.setOcclusionChinValue(0.95f)
        // 人脸pitch，yaw，roll 角度阈值
        config.setHeadPitchValue(20)
        config.setHeadYawValue(18)
        config.setHeadRollValue(30)
        // 最小人脸
        config.setMinFaceSize(200)
        // 人脸置信度（0~1）
        config.setNotFaceValue(0.6f)
        // 闭眼阈值
        config.setEyeClosedValue(0.7f)
        // 图片缓存数量
        config.setCacheImageNum(3);

        // 开启动作活体
        val livenessTypeList: List<LivenessTypeEnum> =
                listOf(LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadUp, LivenessTypeEnum.HeadDown)

        config.setLivenessTypeList(livenessTypeList)
        // Makes the three listed actions be asked in random order.
        config.setLivenessRandom(true); // 是否开启动作活体的随机性
        config.setSound(true)

        config.scale = 1.0f

        // 裁剪后的人脸宽高
        config.setCropHeight(640)
        config.setCropWidth(480)
        config.setEnlargeRatio(1.5f)
        // With 0 here, intentActivity takes the plain base64 branch.
        config.setSecType(0)

        // 设置超时时间
        config.setTimeDetectModule(15 * 1000L)
        config.setFaceFarRatio(0.4.toFloat())
        config.setFaceClosedRatio(1.0f)

        FaceSDKManager.getInstance().setFaceConfig(config)
        return true
    }

    /**
     * 激活授权
     */
    private fun initLicense() {
        if (!setFaceConfig()) {
            Toast.makeText(MeetYouApplication.instance, "初始化失败 = json配置文件解析出错", Toast.LENGTH_SHORT).show()
            return
        }
        // Initialization uses the application context, and both outcomes are only logged, with no
        // retry.
        FaceSDKManager.getInstance().initialize(MeetYouApplication.instance, licenseID, licenseFileName,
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

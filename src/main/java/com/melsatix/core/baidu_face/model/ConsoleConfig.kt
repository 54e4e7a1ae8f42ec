/*
 * Holds fixed face-detection and liveness settings in one singleton. It covers thresholds for
 * illumination, blur, per-region occlusion and head pose, flags choosing action or silent
 * liveness, and a string-key-to-action map for custom liveness sequences.
 */
package com.melsatix.core.baidu_face.model

import com.baidu.idl.face.platform.LivenessTypeEnum

/**
 * 相关参数设置不分先后顺序
 * Related parameter settings can be set in no order.
 *
 */
object ConsoleConfig {
    /**
     * 是否开启阈值过滤 静默活体实际使用的阈值
     */
    val riskScore = 80.0

    /**
     * 是否开启阈值过滤 静默活体是否按照阈值过滤
     */
    val isOpenRiskIdentify = false

    /**
     * 是否开启动作活体(默认静默) 开启后为动作活体
     */
    val isOpenActionLive = true

    /**
     * 静默活体类型
     */
    val secType = 0

    /**
     * 是否随机动作
     */
    val isFaceVerifyRandom = false

    /**
     * Kept apart from actionKVMap's keys, so it never resolves to a single LivenessTypeEnum there.
     */
    private const val ACTION_RANDOM = "random"

    /* 自定义动作用的MAP 通过KEY获取动作 */
    private val actionKVMap: MutableMap<String, LivenessTypeEnum> = HashMap()

    /**
     * Initialisers and init blocks run in textual order on first access to ConsoleConfig.
     * actionKVMap is declared above this block, so it already exists here; moved below, it would
     * still be null and the puts would fail. Keys are case-sensitive, so "Eye" finds nothing.
     */
    init {
        actionKVMap["eye"] = LivenessTypeEnum.Eye
        actionKVMap["mouth"] = LivenessTypeEnum.Mouth
        actionKVMap["headRight"] = LivenessTypeEnum.HeadRight
        actionKVMap["headLeft"] = LivenessTypeEnum.HeadLeft
        actionKVMap["headUp"] = LivenessTypeEnum.HeadUp
        actionKVMap["headDown"] = LivenessTypeEnum.HeadDown
    }

    /**
     * 人脸检测照度阈值
     */
    val illumination = 40f

    /**
     * 人脸模糊阈值
     */
    val blur = 0.5f

    /* 在线活体质量 */
    var onlineLivenessQuality: String? = null

    /* 在线人脸照片质量 */
    var onlineImageQuality: String? = null

    /**
     * 左眼被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val leftEyeOcclu = 0.8f
    /**
     * 右眼被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val rightEyeOcclu = 0.8f
    /**
     * 鼻子被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val noseOcclu = 0.8f
    /**
     * 嘴巴被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val mouthOcclu = 0.8f
    /**
     * 左脸颊被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val leftCheekOcclu = 0.8f
    /**
     * 右脸颊被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val rightCheekOcclu = 0.8f
    /**
     * 下巴被遮挡阈值:一般在[0.0,1.0]，值越小，被遮挡的越多，默认值0.8
     */
    val chinOcclu = 0.8f


    /* 启用OCR 默认 启用 */
    val useOcr = 1
    /**
     * 人脸检测过亮阈值
     */
    val maxIllumination = 220f

    /**
     * 人脸pitch角度阈值
     */
    val pitch = 20
    /**
     * 人脸roll角度阈值
     */
    val roll = 20
    /**
     * 人脸yaw角度阈值
     */
    val yaw = 18
    /**
     * 单项活体动作
     */
    val actions: MutableList<LivenessTypeEnum> = ArrayList()
}

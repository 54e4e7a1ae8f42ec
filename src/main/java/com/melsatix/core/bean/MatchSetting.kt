/*
 * Holds a user's match filters and push switches, turning coded choices into display text through
 * CommonInfo lookup lists and reading ranges from two-element string lists with fixed defaults. A
 * text lookup matches the code against each pair's first element. When nothing matches, it falls
 * back to the first entry's text, so those lists must not be empty.
 */
package com.melsatix.core.bean

import com.melsatix.core.data.CommonInfo
import kotlin.collections.first
import kotlin.text.toIntOrNull

data class MatchSetting (
    var openMaskAuto: Int = 0, //是否开启自动模糊
    var want: String = "1", //匹配想法
    var relation: String = "1",  //感情状态
    var atmosphere: String = "1",  //第一印象
    var ageSection: List<String>, //年龄区间
    var show: List<String>, //异地恋
    var showFigure: List<String>, //身材
    var showHeight: List<String>, //身高
    var showSex:String, //1男,2女
    var pushVisitor:Int,// 推送访客
    var pushMsg:Int,// 推送消息
    var pushClock:Int,// 推送打卡
    var pushInvitation:Int,// 推送彩蛋
    var sort :Int = 3,
    var city :String = "",
) {

    fun isMan() = showSex == "1"

    fun isWoman() = showSex == "2"

    /**
     * Uses the woman list when the current user's sex is 1, and the man list otherwise, including
     * when there is no user.
     */
    fun wantText() = if (CommonInfo.getUserInfo()?.sex == 1) {
        CommonInfo.womanTypeMap.find { it.first == want }?.second?:CommonInfo.womanTypeMap.first().second
    } else {
        CommonInfo.manTypeMap.find { it.first == want }?.second?:CommonInfo.manTypeMap.first().second
    }

    fun relationText() = CommonInfo.relationMap.find { it.first == relation }?.second?:CommonInfo.relationMap.first().second

    fun atmosphereText() = CommonInfo.firstAtmosphereMap.find { it.first == atmosphere }?.second?:CommonInfo.firstAtmosphereMap.first().second

    /**
     * Needs at least two entries: ["150","x"] gives 150 here, while the max falls back to 200.
     */
    fun getCurrentHeightMin() = if (showHeight.size >= 2) showHeight[0].toIntOrNull()?:140 else 140

    fun getCurrentHeightMax() = if (showHeight.size >= 2) showHeight[1].toIntOrNull()?:200 else 200

    fun getCurrentMin() = if (ageSection.size >= 2) ageSection[0].toIntOrNull()?:18 else 18

    fun getCurrentMax() = if (ageSection.size >= 2) ageSection[1].toIntOrNull()?:60 else 60
}

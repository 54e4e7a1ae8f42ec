/*
 * Holds a user's match filters and push switches and derives display text and numeric bounds from
 * them. Text getters look up the stored code in CommonInfo pair lists and fall back to the first
 * pair, which throws if a list is empty. Range getters read two-element [min, max] string lists
 * and use fixed defaults.
 */
package com.melsatix.common.bean

import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.User

data class MatchSetting (
    var openMaskAuto: Int = 0,
    var want: String = "1",// 期望认识的人
    var relation: String = "1",// 想发展的关系
    var atmosphere: String = "1",// 期望氛围
    var ageSection: MutableList<String>,//年龄筛选
    var show: MutableList<String>,// 只显示设置项
    var showFigure: MutableList<String>,// 匹配设置--显示身材
    var showHeight: MutableList<String>,// 身高区间
    var showSex: String,// 性别筛选
    var pushVisitor: Int,// 谁看过我
    var pushMsg: Int,// 最新信息
    var pushClock: Int,// 打卡消息
    var pushInvitation: Int,// 邀约我的
    var sort: Int = 3,// 排序
    var city: String = ""
) {
    //是否选择了 男士
    @Suppress("kotlin warnings")
    fun isMan(): Boolean {
        // Any value other than "1" or "2" makes both this and isWoman false.
        return showSex == "1"
    }
    //是否选择了 女士
    @Suppress("kotlin warnings")
    fun isWoman(): Boolean {
        return showSex == "2"
    }

    // 当前 期望认识的人的匹配文字
    fun wantText() =
        //性别 1-男
        if (CommonInfo.userInfo?.sex == 1) {
            // Sex 1 reads from the woman list; any other sex, or a null userInfo, reads from the
            // man list.
            CommonInfo.womanTypeMap.firstOrNull { it.first == want }?.second
                ?: CommonInfo.womanTypeMap.first().second
        } else {
            CommonInfo.manTypeMap.firstOrNull { it.first == want }?.second
                ?: CommonInfo.manTypeMap.first().second
        }

    // 当前 想发展的关系 的匹配文字
    fun relationText() =
        CommonInfo.relationMap.firstOrNull { it.first == relation }?.second
            ?: CommonInfo.relationMap.first().second
    // 当前 期望氛围 的匹配文字
    fun atmosphereText() =
        CommonInfo.firstAtmosphereMap.firstOrNull { it.first == atmosphere }?.second
            ?: CommonInfo.firstAtmosphereMap.first().second

    /**
     * 当前身高最小值
     */
    val currentHeightMin: Int
        get() = if (showHeight.size < 2) {
            // Fewer than two entries gives the full default range, e.g. ["170"] yields 140 to 200.
            140
        } else {
            // A non-numeric entry falls back on its own, e.g. ["x","180"] yields 140 to 180.
            showHeight[0].toIntOrNull() ?: 140
        }

    /**
     * 当前身高最大值
     */
    val currentHeightMax: Int
        get() = if (showHeight.size < 2) {
            200
        } else {
            showHeight[1].toIntOrNull() ?: 200
        }

    /**
     * 当前年龄最小值
     */
    val currentMin: Int
        get() = if (ageSection.size < 2) {
            // Age follows the same rule: [] yields 18 to 60.
            18
        } else {
            ageSection[0].toIntOrNull() ?: 18
        }

    /**
     * 当前年龄最大值
     */
    val currentMax: Int
        get() = if (ageSection.size < 2) {
            60
        } else {
            ageSection[1].toIntOrNull() ?: 60
        }

}

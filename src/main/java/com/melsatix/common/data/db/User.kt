/*
 * Holds one user's profile as filled from JSON, where the SerializedName annotations map server
 * keys to property names, and adds derived properties that turn status codes, sentinel dates and
 * amount strings into display text, drawables and flags. Several derived values ignore this
 * object's fields and ask CommonInfo, so VIP state follows global session data. The defaults for
 * appKey and appSercet are read from CommonInfo.userInfo when the object is built and fall back to
 * empty strings.
 */
package com.melsatix.common.data.db

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.SupportUtil
import java.util.Calendar
import solbevel.solution.ext.orFalse
import com.melsatix.common.utilities.getNick
import com.melsatix.common.utilities.moneyTrans

/**
 * Default arguments are evaluated for each new instance, so lastLoginDate is the creation time
 * unless one is passed in.
 */
class User(
    val appKey: String = CommonInfo.userInfo?.appKey ?: "",
    val phone: String? = null,
    var nick: String? = null,
    var sex: Int? = null,
    var height: Int? = null,
    var birthday: String? = null,
    var balance: Int = 0,
    var figure: Int? = null,
    var occupation: Int? = null,
    var education: Int? = null,
    var educationText: String? = null,
    var occupationText: String? = null,
    var isShowWeixin: Int = 0,
    var isFace: Int = 0,
    var constellation: String? = null,
    var image: String? = null,
    var weixin: String? = null,
    var weixinStatus: String? = null,
    var sign: String? = null,
    var money: String? = null,
    var recharge: String? = null,
    var integral: String? = null,
    var withdrawalAccount: String? = null,
    var withdrawalUser: String? = null,
    var withdrawalIDCard: String? = null,
    var withdrawalFace: String? = null,
    var age: Int? = null,
    var vip: String? = null,
    var vipLevel: Int? = 0,
    var location: String? = null,
    @SerializedName("tripsCity") var travelCity: String? = null,
    var state: Int = 1, //用户状态(0，禁用，1正常)
    var ticket: Int = 0, //读书券
    var album: Int = 0,
    var invita: JsonElement? = null,
    val lastLoginDate: Calendar = Calendar.getInstance(),
    @SerializedName("id") var userId: String? = null,
    @SerializedName("image_mask") var imageMask: String? = null,
    val appSercet: String = CommonInfo.userInfo?.appSercet ?: ""
) {

    /**
     * Only the value 1 makes isLadyYet true; every other number counts as not passed.
     */
    @SerializedName("goddess_status")
    var ladyNetStatus = 0
    /*女神网络状态 1通过，0未通过*/
    fun isLadyYet() = ladyNetStatus == 1

    fun isFaceAuth() = isFace == 1

    /**
     * 微信错误
     * 是否需要显示微信认证界面
     */
    fun isWechatError() = weixinStatus == "2"

    /**
     * 微信认证成功标志
     */
    fun isWechatSuccess() = weixinStatus == "1"
    /**
     * Both a null weixin and a blank one give false, because orFalse turns the null result into
     * false.
     */
    fun isSetWeChat() = weixin?.isNotBlank().orFalse()

    var pushMsg = 1
    var pushVisitor = 1
    var pushInvitation = 1
    var pushClock = 1

    /**
     * 查看相册，查看微信所需钻石
     */
    @SerializedName("see_album_amount")
    var seeAlbumAmount = 0.0

    @SerializedName("see_weixin_amount")
    var seeWechatAmount = 0.0

    /**
     * 对方该用户信息可见程度
     * 1：任何人可见  2：审核会员可见 3：钻石会员可见 4：相互关注可见
     */
    @SerializedName("who_see_info")
    var whoCanSeeInfo = 0

    /**
     * 按性别从来源列表中取来源文字，找不到时取列表第一项
     */
    fun fromText(): String? {
        // A sex of 2 selects the woman list; any other value, including null, uses the man list.
        // If no pair matches from, the first pair is returned, and first() throws when that list
        // is empty.
        if (sex == 2) {
            return CommonInfo.womanTypeMap.firstOrNull { it.first == from }?.second
                ?: CommonInfo.womanTypeMap.first().second
        }
        return CommonInfo.manTypeMap.firstOrNull { it.first == from }?.second
            ?: CommonInfo.manTypeMap.first().second
    }

    /**
     * 头像审核中
     */
    val headerIsUnderReview: Boolean
        get() = imageStatus == 0

    /**
     * This is read from CommonInfo, not from the vip field.
     */
    val vipActive: Boolean
        get() = CommonInfo.isVipInTime()

    val normalVipActive: Boolean get() = CommonInfo.isNormalVip()

    val diamondVipActive: Boolean get() = CommonInfo.isDiamondVip()

    /**
     * The all-zero date string marks a permanent membership and selects the forever background;
     * any other value, including null, gets the regular one.
     */
    fun vipBg() =
        if (vip == "0000-00-00 00:00:00") R.drawable.bg_mine_forever_vip else R.drawable.bg_mine_vip

    val vipViewBtnShow: Boolean
        get() = vip != "0000-00-00 00:00:00"


    val vipTypeDesc: String
        get() {
            // Normal VIP is checked first, so if both checks were true the label would be 认证会员.
            return when {
                normalVipActive -> "认证会员"
                diamondVipActive -> "钻石会员"
                else -> "普通用户"
            }
        }

    val vipTimeDesc: String
        get() {
            return when {
                (vip == "0000-00-00 00:00:00") && diamondVipActive -> {
                    "永久钻石会员"
                }
                // The first ten characters of vip, in the form yyyy-MM-dd, are rebuilt as
                // yyyy年MM月dd日到期. A vip shorter than ten characters makes substring throw, and a
                // null vip produces the text null到期.
                diamondVipActive -> {
                    "${vip?.substring(0, 10)
                        ?.split("-")
                        ?.let { "${it[0]}年${it[1]}月${it[2]}日" }}到期"
                }
                else -> "升级钻石会员解锁全部功能"
            }
        }

    /**
     * This is the inverse of isShowWeixin: 0 means hidden, and setting the property to false
     * stores 1.
     */
    var hideWx: Boolean // 是否不显示微信
        get() = isShowWeixin == 0
        set(value) {
            isShowWeixin = if (value) 0 else 1
        }

    @SerializedName("from")
    var from = ""

    /**
     * 头像状态：图片状态(0:待审核，1:通过，2:不通过)
     */
    var imageStatus: Int = 1

    /**
     * A non-empty imageMask is used before image, and an empty string is returned when neither is
     * set.
     */
    val notEmptyIcon: String
        get() {
            if ((imageMask?.length ?: 0) > 0) return imageMask!!
            return image ?: ""
        }

    val notEmptyNickName: String
        get() = nick ?: ""

    /**
     * 我的页面认证按钮显示"立即认证"
     */
    var ganqing: Boolean = false

    /**
     * A missing sex is treated as 1 and a missing figure as 0 before the lookup.
     */
    val figureText: String
        get() = SupportUtil.getFigure(sex ?: 1, figure ?: 0)

    fun imageMaskIsEmpty() = imageMask.isNullOrEmpty()

    data class InvitaData(
        val des: String = "",
    )

    val stringAge: String
        get() {
            // For example, age 25 gives 25岁 and a null age gives an empty string.
            return age?.toString()?.let { "${it}岁" } ?: ""
        }

    fun getNick(length: Int): String = nick.getNick(length)

    /**
     * The property is nullable despite its default, so leftCandy still falls back to 0 when it is
     * null.
     */
    @SerializedName("amount")
    var candy: String? = "0.0"

    /**
     * All three amount methods pass a non-null string through moneyTrans and return 0 when the
     * source is null.
     */
    fun chargeCount(): String {
        return recharge?.let { moneyTrans(it) } ?: "0"
    }

    fun leftCandy(): String {
        return candy?.let { moneyTrans(it) } ?: "0"
    }

    fun leftIntegral(): String {
        return integral?.let { moneyTrans(it) } ?: "0"
    }
}

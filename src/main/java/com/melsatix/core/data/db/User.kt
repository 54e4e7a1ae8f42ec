/*
 * Holds the signed-in account's profile as a Room row that Gson also maps, with some JSON keys
 * renamed through SerializedName. Stored fields are plain columns. Getters derive display text
 * from them: labels, VIP wording, icon choice and age text. The VIP flags do not come from this
 * row; they come from CommonInfo. UserDao writes the row with REPLACE keyed on appKey and reads
 * back the first row.
 */
package com.melsatix.core.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.getNick
import java.util.Calendar

/**
 * appKey and appSercet take their defaults from CommonInfo.userInfo when the object is built, so a
 * User created before that info exists gets an empty key. Inserting another User with the same
 * appKey replaces the stored row.
 */
@Entity
class User(
    @PrimaryKey
    val appKey: String = CommonInfo.userInfo?.appKey ?: "",
    @ColumnInfo(name = "phone")
    val phone: String? = null,
    @ColumnInfo(name = "nick")
    var nick: String? = null,
    @ColumnInfo(name = "sex")
    var sex: Int? = null, // 1 -> 男, 2 -> 女
    @ColumnInfo(name = "height")
    var height: Int? = null,
    @ColumnInfo(name = "birthday")
    var birthday: String? = null,
    @ColumnInfo(name = "balance", defaultValue = "0")
    var balance: Int = 0,
    @ColumnInfo(name = "figure")
    var figure: Int? = null,
    @ColumnInfo(name = "occupation")
    var occupation: Int? = null,
    @ColumnInfo(name = "education")
    var education: Int? = null,
    @ColumnInfo(name = "educationText")
    var educationText: String? = null,
    @ColumnInfo(name = "occupationText")
    var occupationText: String? = null,
    @ColumnInfo(name = "isShowWeixin")
    var isShowWeixin: Int = 0,
    @ColumnInfo(name = "isFace")
    var isFace: Int = 0,
    @ColumnInfo(name = "constellation")
    var constellation: String? = null,
    @ColumnInfo(name = "image")
    var image: String? = null,
    @ColumnInfo(name = "weixin")
    var weixin: String? = null,
    @ColumnInfo(name = "weixin_status")
    var weixinStatus: String? = null,
    @ColumnInfo(name = "sign")
    var sign: String? = null,
    @ColumnInfo(name = "money")
    var money: String? = null,
    @ColumnInfo(name = "withdrawal_account")
    var withdrawalAccount: String? = null,
    @ColumnInfo(name = "withdrawal_user")
    var withdrawalUser: String? = null,
    @ColumnInfo(name = "withdrawal_idcard")
    var withdrawalIDCard: String? = null,
    @ColumnInfo(name = "withdrawal_face")
    var withdrawalFace: String? = null,
    @ColumnInfo(name = "age")
    var age: Int? = null,
    @ColumnInfo(name = "vip")
    var vip: String? = null,
    @ColumnInfo(name = "vip_level", defaultValue = "0")
    var vipLevel: Int? = 0,
    @ColumnInfo(name = "location")
    var location: String? = null,
    @SerializedName("tripsCity")
    var travelCity: String? = null,
    @ColumnInfo(name = "state")
    var state: Int = 1,
    @ColumnInfo(name = "ticket")
    var ticket: Int = 0,
    @ColumnInfo(name = "album")
    var album: Int = 0,
    @ColumnInfo(name = "invita", defaultValue = "")
    var invita: JsonElement? = null,
    val lastLoginDate: Calendar = Calendar.getInstance(),
    @SerializedName("id")
    @ColumnInfo(name = "userId", defaultValue = "")
    var userId: String? = null,
    @SerializedName("image_mask")
    @ColumnInfo(name = "image_mask", defaultValue = "")
    var imageMask: String? = null,
    val appSercet: String = CommonInfo.userInfo?.appSercet ?: ""
) {

    // Declared in the body rather than the constructor, so it starts as an empty string and is
    // filled through its setter; fromText matches it against the type maps.
    @SerializedName("from")
    @ColumnInfo(name = "from", defaultValue = "")
    var from = ""

    // Each push flag starts at 1, matching its column default, so rows without a stored value and
    // new objects agree.
    @ColumnInfo(name = "pushMsg", defaultValue = "1")
    var pushMsg = 1
    @ColumnInfo(name = "pushVisitor", defaultValue = "1")
    var pushVisitor = 1
    @ColumnInfo(name = "pushInvitation", defaultValue = "1")
    var pushInvitation = 1
    @ColumnInfo(name = "pushClock", defaultValue = "1")
    var pushClock = 1
    @ColumnInfo(name = "imageStatus", defaultValue = "1")
    var imageStatus = 1 // 0审核中，1正常

    // Delegates to the String? extension, passing nick even when it is null.
    fun getNick(length: Int): String {
        return nick.getNick(length)
    }

    data class InvitaData(
        val des: String = "",
    )

    // sex 2 selects the woman map, and any other value, including null, selects the man map.
    fun fromText(): String = if (sex == 2) {
        /**
         * When from matches no key, the first entry's label is used; first() throws if the map is
         * empty.
         */
        CommonInfo.womanTypeMap.firstOrNull { it.first == from }?.second
            ?: CommonInfo.womanTypeMap.first().second
    } else {
        CommonInfo.manTypeMap.firstOrNull { it.first == from }?.second
            ?: CommonInfo.manTypeMap.first().second
    }

    // weixinStatus is stored as text, so the check compares against the string "2", not a number.
    val isWechatError: Boolean get() = weixinStatus == "2"

    // 头像是否在审核状态
    val headerIsUnderReview: Boolean get() = imageStatus == 0

    // 是否是vip
    val vipActive: Boolean get() = CommonInfo.isVipInTime()

    // Reads global state in CommonInfo, so the result ignores this object's vip and vipLevel
    // fields.
    val normalVipActive: Boolean get() = CommonInfo.isNormalVip()

    val diamondVipActive: Boolean get() = CommonInfo.isDiamondVip()

    // vip背景，永久vip使用单独的背景
    fun vipBg(): Int =
        if (vip == "0000-00-00 00:00:00") R.drawable.bg_mine_forever_vip else R.drawable.bg_mine_vip

    // 是否显示vip按钮
    val vipViewBtnShow: Boolean get() = vip != "0000-00-00 00:00:00"

    // vip类型描述
    val vipTypeDesc: String
        get() {
            // normalVipActive is tested first, so if both flags are true the normal label wins.
            return if (normalVipActive) {
                "认证会员"
            } else if (diamondVipActive) {
                "钻石会员"
            } else {
                "普通用户"
            }
        }

    // VIP时间的描述
    val vipTimeDesc: String get() {
        // Both the permanent case and the dated case need diamondVipActive as well as the vip
        // text. In the dated case, the first 10 characters of vip are split on "-" into year,
        // month and day, so vip must hold at least 10 characters.
        return if (vip == "0000-00-00 00:00:00" && diamondVipActive) {
            "永久钻石会员"
        } else if (diamondVipActive) {
            "${vip?.substring(0, 10)?.split("-")?.let {"${it[0]}年${it[1]}月${it[2]}日"}}到期"
        } else {
            "升级钻石会员解锁全部功能"
        }
    }

    // 非空的头像地址，优先使用imageMask
    val notEmptyIcon: String get() {
        imageMask?.let {
            // An empty imageMask counts as missing and falls through to image.
            if (it.isNotEmpty()) return it
        }
        // A null image yields an empty string, so callers never get null.
        return image ?: ""
    }

    // A null sex is treated as 1 and a null figure as 0 before the lookup.
    val figureText: String get() = SupportUtil.getFigure(sex ?: 1, figure ?: 0)

    fun imageMaskIsEmpty() = imageMask.isNullOrEmpty()

    // Inverts isShowWeixin: only 0 reads as hidden, and any other stored value reads as shown.
    var hideWx: Boolean
        get() {
            return isShowWeixin == 0
        }
        set(value) {
            // Setting writes only 0 or 1.
            isShowWeixin = if (value) 0 else 1
        }

    val stringAge: String get() {
        // A null age gives an empty string, and no unit suffix is added.
        return if (age != null) {
            age.toString() +"岁"
        } else {
            ""
        }
    }
}

/*
 * Holds another user's profile as parsed from JSON, with Gson's SerializedName mapping snake_case
 * keys such as image_mask onto Kotlin names. Most fields are raw integer or string codes, and the
 * getters and helper methods turn them into display text, badge flags and image choices, mostly
 * keyed on sex == 1. Figure text and distance formatting come from SupportUtil, while the location
 * text also reads the shared CommonInfo values lat and city. Nested types hold video entries, a
 * user-data triple and route entries. Only image, imageFacePosition and RouteData.sign can be
 * reassigned.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.SupportUtil
import solbevel.solution.ext.orFalse
import solbevel.solution.ext.orTrue

data class OtherUserInfo(
    val id: String,
    val nick: String,
    val sex: Int,
    val height: Int,
    val figure: Int,
    val birthday: String,
    val vip: String?,
    val vipLevel: Int = 0,//1 99成为VIP   2 999成为VIP
    val location: String,
    val sign: String,
    @SerializedName("image_mask")
    val imageMask: String,
    var image: String,
    var imageFacePosition: String = "0,0",
    @SerializedName("appkey")
    val appKey: String,
    val outTime: String,
    val occupation: String,//"学生"
    val route: String,
    val tripsCity: String = "",//想去的城市
    val isTtripsCity: Int = 0, //    0：不在列表里面——想去哪里去哪里  1：在列表里面,你们都想去哪里安排
    val distance: Long,//距离
    val age: Int,
    val isOpen: Int,
    val isOnLine: Int,//在线状态
    val isFace: Int,
    val isFree: Int,//是否已付费或者开启免费模式

    val constellation: String,
    val album: MutableList<AlbumItem>?,//相册
    @SerializedName("is_unlock_album")
    val isUnlockAlbum: Int = 0,// 是否解锁相册 0否，1是
    @SerializedName("see_album_amount")
    val unlockAlbumAmount: Double = 0.0,// 解锁相册金额
    @SerializedName("see_weixin_amount")
    val unlockWechatAmount: Double = 0.0,// 解锁微信金额
    @SerializedName("who_see_info")
    val whoCanSeeInfo: Int = 1,// 2谁能看 1所有人，2已付费用户

    val video: MutableList<VideoItem>?,//视频
    val longitude: String?,// 经度
    val latitude: String?,// 纬度

    val openMaskAuto: Int = 0,    //0关闭自动打开 1打开自动打开
    val weixin: Int = 0,    //0从来没填写过微信 1填写过微信
    val weixinStatus: String = "0",//    显示微信状态 1 判定过 0没有判定过
    val isShowWeixin: String = "0",//是否显示解锁微信栏 0不显示 1显示

    val inviteCheckFace:Int = 0,            //是否邀请过真人认证 1是 0否
    val inviteAlbum:Int = 0 ,               //是否邀请过上传照片 1是 0否
    val invitationOne:Int = 0,              //今天是否邀请过 1是 0否


    val from : String = "1",
    val relation : String = "1",
    val atmosphere: String = "1",

    val userData: UserData = UserData(),
    val routeData: List<RouteData> = emptyList(),
) {

    data class VideoItem(
        val id: Int = 0,// 视频ID
        val type: Int = 2,// 视频类型
        val image: String = "",// 视频图片
        val size: String = "" // 视频大小
    )

    // Computed on every read from sex and figure, the same call getDesc uses inline.
    val figure_2: String
        get() {
            return SupportUtil.getFigure(sex, figure)
        }

    fun showWantTravelCity(): Boolean {
        // Whitespace-only names count as absent, as does the default empty string.
        return tripsCity.isNotBlank()
    }

    fun albumEmpty(): Boolean {
        // Only items with type 1 count, so an album holding only other types is still empty, and a
        // null album is also treated as empty.
        return album?.none {
            it.type == 1
        }.orTrue()
    }

    fun showDiamondVip(): Boolean {
        return vipLevel == 2
    }

    fun showNormalVip(): Boolean {
        // Diamond status ignores sex, but the normal VIP badge also requires sex == 1.
        return vipLevel == 1 && sex == 1
    }

    val wantTravelCityDes: String
        get() {

            // When isTtripsCity is 1, the shared wording ignores sex. Otherwise any sex other than
            // 1 gets the female pronoun, so sex 2 with tripsCity "X" gives "她想去X旅行".
            return if (isTtripsCity == 1) "你们都想去${tripsCity}旅行" else if (sex == 1) "他想去$tripsCity" + "旅行" else "她想去$tripsCity" + "旅行"

        }

    fun getNotEmptyHeader(isOpen: Boolean?): String {
        // The mask wins only when it is non-empty and isOpen is not true, and a null isOpen counts
        // as false.
        return if (imageMask.isNotEmpty() && !isOpen.orFalse()) imageMask else image
    }

    // video covers, without duplicate urls
    fun videoList(): MutableList<SeeItem> {
        val list = mutableListOf<SeeItem>()
        video?.let { videos ->
            list.addAll(videos.map { SeeItem(it.image, "", type = 1) })
        }
        // distinctBy keeps the first cover per url in order. A null or empty video list yields an
        // empty list.
        return list.distinctBy { it.url }.toMutableList()
    }

    val typeTitleDes: String
        get() = if (sex == 1) "他的特质" else "她的特质"

    val typeDes : String
        get() = CommonInfo.getTypeDes(sex, from)//1:搭讪入口 2:个人相册 3:搭讪更多信息 4:个人名片

    val relationDes : String
        get() = CommonInfo.getRelationDes(relation)//1:所有人 2:已配对用户

    val atmosphereDes : String
        get() = CommonInfo.getAtmosphereDes(atmosphere)//1:闪聊 2:私聊


    // Repeats the top-level from/relation/atmosphere codes with the same defaults, but the Des
    // getters never read these copies.
    data class UserData(
        val from: String = "1",//1:搭讪入口 2:个人相册 3:搭讪更多信息 4:个人名片
        val relation: String = "1",//1:所有人 2:已配对用户
        val atmosphere: String = "1",//1:闪聊 2:私聊
    )

    data class RouteData(
        val id : String = "",//	<int> 线路ID    搭讪参数
        val group: String = "", // <type=alist>   分组列表
        val dataType: String = "", // <type=alist>    内容列表
        val name: String = "", // 当前标题
        val type: String = "", // <int>，加入类型:0默认(广场发起后搭讪直接回复都是默认)1搭讪加入
        val to_time: String = "",
        val time: String = "",
        val budget: String = "",
        var sign: Int = 0,
        val oneInv: Boolean = false,
    )


    val isFaceAuth: Boolean
        get() = isFace == 1

    val faceDes: String
        get() {
            return if (inviteCheckFace == 1) {
                "邀请已发送"
            } else {
                if (sex == 1) "邀请他真人认证" else "邀请她真人认证"
            }
        }

    val albumDes: String
        get() {
            return if (inviteAlbum == 1) {
                "邀请已发送"
            } else {
                if (sex == 1) "邀请他上传照片" else "邀请她上传照片"
            }
        }

    fun getDesc(): String {
        // Example: sex 2, age 25, height 165 gives "女 · 25岁 · 165cm · <figure> · <occupation>". A
        // blank occupation leaves the string ending in " · ".
        return "${if (sex == 1) "男" else "女"} · $age" + '岁' + " · $height" + "cm" + " · ${SupportUtil.getFigure(sex, figure)} · ${if (occupation.isBlank()) "" else occupation}"
    }

    fun getErrorSrc(): Int {
        // Any sex other than 1 gets the woman placeholder.
        return if (sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal
    }

    fun getLocationAndDistance(): String {
        // Returns "" only when location is empty and latitude is null or empty. With no known own
        // position (lat 0.0) or no city, the bare location is returned.
        if (location.isNotEmpty() || !latitude.isNullOrEmpty()) {
            if (CommonInfo.lat != 0.0 && CommonInfo.city.isNotEmpty()) {
                // A distance suffix is added only when the user is in the viewer's own city. Other
                // cities show the location alone.
                return if (CommonInfo.city == location) {
                    val suffix = if (!latitude.isNullOrEmpty()) {
                        // toIntOrNull returns null for non-integer text such as "30.5", and null
                        // != 0, so the real distance is used. Only a latitude parsing to exactly 0
                        // gives the fixed "(20km)".
                        val f = latitude.toIntOrNull()
                        if (f != 0) "(${SupportUtil.getKmDistance(distance)})" else "(20km)"
                    } else {
                        ""
                    }
                    location + suffix
                } else {
                    location
                }
            } else {
                return location
            }
        }
        return ""
    }
}

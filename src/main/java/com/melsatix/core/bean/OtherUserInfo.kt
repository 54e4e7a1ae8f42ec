/*
 * Holds another user's profile as parsed from JSON, with Gson's SerializedName mapping the
 * snake-case keys image_mask and appkey, and turns the raw codes into display text and image
 * lists. Most wording picks the male form when sex is 1 and the female form for any other value.
 * The gallery helpers share one slot order: an optional video first, then the main image, then the
 * album items. getLocationAndDistance also reads the current user's position from CommonInfo, so
 * its result depends on that global state.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.SupportUtil

/**
 * Data class represents detail info of other user
 *
 */
data class OtherUserInfo(
        val id: String,
        val nick: String,
        val sex: Int,
        val height: Int,
        val figure: Int,
        val birthday: String,
        val vip: String?,
        val vipLevel: Int = 0,
        val location: String,
        val sign: String,
        @SerializedName("image_mask")
        val imageMask: String,
        var image: String,
        var imageFacePosition: String = "0,0",
        @SerializedName("appkey")
        val appKey: String,
        val outTime: String,
        val occupation: String,
        val route: String,
        val tripsCity: String = "",
        val isTtripsCity: Int = 0,
        val distance: Long,
        val age: Int,//	年龄
        val isOpen: Int,
        val isOnLine: Int,//		是否在线（1-是 0-否）
        val isFace: Int,//		是否认证头像（1-是 0-否）
        val isFree: Int,//			是否免费（1-是 0-否）
        val constellation: String,//		星座
        val album: List<AlbumItem>?,
        val video: String?,
        val longitude: String?,
        val latitude: String?,
        val openMaskAuto: Int = 0,
        val weixin: Int = 0,
        val weixinStatus: String = "0",
        val isShowWeixin: String = "0", // 判断是否显示其微信号
        val inviteCheckFace: Int = 0,// 是否已邀请认证头像 1:是 ，0：否
        val inviteAlbum: Int = 0, // 是否已邀请上传照片 1：已邀请 0：未邀请
        val invitationOne: Int = 0,
        val from: String = "1",
        val relation: String = "1",
        val atmosphere: String = "1",
        val userData: UserData = UserData(),
        val routeData : List<RouteData> = emptyList()
) {

    // A whitespace-only city counts as no wish, so the line stays hidden.
    fun showWantTravelCity(): Boolean {
        return tripsCity.isNotBlank()
    }

    // isTtripsCity equal to 1 gives the shared "you both" phrasing; any other value gives a single
    // gendered pronoun.
    fun getWantTravelCityDes(): String {
        return if (isTtripsCity == 1) {
            // 你们都想去保加利亚旅行
            "你们都想去${tripsCity}旅行"
        } else {
            // 她想去保加利亚旅行
            "${if (sex == 1) "他" else "她"}想去${tripsCity}旅行"
        }
    }

    fun getTypeTitleDes(): String {
        return if (sex == 1) {
            "他的特质"
        } else {
            "她的特质"
        }
    }

    // These three delegate to CommonInfo using the top-level codes, not the copies in userData.
    fun getTypeDes(): String {
        return CommonInfo.getTypeDes(sex, from)
    }

    fun getRelationDes(): String {
        return CommonInfo.getRelationDes(relation)
    }

    fun getAtmosphereDes(): String {
        return CommonInfo.getAtmosphereDes(atmosphere)
    }

    fun isFace_2(): Boolean {
        return isFace == 1
    }

    // The "already sent" text wins over the gendered invitation whenever inviteCheckFace is 1.
    fun getFaceDes(): String {
        return if (inviteCheckFace == 1) {
            "邀请已发送"
        } else {
            if (sex == 1) {
                "邀请他真人认证"
            } else {
                "邀请她真人认证"
            }
        }
    }

    // A null album counts as empty.
    fun albumEmpty(): Boolean {
        return album?.isEmpty() ?: true
    }

    fun getAlbumDes(): String {
        return if(inviteAlbum == 1) {
            "邀请已发送"
        }else{
            if (sex == 1) {
                "邀请他上传照片"
            } else {
                "邀请她上传照片"
            }
        }
    }

    // Diamond shows for level 2 whatever the sex; plain VIP shows only for level 1 with sex 1.
    fun showDiamondVip(): Boolean {
        return vipLevel == 2
    }

    fun showNormalVip(): Boolean {
        return vipLevel == 1 && sex == 1
    }

    // Joins sex, age, height, figure and occupation with " · ". A blank occupation still gets its
    // separator, followed by an empty segment.
    fun getDesc(): String {
        return "${if (sex == 1) "男" else "女"} · $age" + "岁" + " · " + "$height" + "cm" + " · " + SupportUtil.getFigure(sex, figure) + " · " + if (occupation.isBlank()) {
            ""
        } else {
            occupation
        }
    }

    fun getFigure_2(): String {
        return SupportUtil.getFigure(sex, figure)
    }

    // Returns the bare location when the viewer has no position (lat 0.0 or empty city) or the
    // other user has neither location nor latitude. A distance is appended only in the same city.
    fun getLocationAndDistance(): String {
        if ((location.length == 0 && latitude.isNullOrEmpty()) || CommonInfo.lat == 0.0 || CommonInfo.city.length == 0) {// 当前没有获得定位权限or自己无位置信息
            return location
        } else {
            if (CommonInfo.city == location) {// 当前同城
                // latitude is parsed as an Int, so "0" gives "(20km)". A value such as "30.5"
                // parses to null, which is not 0, so it gives the formatted distance.
                return "${location}" + if (latitude.isNullOrEmpty()) "" else latitude?.toIntOrNull().let {
                    if (it == 0) {
                        "(20km)"
                    } else {
                        "(${SupportUtil.getKmDistance(distance)})"
                    }
                }
            } else {
                return location
            }
        }

    }

    // False for a null album; otherwise true only when index is within the album.
    fun showIndexAtAlbum(index: Int): Boolean {
        return album?.let {
            it.size > index
        } ?: false
    }

    fun getErrorSrc(): Int {
        return if (sex == 1) {
            R.drawable.meet_man_header_noramal
        } else {
            R.drawable.meet_woman_header_normal
        }
    }

    // Maps a carousel position onto the slot order, wrapping with the modulo. With a video and 3
    // album items the size is 5, so position 7 gives index 2, which is album[0]. Index 0 with a
    // video returns null for the video slot. The size is at least 1, so the modulo never divides
    // by zero. Album indices are only reached when the size counts album items, so album is
    // non-null there.
    fun getUrlByIndex(position: Int, open: Boolean): String? {
        val index = position % getAlbumSize()
        return when (index) {
            0 -> {
                if (video.isNullOrEmpty()) {
                    if (open) image else imageMask
                } else {
                    null
                }
            }
            1 -> {
                if (video.isNullOrEmpty()) {
                    if(open) album!![0].image else album!![0].imageMask
                } else {
                    if (open) image else imageMask
                }
            }
            else -> {
                if (video.isNullOrEmpty()) {
                    if (open) album!![index - 1].image else album!![index - 1].imageMask
                } else {
                    if (open) album!![index - 2].image else album!![index - 2].imageMask
                }
            }
        }
    }

    // One slot for the main image, plus one more when a video exists.
    fun getAlbumSize(): Int {
        val videoCount = if (video.isNullOrEmpty()) 1 else 2
        return album?.let {
            it.size + videoCount
        } ?: videoCount
    }

    // Builds slots as video, main image, then album. Closed mode uses masked URLs, and open mode
    // falls back to the mask when image is empty. A placeholder is added when nothing else was.
    // distinctBy keeps the first item per URL, so an album copy of the main image is dropped.
    fun albumList(areOpen: Boolean): List<SeeItem> = mutableListOf<SeeItem>().apply {
        if (!video.isNullOrEmpty()) {
            add(SeeItem(video,  "", index = 1, uid = id))
        }
        if (imageMask.isNotEmpty()) {
            add(
                    if(areOpen) {
                        val path = if (image.isEmpty()) {
                            imageMask
                        } else {
                            image
                        }
                        SeeItem(path, imageFacePosition)
                    } else{
                        SeeItem(imageMask, imageFacePosition)
                    }
            )
        }
        // album is a read-only List, so addAll resolves to the outer mutable list, while map runs
        // over the album.
        album?.apply {

            addAll(

                    map {
                        // The elvis operator binds only to the closed branch: a null imageMask
                        // falls back to image.
                        SeeItem(if (areOpen) it.image else it.imageMask ?: it.image, it.imageFacePosition)
                    }
            )
        }
        if(this.size == 0) {
            add(SeeItem("", ","))
        }
    }.distinctBy { it.url }

    // Returns "" for a null album or an out-of-range index. Closed mode prefers imageMask and
    // falls back to image.
    fun getImageUrl(index: Int, open: Boolean): String {
        album ?: return ""
        return if (album.size > index) {
            if (open) {
                album[index].image
            } else {
                album[index].imageMask ?: album[index].image
            }
        } else {
            ""
        }
    }

    // Only in-range album items whose type is 2 show the play icon.
    fun getPlayIconShow(index: Int): Boolean {
        album ?: return false
        return album.size > index && album[index].type == 2
    }

    // Defaults match the top-level from, relation and atmosphere defaults.
    data class UserData(
            val from: String = "1",
            val relation: String = "1",
            val atmosphere: String = "1"
    )

    // Only sign is var, so it alone can change after parsing.
    data class RouteData(
            val id: String = "",
            val dataType: String = "",
            val name: String = "",
            val type: String = "",
            val to_time: String = "",
            val time: String = "",
            val budget: String = "",
            var sign: Int = 0,
            val oneInv: Boolean = false
    )
}

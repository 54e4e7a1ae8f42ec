/*
 * Holds one user profile that Gson fills from JSON, with several keys renamed through
 * SerializedName. It adds read-only getters for display: a cover URL and the nickname cut to two
 * lengths.
 */
package com.melsatix.common.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class See(
    //主键
    val id: String,
    val nick: String,
    @SerializedName("image_mask")
    var imageMask: String,
    val image: Int = 0,
    @SerializedName("to")
    val toCity: String = "",
    //ShowAndRollEntity
    @SerializedName("appkey")
    val appKey: String,
    val age: Int = 0,
    val occupation: String? = null,
    val album: List<ImageItem>? = null,
    val isFace: Int = 0,//出镜状态：0 不出镜，1 表示粉出镜，2表示蓝出镜
    val imageFacePosition: String = "0,0",
    val isOnLine: Int = 0,
    val sex:Int = 0,
    val sign: String? = null,
    val figure: Int = 1,//behavior 基准分 1-100 越小剩余匹配次数越多
    val atmosphere:Int = 1,//唇枪值
    @SerializedName("juli")
    val distance:String?,
    val location :String? = null,
    var video :String? = "",
    var vip :Int  = 0,//vip 0 - 非  1 - vip
    var vipLevel: Int = 0,//1 vip 背景 2 svip 背景
    var msg:String = "",//是否点击过请求
    val routeData:JsonElement? = null,//行程类型的json
    var tripsCity:String?  = null,
    var canJoin : Boolean = false,
    var inv : Boolean = false,
    var typeDesc:String = ""
){
    val isInv get() = inv

    val showUrl: String
        get() = when {
            // The cover takes the first usable source in this order: imageMask if non-empty, then
            // the first album entry's image, then video. If video is null it falls back to an
            // empty string.
            imageMask.isNotEmpty() -> {
                imageMask
            }
            album != null && album.isNotEmpty() -> {
                album[0].image
            }
            else -> {
                video ?: ""
            }
        }

    /**
     * A name of exactly 7 characters is returned whole, because the substring keeps all of it.
     */
    val nickMax7: String
        get() = if (nick.length >= 7) nick.substring(0, 7) else nick

    /**
     * A name of more than 10 characters keeps its first 9 and adds "..", so an 11-character name
     * comes back 11 long. A 10-character name is left as it is.
     */
    val nickMax10: String
        get() = if (nick.length > 10) nick.substring(0, 9) + ".." else nick
}

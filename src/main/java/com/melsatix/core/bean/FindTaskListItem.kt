/*
 * Models one task entry from a Gson-parsed list response and derives display text and state checks
 * from it. When the task's uid equals the signed-in user's id in CommonInfo, the nick, avatar and
 * description come from that local profile; otherwise they come from the payload fields. The
 * nested types hold the getMoneyUser entries and threaded reviews, whose item type lets a
 * multi-item list adapter tell the levels apart.
 */
package com.melsatix.core.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.getMaxLength
import com.melsatix.core.utilities.getNick

data class FindTaskListItem(
    var age: Int? = null,
    var birthday: String = "",
    var content: String = "",
    var endTime: String = "",
    var id: String = "",
    var image: String = "",
    var image_mask: String = "",
    @SerializedName("isGetMoney")
    var isGetMoneyNetInt: Int = 0,
    var getMoneyUser: MutableList<GetMoneyUser> = mutableListOf(),
    var location: String? = null,
    var city: String? = null,
    var money: String = "",
    @SerializedName("nick")
    var netNick: String = "",
    var sex: Int = 0,
    var review: List<Review> = emptyList(),
    var status: Int = 1,
    var type: Int = 1,
    var uid: String = "",
) {

    /**
     * Truncates through getNick with a limit of 7, and passes an empty string when the signed-in
     * user has no nick.
     */
    fun userNick(): String {
        return getNick(if (uid == CommonInfo.userInfo?.userId) (CommonInfo.userInfo?.nick
            ?: "") else netNick, 7)
    }

    /**
     * For the user's own task, image falls back to imageMask, so the result is null only if both
     * are null. Other uids go through getOtherHeader with both payload images.
     */
    fun userHeader(): String? {
        return if (uid == CommonInfo.userInfo?.userId) (CommonInfo.userInfo?.image
            ?: CommonInfo.userInfo?.imageMask) else CommonInfo.getOtherHeader(
            image,
            image_mask
        )
    }

    /**
     * Builds "age岁 | location", with location shortened by getMaxLength to 6. A null or blank
     * location drops the "| " part: age 25 with a blank location gives "25岁 " with a trailing
     * space.
     */
    fun userDes(): String {
        return if (uid == CommonInfo.userInfo?.userId) "${CommonInfo.userInfo?.age}岁 ${if (CommonInfo.userInfo?.location.isNullOrBlank()) "" else "| " + CommonInfo.userInfo?.location?.let {
            getMaxLength(it, 6)
        }}" else "$age岁 ${if (location.isNullOrBlank()) "" else "| " + getMaxLength(location, 6)}"
    }

    data class GetMoneyUser(
        var id: String = "",
        var sex: Int = 0,
        var image: String = "",
        var image_mask: String = "",
        var nick: String = "",
        var uid: String = ""
    ) {
        fun header(): String? {
            return CommonInfo.getOtherHeader(image, image_mask)
        }
    }

    data class Review(
        @SerializedName("uid") var uID: String = "",
        var sex: Int = 0,
        // 内容
        var content: String = "",
        var id: String = "",
        var image: String = "",
        var image_mask: String = "",
        var isPraise: Int = 0,
        var list: List<Review> = emptyList(),
        var nick: String = "",
        // 父评论id，为0时是一级评论
        var pid: Int = 0,
        var praiseNum: Int = 0,
        // 任务id
        var tid: String = "",
        // 评论类型
        var type: Int = 1,
        var audioDuration: Int = 0,
        var taskUserID: String = "",
    ) : MultiItemEntity {

        /**
         * Replies are split from top-level reviews by pid, so any non-zero parent id maps to 200.
         */
        override val itemType: Int get() {
            return if (pid == 0) {
                100
            } else {
                200
            }
        }

    }

    /**
     * 任务是否已抢到红包
     */
    fun isGetMoney() = isGetMoneyNetInt == 1

    /**
     * 红包是否已抢完
     */
    fun isPackageMoneyOut() = status == 4

    /**
     * 红包是否已过期
     */
    fun isPackageOverTime() =
        TimeUtil.isOverTime(endTime)


    /**
     * 任务是否已失效
     */
    fun isPackageDeath() = isPackageMoneyOut() || isPackageOverTime()

    /**
     * 任务是否已被屏蔽
     */
    fun isBlocked() = status == 5

    /**
     * 是否显示城市区县
     */
    fun isShowTaskLimitCity() = !city.isNullOrBlank() && type == 5

    /**
     * 返回城市区县信息
     */
    fun getTaskLimitCity(): String? {
        // Returns city whatever the type is. isShowTaskLimitCity is the check that also requires
        // type 5 and a non-blank value.
        return city
    }

}

/*
 * Holds one task list entry parsed by Gson, along with nested types for the users who claimed
 * money and for the reviews. The display helpers first compare uid with the logged-in user's id in
 * CommonInfo. On a match they read that user's local profile, and otherwise they read the entry's
 * own server fields. Boolean getters turn the integer status and the endTime string into view
 * states. Review implements MultiItemEntity so that a multi-type adapter can pick a layout for
 * each review.
 */
package com.melsatix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.getMaxLength
import com.melsatix.common.utilities.getNick

data class FindTaskListItem(
    var age: Int? = null,
    var birthday: String = "",
    var content: String = "",
    var endTime: String = "",
    var id: String = "",
    var image: String = "",
    var image_mask: String = "",
    @SerializedName("isGetMoney")
    var getMoneyNetInt: Int = 0,
    var getMoneyUser: List<GetMoneyUser> = ArrayList(),
    var location: String? = null,
    var city: String? = null,
    var money: String = "",
    @SerializedName("nick")
    var netNick: String = "",
    var sex: Int = 0,
    var review: List<Review> = emptyList(),
    var status: Int = 1,
    var type: Int = 1,
    var uid: String = ""
) {
    /**
     * Uses the logged-in user's local nick for their own entries, or an empty string if it is
     * null; otherwise uses netNick, and 7 is passed to getNick either way.
     */
    fun userNick() = getNick(if (uid == CommonInfo.userInfo?.userId) CommonInfo.userInfo?.nick ?: "" else netNick, 7)
    /**
     * The Elvis binds inside the first branch, so imageMask is used only for the user's own
     * entries when their image is null.
     */
    fun userHeader() =
        if (uid == CommonInfo.userInfo?.userId) CommonInfo.userInfo?.image
            ?: CommonInfo.userInfo?.imageMask
        else CommonInfo.getOtherHeader(
            image,
            image_mask
        )

    /**
     * For another user aged 25 with a location, the result is "25岁 | " followed by
     * getMaxLength(location, 6); a blank location drops the separator entirely.
     */
    fun userDes(): String {
        return (if (uid == CommonInfo.userInfo?.userId) {
            CommonInfo.userInfo?.age.toString() + "岁 " + (
                    if (CommonInfo.userInfo?.location.isNullOrBlank()
                            .not()
                    ) "| " + getMaxLength(
                        CommonInfo.userInfo?.location ?: "", 6
                    ) else "")
        } else {
            "$age" + "岁 " + (if (location.isNullOrBlank().not()) "| ${getMaxLength(location, 6)}" else "")
        })
    }

    /**
     * Only a server value of exactly 1 means true; 0 and any other value mean false.
     */
    val isGetMoney get() = getMoneyNetInt == 1

    /**钱领光了*/
    val isPackageMoneyOut get() = status == 4

    /**是否过期*/
    val isPackageOverTime: Boolean get() {
        // Passes the raw endTime string, so its format must match what TimeUtil.isOverTime parses.
        return TimeUtil.isOverTime(endTime)
    }
    /**视图上该红包的所有操作都不可用
     * 钱领光了 或者 过期了*/
    val isPackageDeath get() = isPackageMoneyOut || isPackageOverTime

    /**用户屏蔽该红包*/
    val isBlocked: Boolean get() {
        return status == 5
    }
    /**待审核*/
    val isInReview: Boolean get() {
        return status == 1
    }
    /**审核失败*/
    val isReviewFailed: Boolean get() {
        return status == 3
    }

    /**未完成*/
    val isNotComplete: Boolean get() {
        return status == 6
    }

    /**是否展示可见地点*/
    val isShowTaskLimitCity: Boolean get() {
        // A null city yields false because null == false does not hold.
        return city?.isBlank() == false && type == 5
    }
    val taskLimitCity: String? get() {
        return city
    }
    data class GetMoneyUser(
        var id: String = "",
        var sex: Int = 0,
        var image: String = "",
        var image_mask: String = "",
        var nick: String = "",
        var uid: String = ""
    ) {
    /**
     * Builds the claimer's avatar the same way userHeader does for other users.
     */
    fun header() = CommonInfo.getOtherHeader(image, image_mask)

    }
    data class Review(
        @SerializedName("uid")
        var uID: String = "",
        var sex: Int = 0,
        var content: String = "",
        var id: String = "",
        var image: String = "",
        var image_mask: String = "",
        var isPraise: Int = 0,
        var list: List<Review> = emptyList(),
        var nick: String = "",
        var pid: Int = 0,
        var praiseNum: Int = 0,
        var tid: String = "",
        var type: Int = 1,
        var audioDuration : Int = 0,
        var taskUserID: String = ""
    ) : MultiItemEntity {
        /**
         * pid 0 maps to type 100 and any other pid to 200.
         */
        override val itemType get() = if (pid == 0) 100 else 200

    }
}

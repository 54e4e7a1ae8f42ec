/*
 * Holds process-wide session state for the signed-in user and derives sex, membership and display
 * choices from it. The user record is cached in a private field: reading userInfo falls back to a
 * blocking database lookup, updateUserInfo replaces the cache and then, in a background coroutine,
 * sends JPush tags and alias and writes the row, and loadOut clears both table and cache. VIP
 * checks combine the cached vipLevel and vip expiry string with two in-memory success flags. The
 * pair lists map code strings to labels; lookups fall back to the first label, and the lazy lists
 * keep each label once.
 */
package com.melsatix.common.data

import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.SPUtils
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.db.AppDatabase
import com.melsatix.common.data.db.User
import com.melsatix.common.utilities.TimeUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object CommonInfo {
    private const val TAG = "CommonInfo"
    var currentMarkSuccessKey = ""
    var currentMarkFailKey = ""
    /**
     * The getter ORs the stored flag with album == 1 on the current user, so setting false does
     * not hide a user whose album is 1.
     */
    var isAlbumHasVideo = false
        get() {
            return field || userInfo?.album == 1
        }
    var openNormalVipSuccess = false
    var openDiamondVipSuccess = false
    var openMaskAuto: Int = 0
        /**
         * Also mirrors the value into shared preferences as a boolean (value == 1); the JvmName
         * keeps this setter's JVM signature apart from setOpenMaskAuto below.
         */
        @JvmName("putOpenMaskAuto") set(value) {
            field = value
            SPUtils.getInstance().put("auto_open_setting",value==1)
        }
    var city = ""
    /**
     * The JvmName keeps this function apart from the property's own getCity getter on the JVM.
     */
    @JvmName("cityValue") fun getCity() = city
    var province = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var serKey = ""
    /**
     * getVipIsHasTime, otherIsNormalVip and otherIsDiamondVip accept this exact string without
     * parsing it and treat it as not expired.
     */
    const val foreverVipTimeStr = "0000-00-00 00:00:00"

    var welcomeMessage = "当前没有客服在线"
    private var user: User? = null
    /**
     * Each pair is a code and a label; codes can share a label, as "1" and "4" do here.
     */
    val manTypeMap = listOf(
        "1" to "高大帅气",
        "2" to "魅力大方",
        "3" to "成熟体贴",
        "4" to "高大帅气"
    )
    val womanTypeMap = listOf(
        "1" to "楚楚动人",
        "2" to "楚楚动人",
        "3" to "甜美可爱",
        "4" to "热情奔放"
    )
    val relationMap = listOf(
        "1" to "简单直接",
        "2" to "浪漫相伴",
        "3" to "甜蜜宠爱",
        "4" to "浪漫相伴"
    )
    val firstAtmosphereMap = listOf(
        "1" to "简约低调",
        "2" to "简约低调",
        "3" to "轻奢高端",
        "4" to "奢华浪漫"
    )
    val womanFigureMap = listOf(
        "1" to "性感撩人",
        "2" to "穿衣显瘦",
        "3" to "微微有肉",
        "4" to "微微有肉"
    )
    val manFigureMap = listOf(
        "1" to "较瘦",
        "2" to "匀称",
        "3" to "微胖",
        "4" to "重量级"
    )
    //第一印象
    fun getAtmosphereDes(atmosphere: String): String {
        // Linear search by code; an unknown code such as "9" returns the label of the first pair.
        return firstAtmosphereMap.find {
            it.first == atmosphere
        }?.second?:firstAtmosphereMap.first().second
    }
    //气场
    fun getAtmosphere(atmosphere : Int) : String{
        return getAtmosphereDes(atmosphere.toString())
    }

    /**
     * With isCircle true the shared placeholder is returned whatever the sex; otherwise sex 2
     * picks the woman drawable and anything else, null included, the man drawable.
     */
    fun getHeaderPlaceholder(sex: Int? =0,isCircle: Boolean = true): Int {
        return if(isCircle){
            R.drawable.icon_mine_header_placeholder
        }else{
            when(sex){
                2 ->if(isCircle) R.drawable.header_normal_woman else R.drawable.meet_woman_header_normal
                else -> if(isCircle) R.drawable.header_normal_man else R.drawable.meet_man_header_noramal
            }
        }
    }
    /**
     * distinct keeps first-seen order, so four pairs with one repeated label give a three-entry
     * list.
     */
    val manList: List<String> by lazy {
        manTypeMap.map {
            it.second
        }.distinct()
    }

    val womanList: List<String> by lazy {
        womanTypeMap.map {
            it.second
        }.distinct()
    }

    val relationshipList: List<String> by lazy {
        relationMap.map {
            it.second
        }.distinct()
    }

    val firstAtmosphereList: List<String> by lazy {
        firstAtmosphereMap.map {
            it.second
        }.distinct()
    }

    val womanFigureList: List<String> by lazy {
        womanFigureMap.map {
            it.second
        }.distinct()
    }

    val manFigureList: List<String> by lazy {
        manFigureMap.map {
            it.second
        }.distinct()
    }
    val sortMap = listOf(
        1 to "离我最近",
        2 to "最新加入",
        3 to "最近活跃"
    )
    var serverIsOnline = false

    var userInfo: User?
        get() {
            // On a cache miss the calling thread blocks while the DAO reads the default user on
            // IO; only a non-null result is cached, so a null result means the next read queries
            // again.
            return user ?: runBlocking {
                withContext(Dispatchers.IO) {
                    AppDatabase.getInstance(MeetYouApplication.getInstance()).userDao().getDefaultUser()
                        ?.run {
                            user = this
                            return@run this
                        }
                }
            }
        }
        set(value) {
            user = value
        }

    @JvmName("userInfoValue") fun getUserInfo() = userInfo

    fun updateUserInfo(updateUser: User) {
        // The cache is set before the coroutine starts, so readers see the new user at once even
        // if the database insert later fails.
        user = updateUser
        GlobalScope.launch {
            run {
                var set = hashSetOf<String>()
                // A null location becomes an empty tag, sex 1 selects the first label and any
                // other sex the second; the set drops duplicates.
                set.add(updateUser.location ?: "")
                set.add(if (updateUser.sex == 1) "男" else "女")
                JPushInterface.setTags(MeetYouApplication.getInstance(), 2, set)
                JPushInterface.setAlias(MeetYouApplication.getInstance(), 1, updateUser.appKey)
                Log.d("jpush", "alias ${updateUser.appKey}")
            }
            try {
                AppDatabase.getInstance(MeetYouApplication.getInstance()).userDao()
                    .insert(updateUser)
            } catch (e: Exception) {
                // Insert failures are printed and swallowed, leaving the cache and the table out
                // of step.
                e.printStackTrace()
            }
        }
    }

    /**
     * Must run in a coroutine; after clear and null, the next userInfo read queries the emptied
     * table.
     */
    suspend fun loadOut() {
        AppDatabase.getInstance(MeetYouApplication.getInstance()).userDao().clear()
        user = null
    }

    fun getVipIsHasTime(vip: String?): Boolean {
        vip?.let {
            Log.e(
                TAG,
                "getVipIsHasTime，timeStr:$it"
            )
            // Otherwise compares the parsed expiry with the current time in milliseconds; an
            // expiry one second ahead gives a positive difference and returns true.
            return it == foreverVipTimeStr
                    || (TimeUtil.stringToLong(it)
                    - Calendar.getInstance().time.time) > 0
        }
        return false
    }


    private fun isVipHasTime(): Boolean {
        return getVipIsHasTime(userInfo?.vip)
    }

    fun isVipInTime(): Boolean {
        // Checks run in order: a man with vipLevel 1 passes regardless of expiry, then an
        // unexpired vip with vipLevel not 0, then either in-memory success flag.
        if(isMan() && userInfo?.vipLevel == 1){
            return true
        }
        if (isVipHasTime() && userInfo?.vipLevel != 0) {
            return true
        }
        return openDiamondVipSuccess || openNormalVipSuccess
    }

    fun isNormalVip(): Boolean {
        return openNormalVipSuccess || (userInfo?.vipLevel == 1  && isMan())
    }

    fun isDiamondVip(): Boolean {
        // Level 2 still has to pass isVipInTime, so a woman with level 2 and a passed expiry is
        // not diamond unless a flag is set.
        return openDiamondVipSuccess || (userInfo?.vipLevel == 2  && isVipInTime())
    }

    //普通会员
    fun otherIsNormalVip(sex: Int, vipLevel: Int, vip: String = foreverVipTimeStr): Boolean {
        // The default vip is the forever string, so leaving it out skips the time comparison.
        return sex == 1 && vipLevel == 1 && (vip== foreverVipTimeStr || (TimeUtil.stringToLong(vip)
                - Calendar.getInstance().time.time) > 0)
    }

    //钻石会员
    fun otherIsDiamondVip(vipLevel: Int, vip: String = foreverVipTimeStr): Boolean {
        return vipLevel == 2 && (vip== foreverVipTimeStr || (TimeUtil.stringToLong(vip)
                - Calendar.getInstance().time.time) > 0)
    }

    //是否能播放视频
    fun canPlayVideo(userId: String = "def", userAppKey: String = "def"): Boolean {
        // True for a diamond man, a woman when isAlbumHasVideo holds, or when either id matches
        // the current user's.
        return (((isMan() && isDiamondVip())
                || (isAlbumHasVideo && isWoman()))
                || (userId == userInfo?.userId || userAppKey == userInfo?.appKey))
    }

    //是否能开启蒙版
    fun canOpenMask(userId: String? = "def",appKey: String? = "def"): Boolean {
        // Null arguments match a missing user or a null id on the user, since null == null makes
        // this true.
        return (isVipInTime() || isWoman()) || (userId == userInfo?.userId || appKey == userInfo?.appKey)
    }

    fun needOpenMask(userId: String = "def",userAppKey: String = "def"): Boolean {
        // Requires both permission and the auto setting from openMaskAutoValue.
        return canOpenMask(userId, userAppKey) && openMaskAutoValue
    }

    fun setOpenMaskAuto(value: Int){
        openMaskAuto = value
    }

    val openMaskAutoValue: Boolean get() {
        // A stored true in preferences keeps this true even when the in-memory value is 0.
        return openMaskAuto==1 || SPUtils.getInstance().getBoolean("auto_open_setting",false)
    }

    fun getOtherHeader(image: String,image_mask: String): String{
        // && binds before ||: the image is returned when masking applies and the image is not
        // blank, or when the mask is blank; otherwise the mask.
        return if(CommonInfo.needOpenMask() && image.isNotBlank() || image_mask.isBlank()){
            image
        }else{
            image_mask
        }
    }

    //获取可以的蒙版头像
    fun getOtherHeaderPlaceholder(isCircle: Boolean = true): Int{
        return if(isCircle){
            R.drawable.icon_mine_header_placeholder
        }else{
            // Without the circle option, a man gets the woman drawable and anyone else the man
            // drawable.
            when(isMan()){
                true -> if(isCircle) R.drawable.header_normal_woman else R.drawable.meet_woman_header_normal
                else -> if(isCircle) R.drawable.header_normal_man else R.drawable.meet_man_header_noramal
            }
        }
    }

    fun isSelf(appKey: String): Boolean{
        return userInfo?.appKey == appKey
    }

    /**
     * Types 1 to 4 have their own drawable; any other value, such as 0, gets the food drawable.
     */
    fun getMarkTypeDefRes(type : Int): Int{
        return when(type){
            1 -> R.drawable.icon_dynamic_def_bed
            2 -> R.drawable.icon_dynamic_def_bar
            3 -> R.drawable.icon_dynamic_def_view
            4 -> R.drawable.icon_dynamic_def_school
            else -> R.drawable.icon_dynamic_def_food
        }

    }

    fun isMan(): Boolean {
        // A missing user makes both isMan and isWoman false, as does any sex other than 1 or 2.
        return userInfo?.sex == 1
    }

    fun isWoman(): Boolean {
        return userInfo?.sex == 2
    }

    /**
     * The JvmName values keep these property getters apart from the functions of the same name.
     */
    val isMan @JvmName("isManValue") get() = isMan()
    val isWoman @JvmName("isWomanValue") get() = isWoman()
    val isDiamondVip @JvmName("isDiamondVipValue") get() = isDiamondVip()
    val isNormalVip @JvmName("isNormalVipValue") get() = isNormalVip()

    val hasInvitation: Boolean get() {
        // A null invita turns into "null", four characters, so this is false; a value such as
        // 1234567 gives seven and is true.
        return userInfo?.invita.toString().length > 6
    }

    fun getTypeDes(sex: Int, from: String): String {
        return if (sex == 1) {
            manTypeMap.find { it.first == from }?.second ?: manTypeMap.first().second
        } else {
            womanTypeMap.find { it.first == from }?.second ?: womanTypeMap.first().second
        }
    }

    fun getWantDes(sex: Int, from: String): String {
        // Sex 2 reads the man labels and any other sex the woman labels, and an unknown code
        // returns an empty string instead of a fallback.
        val list = when (sex) {
            2 -> manTypeMap
            else -> womanTypeMap
        }
        return list.find { it.first == from }?.second ?: ""
    }

    fun getRelationDes(relation: String): String {
        return relationMap.find { it.first == relation }?.second ?: relationMap.first().second
    }

}

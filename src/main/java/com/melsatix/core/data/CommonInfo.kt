/*
 * Holds process-wide session state for the signed-in user and derives VIP, mask, video and
 * placeholder decisions from it. The cached user is read from the database on first access and
 * replaced by updateUserInfo, which also pushes JPush tags and alias and persists the user in the
 * background; loadOut clears both the table and the cache. Most checks below read userInfo, so
 * their answers change as soon as the cache does. The pair lists map string codes to labels, and
 * the lazy lists expose their distinct labels for pickers.
 */
package com.melsatix.core.data

import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.SPUtils
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.data.db.AppDatabase
import com.melsatix.core.data.db.User
import com.melsatix.core.utilities.TimeUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object CommonInfo {
    private const val TAG = "CommonInfo"

    var currentMarkSuccessKey: String = ""
    var currentMarkFailKey: String = ""

    var city:String = ""
    var province:String = ""
    var lat = 0.0
    var lng = 0.0
    var serKey = ""
    var welcomeMessage: String = "当前没有客服在线"
    var serverIsOnline: Boolean = false

    private var user: User? = null

    /**
     * Loads the default user only while the cache is null, blocking the calling thread until the
     * IO query returns. The setter changes only the cache and writes nothing to the database.
     */
    var userInfo : User?
    get() {
        if (user == null){
            user = runBlocking {
                withContext(Dispatchers.IO){
                    val dao = AppDatabase.getInstance(MeetYouApplication.getInstance()).userDao()
                    dao.getDefaultUser()
                }
            }
        }
        return user
    }
    set(value) {
        user = value
    }

    /**
     * The cache is replaced at once, so reads right after this call see the new user even before
     * the background insert finishes.
     */
    fun updateUserInfo(updateUser:User){
        this.user = updateUser
        GlobalScope.launch {
            val tags = HashSet<String>()
            // A null location still adds an empty-string tag, and any sex other than 1 gets the
            // second tag.
            tags.add(updateUser.location ?: "")
            tags.add(if(updateUser.sex == 1) "男" else "女")
            JPushInterface.setTags(MeetYouApplication.getInstance(),2,tags)
            JPushInterface.setAlias(MeetYouApplication.getInstance(), 1, updateUser.appKey)
            Log.d("jpush", "alias ${updateUser.appKey}")
            // Insert failures are printed and swallowed, leaving the in-memory user newer than the
            // stored one.
            try {
                AppDatabase.getInstance(MeetYouApplication.getInstance()).userDao().insert(updateUser)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * Clears the table before dropping the cache, so the next userInfo read queries the now-empty
     * table again.
     */
    suspend fun loadOut(){
        val dao = AppDatabase.getInstance(MeetYouApplication.getInstance()).userDao()
        dao.clear()
        user =null
    }




    private var isAlbumHasVideo = false

    /**
     * The flag set by setAlbumHasVideo wins; otherwise it falls back to the album field, which
     * counts only when it equals 1.
     */
    fun isAlbumHasVideo():Boolean{
        if (isAlbumHasVideo){
            return true
        }
        return userInfo?.album == 1
    }
    fun setAlbumHasVideo(value:Boolean){
        isAlbumHasVideo = value
    }

    var openNormalVipSuccess = false //普通vip购买成功
    var openDiamondVipSuccess = false//钻石vip购买成功
    const val foreverVipTimeStr = "0000-00-00 00:00:00"

    /**
     * Null gives false and the sentinel string gives true. Any other value is parsed to epoch
     * millis and must lie in the future, so an expiry one second past now returns true and one
     * second ago returns false.
     */
    fun getVipIsHasTime(vip:String?):Boolean{
        vip?.let {
            Log.e(TAG,"getVipIsHasTime，timeStr:${vip}")
            if (it == foreverVipTimeStr){
                return true

            }else{
               return TimeUtil.stringToLong(it) - Calendar.getInstance().time.time > 0
            }
        }
        return  false
    }

    private fun isVipHasTime():Boolean{
        val time = userInfo?.vip
       return getVipIsHasTime(time)

    }

    /**
     * A man with vipLevel 1 passes without any expiry check. Otherwise an unexpired time is enough
     * unless vipLevel is exactly 0, and a null vipLevel also passes. The purchase flags are the
     * last fallback.
     */
    fun isVipInTime():Boolean{
        if (isMan() && userInfo?.vipLevel == 1){
            return true
        }
        if (isVipHasTime() && userInfo?.vipLevel != 0){
            return true
        }
        return openDiamondVipSuccess || openNormalVipSuccess
    }

    fun isNormalVip() = openNormalVipSuccess ||(userInfo?.vipLevel == 1 && isMan())
    fun isDiamondVip() = openDiamondVipSuccess||(userInfo?.vipLevel == 2 && isVipInTime())

    /**
     * Judges another user from raw fields. Only sex 1 with level 1 qualifies, and leaving vip at
     * its default counts as never expiring.
     */
    fun otherIsNormalVip(sex:Int,vipLevel:Int,vip:String = foreverVipTimeStr):Boolean{
        if (sex == 1 && vipLevel == 1) {
            if (vip == foreverVipTimeStr) {
                return true

            } else{
                return TimeUtil.stringToLong(vip) - Calendar.getInstance().time.time > 0
            }
        }
        return false
    }

    fun otherIsDiamondVip(vipLevel:Int,vip:String = foreverVipTimeStr):Boolean{
        if (vipLevel == 2) {
            if (vip == foreverVipTimeStr) {
                return true

            } else{
                return TimeUtil.stringToLong(vip) - Calendar.getInstance().time.time > 0
            }
        }
        return false
    }

    /**
     * Keys run from "1" to "4" and several keys share a label, so lookups must go by key, not by
     * position in the derived lists.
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
    /**
     * distinct() drops repeated labels, so manList has 3 entries although manTypeMap has 4; only
     * manFigureList keeps all 4.
     */
    val manList by lazy {
        manTypeMap.map { it.second }.distinct()
    }
    val womanList by lazy {
        womanTypeMap.map { it.second }.distinct()
    }
    val relationshipList by lazy {
        relationMap.map { it.second }.distinct()
    }
    val firstAtmosphereList by lazy {
        firstAtmosphereMap.map { it.second }.distinct()
    }
    val womanFigureList by lazy {
        womanFigureMap.map { it.second }.distinct()
    }
    val manFigureList by lazy {
        manFigureMap.map { it.second }.distinct()
    }

    val sortMap = listOf(
        1 to "离我最近",
        2 to "最新加入",
        3 to "最近活跃"
    )

    /**
     * Held in memory and mirrored to SPUtils so that the choice survives a restart.
     */
    private var openMaskAuto = 0 //0关闭 1打开
    fun setOpenMaskAuto(value: Int) {
        openMaskAuto = value
        SPUtils.getInstance().put("auto_open_setting", value == 1)
    }

    /**
     * Either source can turn this on, so after a restart the persisted value alone decides until
     * setOpenMaskAuto runs again.
     */
    fun getOpenMaskAutoValue(): Boolean =
        openMaskAuto == 1 || SPUtils.getInstance().getBoolean("auto_open_setting", false)


    /**
     * When no unmasking applies or image is blank, the masked image is used, falling back to image
     * if that is blank too. Otherwise the unmasked image is returned.
     */
    fun getOtherHeader(image:String,image_mask:String):String{
        return if (!needOpenMask() || image.isBlank()){
            image_mask.takeIf { it.isNotBlank() }?: image
        }else{
            image
        }
    }

    /**
     * A circle always gives the shared placeholder. Otherwise a man viewer gets the meet_woman
     * drawable and everyone else the meet_man drawable.
     */
    fun getOtherHeaderPlaceholder(isCircle:Boolean = true):Int{
       return if (isCircle){//圆形
            R.drawable.icon_mine_header_placeholder
        }else{
           if (isMan()){
               if (isCircle) R.drawable.header_normal_woman else R.drawable.meet_woman_header_normal
           }else{
               if (isCircle) R.drawable.header_normal_man else R.drawable.meet_man_header_noramal
           }
        }
    }

    /**
     * The "def" defaults match the user's own id or appKey only if those fields hold that same
     * text, so calls without arguments rely on the VIP and album rules.
     */
    fun canPlayVideo(userId:String? = "def",userAppKey:String? ="def") = (isMan() && isDiamondVip()) || (isAlbumHasVideo() && isWoman())||userId == CommonInfo.userInfo?.userId || userAppKey == CommonInfo.userInfo?.appKey
    fun canOpenMask(userId:String? = "def",userAppKey:String? ="def") = (isVipInTime() || isWoman() || userId == CommonInfo.userInfo?.userId || userAppKey == CommonInfo.userInfo?.appKey)

    /**
     * Unmasking needs both permission and the auto-open setting.
     */
    fun needOpenMask(userId:String? = "def",userAppKey:String? ="def") = canOpenMask(userId,userAppKey) && getOpenMaskAutoValue()



    /**
     * Only sex 2 picks the woman image, so null, 0 or 1 all fall to the man image when isCircle is
     * false.
     */
    fun getHeaderPlaceholder(sex:Int? = 0, isCircle:Boolean = true):Int{
        return if (isCircle){
            R.drawable.icon_mine_header_placeholder
        }else{
            if (sex == 2){
                if (isCircle) R.drawable.header_normal_woman else R.drawable.meet_woman_header_normal
            }else{
                if (isCircle) R.drawable.header_normal_man else R.drawable.meet_man_header_noramal
            }
        }
    }

    fun isSelf(appKey:String):Boolean{
        return userInfo?.appKey == appKey
    }

    fun isMan():Boolean{
        return userInfo?.sex == 1
    }

    fun isWoman():Boolean{
        return userInfo?.sex == 2
    }

    /**
     * A null invita becomes an empty string, so the result is false. A code of 7 or more
     * characters gives true.
     */
    fun getHasInvitation():Boolean{
        val code = userInfo?.invita?.toString() ?: ""
        return code.length > 6

    }

    /**
     * An unknown key falls back to the first label of the chosen list instead of failing.
     */
    fun getTypeDes(sex: Int, from: String): String {
        return if (sex == 1) {
            val item = manTypeMap.find { (first, _) -> first == from }
            item?.second ?: manTypeMap[0].second
        } else {
            val item = womanTypeMap.find { (first, _) -> first == from }
            item?.second ?: womanTypeMap[0].second
        }
    }

    /**
     * Describes the partner a user wants, so sex 2 reads the men's list and any other sex the
     * women's list. Unknown keys give an empty string.
     */
    fun getWantDes(sex: Int, from: String): String {
        return if (sex == 2) {
            val item = manTypeMap.find { (first, _) -> first == from }
            item?.second ?: ""
        } else {
            val item = womanTypeMap.find { (first, _) -> first == from }
            item?.second ?: ""
        }
    }

    fun getRelationDes(relation: String): String {
        val item = relationMap.find { (first, _) -> first == relation }
        return item?.second ?: relationMap[0].second
    }

    fun getAtmosphereDes(atmosphere: String):String{
        val item = firstAtmosphereMap.find { (first, _) -> first == atmosphere }
        return item?.second ?: firstAtmosphereMap[0].second
    }

    fun getAtmosphere(atmosphere: Int):String{
      return getAtmosphereDes(atmosphere.toString())
    }

    /**
     * Types 1 to 4 each have their own drawable. Any other value, including 0 or a negative
     * number, gets icon_dynamic_def_food.
     */
    fun getMarkTypeDefRes(type:Int) = when(type){
        1 -> {
            R.drawable.icon_dynamic_def_bed
        }
        2 -> {
            R.drawable.icon_dynamic_def_bar
        }
        3 -> {
            R.drawable.icon_dynamic_def_view
        }
        4 -> {
            R.drawable.icon_dynamic_def_school
        }

        else -> {
            R.drawable.icon_dynamic_def_food
        }

    }


}

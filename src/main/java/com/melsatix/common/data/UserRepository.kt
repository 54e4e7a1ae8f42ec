/*
 * Gives callers one entry point for user, album, chat, wallet, gift and match-setting data. Most
 * methods are suspend pass-throughs to IApi that return its BaseResponse unchanged, leaving error
 * handling to the caller. A few shape the request first: editUserData, editWalletWithdrawData and
 * the match-setting savers send Gson JSON strings, and checkFace and checkOldFace compress an
 * image into a multipart body. saveCustomer and queryNewMessageCount work on the local chat DAOs
 * instead of the network. The constructor is private, so the one shared instance comes from
 * companion getInstance.
 */
package com.melsatix.common.data

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.bean.BlackItem
import com.melsatix.common.bean.ContactItem
import com.melsatix.common.bean.DynamicItem
import com.melsatix.common.bean.MatchItem
import com.melsatix.common.bean.MatchSetting
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.NotificationItem
import com.melsatix.common.bean.PublishInv
import com.melsatix.common.bean.StartChatItem
import com.melsatix.common.bean.StartChatResultItem
import com.melsatix.common.bean.Travel
import com.melsatix.common.bean.WaitMessage
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.db.ChatDao
import com.melsatix.common.data.db.ChatUserInfo
import com.melsatix.common.data.db.ChatUserInfoDao
import com.melsatix.common.data.db.User
import com.melsatix.common.data.db.UserDao
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.IApi
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.ui.message.gift.FgtMyIntegralLog
import com.melsatix.common.ui.message.gift.SendGift
import com.melsatix.common.ui.user.fragment.lady.FgtLady
import com.melsatix.common.ui.user.wallet.WithdrawLogItem
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

//UserDao 就是数据库，iApi 就是网络
class UserRepository private constructor(private val userDao: UserDao,
                                         private val chatUserInfoDao: ChatUserInfoDao,
                                         private val chatDao: ChatDao,
                                         private val iApi: IApi) {

    /**
     * The page index goes straight to the server; this class keeps no paging state, so callers
     * track which page comes next.
     */
    suspend fun getContact(page: Int): BaseResponse<List<ContactItem>> {
        return iApi.getContact(page)
    }

    suspend fun getUserInfo(): BaseResponse<User> {
        return iApi.getUserInfo()
    }

    suspend fun setLocation(province: String?, city: String?, lat: Double, lng: Double): BaseResponse<*> {
        return iApi.setLocation(province, city, lng, lat)
    }

    suspend fun getUserRoute(): BaseResponse<Travel> {
        return iApi.getUserRoute()
    }

    suspend fun addRoute(from: String?, to: String?, toTime: String?, type: Int): BaseResponse<PublishInv> {
        return iApi.addRoute(from, to, toTime, type)
    }

    suspend fun openMask(jUid: String?): BaseResponse<String> {
        return iApi.openMask(jUid)
    }

    /**
     * The public name differs from the endpoint it calls, iApi.getSeeMsgAfterOncePay.
     */
    suspend fun getSeeMsgAfterPay(s: String?): BaseResponse<StartChatResultItem> {
        return iApi.getSeeMsgAfterOncePay(s)
    }

    suspend fun getSeeNum(s: String?): BaseResponse<StartChatResultItem> {
        return iApi.getSeeNum(s)
    }

    suspend fun getSeeNumCount(s: String?): BaseResponse<StartChatItem> {
        return iApi.getSeeNumCount(s)
    }

    suspend fun getWx(uid: String?): BaseResponse<String> {
        return iApi.getWx(uid)
    }

    suspend fun getWxNumber(uid: String?): BaseResponse<String> {
        return iApi.getWxNumber(uid)
    }

    suspend fun blackList(page: Int): BaseResponse<List<BlackItem>> {
        return iApi.blackList(page)
    }

    /**
     * Both delete variants call the same endpoint; this one sends only blackId, with uid and
     * appKey as null.
     */
    suspend fun delBlack(blackId: String?): BaseResponse<*> {
        return iApi.delBlack(blackId, null, null)
    }

    /**
     * Removes a block entry by the other user's uid and appKey instead, passing null for blackId.
     */
    suspend fun delBlackByAppKey(appKey: String?, uid: String?): BaseResponse<*> {
        return iApi.delBlack(null, uid, appKey)
    }

    suspend fun editUserData(nick: String?, sex: Int, height: String?, birthday: String?,
                             figure: Int, occupation: Int, education: Int, image: String?,
                             imageMask: String? = null, wechat: String? = null,
                             location: String? = null, sign: String? = null,
                             isShowWechat: Int = 0,size:String?, from: String? = null): BaseResponse<*> {
        // from is sent only when it is non-empty; for example, from = "a" becomes the Gson JSON of
        // MatchItem("a"), while null or "" passes null as that argument.
        val json = if (from.isNullOrEmpty()) null
        else Gson().toJson(MatchItem(from))
        return iApi.editUserData(nick, sex, height, birthday, figure, occupation, education, image, imageMask,
                wechat, location, sign, isShowWechat,size, json)
    }

    suspend fun editWalletWithdrawData(
            withdrawalAccount: String? = null,  //提现账户
            withdrawalUser: String? = null,     //提现人
            withdrawalIDCard: String? = null,	//证件号
            withdrawalFace: String? = null,
    ): BaseResponse<*> {
        // The four withdrawal fields travel as one JSON string. Gson's default settings leave out
        // null fields, so setting only withdrawalAccount = "x" gives {"withdrawalAccount":"x"}.
        return iApi.editWalletWithdrawData(Gson().toJson(WalletWithdrawDataItem(
                withdrawalAccount, withdrawalUser, withdrawalIDCard, withdrawalFace)))
    }

    suspend fun verifyCanUseThisIDNumber(s: String?): BaseResponse<*> {
        return iApi.verifyCanUseThisIDNumber(s)
    }

    suspend fun getAlbum(user: String?, page: Int): BaseResponse<List<AlbumItem>> {
        return iApi.getAlbum(user, page)
    }

    /**
     * size has no default and must be given, while type defaults to 1 and isFace defaults to 0.
     */
    suspend fun addAlbum(image: String?, imageMask: String? = null, type: Int = 1,size:String?, isFace: Int = 0): BaseResponse<AlbumItem> {
        return iApi.addAlbum(image, imageMask, type,size, isFace)
    }

    suspend fun getNotice(page: Int): BaseResponse<List<NotificationItem>> {
        return iApi.getNotice(page)
    }

    suspend fun setWx(wx: String?): BaseResponse<*> {
        return iApi.setWx(wx)
    }

    suspend fun checkFace(filePath:String?): BaseResponse<*> {
        val file = File(filePath)
        // A missing file returns early with a locally built response, errCode -3 and a message
        // asking the user to retry. No compression or network call happens in that case.
        if (!file.exists()) {
            val error = BaseResponse<Any>()
            error.errCode = -3
            error.msg = "图片过于模糊,请重新尝试"
            return error
        }
        // Compressor re-encodes the image as JPEG, scaled within the 1900 by 1000 resolution
        // constraint and compressed toward the size limit, so the upload stays small.
        val compressedFile = Compressor.compress(MeetYouApplication.getInstance(), file) {
            format(Bitmap.CompressFormat.JPEG)
            resolution(1900, 1000)
            size(4_024_000) // ~4 MB
        }
        // Create the multi part body
        val builder = MultipartBody.Builder()
        // The part is labelled image/jpg to match the JPEG format chosen above.
        val requestFile = compressedFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        builder.addFormDataPart("file", compressedFile.name, requestFile)
        // The device type and device id are sent as plain form fields next to the file. Their
        // values are read from SupportUtil at call time.
        builder.addPart(MultipartBody.Part.createFormData("phoneType", SupportUtil.phoneType))
        builder.addPart(MultipartBody.Part.createFormData("deviceID", SupportUtil.deviceID))
        // FORM makes the body multipart/form-data, so each named part reaches the server as a
        // separate field.
        builder.setType(MultipartBody.FORM)

        return iApi.checkFace(builder.build())
    }

    /**
     * Uses the same file check, compression and multipart body as checkFace; only the endpoint
     * differs, iApi.checkOldFace.
     */
    suspend fun checkOldFace(filePath:String?): BaseResponse<*> {
        val file = File(filePath)
        if (!file.exists()) {
            val error = BaseResponse<Any>()
            error.errCode = -3
            error.msg = "图片过于模糊,请重新尝试"
            return error
        }

        val compressedFile = Compressor.compress(MeetYouApplication.getInstance(), file) {
            format(Bitmap.CompressFormat.JPEG)
            resolution(1900, 1000)
            size(4_024_000) // ~4 MB
        }
        // Create the multi part body
        val builder = MultipartBody.Builder()
        val requestFile = compressedFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        builder.addFormDataPart("file", compressedFile.name, requestFile)
        builder.addPart(MultipartBody.Part.createFormData("phoneType", SupportUtil.phoneType))
        builder.addPart(MultipartBody.Part.createFormData("deviceID", SupportUtil.deviceID))
        builder.setType(MultipartBody.FORM)

        return iApi.checkOldFace(builder.build())
    }

    suspend fun reviewProgress(): BaseResponse<WaitMessage> {
        return iApi.reviewProgress()
    }

    suspend fun deleteAlbum(ids: Long): BaseResponse<*> {
        return iApi.deleteAlbum(ids)
    }

    /**
     * Seeds the local chat tables with a text welcome message from the in-app assistant, stamped
     * with the current time. It touches only the DAOs, not the server.
     */
    suspend fun saveCustomer(){
        val msgType = MsgType.TEXT.value
        val time = TimeUtil.currentString()
        val data = "欢迎加入“觅尤”，有任何问题请随时咨询我哦！～"
        // Falls back to an empty key when no user info is loaded, so the chat row can still be
        // built.
        val appKey = CommonInfo.userInfo?.appKey ?: ""
        var chat = Chat("1", msgType, data, time, "", false, 1, appKey)
        // Looks up existing chats for this conversation first. Rows are inserted only when none
        // exist, so repeated calls do not duplicate the welcome message.
        val queryList = chatDao.queryList(chat.appKey,chat.chat2UserAppKey)
        if (queryList.isNullOrEmpty()) {
            // The message row is stored first, then a ChatUserInfo summary row. The summary
            // carries the same time, type and text plus the sender name, with the current user's
            // appKey as chat2UserAppKey.
            chatDao.insert(chat)
            val chatUserInfo = ChatUserInfo(
                chat.appKey, "觅尤小秘书", chat.time, chat.msgType,
                chat.data, 0, null, null, 0, 0, 1, 0,chat2UserAppKey = CommonInfo.userInfo?.appKey ?: ""
            )
            chatUserInfoDao.insert(chatUserInfo)
        }
    }

    /**
     * Holds the withdrawal fields only so that editWalletWithdrawData can serialize them as one
     * JSON object.
     */
    data class WalletWithdrawDataItem(
            val withdrawalAccount: String? = null,  //提现账户
            val withdrawalUser: String? = null,     //提现人
            val withdrawalIDCard: String? = null,	//证件号
            val withdrawalFace: String? = null,
    )

    suspend fun recycleUser(): BaseResponse<*> {
        return iApi.recycleUser()
    }

    /**
     * This method is not suspend because it returns the DAO's LiveData. Callers observe it for
     * changes instead of awaiting a single value.
     */
    fun queryNewMessageCount(): LiveData<Int> {
        return chatUserInfoDao.queryNewMessageCount()
    }


    suspend fun dynamic(uid: String?, page: Int): BaseResponse<List<DynamicItem>> {
        return iApi.dynamic(uid, page)
    }

    suspend fun delDynamic(s: String?): BaseResponse<*> {
        return iApi.delDynamic(s)
    }

    suspend fun getV1UserData(): BaseResponse<MatchSetting> {
        return iApi.getV1UserInfo()
    }

    suspend fun autoOpenSet(value: Int): BaseResponse<*> {
        // Only openMaskAuto is set; the other fields keep MatchItem's defaults, and Gson leaves
        // out any that are null.
        val item = MatchItem(openMaskAuto = value)
        val json = Gson().toJson(item)
        return iApi.saveUserData(json)
    }

    suspend fun saveMatchSet(showSex: String?, ageSection: String?, want: String?, relation: String?,
                             atmosphere: String?, showFigure: String?, showHeight: String?, sort: Int,
                             city: String?): BaseResponse<*> {
        // All three savers go through the same iApi.saveUserData endpoint; they differ only in
        // which MatchItem fields they fill before serializing.
        val item = MatchItem(showSex = showSex, ageSection = ageSection, want = want,
                relation = relation, atmosphere = atmosphere, showFigure = showFigure,
                showHeight = showHeight, sort = sort, city = city)
        val json = Gson().toJson(item)
        return iApi.saveUserData(json)
    }

    suspend fun saveUserData(matchItem: MatchItem?): BaseResponse<*> {
        // A null matchItem serializes to the string "null", which is still sent.
        val json = Gson().toJson(matchItem)
        return iApi.saveUserData(json)
    }

    suspend fun withdrawal(money: String?): BaseResponse<*> {
        return iApi.withdrawal(money)
    }

    suspend fun withdrawalList(page: Int): BaseResponse<List<WithdrawLogItem>> {
        return iApi.withdrawalList(page)
    }

    suspend fun getNewNotice(): BaseResponse<Int> {
        return iApi.getNewNotice()
    }

    suspend fun setNoticeRead(ids: String?): BaseResponse<*> {
        return iApi.setNoticeRead(ids)
    }

    suspend fun setNotificationAllRead(): BaseResponse<*> {
        return iApi.setNotificationAllRead()
    }

    suspend fun getGift(): BaseResponse<List<SendGift.GiftListBeanItem>> {
        return iApi.getGift()
    }

    suspend fun giveGift(giftId: Int, giveUid: Int): BaseResponse<*> {
        // Both ids are Int here, unlike most id parameters in this class, which are nullable
        // Strings.
        return iApi.giveGift(giftId, giveUid)
    }

    suspend fun getRechargeGoods(): BaseResponse<List<FgtMyCandy.ChargeBean>> {
        return iApi.getRechargeGoods()
    }

    suspend fun getIntegralGoods(page: Int): BaseResponse<List<FgtMyCandy.IntegralBean>> {
        return iApi.getIntegralGoods(page)
    }

    suspend fun integralExchange(integral: Int): BaseResponse<*> {
        return iApi.integralExchange(integral)
    }

    suspend fun integralExchangeList(page: Int): BaseResponse<List<FgtMyIntegralLog.IntegralExchangeItem>> {
        return iApi.integralExchangeList(page)
    }

    suspend fun getGoddessStatus(): BaseResponse<FgtLady.LadyStatus> {
        return iApi.getGoddessStatus()
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: UserRepository? = null
        /**
         * Returns the cached instance when one exists. Once it is set, the arguments of later
         * calls are ignored.
         */
        fun getInstance(userDao: UserDao,chatDao: ChatDao,chatUserInfoDao: ChatUserInfoDao, iApi: IApi) =
                instance ?: synchronized(this) {
                    // A second null check inside the lock stops two threads that both saw null
                    // from each building an instance. Note that the constructor takes
                    // chatUserInfoDao before chatDao, the reverse of getInstance's parameter
                    // order.
                    instance ?: UserRepository(userDao,chatUserInfoDao, chatDao,iApi).also { instance = it }
                }
    }
}

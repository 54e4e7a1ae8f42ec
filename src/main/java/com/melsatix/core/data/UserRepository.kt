/*
 * Wraps the server API and the local chat database behind one shared repository for user data.
 * Most methods are suspend one-liners that forward straight to IApi. A few shape the request
 * first: they serialize settings into JSON with Gson, or compress a photo and wrap it with device
 * fields into a multipart form. saveCustomer is the only method that writes to the database,
 * seeding a welcome chat and its summary row. Instances come only from getInstance, because the
 * constructor is private; it builds one object and returns that same object on every later call.
 */
package com.melsatix.core.data

import android.graphics.Bitmap

import com.google.gson.Gson
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.MatchItem
import com.melsatix.core.bean.MsgType
import com.melsatix.core.data.db.Chat
import com.melsatix.core.data.db.ChatDao
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.data.db.ChatUserInfoDao
import com.melsatix.core.data.db.UserDao
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.data.net.IApi
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/** 通过接口和本地数据库访问用户相关数据 */
class UserRepository private constructor(private val userDao: UserDao,private val chatUserInfoDao: ChatUserInfoDao,private val chatDao: ChatDao, private val iApi: IApi) {
    suspend fun getContact(page: Int) = iApi.getContact(page)
    suspend fun getUserInfo() = iApi.getUserInfo()

    suspend fun setLocation(province: String, city: String, lat: Double, lng: Double) =
        iApi.setLocation(province, city, lng, lat)

    suspend fun getUserRoute() = iApi.getUserRoute()
    suspend fun addRoute(
        from: String,
        to: String,
        toTime: String,
        type: Int
    ) = iApi.addRoute(from, to, toTime, type)

    suspend fun openMask(jUid: String) = iApi.openMask(jUid)

    suspend fun getSeeMsgAfterPay(uid: String) = iApi.getSeeMsgAfterOncePay(uid)
    suspend fun getSeeNum(appKey: String) = iApi.getSeeNum(appKey)
    suspend fun getSeeNumCount(appKey: String) = iApi.getSeeNumCount(appKey)

    suspend fun getWx(uid: String) = iApi.getWx(uid)
    suspend fun getWxNumber(uid: String) = iApi.getWxNumber(uid)
    suspend fun blackList(page: Int) = iApi.blackList(page)
    suspend fun delBlack(blackId: String) = iApi.delBlack(blackId)
    /**
     * Reuses the delBlack endpoint through named arguments, sending appKey and passing uid as Jo,
     * so the blackId parameter is left to IApi's default.
     */
    suspend fun delBlackByAppKey(appKey: String, uid: String) =
        iApi.delBlack(appKey = appKey, Jo = uid)

    /**
     * Forwards every profile field unchanged except from. A null or empty from is sent as null.
     * Any other value is wrapped as MatchItem(from = from) and serialized, so from = "x" sends the
     * Gson JSON of a MatchItem whose from is "x". Under Gson's default settings, other MatchItem
     * fields that are null are left out.
     */
    suspend fun editUserData(
        nick: String,
        sex: Int,
        height: String,
        birthday: String,
        figure: Int,
        occupation: Int,
        education: Int,
        image: String,
        imageMask: String? = null,
        wechat: String? = null,
        location: String? = null,
        sign: String? = null,
        isShowWechat: Int = 0,
        size: String,
        from: String? = null,
    ) = iApi.editUserData(
        nick,
        sex,
        height,
        birthday,
        figure,
        occupation,
        education,
        image,
        imageMask,
        wechat,
        location,
        sign,
        isShowWechat,
        size,
        if (from.isNullOrEmpty()) null else Gson().toJson(MatchItem(from = from))
    )


    /**
     * Packs the four withdrawal fields into one JSON string and sends that as the only argument.
     * Gson leaves out null fields by default, so a call with only withdrawalAccount set sends an
     * object holding just that key.
     */
    suspend fun editWalletWithdrawData(
        withdrawalAccount: String? = null,
        withdrawalUser: String? = null,
        withdrawalIDCard: String? = null,
        withdrawalFace: String? = null,
    ) = iApi.editWalletWithdrawData(
        Gson().toJson(
            WalletWithdrawDataItem(
                withdrawalAccount,
                withdrawalUser,
                withdrawalIDCard,
                withdrawalFace
            )
        )
    )

    /**
     * Exists only as the JSON shape for editWalletWithdrawData; its property names become the JSON
     * keys, so renaming one changes what the server receives.
     */
    data class WalletWithdrawDataItem(
        val withdrawalAccount: String? = null,
        val withdrawalUser: String? = null,
        val withdrawalIDCard: String? = null,
        val withdrawalFace: String? = null,
    )

    suspend fun verifyCanUseThisIDNumber(idNumber: String) =
        iApi.verifyCanUseThisIDNumber(idNumber)

    suspend fun getAlbum(user: String, page: Int) = iApi.getAlbum(user, page)
    suspend fun addAlbum(
        image: String,
        imageMask: String? = null,
        type: Int = 1,
        size: String,
        isFace: Int = 0
    ) =
        iApi.addAlbum(image, imageMask, type, size, isFace)

    suspend fun getNotice(page: Int) = iApi.getNotice(page)
    suspend fun setWx(wx: String) = iApi.setWx(wx)

    /**
     * Uploads a face photo for checking. A missing file returns a locally built error response
     * without touching the network; otherwise the image is compressed, sent as a multipart form
     * with device details, and the server's response is returned.
     */
    suspend fun checkFace(filePath: String): BaseResponse<Any?> {
        val file = File(filePath)
        // A missing path short-circuits with errCode -3 and a user-facing retry message, so
        // callers must handle this local result the same way as a server error.
        if (!file.exists()) {
            return BaseResponse<Any?>().apply {
                errCode = -3
                msg = "图片过于模糊,请重新尝试"
            }
        }
        // Compressor re-encodes the image as JPEG, scales it down to fit 1900 by 1000, and keeps
        // compressing until the file is at most 4024000 bytes (about 3.8 MiB). It writes a new
        // file and leaves the original untouched.
        val compressedImageFile = Compressor.compress(MeetYouApplication.instance, file) {
            format(Bitmap.CompressFormat.JPEG)
            resolution(1900, 1000)
            size(4024000)
        }

        val builder = MultipartBody.Builder()
        // The compressed file is streamed as the body under the form field "file", keeping the
        // compressor's output file name.
        val fileBody: RequestBody =
            compressedImageFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        builder.addFormDataPart(
            "file",
            compressedImageFile.name,
            fileBody
        )
        // phoneType and deviceID go in the same request as plain form fields beside the image.
        builder.addPart(
            MultipartBody.Part.createFormData(
                "phoneType",
                SupportUtil.getPhoneType()
            )
        )
        builder.addPart(
            MultipartBody.Part.createFormData(
                "deviceID",
                SupportUtil.getDeviceID()
            )
        )
        // FORM sets the content type to multipart/form-data; the builder's default multipart type
        // is different, so this line is needed for a normal form upload.
        builder.setType(MultipartBody.FORM)
        return iApi.checkFace(builder.build())
    }

    /**
     * Same validation, compression and form layout as checkFace; the only difference is that the
     * form goes to the checkOldFace endpoint. A change to one method's form fields likely belongs
     * in both.
     */
    suspend fun checkOldFace(filePath: String): BaseResponse<Any?> {
        val file = File(filePath)
        if (!file.exists()) {
            return BaseResponse<Any?>().apply {
                errCode = -3
                msg = "图片过于模糊,请重新尝试"
            }
        }
        val compressedImageFile = Compressor.compress(MeetYouApplication.instance, file) {
            format(Bitmap.CompressFormat.JPEG)
            resolution(1900, 1000)
            size(4024000)
        }

        val builder = MultipartBody.Builder()
        val fileBody: RequestBody =
            compressedImageFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        builder.addFormDataPart(
            "file",
            compressedImageFile.name,
            fileBody
        )
        builder.addPart(
            MultipartBody.Part.createFormData(
                "phoneType",
                SupportUtil.getPhoneType()
            )
        )
        builder.addPart(
            MultipartBody.Part.createFormData(
                "deviceID",
                SupportUtil.getDeviceID()
            )
        )
        builder.setType(MultipartBody.FORM)
        return iApi.checkOldFace(builder.build())
    }

    suspend fun reviewProgress() = iApi.reviewProgress()
    suspend fun deleteAlbum(ids: Long) = iApi.deleteAlbum(ids)
    /**
     * Seeds a local welcome conversation once. If the current user has no stored chat with this
     * counterpart, it inserts a welcome message and a matching ChatUserInfo list entry. A later
     * call finds the existing rows and inserts nothing.
     */
    suspend fun saveCustomer() {
        val chat = Chat(
            "1",
            MsgType.OTHER_TEXT.value,
            "欢迎加入“陌尤”，有任何问题请随时咨询我哦！～",
            TimeUtil.currentString(),
            "",
            false,
            1,
            CommonInfo.userInfo?.appKey ?: ""
        )
        // The check uses the chat's own appKey and chat2UserAppKey, so the same pair that is
        // queried is also what gets inserted. Any existing message for the pair, not just the
        // welcome one, prevents seeding.
        if (chatDao.queryList(chat.appKey, chat.chat2UserAppKey).isNullOrEmpty()) {
            chatDao.insert(chat)
            // The summary row copies appKey, time, msgType and data from the chat just built, so
            // the conversation list shows the welcome text as the latest message.
            chatUserInfoDao.insert(
                ChatUserInfo(
                    chat.appKey,
                    "陌尤小秘书",
                    chat.time,
                    chat.msgType,
                    chat.data,
                    0,
                    null,
                    null,
                    0,
                    0,
                    1,
                    0,
                    null,
                    null,
                    null,
                    null,
                    CommonInfo.userInfo?.appKey ?: ""
                )
            )
        }
    }

    suspend fun recycleUser() = iApi.recycleUser()
    /**
     * Not suspend, unlike most members, so whether it may run on the main thread depends on what
     * the DAO query returns.
     */
    fun queryNewMessageCount() = chatUserInfoDao.queryNewMessageCount()
    suspend fun dynamic(uid: String, page: Int) = iApi.dynamic(uid, page)
    suspend fun delDynamic(id: String) = iApi.delDynamic(id)
    suspend fun getV1UserData() = iApi.getV1UserInfo()
    /**
     * Sends a MatchItem with only autoOpen set through the same saveUserData endpoint used for
     * match settings.
     */
    suspend fun autoOpenSet(value: Int) =
        iApi.saveUserData(Gson().toJson(MatchItem(autoOpen = value)))

    /**
     * Note that city is stored in MatchItem's loc field; every other argument maps to a field of
     * the same name.
     */
    suspend fun saveMatchSet(
        showSex: String,
        ageSection: String,
        want: String,
        relation: String,
        atmosphere: String,
        showFigure: String,
        showHeight: String,
        sort: Int,
        city: String
    ) = iApi.saveUserData(
        Gson().toJson(
            MatchItem(
                loc = city,
                want = want,
                relation = relation,
                showSex = showSex,
                atmosphere = atmosphere,
                ageSection = ageSection,
                showFigure = showFigure,
                showHeight = showHeight,
                sort = sort
            )
        )
    )

    suspend fun saveUserData(matchItem: MatchItem) =
        iApi.saveUserData(Gson().toJson(matchItem))

    suspend fun rechargeByWechatOPPO(money: String) = iApi.rechargeByWechatOPPO(money)
    suspend fun rechargeByWechat(money: String) = iApi.rechargeByWechat(money)
    suspend fun rechargeByAlipay(money: String) = iApi.rechargeByAlipay(money)
    suspend fun withdrawal(money: String) = iApi.withdrawal(money)
    suspend fun withdrawalList(page: Int) = iApi.withdrawalList(page)
    suspend fun getNewNotice() = iApi.getNewNotice()
    suspend fun setNoticeRead(ids: String) = iApi.setNoticeRead(ids)
    suspend fun setNotificationAllRead() = iApi.setNotificationAllRead()


    companion object {
        // Volatile makes a finished instance visible to other threads, which the unsynchronized
        // first read below relies on.
        @Volatile
        private var instance: UserRepository? = null

        // The parameters are only used on the first call; later calls return the existing instance
        // and ignore whatever DAOs or API they pass. Its chatDao and chatUserInfoDao order differs
        // from the constructor's, and the call below reorders them to match.
        fun getInstance(
            userDao: UserDao,
            chatDao: ChatDao,
            chatUserInfoDao: ChatUserInfoDao,
            iApi: IApi
        ): UserRepository {
            // Double-checked locking: the fast path skips the lock once instance is set, and the
            // second null check inside synchronized stops two threads that both saw null from
            // building two objects.
            return instance ?: synchronized(this) {
                instance
                    ?: UserRepository(
                        userDao,
                        chatUserInfoDao,
                        chatDao,
                        iApi
                    ).also { instance = it }
            }
        }
    }
}

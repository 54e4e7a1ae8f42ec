/*
 * Wraps the registration calls of IApi as suspend functions and keeps the locally stored user in
 * step with successful responses. registerByLocalPhone builds a User from its response and stores
 * it through CommonInfo. saveRegisterUserMessage then edits that stored user, so it changes local
 * data only once CommonInfo already holds one. A single shared instance is handed out by
 * getInstance.
 */
package com.melsatix.core.data

import com.melsatix.core.data.db.User
import com.melsatix.core.data.db.UserDao
import com.melsatix.core.data.net.IApi
import com.melsatix.core.utilities.SupportUtil

/**
 * 注册 相关
 */
class RegisterRepository private constructor(
    private val userDao: UserDao,
    private val iApi: IApi
) {
    suspend fun sendCode(phone: String) = iApi.sendCode(phone)
    suspend fun getOccCategory(isAll: Boolean = true, type: Int = 2) = iApi.getOccupation(isAll, type)

    suspend fun registerByLocalPhone(
        phone: String,
        code: String? = null,
        idfa: String? = null
    ) = iApi.registerByLocalPhone(
        phone,
        code,
        idfa
    ).apply {
        // A User is built only on success; any missing appKey or appsSecret becomes an empty
        // string and a missing sex becomes 0.
        if (getSuccess()) {
            User(
                data?.info?.appKey ?: "",
                phone,
                sex = data?.info?.sex ?: 0,
                appsSecret = data?.info?.appsSecret ?: ""
            ).apply {
                println(this)
                CommonInfo.updateUserInfo(this)
            }
        }
        // This runs whether or not registration succeeded; a null data or config gives false, and
        // only closeStatus 1 gives true.
        SupportUtil.setCloseNormVipPayWhenReg(data?.config?.closeStatus == 1)
    }

    suspend fun selectSex(sex: Int) = iApi.selectSex(sex)
    suspend fun uploadRegisterLike(message: String) = iApi.uploadRegisterLike(message)

    suspend fun saveRegisterUserMessage(
        randomNick: String,
        customNick: String,
        height: String,
        birthday: String,
        figure: Int,
        image: String? = null,
        imageMask: String? = null,
        examine: Int = 1,
        size: String? = null
    ) = iApi.saveRegisterUserMessage(
        randomNick,
        customNick,
        height,
        birthday,
        figure,
        image,
        imageMask,
        examine,
        size
    ).apply {
        if (getSuccess()) {
            // If CommonInfo.userInfo is null, nothing is stored locally. The stored nick is
            // randomNick, while customNick is only sent to the server.
            CommonInfo.userInfo?.apply {
                nick = randomNick
                // height must be a plain integer string: "170" becomes 170, but "170cm" throws
                // NumberFormatException after the server call has already succeeded.
                this.height = height.toInt()
                this.birthday = birthday
                this.figure = figure
                CommonInfo.updateUserInfo(this)
            }
        }
    }

    suspend fun registerUserList() = iApi.registerUserList()

    companion object {
        @Volatile
        private var instance: RegisterRepository? = null
        // Double-checked locking on a volatile field builds the repository once; later calls
        // ignore their arguments and return that first instance.
        fun getInstance(userDao: UserDao, iApi: IApi) =
            instance ?: synchronized(this) {
                instance ?: RegisterRepository(userDao, iApi).also { instance = it }
            }

    }
}

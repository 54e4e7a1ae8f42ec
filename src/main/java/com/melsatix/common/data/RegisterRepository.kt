/*
 * Handles the registration flow behind one lazily created shared instance, with most methods
 * passing their arguments straight to IApi and returning its response unchanged.
 * registerByLocalPhone and saveRegisterUserMessage also write successful results into the user
 * cached by CommonInfo, so later reads of CommonInfo.userInfo reflect the new account and profile.
 */
package com.melsatix.common.data

import com.melsatix.common.bean.RegisterV2
import com.melsatix.common.data.db.User
import com.melsatix.common.data.db.UserDao
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.IApi
import com.melsatix.common.utilities.SupportUtil

class RegisterRepository private constructor(private val userDao: UserDao,
                                            private val iApi: IApi) {

    companion object {
        /**
         * Volatile makes an instance assigned inside the lock visible to threads that read it
         * without locking in getInstance.
         */
        @Volatile
        private var instance: RegisterRepository? = null

        /**
         * Double-checked locking creates the repository only once; later calls return that
         * instance and ignore the userDao and iApi passed to them.
         */
        fun getInstance(userDao: UserDao,iApi: IApi) =
            instance ?: synchronized(this) {
                instance ?: RegisterRepository(userDao,iApi).also { instance = it }
            }
    }

    suspend fun sendCode(phone:String)= iApi.sendCode(phone)
    // 获取职业种类
    suspend fun getOccCategory(isAll: Boolean = true, type: Int = 2) = iApi.getOccupation(isAll, type)

    suspend fun registerByLocalPhone(phone: String,code: String? = null,uuid: String? = null):BaseResponse<RegisterV2>{
        val result =iApi.registerByLocalPhone(phone,code,uuid)
        if(result.getSuccess()) {
            // Missing appKey or appsSecret in the response become empty strings and a missing sex
            // becomes 0, so a User is still built and stored.
            val user = User(
                result.data?.info?.appKey?:"",
                phone,
                sex = result.data?.info?.sex?:0,
                appSercet = result.data?.info?.appsSecret?:""
            )
            CommonInfo.updateUserInfo(user)

        }
        // This runs whether or not the call succeeded; a null data or config makes the comparison
        // false, so the flag is set to false.
        SupportUtil.setCloseNormVipPayWhenReg(result.data?.config?.closeStatus==1)
        return result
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
        examine: Int =1,
        size: String? = null,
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
    ).also {
        if (it.getSuccess()){
            // Nothing is written locally when no user is cached, and only randomNick is stored as
            // nick while customNick is sent but not kept.
            CommonInfo.userInfo?.apply {
                nick = randomNick
                // height must be integer text such as "170", otherwise toInt throws after the
                // server call has already succeeded.
                this.height = height.toInt()
                this.birthday = birthday
                this.figure = figure
                CommonInfo.updateUserInfo(this)
            }
        }
    }

    suspend fun registerUserList()= iApi.registerUserList()


}

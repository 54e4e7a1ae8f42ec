/*
 * Provides one shared instance whose suspend methods send discovery, invitation and "heart"
 * requests to IApi and return its results without caching or changing them. Callers must run these
 * methods from a coroutine.
 */
package com.melsatix.common.data

import com.melsatix.common.data.net.IApi

class SeeRepository private constructor(private val iApi: IApi){

    companion object {
        @Volatile
        private var instance: SeeRepository? = null

        /**
         * Only the first call creates the repository, and any iApi passed to later calls is
         * ignored.
         */
        fun getInstance(iApi: IApi) =
            instance ?: synchronized(this) {
                instance ?: SeeRepository(iApi).also { instance = it }
            }
    }

    /**
     * lat and lng may be null and are passed on unchanged.
     */
    suspend fun seeV2(
        type: Int,
        page: Int,
        lat: Double?,
        lng: Double?
    ) = iApi.seeV2(type, page, lat, lng)


    suspend fun getVideoList(
        page:Int
    ) = iApi.getSeeVideoList( page)

    suspend fun invitationOne(
        toUid: String?,
        type: Int,
        date: String,
        address: String,
        payType: String
    ) = iApi.invitationOne(toUid, type, date, address, payType)

    suspend fun setInvitationOneStatus(
        id: String?,
        status: Int
    )= iApi.setInvitationOneStatus( id, status)

    suspend fun getInvitationOne(
        page: Int
    ) = iApi.getInvitationOne( page)

    suspend fun getMyInvitationOne(page: Int)=iApi.getMyInvitationOne(page)

    suspend fun seen(uid: String?) = iApi.seen(uid)

    /**
     * heartUser and seeBatch make the same iApi.seeBatch call with the same arguments.
     */
    suspend fun heartUser(
        users:String,
        use:Int
    ) = iApi.seeBatch(users,use)

    /**
     * Unlike seeV2, this takes the coordinates as strings.
     */
    suspend fun getAround(
        lat: String,//目标的纬度
        lng: String//目标的经度
    )= iApi.getAround(lat, lng)

    //获取心动用户信息
    suspend fun getHeartUser() = iApi.getHeartUser()

    //心动mode
    suspend fun seeBatch(users:String, use: Int) = iApi.seeBatch(users, use)
    //社区-几日邀约未处理
    suspend fun getNotDealInvitationOne(page: Int = 0) = iApi.getNotDealInvitationOne(page)

    //社区-几日无回复用户
    suspend fun getNoReplyUsers(page: Int = 0) = iApi.getNoReplyUsers(page)

    //获取推荐景点
    suspend fun getTjScenic() = iApi.getTjScenic()
}
